/*
 * Binds the shop_goods_group_variant_select_item layout: an image, a RecyclerView and a
 * ShoppingCartNumberView under a ConstraintLayout root. inflate creates the view tree and forwards
 * it to bind. bind finds the three children in a fixed order and either builds the binding or
 * throws, so a returned binding never holds a null view.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.shop.view.ShoppingCartNumberView;

public final class ShopGoodsGroupVariantSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivVariant;

  @NonNull
  public final RecyclerView rvVariant;

  /**
   * Typed as the app's own ShoppingCartNumberView, so the layout must declare that class under
   * this ID or the returned view will not fit this field.
   */
  @NonNull
  public final ShoppingCartNumberView viewCartQuantity;

  private ShopGoodsGroupVariantSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivVariant, @NonNull RecyclerView rvVariant,
      @NonNull ShoppingCartNumberView viewCartQuantity) {
    this.rootView = rootView;
    this.ivVariant = ivVariant;
    this.rvVariant = rvVariant;
    this.viewCartQuantity = viewCartQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopGoodsGroupVariantSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopGoodsGroupVariantSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here. Attaching is left to addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.shop_goods_group_variant_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopGoodsGroupVariantSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order iv_variant, rv_variant, view_cart_quantity. If the first two
    // are found and view_cart_quantity is missing, id still holds R.id.view_cart_quantity when the
    // block is left, and that name goes into the exception.
    missingId: {
      id = R.id.iv_variant;
      ShapeableImageView ivVariant = ViewBindings.findChildViewById(rootView, id);
      if (ivVariant == null) {
        break missingId;
      }

      id = R.id.rv_variant;
      RecyclerView rvVariant = ViewBindings.findChildViewById(rootView, id);
      if (rvVariant == null) {
        break missingId;
      }

      id = R.id.view_cart_quantity;
      ShoppingCartNumberView viewCartQuantity = ViewBindings.findChildViewById(rootView, id);
      if (viewCartQuantity == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ShopGoodsGroupVariantSelectItemBinding((ConstraintLayout) rootView, ivVariant,
          rvVariant, viewCartQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
