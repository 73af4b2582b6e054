/*
 * Stand-in for jzxiang's TimePickerDialog (com.jzxiang.pickerview; not served here):
 * receives the picked time when the dialog's confirm button is pressed.
 */
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {

    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
