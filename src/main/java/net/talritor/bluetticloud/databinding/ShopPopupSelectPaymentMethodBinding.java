/*
 * Binds the payment-method popup layout, rooted at a ConstraintLayout, to a back icon and a
 * RecyclerView. Each inflate path ends in bind. bind needs both children present under the root
 * and otherwise throws a NullPointerException naming the first absent ID. The instance only holds
 * references and keeps no other state.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class ShopPopupSelectPaymentMethodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final RecyclerView rvPaymentMethod;

    private ShopPopupSelectPaymentMethodBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvPaymentMethod) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvPaymentMethod = rvPaymentMethod;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopPopupSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopPopupSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root equal to the layout's own root; parent, when given, only
        // drives layout params here and is attached below.
        View root = inflater.inflate(R.layout.shop_popup_select_payment_method, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopPopupSelectPaymentMethodBinding bind(@NonNull View rootView) {
        int id;
        // Two lookups, iv_back then rv_payment_method. Whichever fails first leaves its ID in id
        // for the error path after the block.
        missingId: {
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rv_payment_method;
            RecyclerView rvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (rvPaymentMethod == null) {
                break missingId;
            }

            // Only reached with both children non-null; a root that is not a ConstraintLayout
            // throws ClassCastException at the cast.
            return new ShopPopupSelectPaymentMethodBinding((ConstraintLayout) rootView, ivBack,
                    rvPaymentMethod);
        }
        // Converts the numeric ID to its package:id/entry form, so an absent RecyclerView yields a
        // message ending in package:id/rv_payment_method.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
