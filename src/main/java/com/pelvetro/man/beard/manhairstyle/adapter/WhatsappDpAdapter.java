/*
 * Shows profile-picture images from a list of URI strings, with an empty string drawing the
 * add-sticker placeholder. Unlike the icon and ideas adapters, each row's tag is its `Integer`
 * position, so the shared click listener must index `itemList` to find the chosen item.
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

public class WhatsappDpAdapter extends RecyclerView.Adapter<WhatsappDpAdapter.IconHolders> {

    private List<String> itemList = new ArrayList<>();
    private Context mContext;
    private View.OnClickListener mOnClickListener;

    public WhatsappDpAdapter(Context context, List<String> itemList) {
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

        // An empty string selects the placeholder drawable instead of a URI load.
        boolean emptyItem = item.isEmpty();
        RequestCreator request;
        if (emptyItem) {
            request = Picasso.get()
                    .load(R.drawable.ic_add_sticker);
        }else{
            // `centerInside` scales the whole image into the view without cropping once `fit()`
            // knows its size.
            request = Picasso.get()
                    .load(Uri.parse(item))
                    .centerInside();
        }

        request.fit()
                .into(holder.ivGif);

        // The position is captured at bind, so callers must notify after changing `itemList`, or a
        // tap can map to the wrong item.
        holder.rlSquare.setTag(position);
        if (mOnClickListener != null) {
            holder.rlSquare.setOnClickListener(mOnClickListener);

        }
    }

    @Override
    public IconHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the icon layout, so `ivIcon` and `rlIcon` match the holder's lookups.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon, null);
        return new IconHolders(layoutView);
    }

    public WhatsappDpAdapter setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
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
