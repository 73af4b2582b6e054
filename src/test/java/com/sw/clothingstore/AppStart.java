package com.sw.clothingstore;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.sw.clothingstore.ui.activity.MainActivity;
import com.sw.clothingstore.ui.activity.StartUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the backend, then the launcher StartUpActivity under Robolectric, its countdown
 * to MainActivity, whose first-run consent dialog it agrees to (同意); prints what the main screen shows
 * and writes target/main-screen.png.
 * Run with: mvn -q -B test -Dtest=AppStart (not part of the suite).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("backend: " + backend().origin());
        StartUpActivity splash = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        waitFor("the countdown", splash::isFinishing);
        Intent main = shadowOf(splash).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("first run asks: " + texts(consent.getWindow().getDecorView()));
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the home page", () -> texts(activity).size() > 40);
        System.out.println("main screen shows: " + texts(activity));
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
