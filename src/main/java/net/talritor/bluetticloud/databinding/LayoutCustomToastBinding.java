/*
 * Binds a custom toast layout with an icon, a title and a message text. bind looks up those three
 * children by id and throws a NullPointerException naming the first one that is absent.
 * refreshLayout is not looked up; it is taken from the root itself, so it and getRoot refer to the
 * same ConstraintLayout.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class LayoutCustomToastBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivIcon;

    /**
     * Same object as rootView; the layout needs no separate view for this field.
     */
    public final ConstraintLayout refreshLayout;

    public final TextView tvMessage;

    public final TextView tvTitle;

    private LayoutCustomToastBinding(ConstraintLayout rootView, ImageView ivIcon,
            ConstraintLayout refreshLayout, TextView tvMessage, TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.refreshLayout = refreshLayout;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutCustomToastBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutCustomToastBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only supplies layout params; attaching is done by addView and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_custom_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutCustomToastBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // The cast runs only after iv_icon is found. With a wrong root type, a missing iv_icon
            // still gives the missing-view NullPointerException, but a present one leads to
            // ClassCastException here before tv_message is checked.
            ConstraintLayout refreshLayout = (ConstraintLayout) rootView;

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutCustomToastBinding((ConstraintLayout) rootView, ivIcon, refreshLayout,
                    tvMessage, tvTitle);
        }
        // For example, if iv_icon and tv_message exist but tv_title does not, id is R.id.tv_title
        // and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
