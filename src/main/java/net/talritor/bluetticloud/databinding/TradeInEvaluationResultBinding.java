/*
 * Gives typed access to the views of the trade_in_evaluation_result layout, whose root is a
 * NestedScrollView. inflate builds the tree and calls bind. bind resolves twenty-one child ids in
 * a fixed order, passes them to the private constructor, and throws a NullPointerException naming
 * the first id it could not find. The fields are final and set once. Their declared types must
 * match the view classes in the layout, because each typed assignment in bind checks the class of
 * the view it receives.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.settings.view.CouponItemView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

public final class TradeInEvaluationResultBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as NestedScrollView. That class accepts only one direct child,
   * so every view bound below sits inside that child's subtree.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnEvaluationAgain;

  /**
   * Typed as MaterialButton while the other two buttons are AppCompatButton. If the view under
   * btn_get_coupon is not a MaterialButton, the assignment in bind throws ClassCastException
   * instead of reporting a missing view.
   */
  @NonNull
  public final MaterialButton btnGetCoupon;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ConstraintLayout clAgreement;

  /**
   * A project-specific view type; bind requires the view under coupon_view to be an instance of
   * it.
   */
  @NonNull
  public final CouponItemView couponView;

  /**
   * A ConstraintLayout Group is a helper that holds no children. Setting its visibility changes
   * the visibility of every view it references, so code that shows or hides one of those views
   * directly can be overridden through the group.
   */
  @NonNull
  public final Group groupPickupInfo;

  /**
   * A project-specific view type looked up like any other child; its internals are not touched
   * here.
   */
  @NonNull
  public final EditTextWithTitle itemPickupAddress;

  @NonNull
  public final AppCompatImageView ivCheckAgreement;

  @NonNull
  public final AppCompatImageView ivResult;

  @NonNull
  public final AppCompatImageView ivResultTag;

  @NonNull
  public final AppCompatImageView ivTips;

  @NonNull
  public final LinearLayoutCompat llCoupon;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAgreementDesc;

  @NonNull
  public final TextView tvAmount;

  /**
   * This field and the next two are declared AppCompatTextView while most text fields are plain
   * TextView. A view of a different class under these ids fails the cast in bind rather than being
   * reported as missing.
   */
  @NonNull
  public final AppCompatTextView tvOriginalPackaging;

  @NonNull
  public final AppCompatTextView tvOriginalPackagingNo;

  @NonNull
  public final AppCompatTextView tvOriginalPackagingYes;

  @NonNull
  public final TextView tvResultDesc;

  @NonNull
  public final AppCompatTextView tvResultDescMore;

  @NonNull
  public final TextView tvResultTitle;

  /**
   * Private, so instances exist only after bind has confirmed all twenty-one views are present.
   */
  private TradeInEvaluationResultBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnEvaluationAgain, @NonNull MaterialButton btnGetCoupon,
      @NonNull AppCompatButton btnSubmit, @NonNull ConstraintLayout clAgreement,
      @NonNull CouponItemView couponView, @NonNull Group groupPickupInfo,
      @NonNull EditTextWithTitle itemPickupAddress, @NonNull AppCompatImageView ivCheckAgreement,
      @NonNull AppCompatImageView ivResult, @NonNull AppCompatImageView ivResultTag,
      @NonNull AppCompatImageView ivTips, @NonNull LinearLayoutCompat llCoupon,
      @NonNull TextView tvAgreement, @NonNull TextView tvAgreementDesc, @NonNull TextView tvAmount,
      @NonNull AppCompatTextView tvOriginalPackaging,
      @NonNull AppCompatTextView tvOriginalPackagingNo,
      @NonNull AppCompatTextView tvOriginalPackagingYes, @NonNull TextView tvResultDesc,
      @NonNull AppCompatTextView tvResultDescMore, @NonNull TextView tvResultTitle) {
    this.rootView = rootView;
    this.btnEvaluationAgain = btnEvaluationAgain;
    this.btnGetCoupon = btnGetCoupon;
    this.btnSubmit = btnSubmit;
    this.clAgreement = clAgreement;
    this.couponView = couponView;
    this.groupPickupInfo = groupPickupInfo;
    this.itemPickupAddress = itemPickupAddress;
    this.ivCheckAgreement = ivCheckAgreement;
    this.ivResult = ivResult;
    this.ivResultTag = ivResultTag;
    this.ivTips = ivTips;
    this.llCoupon = llCoupon;
    this.tvAgreement = tvAgreement;
    this.tvAgreementDesc = tvAgreementDesc;
    this.tvAmount = tvAmount;
    this.tvOriginalPackaging = tvOriginalPackaging;
    this.tvOriginalPackagingNo = tvOriginalPackagingNo;
    this.tvOriginalPackagingYes = tvOriginalPackagingYes;
    this.tvResultDesc = tvResultDesc;
    this.tvResultDescMore = tvResultDescMore;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeInEvaluationResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its layout_* attributes are ignored until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeInEvaluationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. parent is passed only for layout params, and the
    // attach, if asked for, happens on the next line.
    View root = inflater.inflate(R.layout.trade_in_evaluation_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If attachToParent was true, the view is already in parent by the time bind runs. A bind
    // failure then leaves that view attached, even though no binding is returned.
    return bind(root);
  }

  @NonNull
  public static TradeInEvaluationResultBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Each null result breaks out with id still set to the failed lookup, and later lookups are
    // skipped. For example, if both ll_coupon and tv_amount are absent, only ll_coupon is
    // reported, because it comes earlier in this order.
    missingId: {
      id = R.id.btn_evaluation_again;
      AppCompatButton btnEvaluationAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnEvaluationAgain == null) {
        break missingId;
      }

      id = R.id.btn_get_coupon;
      MaterialButton btnGetCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCoupon == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_agreement;
      ConstraintLayout clAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clAgreement == null) {
        break missingId;
      }

      id = R.id.coupon_view;
      CouponItemView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      // The Group is found like any other view because, as a helper, it is still placed in the
      // layout's view tree under its own id.
      id = R.id.group_pickup_info;
      Group groupPickupInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupPickupInfo == null) {
        break missingId;
      }

      id = R.id.item_pickup_address;
      EditTextWithTitle itemPickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemPickupAddress == null) {
        break missingId;
      }

      id = R.id.iv_check_agreement;
      AppCompatImageView ivCheckAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAgreement == null) {
        break missingId;
      }

      id = R.id.iv_result;
      AppCompatImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.iv_result_tag;
      AppCompatImageView ivResultTag = ViewBindings.findChildViewById(rootView, id);
      if (ivResultTag == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      AppCompatImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayoutCompat llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_agreement_desc;
      TextView tvAgreementDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementDesc == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_original_packaging;
      AppCompatTextView tvOriginalPackaging = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPackaging == null) {
        break missingId;
      }

      id = R.id.tv_original_packaging_no;
      AppCompatTextView tvOriginalPackagingNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPackagingNo == null) {
        break missingId;
      }

      id = R.id.tv_original_packaging_yes;
      AppCompatTextView tvOriginalPackagingYes = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPackagingYes == null) {
        break missingId;
      }

      id = R.id.tv_result_desc;
      TextView tvResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDesc == null) {
        break missingId;
      }

      id = R.id.tv_result_desc_more;
      AppCompatTextView tvResultDescMore = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDescMore == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView. Binding a tree with a
      // ConstraintLayout or other root throws ClassCastException here after all the lookups have
      // succeeded.
      return new TradeInEvaluationResultBinding((NestedScrollView) rootView, btnEvaluationAgain,
          btnGetCoupon, btnSubmit, clAgreement, couponView, groupPickupInfo, itemPickupAddress,
          ivCheckAgreement, ivResult, ivResultTag, ivTips, llCoupon, tvAgreement, tvAgreementDesc,
          tvAmount, tvOriginalPackaging, tvOriginalPackagingNo, tvOriginalPackagingYes,
          tvResultDesc, tvResultDescMore, tvResultTitle);
    }
    // Reached only through a break, so id holds the one lookup that returned null. The message
    // carries the full resource name, not the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
