/*
 * Runs as a Robolectric test that starts the panel server, launches LoginActivity with a launcher
 * intent, prints the text or hint of every visible TextView in the window, and draws the whole
 * window into a PNG file. NATIVE graphics mode is what lets draw produce real pixels, and the
 * qualifiers fix a 960 by 540 landscape screen at TV density, which sets the image size.
 */
package com.DalbeLia;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import panel.PanelServer;

/**
 * The program's start under Robolectric: launches LoginActivity as the launcher would, with the
 * panel stand-in running, prints the texts the screen shows and saves it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-tvdpi")
public class StartScreen {

    @Test
    public void start() throws Exception {
        // Started before building the activity, because setup() takes it through create, start and
        // resume in one call.
        PanelServer.start();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        // Sized from the decor view as laid out by setup(); ARGB_8888 keeps full colour and alpha.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getPath());
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field with hint "Code" prints "EditText: (empty, hint: Code)"; with no hint
            // it prints "(empty)", and the text "null" from valueOf is never printed.
            String shown = text.getText().length() > 0 ? text.getText().toString() : String.valueOf(text.getHint());
            System.out.println(view.getClass().getSimpleName() + ": " + (text.getText().length() > 0 ? shown : "(empty" + (text.getHint() != null ? ", hint: " + shown : "") + ")"));
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so lines follow the view tree from top to bottom.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
