/*
 * Runs the sticker panel. A category or subcategory tap loads a sorted list of asset names from
 * one folder into `iconItems`, and the RecyclerView shows that list through `IconAdapter`. Tapping
 * an icon passes the tap to the outside listener and slides the panel away. `init` must run before
 * any tap, because it looks up every view and wires every listener that the click handlers use.
 * `iconItems` is the same list the adapter holds, so it is refilled in place and never replaced.
 * `stickersVisibility` makes each slide run only once per change of state.
 */
package com.pelvetro.man.beard.manhairstyle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvetro.man.beard.manhairstyle.R;
import com.pelvetro.man.beard.manhairstyle.adapter.IconAdapter;
import com.pelvetro.man.beard.manhairstyle.adapter.SpacesItemDecoration;
import com.pelvetro.man.beard.manhairstyle.utils.FileUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StickersHolder {

    /**
     * Row of abs pack choices, visible only while the abs category is the one last opened.
     */
    private LinearLayout llAbsSubmenu;
    /**
     * Receives icon taps; while null, a tap only closes the panel.
     */
    private View.OnClickListener mClickListener;
    /**
     * Folder name last passed to `createIconList`.
     */
    private String mStickerType;
    private  LinearLayout llHairSubmenu;

    RecyclerView stickersRecyclerView;
    /**
     * This exact instance is handed to `IconAdapter` in `displayList`, so it is cleared and
     * refilled; assigning a new list would leave the adapter showing the old one.
     */
    List<String> iconItems = new ArrayList<>();


    private LinearLayout llStickersHolder;
    /**
     * True while the panel is slid in; `showStickers()` and `hideStickers` act only when it must
     * change, so repeated calls do not stack translations.
     */
    private boolean stickersVisibility = false;

    /**
     * Source of view lookups, resources and assets, and the target of `performStickerMenuAction`.
     */
    FaceAgingActivity faceAgingActivity;
    /**
     * Every known category loads its folder and then shows the panel before calling
     * performStickerMenuAction. Abs and hair also reveal their own submenu, which any other
     * category and hideStickers close again.
     */
    View.OnClickListener categoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each known category id maps to an asset folder; abs and hair open on their first
            // subcategory.
            switch (v.getId()) {
                case R.id.ll_stickers:
                    showStickers("emoji_stickers");
                    break;
                case R.id.ll_abs:
                    showStickers("abs_4pack");
                    break;
                case R.id.ll_hair:
                    showStickers("hair_trendy");
                    break;
                case R.id.ll_beard:
                    showStickers("beard");
                    break;
                case R.id.ll_mustache:
                    showStickers("mustache");
                    break;
                case R.id.ll_glasses:
                    showStickers("sunglasses");
                    break;
                case R.id.ll_accessori:
                    showStickers("accessories");
                    break;
                case R.id.ll_cap:
                    showStickers("cap");
                    break;
                case R.id.ll_chest:
                    showStickers("chest");
                    break;
                case R.id.ll_tattoo:
                    showStickers("tattoo");
                    break;
                // An unknown id loads nothing and leaves the panel as it is; the `return` also
                // skips the submenu toggling below.
                default:
                    faceAgingActivity.performStickerMenuAction();
                    return;
            }
            // Runs after loading, so switching categories closes the other submenu; e.g. tapping
            // `ll_beard` after `ll_hair` hides the hair row.
            llAbsSubmenu.setVisibility(v.getId() == R.id.ll_abs ? View.VISIBLE : View.GONE);
            llHairSubmenu.setVisibility(v.getId() == R.id.ll_hair ? View.VISIBLE : View.GONE);
            // Does nothing when the panel is already up, so switching categories only swaps the
            // grid contents.
            showStickers();
            faceAgingActivity.performStickerMenuAction();

        }
    };
    /**
     * Swaps the grid between hair folders without touching panel or submenu visibility; an id not
     * listed does nothing.
     */
    View.OnClickListener hairStyleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvTrendy:
                    showStickers("hair_trendy");
                    break;
                case R.id.tvSpike:
                    showStickers("hair_spike");
                    break;
                case R.id.tvClassic:
                    showStickers("hair_classic");
                    break;
                case R.id.tvColored:
                    showStickers("hair_colored");
                    break;
                case R.id.tvCurly:
                    showStickers("hair_curly");
                    break;
                case R.id.tvSideHairStyle:
                    showStickers("hair_side_hairstyle");
                    break;
            }
        }
    };

    public StickersHolder(FaceAgingActivity faceAgingActivity) {
        this.faceAgingActivity = faceAgingActivity;
    }

    /**
     * `Collections.sort` orders names as strings in place, so `getAssetItems` must return a
     * mutable list; "10.png" sorts before "2.png".
     */
    private List<String> createIconList(String type) {
        List<String> items = FileUtils.getAssetItems(faceAgingActivity, type);
        Collections.sort(items);

        mStickerType = type;
        return items;
    }

    /**
     * An empty list is taken to mean no adapter exists yet, so the first load goes through
     * `displayList`. Later loads that find items already present only notify the existing adapter.
     */
    private void showStickers(String stickerType) {
        // Read before `clear()`, since the list is always empty after it.
        boolean preInitialized = !iconItems.isEmpty();

        iconItems.clear();
        iconItems.addAll(createIconList(stickerType));

        if (preInitialized) {
            stickersRecyclerView.getAdapter().notifyDataSetChanged();
        } else {
            displayList();
        }
    }

    /**
     * Spacing comes from the dimension resource, which `SpacesItemDecoration` halves per side. The
     * adapter's listener wraps `mClickListener`, so each icon tap first reaches the outside
     * listener with the tapped view and then closes the panel.
     */
    public void displayList() {
        int offsetValue = faceAgingActivity.getResources().getDimensionPixelSize(R.dimen.item_ofset_bg);
        stickersRecyclerView.addItemDecoration(new SpacesItemDecoration(offsetValue));

        IconAdapter iconAdapter = new IconAdapter(faceAgingActivity, iconItems);
        iconAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time, so `setOnClickListener` may be called after the adapter was
                // built.
                if (mClickListener != null) {
                    mClickListener.onClick(v);
                }
                hideStickers();
            }
        });
        stickersRecyclerView.setAdapter(iconAdapter);
    }

    /**
     * Closes both submenus and slides the panel down by its current height. It sets `GONE` only
     * when the animation ends, so the slide stays visible. It acts only while the panel is shown.
     */
    public void hideStickers() {
        if (stickersVisibility) {
            llHairSubmenu.setVisibility(View.GONE);
            llAbsSubmenu.setVisibility(View.GONE);
            // `translationYBy` is relative: with a height of 600, show moves by -600 and hide by
            // +600, returning to the start only if the height is the same both times.
            llStickersHolder.animate().translationYBy(llStickersHolder.getHeight())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            super.onAnimationEnd(animator);
                            llStickersHolder.setVisibility(View.GONE);
                        }
                    });
            // Flipped at once rather than at animation end, so a show call during the slide-down
            // starts the next slide-up.
            stickersVisibility = !stickersVisibility;
        }
    }

    /**
     * Must run after the activity's layout is set and before any tap; the three listener fields
     * are already assigned by field initializers when this runs.
     */
    public void init(){
        llStickersHolder = faceAgingActivity.findViewById(R.id.llStickersHolder);
        llHairSubmenu = faceAgingActivity.findViewById(R.id.ll_hair_submenu);
        llAbsSubmenu = faceAgingActivity.findViewById(R.id.ll_abs_submenu);
        stickersRecyclerView = faceAgingActivity.findViewById(R.id.rvStickers);
        faceAgingActivity.findViewById(R.id.tvTrendy).setOnClickListener(hairStyleClickListener);
        faceAgingActivity.findViewById(R.id.tvSpike).setOnClickListener(hairStyleClickListener);
        faceAgingActivity.findViewById(R.id.tvClassic).setOnClickListener(hairStyleClickListener);
        faceAgingActivity.findViewById(R.id.tvColored).setOnClickListener(hairStyleClickListener);
        faceAgingActivity.findViewById(R.id.tvCurly).setOnClickListener(hairStyleClickListener);
        faceAgingActivity.findViewById(R.id.tvSideHairStyle).setOnClickListener(hairStyleClickListener);
        faceAgingActivity.findViewById(R.id.tv4Packs).setOnClickListener(absPackClickListener);
        faceAgingActivity.findViewById(R.id.tv6Packs).setOnClickListener(absPackClickListener);
        faceAgingActivity.findViewById(R.id.tv8Packs).setOnClickListener(absPackClickListener);
        faceAgingActivity.findViewById(R.id.tv10Packs).setOnClickListener(absPackClickListener);
        faceAgingActivity.findViewById(R.id.ll_hair).setOnClickListener(categoryClickListener);
        faceAgingActivity.findViewById(R.id.ll_beard).setOnClickListener(categoryClickListener);
        faceAgingActivity.findViewById(R.id.ll_mustache).setOnClickListener(categoryClickListener);
        faceAgingActivity.findViewById(R.id.ll_glasses).setOnClickListener(categoryClickListener);
        faceAgingActivity.findViewById(R.id.ll_cap).setOnClickListener(categoryClickListener);
        faceAgingActivity.findViewById(R.id.ll_abs).setOnClickListener(categoryClickListener);
        faceAgingActivity.findViewById(R.id.ll_chest).setOnClickListener(categoryClickListener);
        faceAgingActivity.findViewById(R.id.ll_tattoo).setOnClickListener(categoryClickListener);
        faceAgingActivity.findViewById(R.id.ll_accessori).setOnClickListener(categoryClickListener);
        faceAgingActivity.findViewById(R.id.ll_stickers).setOnClickListener(categoryClickListener);
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public StickersHolder setOnClickListener(View.OnClickListener listener) {
        this.mClickListener = listener;
        return this;
    }

    /**
     * The view is made visible before animating so the slide is drawn. Before layout,
     * `getHeight()` is 0 and the panel does not move.
     */
    public void showStickers() {
        if (!stickersVisibility) {
            llStickersHolder.setVisibility(View.VISIBLE);
            llStickersHolder.animate().translationYBy(-llStickersHolder.getHeight())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            super.onAnimationEnd(animator);
                        }
                    });
            stickersVisibility = !stickersVisibility;
        }
    }
    /**
     * Swaps the grid between abs pack folders; panel and submenus stay as they are, and unlisted
     * ids do nothing.
     */
    View.OnClickListener absPackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv4Packs:
                    showStickers("abs_4pack");
                    break;
                case R.id.tv6Packs:
                    showStickers("abs_6pack");
                    break;
                case R.id.tv8Packs:
                    showStickers("abs_8pack");
                    break;
                case R.id.tv10Packs:
                    showStickers("abs_10pack");
                    break;
            }
        }
    };
}
