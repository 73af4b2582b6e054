/*
 * Stand-in for jzxiang's TimePickerDialog (com.jzxiang.pickerview; not served here):
 * a bottom dialog built in code with a title bar (cancel, title, confirm) in the theme colour and
 * number wheels for year, month, day, hour and minute between the minimum and maximum times;
 * confirm hands the picked time in milliseconds to the OnDateSetListener.
 */
package com.jzxiang.pickerview;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    public static class Builder {
        private Type type = Type.ALL;
        private OnDateSetListener callBack;
        private int themeColor = Color.parseColor("#E60012");
        private String title = "";
        private long minMillseconds;
        private long maxMillseconds;
        private int wheelItemTextSize;

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            this.callBack = listener;
            return this;
        }

        public Builder setThemeColor(int color) {
            this.themeColor = color;
            return this;
        }

        public Builder setTitleStringId(String title) {
            this.title = title;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            this.minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            this.maxMillseconds = millseconds;
            return this;
        }

        /** In sp; applied where the platform lets a number wheel change its text size. */
        public Builder setWheelItemTextSize(int size) {
            this.wheelItemTextSize = size;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.builder = this;
            return dialog;
        }
    }

    private Builder builder = new Builder();
    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;
    private NumberPicker hour;
    private NumberPicker minute;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(getContext());
        bar.setBackgroundColor(builder.themeColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView title = barText(builder.title);
        title.setGravity(Gravity.CENTER);
        TextView sure = barText("确定");
        sure.setOnClickListener(v -> {
            if (builder.callBack != null) {
                builder.callBack.onDateSet(this, pickedMillis());
            }
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(builder.minMillseconds);
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(builder.maxMillseconds > 0 ? builder.maxMillseconds : Long.MAX_VALUE / 2);
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(clamp(System.currentTimeMillis()));

        LinearLayout wheels = new LinearLayout(getContext());
        wheels.setGravity(Gravity.CENTER);
        year = wheel(wheels, min.get(Calendar.YEAR), max.get(Calendar.YEAR), now.get(Calendar.YEAR), "年");
        // The month wheel always spans 1 to 12 and the day wheel the whole month, even in the
        // first or last year of the range; the library narrows them to the minimum and maximum
        // times, while here only pickedMillis pulls an out-of-range pick back to the nearest
        // bound.
        month = wheel(wheels, 1, 12, now.get(Calendar.MONTH) + 1, "月");
        day = wheel(wheels, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH), "日");
        // Every type other than ALL gets the year, month and day wheels here, whereas the library
        // builds the wheels each Type names, so that HOURS_MINS, for example, shows only hour and
        // minute.
        if (builder.type == Type.ALL) {
            hour = wheel(wheels, 0, 23, now.get(Calendar.HOUR_OF_DAY), "时");
            minute = wheel(wheels, 0, 59, now.get(Calendar.MINUTE), "分");
        }
        NumberPicker.OnValueChangeListener fitDays = (picker, oldVal, newVal) -> {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year.getValue(), month.getValue() - 1, 1);
            day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        };
        year.setOnValueChangedListener(fitDays);
        month.setOnValueChangedListener(fitDays);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView barText(String text) {
        TextView view = new TextView(getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setText(text);
        return view;
    }

    private NumberPicker wheel(LinearLayout parent, int from, int to, int value, String unit) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(from);
        picker.setMaxValue(to);
        picker.setValue(value);
        picker.setWrapSelectorWheel(false);
        // Below API 29 the size is ignored here, because NumberPicker has no setTextSize before
        // that level; the library draws its own wheels and applies the size on every version.
        if (builder.wheelItemTextSize > 0 && Build.VERSION.SDK_INT >= 29) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.wheelItemTextSize, getResources().getDisplayMetrics()));
        }
        parent.addView(picker);
        TextView label = new TextView(getContext());
        label.setText(unit);
        parent.addView(label);
        return picker;
    }

    private long pickedMillis() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, Math.min(day.getValue(), day.getMaxValue()),
                hour == null ? 0 : hour.getValue(), minute == null ? 0 : minute.getValue(), 0);
        return clamp(c.getTimeInMillis());
    }

    private long clamp(long millis) {
        long max = builder.maxMillseconds > 0 ? builder.maxMillseconds : Long.MAX_VALUE;
        return Math.max(builder.minMillseconds, Math.min(max, millis));
    }
}
