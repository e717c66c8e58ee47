/*
 * Holds typed references to the views of one goods row in a shop order layout, so callers read
 * fields instead of searching by id. A caller either calls inflate, which creates the layout and
 * then calls bind, or passes an already inflated root to bind directly. bind looks up each
 * required child by id and throws if any one is absent, so a built instance always has all
 * eighteen child fields set. All fields are final, and getRoot returns the ConstraintLayout under
 * which every field was found.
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

public final class ShopOrderGoodsItemViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and exposed through getRoot, while the public fields
   * are its descendants found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ShapeableImageView ivGoodsPicture;

  @NonNull
  public final AppCompatImageView ivGoodsType;

  @NonNull
  public final AppCompatImageView ivLogistics;

  @NonNull
  public final AppCompatImageView ivRefund;

  @NonNull
  public final AppCompatTextView tvBucks;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvLogisticsCount;

  @NonNull
  public final TextView tvOptions;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRefundCount;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final AppCompatTextView tvTaxFlag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewStart;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ShopOrderGoodsItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPrice, @NonNull ShapeableImageView ivGoodsPicture,
      @NonNull AppCompatImageView ivGoodsType, @NonNull AppCompatImageView ivLogistics,
      @NonNull AppCompatImageView ivRefund, @NonNull AppCompatTextView tvBucks,
      @NonNull TextView tvErrorMsg, @NonNull TextView tvLogisticsCount, @NonNull TextView tvOptions,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice, @NonNull TextView tvQuantity,
      @NonNull TextView tvRefundCount, @NonNull TextView tvSymbol,
      @NonNull AppCompatTextView tvTaxFlag, @NonNull TextView tvTitle, @NonNull View viewEnd,
      @NonNull View viewStart) {
    this.rootView = rootView;
    this.clPrice = clPrice;
    this.ivGoodsPicture = ivGoodsPicture;
    this.ivGoodsType = ivGoodsType;
    this.ivLogistics = ivLogistics;
    this.ivRefund = ivRefund;
    this.tvBucks = tvBucks;
    this.tvErrorMsg = tvErrorMsg;
    this.tvLogisticsCount = tvLogisticsCount;
    this.tvOptions = tvOptions;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvRefundCount = tvRefundCount;
    this.tvSymbol = tvSymbol;
    this.tvTaxFlag = tvTaxFlag;
    this.tvTitle = tvTitle;
    this.viewEnd = viewEnd;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopOrderGoodsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not resolved
    // against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopOrderGoodsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches afterwards by hand; the parent is still
    // given so the root gets layout parameters for that container type. When attachToParent is
    // true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.shop_order_goods_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws while the root may already have been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ShopOrderGoodsItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up when the block is left, so the code after the block
    // can name exactly the view that was not found.
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view; for example, if both
      // iv_logistics and tv_title were missing, only iv_logistics would be reported, because it is
      // searched first and the later lookups never run.
      id = R.id.cl_price;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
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

      id = R.id.iv_logistics;
      AppCompatImageView ivLogistics = ViewBindings.findChildViewById(rootView, id);
      if (ivLogistics == null) {
        break missingId;
      }

      id = R.id.iv_refund;
      AppCompatImageView ivRefund = ViewBindings.findChildViewById(rootView, id);
      if (ivRefund == null) {
        break missingId;
      }

      id = R.id.tv_bucks;
      AppCompatTextView tvBucks = ViewBindings.findChildViewById(rootView, id);
      if (tvBucks == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_logistics_count;
      TextView tvLogisticsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsCount == null) {
        break missingId;
      }

      id = R.id.tv_options;
      TextView tvOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions == null) {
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

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_refund_count;
      TextView tvRefundCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundCount == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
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

      id = R.id.view_end;
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.view_start;
      View viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a ConstraintLayout, even though each child was found.
      return new ShopOrderGoodsItemViewBinding((ConstraintLayout) rootView, clPrice,
          ivGoodsPicture, ivGoodsType, ivLogistics, ivRefund, tvBucks, tvErrorMsg, tvLogisticsCount,
          tvOptions, tvOriginalPrice, tvPrice, tvQuantity, tvRefundCount, tvSymbol, tvTaxFlag,
          tvTitle, viewEnd, viewStart);
    }
    // Reached only by a break; getResourceName turns the saved numeric id into its full resource
    // name for the message, and the failure is thrown as a NullPointerException, so callers never
    // receive a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
