/*
 * Holds typed references to the views of the partner_deposit_activity layout, so callers reach
 * them without repeated id lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up every required id beneath that root in a fixed order and calls the
 * private constructor only when all are found; one missing view aborts the whole binding with an
 * exception naming that id. The object cannot change once built: each field is final and set once,
 * and getRoot returns the root ConstraintLayout for the caller to display.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

/**
 * Instances come only from bind, so each public field refers to a view that was present under the
 * root at bind time.
 */
public final class PartnerDepositActivityBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDeposit;

  @NonNull
  public final TextView choose;

  @NonNull
  public final ConstraintLayout clDeposit;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView myDistributor;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rvAmount;

  @NonNull
  public final TextView tips;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvLevelReferees;

  @NonNull
  public final TextView tvReferees;

  @NonNull
  public final TextView tvUnavailable;

  /**
   * Only assigns and checks nothing, so bind is the one place that ensures each argument is
   * non-null and the root has the expected type.
   */
  private PartnerDepositActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDeposit, @NonNull TextView choose,
      @NonNull ConstraintLayout clDeposit, @NonNull ImageView ivQuestion,
      @NonNull ConstraintLayout layoutTop, @NonNull TextView myDistributor,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView rvAmount, @NonNull TextView tips, @NonNull HeadTopView titleBar,
      @NonNull TextView tvAvailable, @NonNull TextView tvBalance, @NonNull TextView tvDiscount,
      @NonNull TextView tvLevelReferees, @NonNull TextView tvReferees,
      @NonNull TextView tvUnavailable) {
    this.rootView = rootView;
    this.btnDeposit = btnDeposit;
    this.choose = choose;
    this.clDeposit = clDeposit;
    this.ivQuestion = ivQuestion;
    this.layoutTop = layoutTop;
    this.myDistributor = myDistributor;
    this.nestedScrollView = nestedScrollView;
    this.progressbar = progressbar;
    this.rvAmount = rvAmount;
    this.tips = tips;
    this.titleBar = titleBar;
    this.tvAvailable = tvAvailable;
    this.tvBalance = tvBalance;
    this.tvDiscount = tvDiscount;
    this.tvLevelReferees = tvLevelReferees;
    this.tvReferees = tvReferees;
    this.tvUnavailable = tvUnavailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching: the root gets no layout
   * params from a parent and stays detached until the caller places it.
   */
  @NonNull
  public static PartnerDepositActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the parent only supplies layout params and the
   * returned binding stays rooted at the layout's own root rather than at parent. The attaching is
   * then done by addView. If attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static PartnerDepositActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partner_deposit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view tree that was already inflated from this layout. rootView itself must be a
   * ConstraintLayout, because the constructor call casts it. A root of another type fails with
   * ClassCastException, but only after all lookups have succeeded.
   */
  @NonNull
  public static PartnerDepositActivityBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in field order, so when several views are missing only the earliest is
      // reported. For example, if choose and tips are both absent, the exception names choose,
      // because tips is never reached.
      id = R.id.btn_deposit;
      AppCompatButton btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.choose;
      TextView choose = ViewBindings.findChildViewById(rootView, id);
      if (choose == null) {
        break missingId;
      }

      id = R.id.cl_deposit;
      ConstraintLayout clDeposit = ViewBindings.findChildViewById(rootView, id);
      if (clDeposit == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.my_distributor;
      TextView myDistributor = ViewBindings.findChildViewById(rootView, id);
      if (myDistributor == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rv_amount;
      RecyclerView rvAmount = ViewBindings.findChildViewById(rootView, id);
      if (rvAmount == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_level_referees;
      TextView tvLevelReferees = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelReferees == null) {
        break missingId;
      }

      id = R.id.tv_referees;
      TextView tvReferees = ViewBindings.findChildViewById(rootView, id);
      if (tvReferees == null) {
        break missingId;
      }

      id = R.id.tv_unavailable;
      TextView tvUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavailable == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views, which is what allows
      // every field to be declared @NonNull.
      return new PartnerDepositActivityBinding((ConstraintLayout) rootView, btnDeposit, choose,
          clDeposit, ivQuestion, layoutTop, myDistributor, nestedScrollView, progressbar, rvAmount,
          tips, titleBar, tvAvailable, tvBalance, tvDiscount, tvLevelReferees, tvReferees,
          tvUnavailable);
    }
    // Runs only after a break, when id still holds the id whose lookup failed. getResourceName
    // turns that number into its full package:id/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, not as a layout-specific type, so callers
    // that want to catch a layout mismatch must catch that type. The message is the fixed prefix
    // followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
