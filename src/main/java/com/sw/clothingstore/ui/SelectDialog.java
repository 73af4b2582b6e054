/*
 * Shows the refund-method choice as an AlertDialog list and reports it to the listener as a
 * 1-based type; picking a row closes the dialog, as list dialogs do.
 */
package com.sw.clothingstore.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * 退款方式选择：1 仅退款，2 退货退款。The choice goes to the listener and the dialog closes.
 */
public class SelectDialog extends DialogFragment {

    private OnSelectTypeListener mListener;

    public void setSelectTypeListener(OnSelectTypeListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setTitle("请选择退款方式")
                .setItems(new String[]{"仅退款", "退货退款"}, (dialog, which) -> {
                    if (mListener != null) {
                        // which is the 0-based row, so adding 1 gives the type: "退货退款" at row 1
                        // becomes 2. With no listener set, the choice is dropped but the dialog
                        // still closes.
                        mListener.onSelectType(which + 1);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    public interface OnSelectTypeListener {
        /**
         * @param type 1 仅退款，2 退货退款
         */
        void onSelectType(int type);
    }
}
