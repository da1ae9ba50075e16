package com.pelvetro.man.beard.manhairstyle.utils;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    /**
     * One "file:///android_asset/folder/file" URI string per file in the asset folder, in a new
     * modifiable list. A folder that can't be read gives an empty list.
     */
    public static List<String> getAssetItems(Context context, String folder) {
        List<String> items = new ArrayList<>();
        try {
            String[] files = context.getAssets().list(folder);
            if (files != null) {
                for (String file : files) {
                    items.add("file:///android_asset/" + folder + "/" + file);
                }
            }
        } catch (IOException e) {
            // An unreadable folder lists nothing: items is still empty here.
        }
        return items;
    }
}
