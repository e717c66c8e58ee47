/*
 * Binds the product-SKU popup layout, rooted at a RoundConstraintLayout, to a RecyclerView and two
 * TextViews. Either inflate overload creates the tree and passes its root to bind. bind resolves
 * the three children by ID before constructing the binding, so every public field is non-null once
 * an instance exists.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.layout.RoundConstraintLayout;

public final class ShopPopupProductSkusBinding implements ViewBinding {
    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvProducts;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvQuantity;

    /**
     * Private, so instances come only from bind, which guarantees every argument was found in the
     * tree.
     */
    private ShopPopupProductSkusBinding(@NonNull RoundConstraintLayout rootView,
            @NonNull RecyclerView rvProducts, @NonNull TextView tvName,
            @NonNull TextView tvQuantity) {
        this.rootView = rootView;
        this.rvProducts = rvProducts;
        this.tvName = tvName;
        this.tvQuantity = tvQuantity;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopPopupProductSkusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopPopupProductSkusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned root is the layout's own view; parent only
        // supplies layout params until the optional addView below.
        View root = inflater.inflate(R.layout.shop_popup_product_skus, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopPopupProductSkusBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run rv_products, tv_name, tv_quantity; id keeps the last one tried, so a break
        // leaves it naming the first view not present under rootView.
        missingId: {
            id = R.id.rv_products;
            RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvProducts == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_quantity;
            TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }

            // The cast requires the root view passed to bind to be a RoundConstraintLayout; any
            // other root type throws ClassCastException.
            return new ShopPopupProductSkusBinding((RoundConstraintLayout) rootView, rvProducts,
                    tvName, tvQuantity);
        }
        // getResourceName turns the numeric ID into its package:id/entry name, e.g.
        // package:id/tv_quantity when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
