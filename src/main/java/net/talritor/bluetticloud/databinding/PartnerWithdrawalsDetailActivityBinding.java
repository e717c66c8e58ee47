/*
 * Holds final references to the sixteen views of the partner_withdrawals_detail_activity layout.
 * The inflate overloads inflate that layout and pass its root to bind, and bind can also be called
 * on an existing tree. bind looks up each view by id in a fixed order and constructs the instance
 * only when all are present. Otherwise it throws with the resource name of the first missing id.
 * The root must be a ConstraintLayout because bind casts it before constructing.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.partner.view.TextWithTitle;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class PartnerWithdrawalsDetailActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAmount;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvAmount;

  /**
   * tvAmount and tvAmounts are bound from the separate ids tv_amount and tv_amounts, so they are
   * two different views.
   */
  @NonNull
  public final TextView tvAmounts;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextWithTitle twtAccount;

  @NonNull
  public final TextWithTitle twtOrder;

  @NonNull
  public final TextWithTitle twtRemark;

  @NonNull
  public final TextWithTitle twtTime;

  @NonNull
  public final View viewLineBottom;

  /**
   * Private, so every instance passes through bind's null checks first; the arguments are stored
   * as given.
   */
  private PartnerWithdrawalsDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAmount, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivState, @NonNull ImageView ivType,
      @NonNull HeadTopView titleBar, @NonNull TextView tvAmount, @NonNull TextView tvAmounts,
      @NonNull TextView tvDate, @NonNull TextView tvDetails, @NonNull TextView tvState,
      @NonNull TextWithTitle twtAccount, @NonNull TextWithTitle twtOrder,
      @NonNull TextWithTitle twtRemark, @NonNull TextWithTitle twtTime,
      @NonNull View viewLineBottom) {
    this.rootView = rootView;
    this.clAmount = clAmount;
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.ivState = ivState;
    this.ivType = ivType;
    this.titleBar = titleBar;
    this.tvAmount = tvAmount;
    this.tvAmounts = tvAmounts;
    this.tvDate = tvDate;
    this.tvDetails = tvDetails;
    this.tvState = tvState;
    this.twtAccount = twtAccount;
    this.twtOrder = twtOrder;
    this.twtRemark = twtRemark;
    this.twtTime = twtTime;
    this.viewLineBottom = viewLineBottom;
  }

  /**
   * Returns the ConstraintLayout type rather than the View declared by ViewBinding, so no cast is
   * needed by callers.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving the caller to place the returned
   * root.
   */
  @NonNull
  public static PartnerWithdrawalsDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so a parent is required whenever
   * attaching.
   */
  @NonNull
  public static PartnerWithdrawalsDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's root instead of the parent. parent still
    // supplies the root's layout params, and attaching happens manually below.
    View root = inflater.inflate(R.layout.partner_withdrawals_detail_activity, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a bind failure leaves the root already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerWithdrawalsDetailActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, which is the missing one whenever control breaks out
    // of the block below.
    int id;
    // Every failed lookup breaks out of this block to the shared error path; only a run with all
    // sixteen views found reaches the return inside.
    missingId: {
      // The order of these lookups decides which id is reported when more than one view is absent:
      // cl_amount is checked first.
      id = R.id.cl_amount;
      ConstraintLayout clAmount = ViewBindings.findChildViewById(rootView, id);
      if (clAmount == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amounts;
      TextView tvAmounts = ViewBindings.findChildViewById(rootView, id);
      if (tvAmounts == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.twt_account;
      TextWithTitle twtAccount = ViewBindings.findChildViewById(rootView, id);
      if (twtAccount == null) {
        break missingId;
      }

      id = R.id.twt_order;
      TextWithTitle twtOrder = ViewBindings.findChildViewById(rootView, id);
      if (twtOrder == null) {
        break missingId;
      }

      id = R.id.twt_remark;
      TextWithTitle twtRemark = ViewBindings.findChildViewById(rootView, id);
      if (twtRemark == null) {
        break missingId;
      }

      id = R.id.twt_time;
      TextWithTitle twtTime = ViewBindings.findChildViewById(rootView, id);
      if (twtTime == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      // The cast of rootView only happens here, after all lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new PartnerWithdrawalsDetailActivityBinding((ConstraintLayout) rootView, clAmount,
          clBottom, clTop, ivState, ivType, titleBar, tvAmount, tvAmounts, tvDate, tvDetails,
          tvState, twtAccount, twtOrder, twtRemark, twtTime, viewLineBottom);
    }
    // Converts the failing numeric id to its package:type/entry name, for example
    // <package>:id/twt_time if only twt_time was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the absent view with a NullPointerException; the constructor is never reached on
    // this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
