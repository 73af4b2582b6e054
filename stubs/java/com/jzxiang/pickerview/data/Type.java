/*
 * Stand-in for jzxiang's TimePickerDialog (com.jzxiang.pickerview; not served here):
 * which wheels the dialog shows; ALL is year, month, day, hour and minute.
 */
package com.jzxiang.pickerview.data;

public enum Type {
    ALL
}
