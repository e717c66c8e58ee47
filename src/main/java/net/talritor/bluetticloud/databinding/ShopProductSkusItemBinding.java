/*
 * Binds the children of the shop_product_skus_item layout, a ConstraintLayout holding an image,
 * four text views and a plain divider view, to final fields. inflate reads the layout and hands
 * its root to bind. bind resolves the six children by id in declaration order, and the constructor
 * runs only once all six are found. Otherwise bind throws, naming the first absent id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

public final class ShopProductSkusItemBinding implements ViewBinding {
  /**
   * Root the six children were looked up under; getRoot returns this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivProduct;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Reached only through bind, so every field is non-null once an instance exists.
   */
  private ShopProductSkusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivProduct, @NonNull TextView tvModel, @NonNull TextView tvQuantity,
      @NonNull TextView tvSku, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.tvModel = tvModel;
    this.tvQuantity = tvQuantity;
    this.tvSku = tvSku;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopProductSkusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopProductSkusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the item root itself, not parent. A non-null
    // parent still gives the root its LayoutParams, and attaching happens below only when
    // requested.
    View root = inflater.inflate(R.layout.shop_product_skus_item, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopProductSkusItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // For example, a layout lacking tv_sku passes the iv_product, tv_model and tv_quantity checks,
    // then breaks with id holding R.id.tv_sku. The message then names that id.
    missingId: {
      id = R.id.iv_product;
      ShapeableImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ShopProductSkusItemBinding((ConstraintLayout) rootView, ivProduct, tvModel,
          tvQuantity, tvSku, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
