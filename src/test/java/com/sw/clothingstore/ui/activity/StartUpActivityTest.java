/*
 * Checks the splash screen's three paths. It waits for the start image, then counts down to
 * MainActivity. Tapping the timer skips to MainActivity at once. Without a server, it shows the
 * cached image and does not close straight away.
 */
package com.sw.clothingstore.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sw.clothingstore.AppTest;
import com.sw.clothingstore.R;
import com.sw.clothingstore.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash shows the backend's start image and a countdown, then opens MainActivity. */
public class StartUpActivityTest extends AppTest {

    @Test
    public void showsStartImageAndCountsDownToMain() throws Exception {
        StartUpActivity activity = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        String image = backend().origin() + "/img/start.png";
        // The image URL the backend returns is stored under FIRST_IMAGE, built here from the
        // backend's own origin.
        waitFor("start image", () -> image.equals(SPUtils.get(activity, "FIRST_IMAGE", "")));
        // Once the image has arrived, cl_bg1 is INVISIBLE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.cl_bg1).getVisibility());
        waitFor("countdown", () -> shows(activity, "跳过"));
        waitFor("main screen", activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tapOnTimerSkipsAtOnce() {
        StartUpActivity activity = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        activity.findViewById(R.id.fl_timer).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutBackendFallsBackToCachedImage() {
        // Points the server property at port 1 on the loopback address, so no backend answers. The
        // image cached under FIRST_IMAGE is the only source left.
        System.setProperty("clothingstore.server", "http://127.0.0.1:1");
        SPUtils.put(RuntimeEnvironment.getApplication(), "FIRST_IMAGE", "http://127.0.0.1:1/img/start.png");
        StartUpActivity activity = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        waitFor("cached image", () -> activity.findViewById(R.id.cl_bg1).getVisibility() == View.INVISIBLE);
        // Checked right after the wait, so this shows only that the screen has not closed yet, not
        // that it never does.
        assertTrue(!activity.isFinishing());
    }
}
