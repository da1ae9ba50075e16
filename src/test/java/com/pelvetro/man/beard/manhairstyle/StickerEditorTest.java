/*
 * Drives a real FaceAgingActivity by clicking views by id. After each click, drain() lets the
 * panel rebuild and Picasso finish before visibilities, row tags or the photo's pixel are checked.
 * Three ordered maps pair each category, hair style and abs pack button with the asset folder it
 * is expected to show. folder() turns a folder name into the two URI strings each test folder
 * should yield.
 */
package com.pelvetro.man.beard.manhairstyle;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvetro.man.beard.manhairstyle.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The sticker editor as FaceAgingActivity joins it with StickersHolder. */
public class StickerEditorTest extends PicassoTestCase {

    /**
     * LinkedHashMap keeps insertion order, so the loops click buttons in the order they are put
     * here and each click must replace the folder the previous one left showing.
     */
    private static final Map<Integer, String> CATEGORIES = new LinkedHashMap<>();
    private static final Map<Integer, String> HAIR_STYLES = new LinkedHashMap<>();
    private static final Map<Integer, String> ABS_PACKS = new LinkedHashMap<>();

    static {
        CATEGORIES.put(R.id.ll_stickers, "emoji_stickers");
        CATEGORIES.put(R.id.ll_abs, "abs_4pack");
        CATEGORIES.put(R.id.ll_hair, "hair_trendy");
        CATEGORIES.put(R.id.ll_beard, "beard");
        CATEGORIES.put(R.id.ll_mustache, "mustache");
        CATEGORIES.put(R.id.ll_glasses, "sunglasses");
        CATEGORIES.put(R.id.ll_accessori, "accessories");
        CATEGORIES.put(R.id.ll_cap, "cap");
        CATEGORIES.put(R.id.ll_chest, "chest");
        CATEGORIES.put(R.id.ll_tattoo, "tattoo");
        HAIR_STYLES.put(R.id.tvSpike, "hair_spike");
        HAIR_STYLES.put(R.id.tvClassic, "hair_classic");
        HAIR_STYLES.put(R.id.tvColored, "hair_colored");
        HAIR_STYLES.put(R.id.tvCurly, "hair_curly");
        HAIR_STYLES.put(R.id.tvSideHairStyle, "hair_side_hairstyle");
        // hair_trendy and abs_4pack are also the folders the two categories open with. Each comes
        // last, so the submenu loop first moves away from that folder and then picks it again.
        HAIR_STYLES.put(R.id.tvTrendy, "hair_trendy");
        ABS_PACKS.put(R.id.tv6Packs, "abs_6pack");
        ABS_PACKS.put(R.id.tv8Packs, "abs_8pack");
        ABS_PACKS.put(R.id.tv10Packs, "abs_10pack");
        ABS_PACKS.put(R.id.tv4Packs, "abs_4pack");
    }

    private FaceAgingActivity activity;

    @Before
    public void start() {
        // setup() carries the activity through create, start and resume so its views are laid out,
        // and drain() then lets the first Picasso loads land.
        activity = Robolectric.buildActivity(FaceAgingActivity.class).setup().get();
        drain();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Draining after every click lets the panel's list rebind and its images load before the
        // caller reads them.
        drain();
    }

    /** The item strings of the rows that the sticker list shows. */
    private List<Object> shownStickers() {
        RecyclerView list = activity.findViewById(R.id.rvStickers);
        List<Object> tags = new ArrayList<>();
        // getChildCount counts laid-out rows, not adapter items, so this sees only what the list
        // has on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            tags.add(list.getChildAt(i).getTag());
        }
        return tags;
    }

    private static List<Object> folder(String name) {
        return Arrays.asList("file:///android_asset/" + name + "/sticker_1.png",
                "file:///android_asset/" + name + "/sticker_2.png");
    }

    @Test
    public void startWiresEveryButtonWithThePanelHidden() {
        assertEquals(GONE, visibility(R.id.llStickersHolder));
        assertEquals(GONE, visibility(R.id.ll_hair_submenu));
        assertEquals(GONE, visibility(R.id.ll_abs_submenu));
        assertEquals(VISIBLE, visibility(R.id.hsvCategories));
        for (Map<Integer, String> buttons : Arrays.asList(CATEGORIES, HAIR_STYLES, ABS_PACKS)) {
            for (int id : buttons.keySet()) {
                assertTrue(activity.findViewById(id).hasOnClickListeners());
            }
        }
    }

    @Test
    public void eachCategoryFillsAndShowsThePanel() {
        for (Map.Entry<Integer, String> category : CATEGORIES.entrySet()) {
            click(category.getKey());
            // The folder name doubles as the failure message, so a mismatch says which category
            // went wrong.
            assertEquals(category.getValue(), folder(category.getValue()), shownStickers());
            assertEquals(VISIBLE, visibility(R.id.llStickersHolder));
            if (category.getKey() == R.id.ll_hair) {
                assertEquals(VISIBLE, visibility(R.id.ll_hair_submenu));
            } else if (category.getKey() == R.id.ll_abs) {
                assertEquals(VISIBLE, visibility(R.id.ll_abs_submenu));
            }
        }
    }

    /** Opens the category, then each submenu entry must swap the open panel's folder. */
    private void assertSubmenuSwapsTheFolder(int category, Map<Integer, String> entries) {
        click(category);
        for (Map.Entry<Integer, String> entry : entries.entrySet()) {
            click(entry.getKey());
            assertEquals(entry.getValue(), folder(entry.getValue()), shownStickers());
        }
        assertEquals(VISIBLE, visibility(R.id.llStickersHolder));
    }

    @Test
    public void hairStylesSwapTheFolder() {
        assertSubmenuSwapsTheFolder(R.id.ll_hair, HAIR_STYLES);
    }

    @Test
    public void absPacksSwapTheFolder() {
        assertSubmenuSwapsTheFolder(R.id.ll_abs, ABS_PACKS);
    }

    @Test
    public void pickedStickerShowsOnThePhotoAndThePanelCloses() {
        click(R.id.ll_hair);
        click(R.id.ll_abs);
        RecyclerView list = activity.findViewById(R.id.rvStickers);
        // Row 1 holds abs_4pack's sticker_2.png, and clicking it goes through the activity's
        // listener, which loads the row's tag into ivSticker.
        list.getChildAt(1).performClick();
        // This drain lets Picasso decode the picked sticker into ivSticker before its centre pixel
        // is read.
        drain();
        // The abs_4pack placeholders are this colour.
        assertEquals(Color.rgb(230, 107, 46), shownColor(activity.findViewById(R.id.ivSticker)));
        assertEquals(GONE, visibility(R.id.llStickersHolder));
        assertEquals(GONE, visibility(R.id.ll_hair_submenu));
        assertEquals(GONE, visibility(R.id.ll_abs_submenu));
    }

    @Test
    public void menuActionTogglesTheCategoryBar() {
        click(R.id.ll_beard);
        assertEquals(GONE, visibility(R.id.hsvCategories));
        // btnStickers shares the category listener and brings the bar back, then the public action
        // hides it again, so both halves of the toggle are checked.
        click(R.id.btnStickers);
        assertEquals(VISIBLE, visibility(R.id.hsvCategories));
        activity.performStickerMenuAction();
        assertEquals(GONE, visibility(R.id.hsvCategories));
    }

    @Test
    public void assetItemsListAFolderAndNothingForAMissingOne() {
        List<String> items = FileUtils.getAssetItems(activity, "beard");
        assertEquals(folder("beard"), new ArrayList<Object>(items));
        // Adding proves the returned list is modifiable, and a missing folder must still come back
        // as an empty list rather than null or an exception.
        items.add("");
        assertTrue(FileUtils.getAssetItems(activity, "no_such_folder").isEmpty());
    }
}
