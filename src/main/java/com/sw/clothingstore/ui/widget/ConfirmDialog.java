/*
 * Shows a dialog built from the confirm layout that can't be closed by touching outside it, and
 * optionally replaces its message text with the given content.
 */
package com.sw.clothingstore.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.sw.clothingstore.R;

public class ConfirmDialog extends Dialog {

    private TextView mTvConfirm;
    private String mContent;

    public ConfirmDialog(@NonNull Context context, String content) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_confirm);
        mContent = content;
        findView();
    }

    /**
     * Must run after setContentView, since it looks views up in the inflated layout; null or empty
     * content leaves the layout's own text in place.
     */
    private void findView() {
        mTvConfirm = findViewById(R.id.tv_confirm_success);
        setCanceledOnTouchOutside(false);

        if(mContent != null && !mContent.isEmpty())
            mTvConfirm.setText(mContent);
    }

    public ConfirmDialog(@NonNull Context context, int themeResId, String content) {
        super(context, themeResId);
        setContentView(R.layout.dialog_confirm);
        mContent = content;
        findView();
    }
}
