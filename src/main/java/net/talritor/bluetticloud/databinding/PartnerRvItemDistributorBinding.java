/*
 * Binds the partner_rv_item_distributor layout: a ConstraintLayout root with a divider View, an
 * arrow ImageView, a ShapeableImageView avatar from Material Components and three TextViews.
 * Callers inflate it through either overload, which delegates to bind, or call bind on a root they
 * already have. bind looks up all six children by id in a fixed order and throws on the first
 * absent one, so no binding exists with a null field.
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

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

public final class PartnerRvItemDistributorBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final View divider;

    public final ImageView ivArrowIcon;

    /**
     * Typed as ShapeableImageView, so the iv_avatar lookup requires that class or a subclass; a
     * plain ImageView under this id throws ClassCastException in bind.
     */
    public final ShapeableImageView ivAvatar;

    public final TextView tvChildCount;

    public final TextView tvName;

    public final TextView tvType;

    private PartnerRvItemDistributorBinding(ConstraintLayout rootView, View divider,
                                            ImageView ivArrowIcon, ShapeableImageView ivAvatar, TextView tvChildCount, TextView tvName,
                                            TextView tvType) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivArrowIcon = ivArrowIcon;
        this.ivAvatar = ivAvatar;
        this.tvChildCount = tvChildCount;
        this.tvName = tvName;
        this.tvType = tvType;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PartnerRvItemDistributorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is false, the returned root stays detached and the caller places it
     * later. parent, if given, is still used to build its layout params.
     */
    public static PartnerRvItemDistributorBinding inflate(LayoutInflater inflater,
                                                          ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.partner_rv_item_distributor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root );
    }

    public static PartnerRvItemDistributorBinding bind( View rootView) {
        int id ;
        missingId: {
            // divider is checked first, so when several children are missing the exception names
            // divider; ids later in the sequence are reported only when everything before them
            // exists.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_arrow_icon;
            ImageView ivArrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowIcon == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_child_count;
            TextView tvChildCount = ViewBindings.findChildViewById(rootView, id);
            if (tvChildCount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root and throws ClassCastException for any other
            // type, after all six lookups have succeeded.
            return new PartnerRvItemDistributorBinding((ConstraintLayout) rootView, divider,
                    ivArrowIcon, ivAvatar, tvChildCount, tvName, tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
