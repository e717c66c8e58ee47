/*
 * Binds the partner_rv_item_products layout and gives typed access to its fifteen required
 * children: a price container, the product image, a nested list under rv_sku, ten text views, a
 * plain view and the cart number widget from the shop view package. Either inflate method inflates
 * the layout and passes the root to bind, and bind can also take a root inflated elsewhere. bind
 * finds each child under the root in field order. It builds the instance only if all children are
 * present; otherwise it throws, naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.shop.view.ShoppingCartNumberView;

public final class PartnerRvItemProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout, separate from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clPrice;

  /**
   * Typed as AppCompatImageView, so the assignment in bind needs the element under iv_product to
   * be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView ivProduct;

  /**
   * Nested list of the item; this binding only finds it and sets no adapter.
   */
  @NonNull
  public final RecyclerView rvSku;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFoldLeft;

  @NonNull
  public final TextView tvFoldMid;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpecialPrice;

  @NonNull
  public final TextView tvSum;

  /**
   * Typed only as View, so any view class under the ID named view passes the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Custom widget that bind only finds and stores; its state is left to the caller.
   */
  @NonNull
  public final ShoppingCartNumberView viewCartNumber;

  /**
   * Private, so bind is the only way in, and every argument has already been checked for null.
   */
  private PartnerRvItemProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPrice, @NonNull AppCompatImageView ivProduct,
      @NonNull RecyclerView rvSku, @NonNull TextView tvCheck, @NonNull TextView tvCount,
      @NonNull TextView tvDesc, @NonNull TextView tvFoldLeft, @NonNull TextView tvFoldMid,
      @NonNull TextView tvName, @NonNull TextView tvNo, @NonNull TextView tvPrice,
      @NonNull TextView tvSpecialPrice, @NonNull TextView tvSum, @NonNull View view,
      @NonNull ShoppingCartNumberView viewCartNumber) {
    this.rootView = rootView;
    this.clPrice = clPrice;
    this.ivProduct = ivProduct;
    this.rvSku = rvSku;
    this.tvCheck = tvCheck;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvFoldLeft = tvFoldLeft;
    this.tvFoldMid = tvFoldMid;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvPrice = tvPrice;
    this.tvSpecialPrice = tvSpecialPrice;
    this.tvSum = tvSum;
    this.view = view;
    this.viewCartNumber = viewCartNumber;
  }

  /**
   * Returns the ConstraintLayout that bind received, typed so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerRvItemProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static PartnerRvItemProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply the root's layout params without attaching;
    // RecyclerView adapters rely on this because the list adds item views itself.
    View root = inflater.inflate(R.layout.partner_rv_item_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerRvItemProductsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the missing view.
    int id;
    // A break skips the return and reaches the throw below. Lookups run in field order, so if
    // tv_no and tv_sum are both absent, only tv_no is reported.
    missingId: {
      id = R.id.cl_price;
      // findChildViewById searches the root's descendants, not the root itself.
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.iv_product;
      AppCompatImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.rv_sku;
      RecyclerView rvSku = ViewBindings.findChildViewById(rootView, id);
      if (rvSku == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_fold_left;
      TextView tvFoldLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvFoldLeft == null) {
        break missingId;
      }

      id = R.id.tv_fold_mid;
      TextView tvFoldMid = ViewBindings.findChildViewById(rootView, id);
      if (tvFoldMid == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_special_price;
      TextView tvSpecialPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialPrice == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_cart_number;
      // The cast happens on assignment, so a different class under view_cart_number gives a
      // ClassCastException, not the missing-ID exception.
      ShoppingCartNumberView viewCartNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewCartNumber == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast fails if the layout's top element
      // is not a ConstraintLayout.
      return new PartnerRvItemProductsBinding((ConstraintLayout) rootView, clPrice, ivProduct,
          rvSku, tvCheck, tvCount, tvDesc, tvFoldLeft, tvFoldMid, tvName, tvNo, tvPrice,
          tvSpecialPrice, tvSum, view, viewCartNumber);
    }
    // Converts the int ID into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
