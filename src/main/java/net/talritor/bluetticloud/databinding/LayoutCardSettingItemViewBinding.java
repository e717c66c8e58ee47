/*
 * Holds typed references to five views of a card-style setting item: top icon, tag image,
 * red-point container, order number text and title. Inflation always passes through bind, which
 * looks up each child by id in a fixed order and stops at the first one that is absent. It then
 * reports that id's resource name in a NullPointerException. A bound instance therefore never has
 * a null field, and its root must be a ConstraintLayout.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

public final class LayoutCardSettingItemViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ShapeableImageView ivIconTop;

    public final AppCompatImageView ivTag;

    /**
     * Looked up as a RelativeLayout; a view with the rl_red_point id of another type fails the
     * assignment in bind with ClassCastException.
     */
    public final RelativeLayout rlRedPoint;

    public final TextView tvOrdersNumber;

    public final AppCompatTextView tvTitle;

    private LayoutCardSettingItemViewBinding(ConstraintLayout rootView,
            ShapeableImageView ivIconTop, AppCompatImageView ivTag, RelativeLayout rlRedPoint,
            TextView tvOrdersNumber, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivIconTop = ivIconTop;
        this.ivTag = ivTag;
        this.rlRedPoint = rlRedPoint;
        this.tvOrdersNumber = tvOrdersNumber;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutCardSettingItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutCardSettingItemViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params; attaching is done by addView, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_card_setting_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutCardSettingItemViewBinding bind(View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The lookup order decides which id is reported when several are missing. With both
            // iv_tag and tv_title absent, the block breaks at iv_tag and only that name appears in
            // the message.
            id = R.id.iv_icon_top;
            ShapeableImageView ivIconTop = ViewBindings.findChildViewById(rootView, id);
            if (ivIconTop == null) {
                break missingId;
            }

            id = R.id.iv_tag;
            AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.rl_red_point;
            RelativeLayout rlRedPoint = ViewBindings.findChildViewById(rootView, id);
            if (rlRedPoint == null) {
                break missingId;
            }

            id = R.id.tv_orders_number;
            TextView tvOrdersNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvOrdersNumber == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting the root assumes the layout starts with a ConstraintLayout; otherwise this
            // throws ClassCastException after every child was found.
            return new LayoutCardSettingItemViewBinding((ConstraintLayout) rootView, ivIconTop,
                    ivTag, rlRedPoint, tvOrdersNumber, tvTitle);
        }
        // id holds the failed lookup; for example, a missing tv_orders_number yields its
        // package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
