/*
 * Binds the credit_line_activity layout, exposing fourteen fields for children of its
 * ConstraintLayout root. Thirteen are plain views and one is a nested
 * LayoutPlaceHolderViewBinding. inflate inflates the layout and forwards the root to bind. bind
 * resolves each child by id in a fixed order and builds the nested binding for layout_empty as
 * soon as that view is found. It constructs the instance only when every lookup succeeded, and the
 * first missing id stops the sequence and is reported through a NullPointerException.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.layout.RoundConstraintLayout;

public final class CreditLineActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView creditUsable;

  @NonNull
  public final TextView creditUsed;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final RoundConstraintLayout layoutBalance;

  /**
   * Holds the binding built from the layout_empty view, not the view itself.
   */
  @NonNull
  public final LayoutPlaceHolderViewBinding layoutEmpty;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar pbCredit;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView totalCredit;

  @NonNull
  public final TextView tvCreditUsable;

  @NonNull
  public final TextView tvCreditUsed;

  @NonNull
  public final TextView tvTotalCredit;

  @NonNull
  public final AppCompatTextView tvTransaction;

  /**
   * Private, so bind is the only path in. It passes the nested binding for layout_empty rather
   * than the raw view.
   */
  private CreditLineActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView creditUsable, @NonNull TextView creditUsed, @NonNull ImageView ivQuestion,
      @NonNull RoundConstraintLayout layoutBalance, @NonNull LayoutPlaceHolderViewBinding layoutEmpty,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar pbCredit,
      @NonNull RecyclerView rvDetail, @NonNull HeadTopView titleBar, @NonNull TextView totalCredit,
      @NonNull TextView tvCreditUsable, @NonNull TextView tvCreditUsed,
      @NonNull TextView tvTotalCredit, @NonNull AppCompatTextView tvTransaction) {
    this.rootView = rootView;
    this.creditUsable = creditUsable;
    this.creditUsed = creditUsed;
    this.ivQuestion = ivQuestion;
    this.layoutBalance = layoutBalance;
    this.layoutEmpty = layoutEmpty;
    this.nestedScrollView = nestedScrollView;
    this.pbCredit = pbCredit;
    this.rvDetail = rvDetail;
    this.titleBar = titleBar;
    this.totalCredit = totalCredit;
    this.tvCreditUsable = tvCreditUsable;
    this.tvCreditUsed = tvCreditUsed;
    this.tvTotalCredit = tvTotalCredit;
    this.tvTransaction = tvTransaction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditLineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditLineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here; attaching happens through addView below. So attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.credit_line_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditLineActivityBinding bind(@NonNull View rootView) {
    // A missing child records its id and breaks out to the error below.
    int id;
    missingId: {
      // Checks run in field order starting with credit_usable. A layout missing both credit_used
      // and pb_credit reports credit_used, since the block exits at the first gap.
      TextView creditUsable = ViewBindings.findChildViewById(rootView, R.id.credit_usable);
      if (creditUsable == null) {
        id = R.id.credit_usable;
        break missingId;
      }
      TextView creditUsed = ViewBindings.findChildViewById(rootView, R.id.credit_used);
      if (creditUsed == null) {
        id = R.id.credit_used;
        break missingId;
      }
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, R.id.iv_question);
      if (ivQuestion == null) {
        id = R.id.iv_question;
        break missingId;
      }
      // findChildViewById returns its generic type by an unchecked cast, so a view with this id
      // but another class would fail with ClassCastException on this assignment.
      RoundConstraintLayout layoutBalance = ViewBindings.findChildViewById(rootView, R.id.layout_balance);
      if (layoutBalance == null) {
        id = R.id.layout_balance;
        break missingId;
      }
      // Kept as a plain View because it is handed straight to the nested binding below instead of
      // being stored.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, R.id.layout_empty);
      if (layoutEmpty == null) {
        id = R.id.layout_empty;
        break missingId;
      }
      // The nested bind runs before nestedScrollView is looked up. If it throws, the exception
      // leaves this method at once, before the later children are checked and without the
      // missing-id message below.
      LayoutPlaceHolderViewBinding binding_layoutEmpty = LayoutPlaceHolderViewBinding.bind(layoutEmpty);
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, R.id.nestedScrollView);
      if (nestedScrollView == null) {
        id = R.id.nestedScrollView;
        break missingId;
      }
      ProgressBar pbCredit = ViewBindings.findChildViewById(rootView, R.id.pb_credit);
      if (pbCredit == null) {
        id = R.id.pb_credit;
        break missingId;
      }
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, R.id.rv_detail);
      if (rvDetail == null) {
        id = R.id.rv_detail;
        break missingId;
      }
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        id = R.id.title_bar;
        break missingId;
      }
      TextView totalCredit = ViewBindings.findChildViewById(rootView, R.id.total_credit);
      if (totalCredit == null) {
        id = R.id.total_credit;
        break missingId;
      }
      TextView tvCreditUsable = ViewBindings.findChildViewById(rootView, R.id.tv_credit_usable);
      if (tvCreditUsable == null) {
        id = R.id.tv_credit_usable;
        break missingId;
      }
      TextView tvCreditUsed = ViewBindings.findChildViewById(rootView, R.id.tv_credit_used);
      if (tvCreditUsed == null) {
        id = R.id.tv_credit_used;
        break missingId;
      }
      TextView tvTotalCredit = ViewBindings.findChildViewById(rootView, R.id.tv_total_credit);
      if (tvTotalCredit == null) {
        id = R.id.tv_total_credit;
        break missingId;
      }
      // Last lookup; getting past it means all fourteen lookups found their views and the nested
      // binding was built.
      AppCompatTextView tvTransaction = ViewBindings.findChildViewById(rootView, R.id.tv_transaction);
      if (tvTransaction == null) {
        id = R.id.tv_transaction;
        break missingId;
      }
      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new CreditLineActivityBinding((ConstraintLayout) rootView, creditUsable, creditUsed,
          ivQuestion, layoutBalance, binding_layoutEmpty, nestedScrollView, pbCredit, rvDetail,
          titleBar, totalCredit, tvCreditUsable, tvCreditUsed, tvTotalCredit, tvTransaction);
    }
    // id is assigned before every break, so it holds the first missing child's id. getResourceName
    // renders it as package:id/name; for example, the message ends in id/tv_transaction when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
