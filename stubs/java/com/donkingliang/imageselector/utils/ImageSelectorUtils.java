/*
 * Stand-in for donkingliang's ImageSelector (com.donkingliang.imageselector; not served here):
 * openPhoto starts the system's image picker (through ImageSelectorActivity) for a result; the
 * result Intent carries the chosen pictures' file paths as a string list under SELECT_RESULT.
 */
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelectorUtils {

    public static final String SELECT_RESULT = "select_result";

    private ImageSelectorUtils() {
    }

    /** isSingle or a maxSelectCount of 1 picks one picture; otherwise up to maxSelectCount. */
    public static void openPhoto(Activity activity, int requestCode, boolean isSingle, int maxSelectCount) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.EXTRA_SINGLE, isSingle);
        intent.putExtra(ImageSelectorActivity.EXTRA_MAX_COUNT, maxSelectCount);
        activity.startActivityForResult(intent, requestCode);
    }
}
