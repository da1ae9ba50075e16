package com.pelvetro.man.beard.manhairstyle;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

/**
 * The sticker editor: a photo area, the sticker category bar and the sticker panel that
 * StickersHolder drives. A picked sticker shows on the photo.
 */
public class FaceAgingActivity extends AppCompatActivity {

    private View hsvCategories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_aging);
        hsvCategories = findViewById(R.id.hsvCategories);
        final ImageView ivSticker = findViewById(R.id.ivSticker);

        StickersHolder stickersHolder = new StickersHolder(this);
        stickersHolder.init();
        // The tapped icon's tag is the sticker's URI.
        stickersHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.get().load(Uri.parse((String) v.getTag())).into(ivSticker);
            }
        });
        // Not a category, so it takes the listener's default branch, which brings the bar back.
        findViewById(R.id.btnStickers).setOnClickListener(stickersHolder.categoryClickListener);
    }

    /**
     * Hides the sticker category bar while it shows, and shows it while it is hidden.
     */
    public void performStickerMenuAction() {
        hsvCategories.setVisibility(hsvCategories.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
