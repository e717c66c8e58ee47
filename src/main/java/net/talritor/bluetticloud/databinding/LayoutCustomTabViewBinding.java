/*
 * Binds a tab item layout made of a main text view plus start and end text views under a
 * LinearLayoutCompat root. Inflation always calls bind, which checks tab_item_view, view_end and
 * view_start in that order and throws a NullPointerException naming the first one not found.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class LayoutCustomTabViewBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final TextView tabItemView;

    /**
     * viewEnd and viewStart are typed as TextView, so the views with these ids must be a TextView
     * or a subclass, or the assignment in bind throws ClassCastException.
     */
    public final TextView viewEnd;

    public final TextView viewStart;

    private LayoutCustomTabViewBinding(LinearLayoutCompat rootView, TextView tabItemView,
            TextView viewEnd, TextView viewStart) {
        this.rootView = rootView;
        this.tabItemView = tabItemView;
        this.viewEnd = viewEnd;
        this.viewStart = viewStart;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static LayoutCustomTabViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutCustomTabViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only supplies layout params; attaching is done by addView and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_custom_tab_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutCustomTabViewBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tab_item_view;
            TextView tabItemView = ViewBindings.findChildViewById(rootView, id);
            if (tabItemView == null) {
                break missingId;
            }

            id = R.id.view_end;
            TextView viewEnd = ViewBindings.findChildViewById(rootView, id);
            if (viewEnd == null) {
                break missingId;
            }

            id = R.id.view_start;
            TextView viewStart = ViewBindings.findChildViewById(rootView, id);
            if (viewStart == null) {
                break missingId;
            }

            // A root that is not a LinearLayoutCompat throws ClassCastException here.
            return new LayoutCustomTabViewBinding((LinearLayoutCompat) rootView, tabItemView,
                    viewEnd, viewStart);
        }
        // For example, if tab_item_view is found but view_end is missing, the message names
        // view_end, and view_start is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
