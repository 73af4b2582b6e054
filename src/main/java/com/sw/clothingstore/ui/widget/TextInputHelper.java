/*
 * Registers itself as a TextWatcher on each added field. After every edit it rechecks all fields
 * and enables or disables the main view to match; removeViews detaches it from all of them.
 */
package com.sw.clothingstore.ui.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a button enabled only while every watched field holds some text (blanks do not count).
 */
public class TextInputHelper implements TextWatcher {

    private View mMainView;
    private List<TextView> mViewSet = new ArrayList<>();

    public TextInputHelper(View view) {
        this.mMainView = view;
    }

    public void addViews(TextView... views) {
        for (TextView view : views) {
            // A field given twice is watched once.
            if (!mViewSet.contains(view)) {
                view.addTextChangedListener(this);
                mViewSet.add(view);
            }
        }
        // Runs the check at once so the main view's state is right before any typing. The null
        // argument is never read.
        afterTextChanged(null);
    }

    public void removeViews() {
        for (TextView view : mViewSet) {
            view.removeTextChangedListener(this);
        }
        mViewSet.clear();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        for (TextView view : mViewSet) {
            // trim makes a field holding only spaces count as empty, and one such field is enough
            // to disable the view.
            if (TextUtils.isEmpty(view.getText().toString().trim())) {
                mMainView.setEnabled(false);
                return;
            }
        }
        // Reached when every field has text, or when no fields are watched.
        mMainView.setEnabled(true);
    }
}
