/*
 * Stand-in for Hyphenate's EaseUI kit (com.hyphenate.easeui; not served here):
 * the base of the EaseUI screens: a title bar that hideTitleBar hides (also when called before
 * the view exists), and setUpView once the activity is created.
 */
package com.hyphenate.easeui.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public abstract class EaseBaseFragment extends Fragment {

    protected TextView titleBar;
    private boolean titleBarHidden;

    /** Builds the title bar; subclasses put it at the top of their view. */
    TextView makeTitleBar() {
        titleBar = new TextView(getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        titleBar.setPadding(padding, padding, padding, padding);
        titleBar.setGravity(Gravity.CENTER);
        titleBar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleBar.setTextColor(Color.parseColor("#333333"));
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setVisibility(titleBarHidden ? View.GONE : View.VISIBLE);
        return titleBar;
    }

    public void hideTitleBar() {
        titleBarHidden = true;
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpView();
    }

    protected abstract void setUpView();
}
