// Stand-in for uCrop's UCropActivity (com.yalantis.ucrop), which is not served here. It has no crop UI.
package com.yalantis.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the input image at its centre to the requested aspect ratio, scales it down to fit the
 * maximum size, writes it to the output Uri as JPEG and finishes at once with the result.
 */
public class UCropActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Intent result = new Intent();
        try {
            Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            writeBitmap(crop(readBitmap(intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)), intent), output);
            // Only the output Uri is returned; uCrop also adds the crop aspect ratio, image size
            // and offsets.
            result.putExtra(UCrop.EXTRA_OUTPUT_URI, output);
            setResult(RESULT_OK, result);
        } catch (IOException | RuntimeException e) {
            result.putExtra(UCrop.EXTRA_ERROR, e);
            setResult(UCrop.RESULT_ERROR, result);
        }
        finish();
    }

    private Bitmap readBitmap(Uri input) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(input)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + input);
            }
            return bitmap;
        }
    }

    private static Bitmap crop(Bitmap source, Intent intent) {
        float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        int width = source.getWidth();
        int height = source.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            if (width * ratioY > height * ratioX) {
                width = Math.round(height * ratioX / ratioY);
            } else {
                height = Math.round(width * ratioY / ratioX);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        // A maximum of 0 means no limit on that side.
        int maxX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        float scale = 1f;
        if (maxX > 0) {
            scale = Math.min(scale, (float) maxX / width);
        }
        if (maxY > 0) {
            scale = Math.min(scale, (float) maxY / height);
        }
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);
        }
        return bitmap;
    }

    private void writeBitmap(Bitmap bitmap, Uri output) throws IOException {
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
