/*
 * Hosts each adapter alone in a RecyclerView set as a bare activity's content, then checks what
 * the rows show and what their taps hand on. Rows are judged by the centre pixel Picasso
 * delivered, against known colours of the beard asset and two drawables, and taps by the tags
 * collected in tapped. The gallery test walks delete mode against real files in a temporary
 * folder, and the last test measures SpacesItemDecoration's offsets and padding.
 */
package com.pelvetro.man.beard.manhairstyle.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvetro.man.beard.manhairstyle.PicassoTestCase;
import com.pelvetro.man.beard.manhairstyle.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each adapter in a RecyclerView of an activity, as the app's screens host them. */
public class AdaptersTest extends PicassoTestCase {

    private static final String BEARD = "file:///android_asset/beard/sticker_1.png";
    /**
     * Centre colour of the decoded beard asset; imageFile copies that same asset, so gallery rows
     * show it too.
     */
    private static final int BEARD_COLOR = Color.rgb(46, 107, 230);
    /**
     * Centre colour of ic_no_frame, which IconAdapter is expected to show for an empty item;
     * ADD_STICKER_COLOR is ic_add_sticker's, shown for an empty item by IdeasAdapter and
     * WhatsappDpAdapter.
     */
    private static final int NO_FRAME_COLOR = Color.rgb(128, 128, 128);
    private static final int ADD_STICKER_COLOR = Color.rgb(67, 160, 71);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AppCompatActivity activity;
    private final List<Object> tapped = new ArrayList<>();
    private final View.OnClickListener tapListener = v -> tapped.add(v.getTag());

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private RecyclerView host(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        // Without a layout manager the RecyclerView lays out no rows; setContentView attaches the
        // list so it gets measured, and drain lets Picasso fill the rows.
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        drain();
        return list;
    }

    private static int rowColor(RecyclerView list, int position, int imageId) {
        return shownColor(list.getChildAt(position).findViewById(imageId));
    }

    /** Hosts a two-row list of a sticker and an empty item, and taps both rows. */
    private void assertStickerRows(RecyclerView.Adapter<?> adapter, int emptyItemColor, Object... tags) {
        RecyclerView list = host(adapter);
        assertEquals(BEARD_COLOR, rowColor(list, 0, R.id.ivIcon));
        assertEquals(emptyItemColor, rowColor(list, 1, R.id.ivIcon));
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        // tags holds the expected tags in tap order: IconAdapter and IdeasAdapter hand on the item
        // string, and WhatsappDpAdapter hands on the boxed position, hence 0 and 1 there.
        assertEquals(Arrays.asList(tags), tapped);
    }

    @Test
    public void iconAdapterLoadsItemsAndHandsOnTheTap() {
        assertStickerRows(new IconAdapter(activity, Arrays.asList(BEARD, "")).setOnClickListener(tapListener),
                NO_FRAME_COLOR, BEARD, "");
    }

    @Test
    public void ideasAdapterShowsTheAddStickerForAnEmptyItem() {
        assertStickerRows(new IdeasAdapter(activity, Arrays.asList(BEARD, "")).setOnClickListener(tapListener),
                ADD_STICKER_COLOR, BEARD, "");
    }

    @Test
    public void whatsappDpAdapterTagsRowsWithTheirPosition() {
        assertStickerRows(new WhatsappDpAdapter(activity, Arrays.asList(BEARD, "")).setOnClickListener(tapListener),
                ADD_STICKER_COLOR, 0, 1);
    }

    @Test
    public void framesAdapterLoadsDrawablesAndTagsThePosition() {
        RecyclerView list = host(new FramesAdapter(activity,
                Arrays.asList(R.drawable.ic_no_frame, R.drawable.ic_add_sticker))
                .setOnClickListener(tapListener));
        assertEquals(NO_FRAME_COLOR, rowColor(list, 0, R.id.iv_frame));
        assertEquals(ADD_STICKER_COLOR, rowColor(list, 1, R.id.iv_frame));
        // The click goes to iv_frame rather than the row, since that is where the frame adapter's
        // listener is expected, and the tag handed on is position 1.
        list.getChildAt(1).findViewById(R.id.iv_frame).performClick();
        assertEquals(Arrays.asList(1), tapped);
    }

    private File imageFile(String name) throws Exception {
        File file = new File(folder.getRoot(), name);
        // Copies the beard asset so each file decodes to BEARD_COLOR; Files.copy fails when the
        // target exists, so callers pass distinct names.
        try (InputStream in = activity.getAssets().open("beard/sticker_1.png")) {
            Files.copy(in, file.toPath());
        }
        return file;
    }

    private static CompoundButton checkbox(RecyclerView list, int position) {
        return list.getChildAt(position).findViewById(R.id.acCheckBoxDelete);
    }

    @Test
    public void galleryAdapterMarksAndDeletesFiles() throws Exception {
        File first = imageFile("a.png");
        File second = imageFile("b.png");
        // A resizable ArrayList is passed, as Arrays.asList alone is fixed-size and the adapter is
        // expected to lose a row on delete.
        GalleryRvAdapter adapter = new GalleryRvAdapter(activity, new ArrayList<>(Arrays.asList(first, second)))
                .setOnClickListener(tapListener);
        RecyclerView list = host(adapter);
        assertEquals(BEARD_COLOR, rowColor(list, 1, R.id.ivGallery));
        assertEquals(View.GONE, checkbox(list, 0).getVisibility());

        adapter.setDeleteMode(true);
        drain();
        assertEquals(View.VISIBLE, checkbox(list, 1).getVisibility());
        View firstBox = checkbox(list, 0);
        // Two clicks tick and untick the first file, leaving nothing marked; the third click marks
        // it again.
        firstBox.performClick();
        firstBox.performClick();
        assertTrue(adapter.getDeleteList().isEmpty());
        firstBox.performClick();
        assertEquals(Arrays.asList(first), adapter.getDeleteList());

        // Deleting must remove the file from disk and its row from the list, then leave delete
        // mode and hide the boxes.
        adapter.deleteSelected();
        drain();
        assertFalse(first.exists());
        assertEquals(1, adapter.getItemCount());
        assertFalse(adapter.isDeleteMode());
        assertEquals(View.GONE, checkbox(list, 0).getVisibility());

        adapter.setDeleteMode(true);
        drain();
        // The row that held the ticked file now shows one that is not marked.
        assertFalse(checkbox(list, 0).isChecked());
        adapter.addFile(second);
        // clearList must drop the marks and end delete mode without touching the file on disk,
        // hence the final exists check.
        adapter.clearList();
        assertTrue(adapter.getDeleteList().isEmpty());
        assertFalse(adapter.isDeleteMode());
        assertTrue(second.exists());
    }

    @Test
    public void spacesDecorationPutsHalfTheSpaceAroundItemsAndTheList() {
        RecyclerView list = host(new IconAdapter(activity, Arrays.asList("", "")));
        // 16 is split in half: each row gets 8 on every side and the list gets 8 of padding, so
        // neighbouring rows sit 8 + 8 = 16 apart and edge rows sit 16 from the list's border.
        list.addItemDecoration(new SpacesItemDecoration(16));
        drain();
        View row = list.getChildAt(1);
        RecyclerView.LayoutManager layout = list.getLayoutManager();
        assertEquals(8, layout.getTopDecorationHeight(row));
        assertEquals(8, layout.getBottomDecorationHeight(row));
        assertEquals(8, layout.getLeftDecorationWidth(row));
        assertEquals(8, layout.getRightDecorationWidth(row));
        assertEquals(Arrays.asList(8, 8, 8, 8), Arrays.asList(list.getPaddingLeft(),
                list.getPaddingTop(), list.getPaddingRight(), list.getPaddingBottom()));
        // With clipToPadding off, rows can draw into the padding while scrolling instead of being
        // cut at its edge.
        assertFalse(list.getClipToPadding());
    }
}
