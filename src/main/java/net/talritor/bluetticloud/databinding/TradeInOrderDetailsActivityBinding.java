/*
 * Binds the trade-in order details layout to typed references for its 31 required child views, so
 * callers can use fields instead of their own id lookups. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up each id in turn and calls the private
 * constructor only after every lookup succeeds. As a result, each public field of a returned
 * binding is non-null and never changes. If the layout lacks any of these ids, bind throws instead
 * of returning a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.settings.view.AddressShowView;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

public final class TradeInOrderDetailsActivityBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as the ConstraintLayout type that
   * bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddressShowView addressView;

  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final MaterialButton btnNotAccept;

  @NonNull
  public final ConstraintLayout clOriginalPackaging;

  @NonNull
  public final ConstraintLayout clStatus;

  /**
   * The three Group fields are ConstraintLayout helpers that act together on a set of referenced
   * views, for example on their visibility, rather than drawing content of their own.
   */
  @NonNull
  public final Group groupAddress;

  @NonNull
  public final Group groupLogistics;

  @NonNull
  public final Group groupReturnLogistics;

  @NonNull
  public final AppCompatImageView ivHasOriginalPackaging;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final KeyValueVerticalView kvvApplicationTime;

  @NonNull
  public final KeyValueVerticalView kvvProductModel;

  @NonNull
  public final KeyValueVerticalView kvvProductSn;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayoutCompat llDetails;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLogistics;

  @NonNull
  public final RecyclerView rvQuestionnaireItems;

  @NonNull
  public final RecyclerView rvReturnLogistics;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvLogisticsCount;

  @NonNull
  public final TextView tvLogisticsInfo;

  @NonNull
  public final AppCompatTextView tvOriginalPackaging;

  @NonNull
  public final TextView tvReturnLogistics;

  @NonNull
  public final TextView tvReturnLogisticsCount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusDesc;

  @NonNull
  public final TextView tvViewProgress;

  /**
   * Private so that instances come only from bind, which passes each argument only after checking
   * it is non-null. The parameter order must match both the field list and bind's constructor
   * call, so adding a view means editing all three.
   */
  private TradeInOrderDetailsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddressShowView addressView, @NonNull MaterialButton btnAccept,
      @NonNull AppCompatButton btnCancel, @NonNull MaterialButton btnNotAccept,
      @NonNull ConstraintLayout clOriginalPackaging, @NonNull ConstraintLayout clStatus,
      @NonNull Group groupAddress, @NonNull Group groupLogistics,
      @NonNull Group groupReturnLogistics, @NonNull AppCompatImageView ivHasOriginalPackaging,
      @NonNull AppCompatImageView ivStatus, @NonNull KeyValueVerticalView kvvApplicationTime,
      @NonNull KeyValueVerticalView kvvProductModel, @NonNull KeyValueVerticalView kvvProductSn,
      @NonNull View line1, @NonNull LinearLayoutCompat llDetails,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvLogistics,
      @NonNull RecyclerView rvQuestionnaireItems, @NonNull RecyclerView rvReturnLogistics,
      @NonNull HeadTopView titleBar, @NonNull TextView tvAddressTitle, @NonNull TextView tvDetails,
      @NonNull TextView tvLogisticsCount, @NonNull TextView tvLogisticsInfo,
      @NonNull AppCompatTextView tvOriginalPackaging, @NonNull TextView tvReturnLogistics,
      @NonNull TextView tvReturnLogisticsCount, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusDesc, @NonNull TextView tvViewProgress) {
    // Each assignment stores a reference to a view in the inflated tree, so work done through a
    // field acts on that on-screen view.
    this.rootView = rootView;
    this.addressView = addressView;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.btnNotAccept = btnNotAccept;
    this.clOriginalPackaging = clOriginalPackaging;
    this.clStatus = clStatus;
    this.groupAddress = groupAddress;
    this.groupLogistics = groupLogistics;
    this.groupReturnLogistics = groupReturnLogistics;
    this.ivHasOriginalPackaging = ivHasOriginalPackaging;
    this.ivStatus = ivStatus;
    this.kvvApplicationTime = kvvApplicationTime;
    this.kvvProductModel = kvvProductModel;
    this.kvvProductSn = kvvProductSn;
    this.line1 = line1;
    this.llDetails = llDetails;
    this.refreshLayout = refreshLayout;
    this.rvLogistics = rvLogistics;
    this.rvQuestionnaireItems = rvQuestionnaireItems;
    this.rvReturnLogistics = rvReturnLogistics;
    this.titleBar = titleBar;
    this.tvAddressTitle = tvAddressTitle;
    this.tvDetails = tvDetails;
    this.tvLogisticsCount = tvLogisticsCount;
    this.tvLogisticsInfo = tvLogisticsInfo;
    this.tvOriginalPackaging = tvOriginalPackaging;
    this.tvReturnLogistics = tvReturnLogistics;
    this.tvReturnLogisticsCount = tvReturnLogisticsCount;
    this.tvStatus = tvStatus;
    this.tvStatusDesc = tvStatusDesc;
    this.tvViewProgress = tvViewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeInOrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached, so the root gets no layout parameters from a
    // parent until the host attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeInOrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater derive the root's layout
    // parameters from parent without adding the root. Attaching, when requested, is then done
    // explicitly below.
    View root = inflater.inflate(R.layout.trade_in_order_details_activity, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, which receives the root
    // as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs its id checks here, so a layout missing a required view fails at inflation time
    // rather than later when a field is first used.
    return bind(root);
  }

  /**
   * Accepts any inflated tree of this layout, including one inflated elsewhere. rootView must be
   * the layout's ConstraintLayout root, because the final cast requires it. Lookups run in
   * alphabetical order of id name, not in the order the views appear in the layout, and the first
   * absent id stops the search.
   */
  @NonNull
  public static TradeInOrderDetailsActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets each failed check jump straight to the error path, with id still
    // holding the id that failed. The block's only normal exit is the return, so reaching the code
    // after the block always means a view was not found.
    missingId: {
      // Ids come from generated R constants, so renaming or removing one in the layout breaks
      // compilation here rather than failing at run time.
      id = R.id.address_view;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id. The local's declared type fixes the expected class, so a view of an unrelated class
      // under this id fails with a ClassCastException rather than null.
      AddressShowView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.btn_accept;
      MaterialButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_not_accept;
      MaterialButton btnNotAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnNotAccept == null) {
        break missingId;
      }

      id = R.id.cl_original_packaging;
      ConstraintLayout clOriginalPackaging = ViewBindings.findChildViewById(rootView, id);
      if (clOriginalPackaging == null) {
        break missingId;
      }

      id = R.id.cl_status;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.group_address;
      Group groupAddress = ViewBindings.findChildViewById(rootView, id);
      if (groupAddress == null) {
        break missingId;
      }

      id = R.id.group_logistics;
      Group groupLogistics = ViewBindings.findChildViewById(rootView, id);
      if (groupLogistics == null) {
        break missingId;
      }

      id = R.id.group_return_logistics;
      Group groupReturnLogistics = ViewBindings.findChildViewById(rootView, id);
      if (groupReturnLogistics == null) {
        break missingId;
      }

      id = R.id.iv_has_original_packaging;
      AppCompatImageView ivHasOriginalPackaging = ViewBindings.findChildViewById(rootView, id);
      if (ivHasOriginalPackaging == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.kvv_application_time;
      KeyValueVerticalView kvvApplicationTime = ViewBindings.findChildViewById(rootView, id);
      if (kvvApplicationTime == null) {
        break missingId;
      }

      id = R.id.kvv_product_model;
      KeyValueVerticalView kvvProductModel = ViewBindings.findChildViewById(rootView, id);
      if (kvvProductModel == null) {
        break missingId;
      }

      id = R.id.kvv_product_sn;
      KeyValueVerticalView kvvProductSn = ViewBindings.findChildViewById(rootView, id);
      if (kvvProductSn == null) {
        break missingId;
      }

      // line1 is held as a plain View, so a view of any class under this id passes the lookup.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayoutCompat llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_logistics;
      RecyclerView rvLogistics = ViewBindings.findChildViewById(rootView, id);
      if (rvLogistics == null) {
        break missingId;
      }

      id = R.id.rv_questionnaire_items;
      RecyclerView rvQuestionnaireItems = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionnaireItems == null) {
        break missingId;
      }

      id = R.id.rv_return_logistics;
      RecyclerView rvReturnLogistics = ViewBindings.findChildViewById(rootView, id);
      if (rvReturnLogistics == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_logistics_count;
      TextView tvLogisticsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsCount == null) {
        break missingId;
      }

      id = R.id.tv_logistics_info;
      TextView tvLogisticsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsInfo == null) {
        break missingId;
      }

      id = R.id.tv_original_packaging;
      AppCompatTextView tvOriginalPackaging = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPackaging == null) {
        break missingId;
      }

      id = R.id.tv_return_logistics;
      TextView tvReturnLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnLogistics == null) {
        break missingId;
      }

      id = R.id.tv_return_logistics_count;
      TextView tvReturnLogisticsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnLogisticsCount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_view_progress;
      TextView tvViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvViewProgress == null) {
        break missingId;
      }

      // Reached only after all 31 lookups have returned views. The cast throws ClassCastException
      // if bind was given a root that is not a ConstraintLayout.
      return new TradeInOrderDetailsActivityBinding((ConstraintLayout) rootView, addressView,
          btnAccept, btnCancel, btnNotAccept, clOriginalPackaging, clStatus, groupAddress,
          groupLogistics, groupReturnLogistics, ivHasOriginalPackaging, ivStatus, kvvApplicationTime,
          kvvProductModel, kvvProductSn, line1, llDetails, refreshLayout, rvLogistics,
          rvQuestionnaireItems, rvReturnLogistics, titleBar, tvAddressTitle, tvDetails,
          tvLogisticsCount, tvLogisticsInfo, tvOriginalPackaging, tvReturnLogistics,
          tvReturnLogisticsCount, tvStatus, tvStatusDesc, tvViewProgress);
    }
    // getResourceName returns the full package:type/entry form. For example, if both btn_cancel
    // and tv_status were absent, the message would end in a name of the form
    // package:id/btn_cancel, because btn_cancel is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this NullPointerException for any missing view; bind never returns a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
