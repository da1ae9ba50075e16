/*
 * Shows idea images from a list of URI strings, with an empty string drawing the add-sticker
 * placeholder. Each row's tag is its item string, so the shared click listener gets the chosen
 * URI, or an empty string for the placeholder. It differs from `IconAdapter` in its placeholder
 * and layout, and in not applying `centerInside`.
 */
package com.pelvetro.man.beard.manhairstyle.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvetro.man.beard.manhairstyle.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class IdeasAdapter extends RecyclerView.Adapter<IdeasAdapter.IconHolders> {

    /**
     * Replaced by the constructor's list, which is held by reference.
     */
    private List<String> itemList = new ArrayList<>();
    private Context mContext;
    private View.OnClickListener mOnClickListener;
    private boolean landScape = false;

    public IdeasAdapter(Context context, List<String> itemList) {
        this.itemList = itemList;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public void onBindViewHolder(IconHolders holder, final int position) {
        String item = itemList.get(position);

        boolean emptyItem = item.isEmpty();
        RequestCreator request;
        // An empty string selects the add-sticker placeholder drawable.
        if (emptyItem) {
            request = Picasso.get()
                    .load(R.drawable.ic_add_sticker);
        }else{
            // No `centerInside` or `centerCrop` here, so `fit()` resizes the image to the view's
            // exact bounds without keeping its aspect ratio.
            request = Picasso.get()
                    .load(Uri.parse(item));
        }

        request.fit()
                .into(holder.ivGif);

        // The tag is the item string, the same value read above.
        holder.rlSquare.setTag(itemList.get(position));
        if (mOnClickListener != null) {
            holder.rlSquare.setOnClickListener(mOnClickListener);

        }
    }

    @Override
    public IconHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses `item_ideas`, which must contain `ivIcon` and `rlIcon` for the holder lookups.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ideas, null);
        return new IconHolders(layoutView);
    }

    public IdeasAdapter setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        return this;
    }

    public IdeasAdapter setLandScape(boolean landScape) {
        this.landScape = landScape;
        return this;
    }

    class IconHolders extends RecyclerView.ViewHolder {
        public ImageView ivGif;
        public RelativeLayout rlSquare;

        public IconHolders(View itemView) {

            super(itemView);
            ivGif = itemView.findViewById(R.id.ivIcon);
            rlSquare = itemView.findViewById(R.id.rlIcon);
        }
    }
}
