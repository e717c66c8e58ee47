/*
 * Binds the shipping-method popup layout, rooted at a ConstraintLayout, to a confirm button, two
 * image views, a RecyclerView and a title text view. Both inflate overloads produce the view tree
 * and hand it to bind. bind resolves the five children in a fixed order and builds the binding
 * only if every one is present. The first absent ID is reported in a NullPointerException.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class ShopPopupSelectShippingMethodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnConfirm;

    /**
     * Looked up by R.id.iv_close, which the checkout-status layout also uses; each binding
     * searches only its own tree, so the shared ID does not conflict.
     */
    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivTips;

    @NonNull
    public final RecyclerView rvShippingMethod;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ShopPopupSelectShippingMethodBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnConfirm, @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivTips, @NonNull RecyclerView rvShippingMethod,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivClose = ivClose;
        this.ivTips = ivTips;
        this.rvShippingMethod = rvShippingMethod;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopPopupSelectShippingMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopPopupSelectShippingMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so root is this layout's root rather than parent;
        // attaching happens explicitly below when attachToParent is true.
        View root = inflater.inflate(R.layout.shop_popup_select_shipping_method, parent, false);
        if (attachToParent) {
            // parent must not be null here, or the call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopPopupSelectShippingMethodBinding bind(@NonNull View rootView) {
        int id;
        // All five lookups share one error path. Breaking out of the label skips the constructor
        // and goes straight to building the message from id.
        missingId: {
            id = R.id.btn_confirm;
            AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // Reassigning id before each lookup is what lets the error path name the exact view.
            // Without it, a failure here would report btn_confirm.
            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_tips;
            AppCompatImageView ivTips = ViewBindings.findChildViewById(rootView, id);
            if (ivTips == null) {
                break missingId;
            }

            id = R.id.rv_shipping_method;
            RecyclerView rvShippingMethod = ViewBindings.findChildViewById(rootView, id);
            if (rvShippingMethod == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Every lookup succeeded; the root must still be a ConstraintLayout or this cast
            // throws ClassCastException.
            return new ShopPopupSelectShippingMethodBinding((ConstraintLayout) rootView, btnConfirm,
                    ivClose, ivTips, rvShippingMethod, tvTitle);
        }
        // Example: with btn_confirm, iv_close and iv_tips present but rv_shipping_method absent,
        // id is R.id.rv_shipping_method. The message ends in package:id/rv_shipping_method.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
