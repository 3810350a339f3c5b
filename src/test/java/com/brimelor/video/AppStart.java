/*
 * Robolectric run that starts the app the way a launcher does and records what the first screen
 * shows. It starts the local backend, opens SpaAct and drains the main looper so posted work and
 * dialogs settle. It then prints every visible non-empty text of the window and of any dialog that
 * is showing, and writes a PNG of the window with the dialog drawn centered on top.
 */
package com.brimelor.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimelor.video.act.SpaAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The host's part of a start (README's start command): Robolectric builds MyApp from the manifest, this opens SpaAct
 * as the launcher would, prints the texts on screen and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        backend.Backend.start();
        SpaAct activity = Robolectric.buildActivity(SpaAct.class).setup().get();
        // idle runs every queued main-thread task, so work posted during startup, such as showing
        // a dialog, has already happened before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(decor);
        // The bitmap has the laid-out size of the decor view, and the NATIVE graphics mode makes
        // draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View dialogDecor = dialog.getWindow().getDecorView();
            System.out.println("== dialog");
            printTexts(dialogDecor);
            // Centers the dialog: with a 1080 x 1920 window and a 900 x 600 dialog, the canvas
            // shifts by 90 and 660 before drawing.
            canvas.translate((decor.getWidth() - dialogDecor.getWidth()) / 2f, (decor.getHeight() - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
        }
        // The path is relative to the working directory, so the target folder must already exist
        // or the stream fails to open.
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
