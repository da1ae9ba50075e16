/*
 * Lists image files as thumbnails with a multi-select delete mode. `setDeleteMode(true)` shows a
 * checkbox per row, and each checkbox tap toggles its file in `deleteList`. `deleteSelected`
 * removes the chosen files from disk and from `itemList`, while `clearList` drops the selection.
 * Each of these ends by turning delete mode off and rebinding every row.
 */
package com.pelvetro.man.beard.manhairstyle.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvetro.man.beard.manhairstyle.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryRvAdapter extends RecyclerView.Adapter<GalleryRvHolders> {

    private List<File> itemList;
    /**
     * Selected files; `contains` and `remove` compare `File` objects by path.
     */
    private List<File> deleteList =new ArrayList<>();
    private Context context;
    private View.OnClickListener mOnClickListener;
    private boolean delete;

    public GalleryRvAdapter(Context context,List<File> itemList){
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }

    @Override
    public void onBindViewHolder(GalleryRvHolders holder,  final int position) {
        // `Uri.fromFile` gives a file URI that Picasso reads from disk.
        Picasso.get().load(Uri.fromFile(itemList.get(position)))
                .centerCrop(Gravity.CENTER)
                .fit()
                .into(holder.ivGallery);
        holder.ivGallery.setTag(position);
        // The checkbox shows only in delete mode. setDeleteMode rebinds every row, so the change
        // applies to all of them at once. A recycled row's tick is set from deleteList.
        holder.acCheckBoxDelete.setVisibility(delete ? View.VISIBLE: View.GONE);
        holder.acCheckBoxDelete.setChecked(deleteList.contains(itemList.get(position)));

        // The checkbox handler is attached only together with the outer listener, so without
        // `setOnClickListener` no selection can be made by tapping.
        if (mOnClickListener != null) {
            holder.ivGallery.setOnClickListener(mOnClickListener);
            holder.acCheckBoxDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // Uses the position captured at bind; every change to `itemList` here is
                   // followed by `notifyDataSetChanged`, which rebinds rows with fresh positions.
                   File item = itemList.get(position);
                   // A toggle: the first tap adds the file, and a second tap removes it again.
                   if(deleteList.contains(item)){
                       deleteList.remove(item);
                   }else{
                       deleteList.add(item);
                   }
                }
            });
        }
    }

    @Override
    public GalleryRvHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, null);
        return new GalleryRvHolders(layoutView);
    }

    public GalleryRvAdapter setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
            return this;
    }

    /**
     * Adds to the selection without rebinding, so a checkbox on screen shows the tick only after
     * the next bind.
     */
    public void addFile(File file){
        deleteList.add(file);
    }


    public void clearList() {
        deleteList.clear();
        setDeleteMode(false);
        notifyDataSetChanged();
    }

    /**
     * The result of `File.delete()` is not checked, so a file that stays on disk still leaves
     * `itemList`. A file selected twice is deleted once, and the second pass finds nothing to
     * remove.
     */
    public void deleteSelected() {
        for (File file: deleteList) {
            file.delete();
            itemList.remove(file);
        }
        deleteList.clear();
        setDeleteMode(false);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made by the caller alter the selection.
     */
    public List<File> getDeleteList() {
      return deleteList;
    }

    public boolean isDeleteMode() {
        return delete;
    }

    /**
     * Notifies so every row rebinds and shows or hides its checkbox.
     */
    public void setDeleteMode(boolean isEnabled) {
        this.delete = isEnabled;
        notifyDataSetChanged();
    }
}
