// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView, not served by Maven
// Central): a dialog with the caller's layout (or OK/Cancel) over a year, month and day wheel, as
// the builder's type asks. returnData() reports the chosen date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder options;
    private final Dialog dialog;
    private final LinearLayout container;
    private final NumberPicker year, month, day;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        Context context = options.context;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        if (options.bgColor != null) container.setBackgroundColor(options.bgColor);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, container, false);
            container.addView(custom);
            if (options.customListener != null) options.customListener.customLayout(custom);
        } else {
            LinearLayout bar = new LinearLayout(context);
            Button cancel = new Button(context);
            cancel.setText("Cancel");
            cancel.setOnClickListener(v -> dismiss());
            Button submit = new Button(context);
            submit.setText("OK");
            submit.setOnClickListener(v -> { returnData(); dismiss(); });
            bar.addView(cancel);
            bar.addView(submit);
            container.addView(bar);
        }
        LinearLayout wheels = new LinearLayout(context);
        year = wheel(context, wheels, 0, options.startDate == null ? 1900 : options.startDate.get(Calendar.YEAR),
                options.endDate == null ? 2100 : options.endDate.get(Calendar.YEAR));
        month = wheel(context, wheels, 1, 1, 12);
        // The day wheel always runs from 1 to 31 in this stub, where Android-PickerView fits it to
        // the chosen month; returnData clamps the day instead.
        day = wheel(context, wheels, 2, 1, 31);
        container.addView(wheels);
        setDate(options.date == null ? Calendar.getInstance() : options.date);
        dialog = new Dialog(context);
        dialog.setContentView(container);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        if (dialog.getWindow() != null) dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    private NumberPicker wheel(Context context, LinearLayout parent, int index, int min, int max) {
        NumberPicker p = new NumberPicker(context);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        p.setMinValue(min);
        p.setMaxValue(max);
        // This stub reads only the first three type flags (year, month, day) and builds no hour,
        // minute or second wheel, unlike Android-PickerView.
        p.setVisibility(options.type.length > index && options.type[index] ? View.VISIBLE : View.GONE);
        parent.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return p;
    }

    public void setDate(Calendar date) {
        year.setValue(date.get(Calendar.YEAR));
        month.setValue(date.get(Calendar.MONTH) + 1);
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
    }

    public Dialog getDialog() {
        return options.isDialog ? dialog : null;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public void show() {
        dialog.show();
    }

    /** The view is the one the picker was opened from; it is handed back to the select listener. */
    public void show(View v) {
        // This stub ignores the view and returnData passes the container, where Android-PickerView
        // keeps it for onTimeSelect.
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** Reports the date on the visible wheels (the others at their first value) to the listener. */
    public void returnData() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), options.type[1] ? month.getValue() - 1 : 0, 1);
        if (options.type[2]) c.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (options.listener != null) options.listener.onTimeSelect(c.getTime(), container);
    }
}
