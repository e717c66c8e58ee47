/*
 * Binds the checkout-status popup layout, whose root is a LinearLayout, to final typed fields for
 * two MaterialButtons, a close ImageView, three LinearLayout panels and a ProgressBar. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each required
 * child by ID in a fixed order and calls the private constructor only after all seven are found. A
 * binding object therefore exists only for a complete tree, and the fields never change after
 * construction.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.talritor.bluetticloud.R;

public final class ShopPopupCheckoutStatusBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind casts the view it receives to
     * LinearLayout, so a root of any other type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnToOrder;

    @NonNull
    public final MaterialButton btnTryAgain;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout layoutFailure;

    @NonNull
    public final LinearLayout layoutLoading;

    @NonNull
    public final LinearLayout layoutSuccess;

    @NonNull
    public final ProgressBar loading;

    private ShopPopupCheckoutStatusBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnToOrder, @NonNull MaterialButton btnTryAgain,
            @NonNull ImageView ivClose, @NonNull LinearLayout layoutFailure,
            @NonNull LinearLayout layoutLoading, @NonNull LinearLayout layoutSuccess,
            @NonNull ProgressBar loading) {
        this.rootView = rootView;
        this.btnToOrder = btnToOrder;
        this.btnTryAgain = btnTryAgain;
        this.ivClose = ivClose;
        this.layoutFailure = layoutFailure;
        this.layoutLoading = layoutLoading;
        this.layoutSuccess = layoutSuccess;
        this.loading = loading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopPopupCheckoutStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no container to resolve the root's XML layout
        // attributes against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopPopupCheckoutStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. Passing parent
        // still lets the inflater build layout params for the root, and the explicit addView below
        // does the attaching. As a result, root is always the layout's own root view and not the
        // parent, which is what bind needs.
        View root = inflater.inflate(R.layout.shop_popup_checkout_status, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopPopupCheckoutStatusBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below. Falling through
        // to the return inside it is the only way to build a binding.
        missingId: {
            // id is reassigned before every lookup, so after a break it still holds the ID that
            // was not found. Because lookups run in this order, only the first absent view is
            // reported.
            id = R.id.btn_to_order;
            MaterialButton btnToOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnToOrder == null) {
                break missingId;
            }

            id = R.id.btn_try_again;
            MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (btnTryAgain == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.layout_failure;
            LinearLayout layoutFailure = ViewBindings.findChildViewById(rootView, id);
            if (layoutFailure == null) {
                break missingId;
            }

            id = R.id.layout_loading;
            LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }

            id = R.id.layout_success;
            LinearLayout layoutSuccess = ViewBindings.findChildViewById(rootView, id);
            if (layoutSuccess == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null views.
            return new ShopPopupCheckoutStatusBinding((LinearLayout) rootView, btnToOrder,
                    btnTryAgain, ivClose, layoutFailure, layoutLoading, layoutSuccess, loading);
        }
        // Example: if btn_to_order through iv_close exist but layout_failure does not, id holds
        // R.id.layout_failure here. The message becomes "Missing required view with ID: " followed
        // by that resource's package:id/layout_failure name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
