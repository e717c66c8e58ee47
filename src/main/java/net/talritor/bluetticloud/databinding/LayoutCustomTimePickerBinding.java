/*
 * Binds a date-and-time picker layout: six WheelView columns from year down to second, confirm and
 * cancel buttons, a title, a today label, a mask view and an inner LinearLayout container.
 * Inflation always routes to bind, which resolves twelve children in a fixed order and builds the
 * holder only if every lookup succeeds. A failed lookup stops the search at once, and the
 * NullPointerException names that id, so later views are never looked up. The root must be a
 * LinearLayout for the final cast to succeed.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;

import net.talritor.bluetticloud.R;

public final class LayoutCustomTimePickerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatImageButton btnCancel;

    public final Button btnConfirm;

    /**
     * The order of the wheel fields follows their names, not their place on screen; bind searches
     * day before month, and year last.
     */
    public final WheelView day;

    public final WheelView hour;

    public final WheelView min;

    public final WheelView month;

    public final WheelView second;

    /**
     * Looked up by id among the root's children, so it is a separate container from rootView even
     * though both are LinearLayouts.
     */
    public final LinearLayout timepicker;

    public final TextView tvTitle;

    public final AppCompatTextView tvToday;

    /**
     * Typed as plain View, so a view of any type with the view_mask id satisfies the lookup.
     */
    public final View viewMask;

    public final WheelView year;

    private LayoutCustomTimePickerBinding(LinearLayout rootView, AppCompatImageButton btnCancel,
            Button btnConfirm, WheelView day, WheelView hour, WheelView min, WheelView month,
            WheelView second, LinearLayout timepicker, TextView tvTitle, AppCompatTextView tvToday,
            View viewMask, WheelView year) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.day = day;
        this.hour = hour;
        this.min = min;
        this.month = month;
        this.second = second;
        this.timepicker = timepicker;
        this.tvTitle = tvTitle;
        this.tvToday = tvToday;
        this.viewMask = viewMask;
        this.year = year;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutCustomTimePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutCustomTimePickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only supplies layout params; attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.layout_custom_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutCustomTimePickerBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The lookups follow the alphabetical order of the field names, so if both hour and
            // year are missing, only hour is reported.
            id = R.id.btnCancel;
            AppCompatImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.day;
            WheelView day = ViewBindings.findChildViewById(rootView, id);
            if (day == null) {
                break missingId;
            }

            id = R.id.hour;
            WheelView hour = ViewBindings.findChildViewById(rootView, id);
            if (hour == null) {
                break missingId;
            }

            id = R.id.min;
            WheelView min = ViewBindings.findChildViewById(rootView, id);
            if (min == null) {
                break missingId;
            }

            id = R.id.month;
            WheelView month = ViewBindings.findChildViewById(rootView, id);
            if (month == null) {
                break missingId;
            }

            id = R.id.second;
            WheelView second = ViewBindings.findChildViewById(rootView, id);
            if (second == null) {
                break missingId;
            }

            id = R.id.timepicker;
            LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
            if (timepicker == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_today;
            AppCompatTextView tvToday = ViewBindings.findChildViewById(rootView, id);
            if (tvToday == null) {
                break missingId;
            }

            id = R.id.view_mask;
            View viewMask = ViewBindings.findChildViewById(rootView, id);
            if (viewMask == null) {
                break missingId;
            }

            id = R.id.year;
            WheelView year = ViewBindings.findChildViewById(rootView, id);
            if (year == null) {
                break missingId;
            }

            // All twelve lookups succeeded; a root that is not a LinearLayout still throws
            // ClassCastException at this cast.
            return new LayoutCustomTimePickerBinding((LinearLayout) rootView, btnCancel, btnConfirm,
                    day, hour, min, month, second, timepicker, tvTitle, tvToday, viewMask, year);
        }
        // For example, if day is found but hour is missing, id is R.id.hour and the message
        // carries its package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
