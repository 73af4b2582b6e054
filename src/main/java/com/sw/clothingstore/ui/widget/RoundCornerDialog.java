package com.sw.clothingstore.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog that shows the given view in the middle of the screen with the given style (whose
 * background gives the rounded corners). A width or height of 0 or less leaves the view's own size.
 */
public class RoundCornerDialog extends Dialog {

    public RoundCornerDialog(Activity context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            if (width > 0) {
                params.width = width;
            }
            if (height > 0) {
                params.height = height;
            }
            window.setAttributes(params);
        }
    }
}
