/*
 * Row holder for `GalleryRvAdapter` that looks up the thumbnail and delete checkbox once per
 * inflated row, so binding only sets their content.
 */
package com.pelvetro.man.beard.manhairstyle.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvetro.man.beard.manhairstyle.R;

public class GalleryRvHolders extends RecyclerView.ViewHolder{
    public ImageView ivGallery;
    public AppCompatCheckBox acCheckBoxDelete;

    public GalleryRvHolders(View itemView) {
        super(itemView);
        ivGallery = itemView.findViewById(R.id.ivGallery);
        acCheckBoxDelete = itemView.findViewById(R.id.acCheckBoxDelete);
    }


}
