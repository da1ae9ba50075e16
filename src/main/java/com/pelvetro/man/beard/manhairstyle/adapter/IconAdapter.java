/*
 * Shows sticker icons from a list of URI strings. An empty string draws the no-frame placeholder
 * resource instead of a loaded image. Each row's tag is its item string, so the shared click
 * listener receives the chosen URI, or an empty string for the placeholder. `StickersHolder`
 * passes its own list and refreshes the grid by refilling it and notifying.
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

public class IconAdapter extends RecyclerView.Adapter<IconAdapter.IconHolders> {

    /**
     * The initializer is replaced by the constructor's list, which is held by reference so callers
     * can refill it and notify.
     */
    private List<String> itemList = new ArrayList<>();
    private Context mContext;
    private View.OnClickListener mOnClickListener;
    private boolean landScape = false;

    public IconAdapter(Context context, List<String> itemList) {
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
                    .load(R.drawable.ic_no_frame);
        }else{
            // `Uri.parse` needs a full URI with a scheme for Picasso to resolve it. `centerInside`
            // scales the whole image to fit without cropping.
            request = Picasso.get()
                    .load(Uri.parse(item))
                    .centerInside();
        }

        // Shared by both branches; `fit()` waits for the `ImageView` size before loading.
        request.fit()
                .into(holder.ivGif);

        // The tag is the item string itself, so the listener needs no position lookup.
        holder.rlSquare.setTag(item);
        // Attached at bind time, so the listener must be set before rows bind.
        if (mOnClickListener != null) {
            holder.rlSquare.setOnClickListener(mOnClickListener);

        }
    }

    @Override
    public IconHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon, null);
        return new IconHolders(layoutView);
    }

    public IconAdapter setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        return this;
    }

    public IconAdapter setLandScape(boolean landScape) {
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
