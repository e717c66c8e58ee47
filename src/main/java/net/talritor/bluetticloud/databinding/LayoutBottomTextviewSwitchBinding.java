/*
 * Binds the two text views of an on/off switch layout so callers reach them as typed fields
 * instead of repeated lookups. Both inflate overloads end in bind, which finds each required child
 * by id and builds the holder only when both are present. Otherwise it throws a
 * NullPointerException naming the missing id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class LayoutBottomTextviewSwitchBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView tvOff;

    public final AppCompatTextView tvOn;

    private LayoutBottomTextviewSwitchBinding(ConstraintLayout rootView,
            AppCompatTextView tvOff, AppCompatTextView tvOn) {
        this.rootView = rootView;
        this.tvOff = tvOff;
        this.tvOn = tvOn;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutBottomTextviewSwitchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false even when a parent is given, so the parent
     * only supplies layout params. Attaching happens afterwards through addView, so attachToParent
     * true needs a non-null parent.
     */
    public static LayoutBottomTextviewSwitchBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_bottom_textview_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBottomTextviewSwitchBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tv_off;
            AppCompatTextView tvOff = ViewBindings.findChildViewById(rootView, id);
            if (tvOff == null) {
                break missingId;
            }

            id = R.id.tv_on;
            AppCompatTextView tvOn = ViewBindings.findChildViewById(rootView, id);
            if (tvOn == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type fails
            // here with ClassCastException.
            return new LayoutBottomTextviewSwitchBinding((ConstraintLayout) rootView, tvOff,
                    tvOn);
        }
        // Reached only through a break, so id still holds the lookup that failed. For example, if
        // tv_off is found but tv_on is not, id is R.id.tv_on and getResourceName gives its name in
        // package:id/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
