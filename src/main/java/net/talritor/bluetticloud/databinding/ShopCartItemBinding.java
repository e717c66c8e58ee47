/*
 * Holds typed references to the twelve required child views of the shop_cart_item layout, whose
 * root is a ConstraintLayout. Callers get a holder from either inflate overload, both of which
 * finish in bind, or by calling bind on an existing root. bind resolves the children one by one in
 * a fixed order and stops at the first id that has no view, reporting that id in a
 * NullPointerException. Only when all twelve are found does it build the holder.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.shop.view.ShoppingCartNumberView;

public final class ShopCartItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final ShapeableImageView ivGoodsPicture;

  @NonNull
  public final AppCompatImageView ivGoodsType;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTaxFlag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVariantName;

  /**
   * A custom ShoppingCartNumberView. bind only checks that a view with this id exists and has this
   * type; it does not configure it.
   */
  @NonNull
  public final ShoppingCartNumberView viewCartNumber;

  private ShopCartItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivCheck,
      @NonNull ShapeableImageView ivGoodsPicture, @NonNull AppCompatImageView ivGoodsType,
      @NonNull AppCompatTextView tvDelete, @NonNull TextView tvErrorMsg,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice,
      @NonNull AppCompatTextView tvTaxFlag, @NonNull TextView tvTitle,
      @NonNull TextView tvVariantName, @NonNull ShoppingCartNumberView viewCartNumber) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivCheck = ivCheck;
    this.ivGoodsPicture = ivGoodsPicture;
    this.ivGoodsType = ivGoodsType;
    this.tvDelete = tvDelete;
    this.tvErrorMsg = tvErrorMsg;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvTaxFlag = tvTaxFlag;
    this.tvTitle = tvTitle;
    this.tvVariantName = tvVariantName;
    this.viewCartNumber = viewCartNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true it is added below instead,
    // and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.shop_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCartItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_content;
      // Searches the descendants of the root, not the root itself, and gives null when none has
      // this id. The assignment casts the result, so a view of another type under this id throws
      // ClassCastException rather than breaking out.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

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

      id = R.id.iv_goods_type;
      AppCompatImageView ivGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsType == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      // tvDelete and tvTaxFlag must be AppCompatTextView, the narrower type, while the other
      // labels only need to be TextView.
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tax_flag;
      AppCompatTextView tvTaxFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxFlag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_variant_name;
      TextView tvVariantName = ViewBindings.findChildViewById(rootView, id);
      if (tvVariantName == null) {
        break missingId;
      }

      id = R.id.view_cart_number;
      ShoppingCartNumberView viewCartNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewCartNumber == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. Otherwise this
      // throws ClassCastException after all the lookups have passed.
      return new ShopCartItemBinding((ConstraintLayout) rootView, clContent, ivCheck, ivGoodsPicture,
          ivGoodsType, tvDelete, tvErrorMsg, tvOriginalPrice, tvPrice, tvTaxFlag, tvTitle,
          tvVariantName, viewCartNumber);
    }
    // id still holds the last value assigned. If tv_price is absent, for instance, the message
    // carries that id's full resource name and the later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
