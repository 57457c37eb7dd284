/*
 * Runs the app from its launcher as a printout-and-screenshot tool rather than a check of
 * behaviour. It builds the launcher activity, then hops to each activity the current screen starts
 * on its own, up to five hops. Each hop has a three-second window. It then walks the last screen's
 * visible views to print their texts, failing only if there are none. Finally it lays that screen
 * out at 480x800 and saves a PNG of it.
 */
package com.zaltevia.melon;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): boots the app from the manifest's launcher activity against the
 * replacement backend, follows the screens it opens by itself, prints what the last one shows and
 * writes it to target/screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // The manifest must declare a launcher activity for this package, since the returned
        // intent goes straight into open().
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(launch);
        System.out.println("Launcher: " + screen.getClass().getSimpleName());
        // At most five hops after the launcher, so a chain of screens that keep starting each
        // other still ends.
        for (int i = 0; i < 5; i++) {
            Intent next = null;
            long end = System.currentTimeMillis() + 3000;
            // Each round idles the main looper to run posted work, then sleeps 50 ms so background
            // threads can post more. Only then does it check for a started activity;
            // getNextStartedActivity consumes the intent it returns.
            while (next == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
                next = shadowOf(screen).getNextStartedActivity();
            }
            // No screen started within three seconds, so the current one is taken as the last.
            if (next == null) {
                break;
            }
            screen = open(next);
            System.out.println("Opened: " + screen.getClass().getSimpleName());
        }
        // Runs any UI work still queued so the texts and drawing reflect the settled screen.
        shadowOf(Looper.getMainLooper()).idle();

        View root = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("The screen (" + screen.getClass().getSimpleName() + ") shows: " + texts);
        assertFalse(texts.isEmpty());

        // EXACTLY specs force the decor view to 480x800 whatever it would ask for; layout and draw
        // then use the same size as the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, so the file lands under the working directory's target folder, which
        // must already exist or the stream throws.
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /**
     * The intent must be explicit, since its component's class name is loaded by reflection;
     * setup() drives the activity through create, start and resume.
     */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Depth-first, parent before children. Any view that is not VISIBLE (INVISIBLE or GONE) cuts
     * off its whole subtree. Every TextView subclass with non-empty text, buttons and edit fields
     * included, adds its text.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
