/*
 * Binds the list-item layout R.layout.shop_goods_special_offers_item to eight typed child views,
 * among them a buy button, a picture, price texts, a tax flag and a title. inflate creates the row
 * and bind resolves the children by ID in the order they are declared. Each binding is tied to one
 * inflated root, so a caller that reuses views can call bind again on an existing row instead of
 * inflating. A row missing any of the eight IDs cannot be bound; bind throws a
 * NullPointerException naming the first ID it failed to find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

public final class ShopGoodsSpecialOffersItemBinding implements ViewBinding {
  /**
   * Holds the item's top view; bind's cast means the item layout must start with a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBuy;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final ShapeableImageView ivPicture;

  /**
   * Several text fields are typed as plain TextView and others as AppCompatTextView; the field
   * type must match or be a supertype of what the layout declares, since the generic lookup does
   * no checking.
   */
  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvSpecialPrice;

  @NonNull
  public final AppCompatTextView tvTaxFlag;

  @NonNull
  public final TextView tvTitle;

  private ShopGoodsSpecialOffersItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBuy, @NonNull AppCompatImageView ivArrow,
      @NonNull ShapeableImageView ivPicture, @NonNull TextView tvLevel,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvSpecialPrice,
      @NonNull AppCompatTextView tvTaxFlag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.ivArrow = ivArrow;
    this.ivPicture = ivPicture;
    this.tvLevel = tvLevel;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvSpecialPrice = tvSpecialPrice;
    this.tvTaxFlag = tvTaxFlag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopGoodsSpecialOffersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopGoodsSpecialOffersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For a list row the parent is normally supplied for layout params while attachToParent stays
    // false, leaving the row unattached and returning it to bind.
    View root = inflater.inflate(R.layout.shop_goods_special_offers_item, parent, false);
    // If this is true, parent must not be null, as addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopGoodsSpecialOffersItemBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes just before its lookup, so after a break id names the view that
    // failed. With btn_buy, iv_arrow and iv_picture found but tv_level absent, the thrown message
    // names tv_level and the later four are never looked up.
    missingId: {
      id = R.id.btn_buy;
      AppCompatButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ShapeableImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_special_price;
      TextView tvSpecialPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialPrice == null) {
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

      // Only reached when all eight lookups returned non-null, which is what lets every public
      // field be marked @NonNull.
      return new ShopGoodsSpecialOffersItemBinding((ConstraintLayout) rootView, btnBuy, ivArrow,
          ivPicture, tvLevel, tvOriginalPrice, tvSpecialPrice, tvTaxFlag, tvTitle);
    }
    // getResourceName converts the failed int ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
