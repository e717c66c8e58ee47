/*
 * Inflates the after_sale_order_detail_activity layout and resolves its child views into typed
 * public final fields, so callers reach each view without repeated ID lookups. Both inflate
 * overloads end in bind, which can also be called on a root that is already inflated. bind finds
 * every child before it calls the private constructor, so a binding only exists once all of its
 * views have been found. A missing child stops bind with a NullPointerException that names the
 * child's resource ID. The root must be a ConstraintLayout, because bind casts it to that type.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.service.view.ServiceDeviceInfoView;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.bluetticloud.widget.KeyValueView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class AfterSaleOrderDetailActivityBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed only through getRoot, which returns it typed
   * as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child whose ID matches the field name in snake case. The
   * constructor is private and called only from bind after every lookup succeeded, so none of
   * these fields is ever null.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final AppCompatButton btnReview;

  @NonNull
  public final ConstraintLayout clModel;

  @NonNull
  public final ConstraintLayout clServiceType;

  @NonNull
  public final ServiceDeviceInfoView deviceInfoView;

  @NonNull
  public final TextView grade;

  @NonNull
  public final TextView itemServiceType;

  @NonNull
  public final KeyValueVerticalView kvvContactAddress;

  @NonNull
  public final KeyValueVerticalView kvvContactEmail;

  @NonNull
  public final KeyValueVerticalView kvvContactPhone;

  @NonNull
  public final KeyValueVerticalView kvvFee;

  @NonNull
  public final KeyValueVerticalView kvvOrderNumber;

  @NonNull
  public final KeyValueVerticalView kvvOrderTime;

  /**
   * Unlike its kvv siblings, this field is a KeyValueView rather than a KeyValueVerticalView. If
   * the layout changes this view's class, the field type and the typed lookup in bind must change
   * with it, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final KeyValueView kvvProcessingTime;

  @NonNull
  public final KeyValueVerticalView kvvServiceReason;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llServiceOrderDetails;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ConstraintLayout lyReview;

  @NonNull
  public final LinearLayout lyServiceStatus;

  @NonNull
  public final SettingItemView orderStatus;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvCancelDate;

  @NonNull
  public final TextView tvCancelResult;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFold;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvMomentsDate;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvReplace;

  @NonNull
  public final TextView tvReviewTitle;

  @NonNull
  public final TextView tvReviewsContent;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvServiceResult;

  @NonNull
  public final TextView tvServiceType;

  /**
   * Takes every view already resolved and only stores them. Many parameters share the type
   * TextView, so the argument order in bind must match this list exactly; swapping two TextViews
   * still compiles but puts the wrong views in the fields.
   */
  private AfterSaleOrderDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull AppCompatButton btnReview,
      @NonNull ConstraintLayout clModel, @NonNull ConstraintLayout clServiceType,
      @NonNull ServiceDeviceInfoView deviceInfoView, @NonNull TextView grade,
      @NonNull TextView itemServiceType, @NonNull KeyValueVerticalView kvvContactAddress,
      @NonNull KeyValueVerticalView kvvContactEmail, @NonNull KeyValueVerticalView kvvContactPhone,
      @NonNull KeyValueVerticalView kvvFee, @NonNull KeyValueVerticalView kvvOrderNumber,
      @NonNull KeyValueVerticalView kvvOrderTime, @NonNull KeyValueView kvvProcessingTime,
      @NonNull KeyValueVerticalView kvvServiceReason, @NonNull LinearLayout llCancel,
      @NonNull LinearLayout llServiceOrderDetails, @NonNull LinearLayout llTop,
      @NonNull ConstraintLayout lyReview, @NonNull LinearLayout lyServiceStatus,
      @NonNull SettingItemView orderStatus, @NonNull AppCompatRatingBar ratingBar,
      @NonNull RecyclerView rvImages, @NonNull RecyclerView rvService, @NonNull HeadTopView titleBar,
      @NonNull TextView tvCancelDate, @NonNull TextView tvCancelResult, @NonNull TextView tvDesc,
      @NonNull TextView tvFold, @NonNull TextView tvModel, @NonNull TextView tvMomentsDate,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvReplace,
      @NonNull TextView tvReviewTitle, @NonNull TextView tvReviewsContent,
      @NonNull TextView tvScore, @NonNull TextView tvServiceResult,
      @NonNull TextView tvServiceType) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnReview = btnReview;
    this.clModel = clModel;
    this.clServiceType = clServiceType;
    this.deviceInfoView = deviceInfoView;
    this.grade = grade;
    this.itemServiceType = itemServiceType;
    this.kvvContactAddress = kvvContactAddress;
    this.kvvContactEmail = kvvContactEmail;
    this.kvvContactPhone = kvvContactPhone;
    this.kvvFee = kvvFee;
    this.kvvOrderNumber = kvvOrderNumber;
    this.kvvOrderTime = kvvOrderTime;
    this.kvvProcessingTime = kvvProcessingTime;
    this.kvvServiceReason = kvvServiceReason;
    this.llCancel = llCancel;
    this.llServiceOrderDetails = llServiceOrderDetails;
    this.llTop = llTop;
    this.lyReview = lyReview;
    this.lyServiceStatus = lyServiceStatus;
    this.orderStatus = orderStatus;
    this.ratingBar = ratingBar;
    this.rvImages = rvImages;
    this.rvService = rvService;
    this.titleBar = titleBar;
    this.tvCancelDate = tvCancelDate;
    this.tvCancelResult = tvCancelResult;
    this.tvDesc = tvDesc;
    this.tvFold = tvFold;
    this.tvModel = tvModel;
    this.tvMomentsDate = tvMomentsDate;
    this.tvOrderStatus = tvOrderStatus;
    this.tvReplace = tvReplace;
    this.tvReviewTitle = tvReviewTitle;
    this.tvReviewsContent = tvReviewsContent;
    this.tvScore = tvScore;
    this.tvServiceResult = tvServiceResult;
    this.tvServiceType = tvServiceType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind received, so callers can attach it to a window or
    // container and still reach the children through the fields.
    return rootView;
  }

  @NonNull
  public static AfterSaleOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the XML root have no container to
    // resolve against, and the new root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSaleOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the inflater can build LayoutParams that fit it, and
    // attachment is always false here; the addView below does the attaching. When attachToParent
    // is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.after_sale_order_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a child is missing, the root has already been added to
    // the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static AfterSaleOrderDetailActivityBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The block is left normally only through its return. Code after the block therefore runs only
    // after a break, and by then id still holds the ID that failed, because id is reassigned
    // before each lookup.
    missingId: {
      // Lookups run in alphabetical order of field name. If both tv_desc and tv_fold are missing,
      // only tv_desc appears in the exception, and tv_fold is never looked up.
      id = R.id.btn_cancel;
      // findChildViewById returns null when no view inside rootView has this ID. Its generic
      // result is cast to the declared type, so a view of another class under the same ID throws a
      // ClassCastException instead of being reported as missing.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_review;
      AppCompatButton btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = R.id.cl_model;
      ConstraintLayout clModel = ViewBindings.findChildViewById(rootView, id);
      if (clModel == null) {
        break missingId;
      }

      id = R.id.cl_service_type;
      ConstraintLayout clServiceType = ViewBindings.findChildViewById(rootView, id);
      if (clServiceType == null) {
        break missingId;
      }

      id = R.id.device_info_view;
      ServiceDeviceInfoView deviceInfoView = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoView == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.item_service_type;
      TextView itemServiceType = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceType == null) {
        break missingId;
      }

      id = R.id.kvv_contact_address;
      KeyValueVerticalView kvvContactAddress = ViewBindings.findChildViewById(rootView, id);
      if (kvvContactAddress == null) {
        break missingId;
      }

      id = R.id.kvv_contact_email;
      KeyValueVerticalView kvvContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (kvvContactEmail == null) {
        break missingId;
      }

      id = R.id.kvv_contact_phone;
      KeyValueVerticalView kvvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (kvvContactPhone == null) {
        break missingId;
      }

      id = R.id.kvv_fee;
      KeyValueVerticalView kvvFee = ViewBindings.findChildViewById(rootView, id);
      if (kvvFee == null) {
        break missingId;
      }

      id = R.id.kvv_order_number;
      KeyValueVerticalView kvvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (kvvOrderNumber == null) {
        break missingId;
      }

      id = R.id.kvv_order_time;
      KeyValueVerticalView kvvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (kvvOrderTime == null) {
        break missingId;
      }

      id = R.id.kvv_processing_time;
      KeyValueView kvvProcessingTime = ViewBindings.findChildViewById(rootView, id);
      if (kvvProcessingTime == null) {
        break missingId;
      }

      id = R.id.kvv_service_reason;
      KeyValueVerticalView kvvServiceReason = ViewBindings.findChildViewById(rootView, id);
      if (kvvServiceReason == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_service_order_details;
      LinearLayout llServiceOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (llServiceOrderDetails == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ly_review;
      ConstraintLayout lyReview = ViewBindings.findChildViewById(rootView, id);
      if (lyReview == null) {
        break missingId;
      }

      id = R.id.ly_service_status;
      LinearLayout lyServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyServiceStatus == null) {
        break missingId;
      }

      id = R.id.order_status;
      SettingItemView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      // This lookup uses the camel-case ID R.id.ratingBar, not a snake-case name, and
      // AfterSaleReviewActivityBinding looks up a different ID, R.id.rating_bar. Renaming the ID
      // in this layout means changing this lookup to match.
      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rv_service;
      RecyclerView rvService = ViewBindings.findChildViewById(rootView, id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_date;
      TextView tvCancelDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDate == null) {
        break missingId;
      }

      id = R.id.tv_cancel_result;
      TextView tvCancelResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelResult == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_fold;
      TextView tvFold = ViewBindings.findChildViewById(rootView, id);
      if (tvFold == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_moments_date;
      TextView tvMomentsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentsDate == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_replace;
      TextView tvReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvReplace == null) {
        break missingId;
      }

      id = R.id.tv_review_title;
      TextView tvReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_reviews_content;
      TextView tvReviewsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewsContent == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_service_result;
      TextView tvServiceResult = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceResult == null) {
        break missingId;
      }

      id = R.id.tv_service_type;
      TextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root of the wrong type
      // surfaces as a ClassCastException only when the layout has all its children. The argument
      // order must follow the constructor's parameter list.
      return new AfterSaleOrderDetailActivityBinding((ConstraintLayout) rootView, btnCancel,
          btnReview, clModel, clServiceType, deviceInfoView, grade, itemServiceType,
          kvvContactAddress, kvvContactEmail, kvvContactPhone, kvvFee, kvvOrderNumber, kvvOrderTime,
          kvvProcessingTime, kvvServiceReason, llCancel, llServiceOrderDetails, llTop, lyReview,
          lyServiceStatus, orderStatus, ratingBar, rvImages, rvService, titleBar, tvCancelDate,
          tvCancelResult, tvDesc, tvFold, tvModel, tvMomentsDate, tvOrderStatus, tvReplace,
          tvReviewTitle, tvReviewsContent, tvScore, tvServiceResult, tvServiceType);
    }
    // getResourceName returns the full resource name in package:type/entry form, for example one
    // ending in :id/tv_fold, so the message shows the layout ID and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException with the prefix "Missing required view with
    // ID: " followed by that full name, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
