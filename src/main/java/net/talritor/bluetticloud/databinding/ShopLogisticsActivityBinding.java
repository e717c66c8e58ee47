/*
 * Gives typed, final references to the seventeen child views of the shop logistics layout, so
 * callers reach them without repeated id lookups. An instance comes only from bind, either called
 * directly with an already inflated view or reached through the inflate overloads, which inflate
 * R.layout.shop_logistics_activity and pass the result to bind. bind looks up every view by id in
 * alphabetical order of the id names and either builds the holder or throws on the first id it
 * cannot find. getRoot returns the same root view that bind received, cast to ConstraintLayout.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class ShopLogisticsActivityBinding implements ViewBinding {
  /**
   * This is the same object bind received as its argument; it is kept private and reached only
   * through getRoot, which is the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ConstraintLayout llOrder;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final TextView logistics;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvLogistics;

  @NonNull
  public final RecyclerView rvParcel;

  @NonNull
  public final RecyclerView rvSku;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvLogistics;

  @NonNull
  public final TextView tvLogisticsCount;

  @NonNull
  public final TextView tvLogisticsId;

  @NonNull
  public final TextView tvParcel;

  @NonNull
  public final TextView tvProductDetails;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSign;

  /**
   * Private so that every instance passes through bind, which checks each argument for null before
   * calling here; the constructor itself only stores the references.
   */
  private ShopLogisticsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadTopView headTopView, @NonNull ImageView ivCopy,
      @NonNull ConstraintLayout llOrder, @NonNull LinearLayout llRemark, @NonNull TextView logistics,
      @NonNull RecyclerView rvGoods, @NonNull RecyclerView rvLogistics,
      @NonNull RecyclerView rvParcel, @NonNull RecyclerView rvSku,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvLogistics,
      @NonNull TextView tvLogisticsCount, @NonNull TextView tvLogisticsId,
      @NonNull TextView tvParcel, @NonNull TextView tvProductDetails, @NonNull TextView tvRemark,
      @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.headTopView = headTopView;
    this.ivCopy = ivCopy;
    this.llOrder = llOrder;
    this.llRemark = llRemark;
    this.logistics = logistics;
    this.rvGoods = rvGoods;
    this.rvLogistics = rvLogistics;
    this.rvParcel = rvParcel;
    this.rvSku = rvSku;
    this.scrollView = scrollView;
    this.tvLogistics = tvLogistics;
    this.tvLogisticsCount = tvLogisticsCount;
    this.tvLogisticsId = tvLogisticsId;
    this.tvParcel = tvParcel;
    this.tvProductDetails = tvProductDetails;
    this.tvRemark = tvRemark;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopLogisticsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: with no parent, the inflated root gets no layout params from
    // a container and has to be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopLogisticsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed but attach is false, so LayoutInflater uses parent only to build layout
    // params for root; adding root to parent is done on the next lines.
    View root = inflater.inflate(R.layout.shop_logistics_activity, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing the exception is thrown with
    // root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ShopLogisticsActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the missing view's id.
    int id;
    // Ids are checked in alphabetical order of their names, so when several views are missing only
    // the first one is reported. For example, with both iv_copy and tv_sign absent, id stays at
    // R.id.iv_copy and the message names it.
    missingId: {
      id = R.id.headTopView;
      HeadTopView headTopView = ViewBindings.findChildViewById(rootView, id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ll_order;
      ConstraintLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.logistics;
      TextView logistics = ViewBindings.findChildViewById(rootView, id);
      if (logistics == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.rv_logistics;
      RecyclerView rvLogistics = ViewBindings.findChildViewById(rootView, id);
      if (rvLogistics == null) {
        break missingId;
      }

      id = R.id.rv_parcel;
      RecyclerView rvParcel = ViewBindings.findChildViewById(rootView, id);
      if (rvParcel == null) {
        break missingId;
      }

      id = R.id.rv_sku;
      RecyclerView rvSku = ViewBindings.findChildViewById(rootView, id);
      if (rvSku == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_logistics;
      TextView tvLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvLogistics == null) {
        break missingId;
      }

      id = R.id.tv_logistics_count;
      TextView tvLogisticsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsCount == null) {
        break missingId;
      }

      id = R.id.tv_logistics_id;
      TextView tvLogisticsId = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsId == null) {
        break missingId;
      }

      id = R.id.tv_parcel;
      TextView tvParcel = ViewBindings.findChildViewById(rootView, id);
      if (tvParcel == null) {
        break missingId;
      }

      id = R.id.tv_product_details;
      TextView tvProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetails == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ShopLogisticsActivityBinding((ConstraintLayout) rootView, headTopView, ivCopy,
          llOrder, llRemark, logistics, rvGoods, rvLogistics, rvParcel, rvSku, scrollView,
          tvLogistics, tvLogisticsCount, tvLogisticsId, tvParcel, tvProductDetails, tvRemark,
          tvSign);
    }
    // Runs only after a break; getResourceName turns the numeric id into a package-qualified name
    // such as package:id/iv_copy for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull promise of bind and of both
    // inflate overloads, which return its result unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
