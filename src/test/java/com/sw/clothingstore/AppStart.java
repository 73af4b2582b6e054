package com.sw.clothingstore;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sw.clothingstore.ui.activity.MainActivity;
import com.sw.clothingstore.ui.activity.StartUpActivity;
import com.sw.clothingstore.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the backend, then the launcher StartUpActivity under Robolectric, its countdown
 * to MainActivity; prints what the main screen shows and writes target/main-screen.png.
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
        SPUtils.put(RuntimeEnvironment.getApplication(), "KEY_ALLOW", true);
        Activity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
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
