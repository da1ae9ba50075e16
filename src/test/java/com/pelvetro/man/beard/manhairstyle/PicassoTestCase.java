package com.pelvetro.man.beard.manhairstyle;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Does the host's part for Picasso: creates its provider as the app's manifest declares it and
 * gives each test a fresh Picasso that decodes on its dispatcher thread, so drain() delivers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class PicassoTestCase {

    @Before
    public void setUpPicasso() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class,
                "com.pelvetro.man.beard.manhairstyle.com.squareup.picasso");
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                .executor(new InlineExecutorService()).build());
    }

    /** Runs the main looper, Picasso's dispatcher and its batch delay in turn, twice. */
    protected static void drain() {
        for (int i = 0; i < 2; i++) {
            shadowOf(getMainLooper()).idle();
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper != getMainLooper()) {
                    shadowOf(looper).idle();
                }
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /** The colour in the middle of what the view shows, as Picasso delivered it. */
    protected static int shownColor(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
