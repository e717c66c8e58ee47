/*
 * Holds the views of one refund SKU selection row, so a list holder can reach them without looking
 * them up again. Both inflate overloads build the row from the layout and pass its root to bind.
 * bind looks up the five child views in a fixed order and builds the binding only when all of them
 * are found. Otherwise it throws with the resource name of the first id it could not find.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.shop.view.ShoppingCartNumberView;

/**
 * Views of one shop_rv_item_refund_sku_select row: check mark, picture, title, quantity and the quantity picker.
 */
public final class ShopRvItemRefundSkuSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final ShapeableImageView ivGoodsPicture;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final ShoppingCartNumberView viewCartNumber;

  private ShopRvItemRefundSkuSelectBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivCheck, @NonNull ShapeableImageView ivGoodsPicture, @NonNull TextView tvTitle, @NonNull TextView tvQuantity, @NonNull ShoppingCartNumberView viewCartNumber) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivGoodsPicture = ivGoodsPicture;
    this.tvTitle = tvTitle;
    this.tvQuantity = tvQuantity;
    this.viewCartNumber = viewCartNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopRvItemRefundSkuSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent, and the caller must add
    // the root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopRvItemRefundSkuSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is the view bind needs. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.shop_rv_item_refund_sku_select, parent, false);
    if (attachToParent) {
      // The parent may be null, so calling with attachToParent true and no parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopRvItemRefundSkuSelectBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the lookups, and its id goes into the message.
    int id;
    // Each failed lookup breaks out of the block with id still holding the id it failed on. The
    // code after the block therefore runs only on failure, because success returns from inside.
    missingId: {
      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_goods_picture;
      ShapeableImageView ivGoodsPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPicture == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.view_cart_number;
      ShoppingCartNumberView viewCartNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewCartNumber == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type makes this cast throw
      // ClassCastException.
      return new ShopRvItemRefundSkuSelectBinding((ConstraintLayout) rootView, ivCheck, ivGoodsPicture, tvTitle, tvQuantity, viewCartNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
