/*
 * Holds typed references to the image and text views of the shop_goods_common_item layout, for
 * example the picture, tag, title and price lines. inflate builds the view tree and passes the
 * root to bind. bind finds the eight children by id in order and creates the binding only when all
 * of them exist. The private constructor means every instance comes from bind with all fields set.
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

public final class ShopGoodsCommonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGoodsTag;

  @NonNull
  public final ShapeableImageView ivPicture;

  @NonNull
  public final AppCompatTextView tvBucks;

  @NonNull
  public final AppCompatTextView tvMark;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTaxFlag;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that instances come only from bind, after each view has been checked as non-null.
   */
  private ShopGoodsCommonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGoodsTag, @NonNull ShapeableImageView ivPicture,
      @NonNull AppCompatTextView tvBucks, @NonNull AppCompatTextView tvMark,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice,
      @NonNull AppCompatTextView tvTaxFlag, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivGoodsTag = ivGoodsTag;
    this.ivPicture = ivPicture;
    this.tvBucks = tvBucks;
    this.tvMark = tvMark;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvTaxFlag = tvTaxFlag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopGoodsCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopGoodsCommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView below, so a
    // true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.shop_goods_common_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopGoodsCommonItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Worked case: if iv_goods_tag is found but iv_picture is not, the block exits with id equal
    // to R.id.iv_picture, and the exception message ends with id/iv_picture.
    missingId: {
      id = R.id.iv_goods_tag;
      AppCompatImageView ivGoodsTag = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsTag == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ShapeableImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_bucks;
      AppCompatTextView tvBucks = ViewBindings.findChildViewById(rootView, id);
      if (tvBucks == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      AppCompatTextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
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
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Four fields are AppCompatTextView and two are TextView, so the argument order must follow
      // the constructor's parameters exactly; a swap compiles but wires the wrong views, and a
      // non-ConstraintLayout root throws ClassCastException.
      return new ShopGoodsCommonItemBinding((ConstraintLayout) rootView, ivGoodsTag, ivPicture,
          tvBucks, tvMark, tvOriginalPrice, tvPrice, tvTaxFlag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a binding with every view or an
    // exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
