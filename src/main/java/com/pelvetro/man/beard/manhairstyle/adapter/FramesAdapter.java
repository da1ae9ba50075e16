/*
 * Shows drawable resource ids as frame thumbnails through Picasso. Each image carries its adapter
 * position as its tag, so one shared click listener can map the tapped view back to `itemList`.
 */
package com.pelvetro.man.beard.manhairstyle.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvetro.man.beard.manhairstyle.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FramesAdapter extends RecyclerView.Adapter<FramesAdapter.FramesHolders> {

    /**
     * Held by reference, as passed in; callers that change it must notify the adapter themselves.
     */
    private List<Integer> itemList;
    private Context context;
    private View.OnClickListener mOnClickListener;
    private boolean delete;

    public FramesAdapter(Context context, List<Integer> itemList){
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }

    @Override
    public void onBindViewHolder(FramesHolders holder, final int position) {
            // `fit()` waits until the `ImageView` is measured and then resizes to it; `centerCrop`
            // fills the view and trims the overflow.
            Picasso.get().load(itemList.get(position))
                    .centerCrop(Gravity.CENTER)
                    .fit()
                    .into(holder.ivFrame);

                // An `Integer` position; it stays correct only while the list is unchanged since
                // this row was bound.
                holder.ivFrame.setTag(position);
            // Attached at bind time, so rows bound before `setOnClickListener` get no listener
            // until they are rebound.
            if (mOnClickListener != null) {
               holder.ivFrame.setOnClickListener(mOnClickListener);
            }
    }

    @Override
    public FramesHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent ignores the layout_ attributes of the item's root view.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame, null);
        return new FramesHolders(layoutView);
    }

    public FramesAdapter setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        return this;
    }



    public class FramesHolders extends RecyclerView.ViewHolder{
        public ImageView ivFrame;

        public FramesHolders(View itemView) {
            super(itemView);
            ivFrame = itemView.findViewById(R.id.iv_frame);
        }


    }
}
