/*
 * Spaces grid items evenly by giving each item half the gap on every side and the list the same
 * half as padding. Both the gaps between items and the gaps at the edges then equal the full
 * space: with space 16, neighbours are 8+8=16 apart and edges get 8+8=16.
 */
package com.pelvetro.man.beard.manhairstyle.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int halfSpace;

    public SpacesItemDecoration(int space) {
        // Integer division: a space of 15 gives 7 per side, so gaps become 14.
        this.halfSpace = space / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Left padding serves as the marker, so `setPadding`, which requests a new layout, runs
        // only when the padding differs.
        if(parent.getPaddingLeft() !=  halfSpace) {
            parent.setPadding(halfSpace,  halfSpace,  halfSpace,  halfSpace);
            parent.setClipToPadding(false);
        }
        outRect.top =  halfSpace;
        outRect.bottom =  halfSpace;
        outRect.left =  halfSpace;
        outRect.right =  halfSpace;
    }
}
