package com.sw.clothingstore.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.sw.clothingstore.utils.DisplayUtil;
import com.sw.clothingstore.utils.ToastUtils;

/**
 * 退货退款：asks for the return's tracking number. Confirm hands the trimmed text to the listener
 * and closes; an empty text is refused and the dialog stays open.
 */
public class InputDialog extends DialogFragment {

    private OnInputListener mListener;

    public void setInputListener(OnInputListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText editText = new EditText(requireActivity());
        editText.setHint("请输入退货快递单号");
        editText.setSingleLine(true);
        FrameLayout container = new FrameLayout(requireActivity());
        int padding = DisplayUtil.dip2px(requireActivity(), 20);
        container.setPadding(padding, padding / 2, padding, 0);
        container.addView(editText);
        final AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                .setTitle("退货退款")
                .setView(container)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();
        // The confirm button is wired after the dialog shows, so an empty input keeps it open.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String message = editText.getText().toString().trim();
            if (TextUtils.isEmpty(message)) {
                ToastUtils.getInstance(requireActivity()).showToast("请输入退货快递单号");
                return;
            }
            if (mListener != null) {
                mListener.onInput(message);
            }
            dismiss();
        }));
        return dialog;
    }

    public interface OnInputListener {
        void onInput(String message);
    }
}
