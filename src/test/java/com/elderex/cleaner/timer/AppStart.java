/*
 * Builds MainActivity through its full create, start, resume and show cycle under Robolectric with
 * native graphics, draws the decor view into a bitmap of the same size and writes it as a PNG. The
 * test asserts nothing, so it fails only when one of these steps throws.
 */
package com.elderex.cleaner.timer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.elderex.cleaner.timer.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: starts MainActivity through the application class and saves a
 * picture of its first screen as target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks already queued on the main looper, so posted layout work lands before
        // drawing.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // createBitmap throws when the width or height is zero, so a window that was never laid
        // out also fails the test.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
