/*
 * Binds the SKU-selection popup layout, rooted at a ConstraintLayout, to twelve typed child views.
 * These include a confirm button, a close icon, a product image, a divider-typed plain View, an
 * options RecyclerView, a NestedScrollView, four text views, and two custom shop views for cart
 * quantity and price. Both inflate overloads build the tree and pass its root to bind. bind looks
 * up all twelve children by ID in a fixed order and constructs the binding only when each is
 * found. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.shop.view.ShopGoodsPriceView;
import net.talritor.bluetticloud.ui.shop.view.ShoppingCartNumberView;

public final class ShopPopupSelectSkuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnConfirm;

    /**
     * Named close, not ivClose like the other popups, because the field name follows the
     * R.id.close ID used in bind.
     */
    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final ShapeableImageView ivImage;

    /**
     * Typed as plain View because bind needs nothing more specific. Any view with ID line_1
     * satisfies the lookup regardless of its class.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final RecyclerView rvOptions;

    /**
     * findChildViewById searches the whole tree under rootView, so children found here may sit
     * inside this scroll view or outside it; the binding does not record nesting.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView titleQuantity;

    @NonNull
    public final AppCompatTextView tvAddress;

    @NonNull
    public final TextView tvErrorMsg;

    @NonNull
    public final TextView tvOriginalPriceVariant;

    @NonNull
    public final ShoppingCartNumberView viewCartNumber;

    @NonNull
    public final ShopGoodsPriceView viewGoodsPrice;

    /**
     * Private, so every instance comes from bind with all twelve children already verified
     * non-null.
     */
    private ShopPopupSelectSkuBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnConfirm, @NonNull AppCompatImageView close,
            @NonNull ShapeableImageView ivImage, @NonNull View line1,
            @NonNull RecyclerView rvOptions, @NonNull NestedScrollView scrollView,
            @NonNull TextView titleQuantity, @NonNull AppCompatTextView tvAddress,
            @NonNull TextView tvErrorMsg, @NonNull TextView tvOriginalPriceVariant,
            @NonNull ShoppingCartNumberView viewCartNumber,
            @NonNull ShopGoodsPriceView viewGoodsPrice) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.close = close;
        this.ivImage = ivImage;
        this.line1 = line1;
        this.rvOptions = rvOptions;
        this.scrollView = scrollView;
        this.titleQuantity = titleQuantity;
        this.tvAddress = tvAddress;
        this.tvErrorMsg = tvErrorMsg;
        this.tvOriginalPriceVariant = tvOriginalPriceVariant;
        this.viewCartNumber = viewCartNumber;
        this.viewGoodsPrice = viewGoodsPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopPopupSelectSkuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopPopupSelectSkuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root, which bind then
        // casts; with attachToRoot true the parent would be returned instead.
        View root = inflater.inflate(R.layout.shop_popup_select_sku, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null when attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopPopupSelectSkuBinding bind(@NonNull View rootView) {
        int id;
        // A break from any of the twelve lookups jumps past the constructor call to the throw
        // below, so partial bindings are never built.
        missingId: {
            // id is overwritten before every lookup; after a break it holds the failing ID, and
            // lookup order decides which absent view is named when several are absent.
            id = R.id.btn_confirm;
            AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.close;
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            // The resource ID is line_1 while the field is line1; bind maps between them, so
            // renaming the ID in the layout means changing this lookup.
            id = R.id.line_1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.rv_options;
            RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
            if (rvOptions == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title_quantity;
            TextView titleQuantity = ViewBindings.findChildViewById(rootView, id);
            if (titleQuantity == null) {
                break missingId;
            }

            id = R.id.tv_address;
            AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_error_msg;
            TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorMsg == null) {
                break missingId;
            }

            id = R.id.tv_original_price_variant;
            TextView tvOriginalPriceVariant = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalPriceVariant == null) {
                break missingId;
            }

            // Custom shop views are matched by class at assignment. A view with this ID but
            // another type causes a ClassCastException, not the missing-view error.
            id = R.id.view_cart_number;
            ShoppingCartNumberView viewCartNumber = ViewBindings.findChildViewById(rootView, id);
            if (viewCartNumber == null) {
                break missingId;
            }

            // Last lookup. If only this one fails, the other eleven children were found but are
            // discarded with the thrown exception.
            id = R.id.view_goods_price;
            ShopGoodsPriceView viewGoodsPrice = ViewBindings.findChildViewById(rootView, id);
            if (viewGoodsPrice == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a ConstraintLayout; any other root
            // type throws ClassCastException after all lookups have passed.
            return new ShopPopupSelectSkuBinding((ConstraintLayout) rootView, btnConfirm, close,
                    ivImage, line1, rvOptions, scrollView, titleQuantity, tvAddress, tvErrorMsg,
                    tvOriginalPriceVariant, viewCartNumber, viewGoodsPrice);
        }
        // Example: if btn_confirm, close and iv_image exist but line_1 does not, id is R.id.line_1
        // here. The message reads "Missing required view with ID: " plus its package:id/line_1
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
