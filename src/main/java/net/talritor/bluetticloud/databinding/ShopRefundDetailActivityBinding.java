/*
 * Holds typed references to the views of the layout R.layout.shop_refund_detail_activity, so
 * callers reach them without repeated id searches. The inflate overloads build the view tree and
 * pass it to bind. bind looks up each required child by id in a fixed order and stops at the first
 * absent one; otherwise it hands all of them to the private constructor. Every field is final and
 * set once in that constructor, and getRoot returns the ConstraintLayout at the top of the tree. A
 * missing view ends binding with a NullPointerException carrying that id's resource name.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

/**
 * Field names follow the layout ids in camel case, so R.id.tv_logistics_count becomes
 * tvLogisticsCount. Renaming an id means changing the field, the constructor parameter, the
 * assignment and the lookup in bind together.
 */
public final class ShopRefundDetailActivityBinding implements ViewBinding {
/**
 * Kept private and reached only through getRoot. Its ConstraintLayout type means the layout's top
 * element must be a ConstraintLayout, or the cast in bind fails.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final AppCompatButton btnLeft;

@NonNull
public final AppCompatButton btnRight;

@NonNull
public final TextView certificate;

@NonNull
public final ConstraintLayout clAddress;

@NonNull
public final ConstraintLayout clDetails;

@NonNull
public final ImageView ivCopyAddress;

@NonNull
public final ImageView ivCopyNo;

@NonNull
public final ImageView ivState;

@NonNull
public final KeyValueVerticalView kvvDesc;

@NonNull
public final KeyValueVerticalView kvvHistory;

@NonNull
public final KeyValueVerticalView kvvNo;

@NonNull
public final KeyValueVerticalView kvvOrder;

@NonNull
public final KeyValueVerticalView kvvReason;

@NonNull
public final KeyValueVerticalView kvvTime;

@NonNull
public final LinearLayout llBottom;

@NonNull
public final LinearLayout llRemark;

@NonNull
public final LinearLayout llState;

/**
 * Declared as a ConstraintLayout, although llBottom, llRemark and llState are LinearLayouts. bind
 * assigns the view found under ll_top to this type, so the layout element and this declaration
 * must change together.
 */
@NonNull
public final ConstraintLayout llTop;

@NonNull
public final TextView logisticsInfo;

@NonNull
public final NestedScrollView nestedScrollView;

@NonNull
public final TextView refundDetails;

@NonNull
public final RecyclerView rvCertificate;

@NonNull
public final RecyclerView rvLogistics;

@NonNull
public final RecyclerView rvProducts;

/**
 * HeadTopView, like the KeyValueVerticalView fields above, is a project class. The layout must
 * declare these ids with these classes or a subclass, since bind casts to them.
 */
@NonNull
public final HeadTopView titleBar;

@NonNull
public final TextView tvAddress;

@NonNull
public final TextView tvAddressName;

@NonNull
public final TextView tvBucks;

@NonNull
public final TextView tvGoodsCount;

@NonNull
public final TextView tvInfo;

@NonNull
public final TextView tvLogisticsCount;

@NonNull
public final TextView tvShoperRemark;

@NonNull
public final TextView tvSpread;

@NonNull
public final TextView tvState;

@NonNull
public final TextView tvSum;

@NonNull
public final TextView tvTips;

/**
 * Only bind calls this, passing 36 child views plus the root. Many neighbouring parameters share a
 * type, such as the 14 TextViews including tvSum and tvTips, so a swapped argument still compiles
 * and silently binds the wrong view. Keep this order identical to the call in bind.
 */
private ShopRefundDetailActivityBinding(@NonNull ConstraintLayout rootView,
    @NonNull AppCompatButton btnLeft, @NonNull AppCompatButton btnRight,
    @NonNull TextView certificate, @NonNull ConstraintLayout clAddress,
    @NonNull ConstraintLayout clDetails, @NonNull ImageView ivCopyAddress,
    @NonNull ImageView ivCopyNo, @NonNull ImageView ivState, @NonNull KeyValueVerticalView kvvDesc,
    @NonNull KeyValueVerticalView kvvHistory, @NonNull KeyValueVerticalView kvvNo,
    @NonNull KeyValueVerticalView kvvOrder, @NonNull KeyValueVerticalView kvvReason,
    @NonNull KeyValueVerticalView kvvTime, @NonNull LinearLayout llBottom,
    @NonNull LinearLayout llRemark, @NonNull LinearLayout llState, @NonNull ConstraintLayout llTop,
    @NonNull TextView logisticsInfo, @NonNull NestedScrollView nestedScrollView,
    @NonNull TextView refundDetails, @NonNull RecyclerView rvCertificate,
    @NonNull RecyclerView rvLogistics, @NonNull RecyclerView rvProducts,
    @NonNull HeadTopView titleBar, @NonNull TextView tvAddress, @NonNull TextView tvAddressName,
    @NonNull TextView tvBucks, @NonNull TextView tvGoodsCount, @NonNull TextView tvInfo,
    @NonNull TextView tvLogisticsCount, @NonNull TextView tvShoperRemark,
    @NonNull TextView tvSpread, @NonNull TextView tvState, @NonNull TextView tvSum,
    @NonNull TextView tvTips) {
  this.rootView = rootView;
  this.btnLeft = btnLeft;
  this.btnRight = btnRight;
  this.certificate = certificate;
  this.clAddress = clAddress;
  this.clDetails = clDetails;
  this.ivCopyAddress = ivCopyAddress;
  this.ivCopyNo = ivCopyNo;
  this.ivState = ivState;
  this.kvvDesc = kvvDesc;
  this.kvvHistory = kvvHistory;
  this.kvvNo = kvvNo;
  this.kvvOrder = kvvOrder;
  this.kvvReason = kvvReason;
  this.kvvTime = kvvTime;
  this.llBottom = llBottom;
  this.llRemark = llRemark;
  this.llState = llState;
  this.llTop = llTop;
  this.logisticsInfo = logisticsInfo;
  this.nestedScrollView = nestedScrollView;
  this.refundDetails = refundDetails;
  this.rvCertificate = rvCertificate;
  this.rvLogistics = rvLogistics;
  this.rvProducts = rvProducts;
  this.titleBar = titleBar;
  this.tvAddress = tvAddress;
  this.tvAddressName = tvAddressName;
  this.tvBucks = tvBucks;
  this.tvGoodsCount = tvGoodsCount;
  this.tvInfo = tvInfo;
  this.tvLogisticsCount = tvLogisticsCount;
  this.tvShoperRemark = tvShoperRemark;
  this.tvSpread = tvSpread;
  this.tvState = tvState;
  this.tvSum = tvSum;
  this.tvTips = tvTips;
}

/**
 * Returns the same view object bind received, so the binding and its root always describe one
 * tree.
 */
@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ShopRefundDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
  // With a null parent, LayoutInflater ignores the root element's layout_ attributes and the view
  // is left unattached; the caller must add it to a window or parent itself.
  return inflate(inflater, null, false);
}

@NonNull
public static ShopRefundDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is passed so LayoutInflater can build layout params of the parent's type from the
  // root element. Attach stays false because inflating with attach true would return the parent,
  // not the layout root that bind needs.
  View root = inflater.inflate(R.layout.shop_refund_detail_activity, parent, false);
  // Attaching here requires a non-null parent; addView appends the root as the parent's last
  // child.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Accepts any tree that already contains these ids, such as one inflated elsewhere. It inflates
 * nothing itself and does not modify the views it finds.
 */
@NonNull
public static ShopRefundDetailActivityBinding bind(@NonNull View rootView) {
  // Views are looked up in order; the id of the first missing one is reported.
  int id;
  // A failed check breaks out of this labelled block with id still set to the id that failed,
  // landing on the error code after it. Only when all 36 checks pass does the return inside the
  // block run.
  missingId: {
    id = R.id.btn_left;
    // findChildViewById searches the views below rootView, not rootView itself. Its generic result
    // is cast to the declared type on assignment, so a view of another class under this id throws
    // ClassCastException here instead of reaching the null check.
    AppCompatButton btnLeft = ViewBindings.findChildViewById(rootView, id);
    if (btnLeft == null) {
      break missingId;
    }

    id = R.id.btn_right;
    AppCompatButton btnRight = ViewBindings.findChildViewById(rootView, id);
    if (btnRight == null) {
      break missingId;
    }

    id = R.id.certificate;
    TextView certificate = ViewBindings.findChildViewById(rootView, id);
    if (certificate == null) {
      break missingId;
    }

    id = R.id.cl_address;
    ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
    if (clAddress == null) {
      break missingId;
    }

    id = R.id.cl_details;
    ConstraintLayout clDetails = ViewBindings.findChildViewById(rootView, id);
    if (clDetails == null) {
      break missingId;
    }

    id = R.id.iv_copy_address;
    ImageView ivCopyAddress = ViewBindings.findChildViewById(rootView, id);
    if (ivCopyAddress == null) {
      break missingId;
    }

    id = R.id.iv_copy_no;
    ImageView ivCopyNo = ViewBindings.findChildViewById(rootView, id);
    if (ivCopyNo == null) {
      break missingId;
    }

    id = R.id.iv_state;
    ImageView ivState = ViewBindings.findChildViewById(rootView, id);
    if (ivState == null) {
      break missingId;
    }

    id = R.id.kvv_desc;
    KeyValueVerticalView kvvDesc = ViewBindings.findChildViewById(rootView, id);
    if (kvvDesc == null) {
      break missingId;
    }

    // Worked case: if the layout lacks kvv_history, the nine lookups from btn_left to kvv_desc
    // succeed and this one breaks out. id stays R.id.kvv_history, and the exception message ends
    // with id/kvv_history.
    id = R.id.kvv_history;
    KeyValueVerticalView kvvHistory = ViewBindings.findChildViewById(rootView, id);
    if (kvvHistory == null) {
      break missingId;
    }

    id = R.id.kvv_no;
    KeyValueVerticalView kvvNo = ViewBindings.findChildViewById(rootView, id);
    if (kvvNo == null) {
      break missingId;
    }

    id = R.id.kvv_order;
    KeyValueVerticalView kvvOrder = ViewBindings.findChildViewById(rootView, id);
    if (kvvOrder == null) {
      break missingId;
    }

    id = R.id.kvv_reason;
    KeyValueVerticalView kvvReason = ViewBindings.findChildViewById(rootView, id);
    if (kvvReason == null) {
      break missingId;
    }

    id = R.id.kvv_time;
    KeyValueVerticalView kvvTime = ViewBindings.findChildViewById(rootView, id);
    if (kvvTime == null) {
      break missingId;
    }

    id = R.id.ll_bottom;
    LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
    if (llBottom == null) {
      break missingId;
    }

    id = R.id.ll_remark;
    LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
    if (llRemark == null) {
      break missingId;
    }

    id = R.id.ll_state;
    LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
    if (llState == null) {
      break missingId;
    }

    id = R.id.ll_top;
    ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
    if (llTop == null) {
      break missingId;
    }

    id = R.id.logistics_info;
    TextView logisticsInfo = ViewBindings.findChildViewById(rootView, id);
    if (logisticsInfo == null) {
      break missingId;
    }

    // The id is spelled nested_scrollView with mixed case, while the field is nestedScrollView.
    id = R.id.nested_scrollView;
    NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
    if (nestedScrollView == null) {
      break missingId;
    }

    id = R.id.refund_details;
    TextView refundDetails = ViewBindings.findChildViewById(rootView, id);
    if (refundDetails == null) {
      break missingId;
    }

    id = R.id.rv_certificate;
    RecyclerView rvCertificate = ViewBindings.findChildViewById(rootView, id);
    if (rvCertificate == null) {
      break missingId;
    }

    id = R.id.rv_logistics;
    RecyclerView rvLogistics = ViewBindings.findChildViewById(rootView, id);
    if (rvLogistics == null) {
      break missingId;
    }

    id = R.id.rv_products;
    RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
    if (rvProducts == null) {
      break missingId;
    }

    id = R.id.title_bar;
    HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
    if (titleBar == null) {
      break missingId;
    }

    id = R.id.tv_address;
    TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
    if (tvAddress == null) {
      break missingId;
    }

    id = R.id.tv_address_name;
    TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
    if (tvAddressName == null) {
      break missingId;
    }

    id = R.id.tv_bucks;
    TextView tvBucks = ViewBindings.findChildViewById(rootView, id);
    if (tvBucks == null) {
      break missingId;
    }

    id = R.id.tv_goods_count;
    TextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
    if (tvGoodsCount == null) {
      break missingId;
    }

    id = R.id.tv_info;
    TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
    if (tvInfo == null) {
      break missingId;
    }

    id = R.id.tv_logistics_count;
    TextView tvLogisticsCount = ViewBindings.findChildViewById(rootView, id);
    if (tvLogisticsCount == null) {
      break missingId;
    }

    id = R.id.tv_shoper_remark;
    TextView tvShoperRemark = ViewBindings.findChildViewById(rootView, id);
    if (tvShoperRemark == null) {
      break missingId;
    }

    id = R.id.tv_spread;
    TextView tvSpread = ViewBindings.findChildViewById(rootView, id);
    if (tvSpread == null) {
      break missingId;
    }

    id = R.id.tv_state;
    TextView tvState = ViewBindings.findChildViewById(rootView, id);
    if (tvState == null) {
      break missingId;
    }

    id = R.id.tv_sum;
    TextView tvSum = ViewBindings.findChildViewById(rootView, id);
    if (tvSum == null) {
      break missingId;
    }

    // Last lookup; past this check every local above is non-null.
    id = R.id.tv_tips;
    TextView tvTips = ViewBindings.findChildViewById(rootView, id);
    if (tvTips == null) {
      break missingId;
    }

    // The cast needs rootView to be a ConstraintLayout. It runs only after every child was found,
    // so a wrong root type surfaces as ClassCastException rather than the missing-view error.
    // Arguments must stay in constructor order.
    return new ShopRefundDetailActivityBinding((ConstraintLayout) rootView, btnLeft, btnRight,
        certificate, clAddress, clDetails, ivCopyAddress, ivCopyNo, ivState, kvvDesc, kvvHistory,
        kvvNo, kvvOrder, kvvReason, kvvTime, llBottom, llRemark, llState, llTop, logisticsInfo,
        nestedScrollView, refundDetails, rvCertificate, rvLogistics, rvProducts, titleBar, tvAddress,
        tvAddressName, tvBucks, tvGoodsCount, tvInfo, tvLogisticsCount, tvShoperRemark, tvSpread,
        tvState, tvSum, tvTips);
  }
  // Reached only through a break. getResourceName turns the numeric id into text of the form
  // package:id/name, here naming the failed lookup.
  String missingId = rootView.getResources().getResourceName(id);
  // The exception leaves bind and, through it, inflate, so no partial binding is ever returned.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
