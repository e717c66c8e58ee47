/*
 * Binds the partner_rv_item_credit layout: a ConstraintLayout root, an ImageView, three TextViews
 * and a plain View. clParent is not looked up like the other children; it is the root itself, so
 * the binding exposes the root both through getRoot and through clParent. inflate produces the
 * tree, and bind verifies the remaining children by id before building the immutable binding.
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

public final class PartnerRvItemCreditBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, so listeners or backgrounds set on it apply to the whole item.
     */
    public final ConstraintLayout clParent;

    public final ImageView ivWallet;

    public final TextView tvAmount;

    public final TextView tvNo;

    public final TextView tvTime;

    public final View viewLine;

    private PartnerRvItemCreditBinding(ConstraintLayout rootView, ConstraintLayout clParent,
                                       ImageView ivWallet, TextView tvAmount, TextView tvNo, TextView tvTime, View viewLine) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.ivWallet = ivWallet;
        this.tvAmount = tvAmount;
        this.tvNo = tvNo;
        this.tvTime = tvTime;
        this.viewLine = viewLine;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PartnerRvItemCreditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PartnerRvItemCreditBinding inflate(LayoutInflater inflater,
                                                     ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.partner_rv_item_credit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root );
    }

    public static PartnerRvItemCreditBinding bind( View rootView) {
        int id ;
        missingId: {
            // Taken by cast rather than by lookup, because findChildViewById searches only the
            // root's descendants and would never return the root. A root that is not a
            // ConstraintLayout throws ClassCastException here, before any id is checked.
            ConstraintLayout clParent = (ConstraintLayout) rootView;

            id = R.id.iv_wallet;
            ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
            if (ivWallet == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_no;
            TextView tvNo = ViewBindings.findChildViewById(rootView, id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.view_line;
            // Declared as a plain View, so any view class under view_line satisfies this lookup;
            // only absence fails it.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as clParent, both referring to
            // the same view.
            return new PartnerRvItemCreditBinding((ConstraintLayout) rootView, clParent, ivWallet,
                    tvAmount, tvNo, tvTime, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
