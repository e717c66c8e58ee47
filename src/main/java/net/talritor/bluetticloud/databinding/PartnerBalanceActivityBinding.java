/*
 * Gives typed access to the views of the partner_balance_activity layout. Either inflate method
 * builds the view tree and passes its root to bind. bind searches below that root for 22 required
 * IDs in a fixed order, one after another. It returns an instance only when every one is found,
 * and otherwise throws an exception that names the first ID it could not find. Callers use the
 * public final fields to reach each view, and getRoot to get the top-level ConstraintLayout, for
 * example to hand it to setContentView or to a parent that was not attached during inflation.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Once constructed, every field points to a view inside the same tree, so the binding must not
 * outlive that tree or be reused for another inflation.
 */
public final class PartnerBalanceActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given,
   * so its declared type sets what the root of the layout must be.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout itemExpenses;

  @NonNull
  public final RoundConstraintLayout itemIncome;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final RoundConstraintLayout layoutBalance;

  /**
   * Holds a binding for the included placeholder rather than a plain view, so the placeholder's
   * inner views are reached through this object instead of through separate fields here.
   */
  @NonNull
  public final LayoutPlaceHolderViewBinding layoutEmpty;

  @NonNull
  public final LinearLayout llIncome;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar pbBalance;

  @NonNull
  public final RecyclerView rvTransactionHistory;

  @NonNull
  public final TextView titleAvailableBalance;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView titleExpenses;

  @NonNull
  public final TextView titleIncome;

  @NonNull
  public final TextView titleTotalBalance;

  @NonNull
  public final TextView titleUnavailableBalance;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvCurrentDiscount;

  @NonNull
  public final TextView tvExpenses;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvTotalBalance;

  /**
   * Unlike the other text fields, this one is typed as AppCompatTextView. The view with this ID
   * must therefore be that class or a subclass, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvTransaction;

  @NonNull
  public final TextView tvUnavailableBalance;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has returned a non-null view; that is what makes the NonNull annotations on the fields
   * hold.
   */
  private PartnerBalanceActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout itemExpenses, @NonNull RoundConstraintLayout itemIncome,
      @NonNull ImageView ivQuestion, @NonNull RoundConstraintLayout layoutBalance,
      @NonNull LayoutPlaceHolderViewBinding layoutEmpty, @NonNull LinearLayout llIncome,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar pbBalance,
      @NonNull RecyclerView rvTransactionHistory, @NonNull TextView titleAvailableBalance,
      @NonNull HeadTopView titleBar, @NonNull TextView titleExpenses, @NonNull TextView titleIncome,
      @NonNull TextView titleTotalBalance, @NonNull TextView titleUnavailableBalance,
      @NonNull TextView tvAvailableBalance, @NonNull TextView tvCurrentDiscount,
      @NonNull TextView tvExpenses, @NonNull TextView tvIncome, @NonNull TextView tvTotalBalance,
      @NonNull AppCompatTextView tvTransaction, @NonNull TextView tvUnavailableBalance) {
    this.rootView = rootView;
    this.itemExpenses = itemExpenses;
    this.itemIncome = itemIncome;
    this.ivQuestion = ivQuestion;
    this.layoutBalance = layoutBalance;
    this.layoutEmpty = layoutEmpty;
    this.llIncome = llIncome;
    this.nestedScrollView = nestedScrollView;
    this.pbBalance = pbBalance;
    this.rvTransactionHistory = rvTransactionHistory;
    this.titleAvailableBalance = titleAvailableBalance;
    this.titleBar = titleBar;
    this.titleExpenses = titleExpenses;
    this.titleIncome = titleIncome;
    this.titleTotalBalance = titleTotalBalance;
    this.titleUnavailableBalance = titleUnavailableBalance;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvCurrentDiscount = tvCurrentDiscount;
    this.tvExpenses = tvExpenses;
    this.tvIncome = tvIncome;
    this.tvTotalBalance = tvTotalBalance;
    this.tvTransaction = tvTransaction;
    this.tvUnavailableBalance = tvUnavailableBalance;
  }

  /**
   * Returns the same root on every call, the view that bind received, not a new inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. As is standard for LayoutInflater, the layout_ attributes on the XML
   * root then have no parent to be resolved against and do not apply until the root is added
   * somewhere.
   */
  @NonNull
  public static PartnerBalanceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater on purpose: the parent is used only to build the correct
   * LayoutParams for the root, and attaching is done separately with addView. This way bind always
   * receives the layout's own root rather than the parent. When attachToParent is true, parent
   * must not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static PartnerBalanceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partner_balance_activity, parent, false);
    // Adding before bind means that, if a view is missing, the root is already in the parent when
    // bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a ConstraintLayout, because of the cast at the end, and each required
   * ID must appear among its descendants, not on the root itself. Trace: if item_expenses is found
   * but item_income is not, id already holds R.id.item_income at the break, so the message names
   * item_income and the remaining 20 lookups never run.
   */
  @NonNull
  public static PartnerBalanceActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    // Every path through the labelled block either returns or breaks, so the code after it runs
    // only when a lookup failed.
    missingId: {
      id = R.id.item_expenses;
      RoundConstraintLayout itemExpenses = ViewBindings.findChildViewById(rootView, id);
      if (itemExpenses == null) {
        break missingId;
      }

      id = R.id.item_income;
      RoundConstraintLayout itemIncome = ViewBindings.findChildViewById(rootView, id);
      if (itemIncome == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.layout_balance;
      RoundConstraintLayout layoutBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalance == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence is checked here; the typed access
      // comes from the nested binding on the next step.
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested bind works only on the placeholder's own subtree, so its views must be inside
      // the included layout, not elsewhere in this screen.
      LayoutPlaceHolderViewBinding binding_layoutEmpty = LayoutPlaceHolderViewBinding.bind(layoutEmpty);

      id = R.id.ll_income;
      LinearLayout llIncome = ViewBindings.findChildViewById(rootView, id);
      if (llIncome == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pb_balance;
      ProgressBar pbBalance = ViewBindings.findChildViewById(rootView, id);
      if (pbBalance == null) {
        break missingId;
      }

      id = R.id.rv_transaction_history;
      RecyclerView rvTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionHistory == null) {
        break missingId;
      }

      id = R.id.title_available_balance;
      TextView titleAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (titleAvailableBalance == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_expenses;
      TextView titleExpenses = ViewBindings.findChildViewById(rootView, id);
      if (titleExpenses == null) {
        break missingId;
      }

      id = R.id.title_income;
      TextView titleIncome = ViewBindings.findChildViewById(rootView, id);
      if (titleIncome == null) {
        break missingId;
      }

      id = R.id.title_total_balance;
      TextView titleTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (titleTotalBalance == null) {
        break missingId;
      }

      id = R.id.title_unavailable_balance;
      TextView titleUnavailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (titleUnavailableBalance == null) {
        break missingId;
      }

      id = R.id.tv_available_balance;
      TextView tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tv_current_discount;
      TextView tvCurrentDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDiscount == null) {
        break missingId;
      }

      id = R.id.tv_expenses;
      TextView tvExpenses = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenses == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_total_balance;
      TextView tvTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalance == null) {
        break missingId;
      }

      id = R.id.tv_transaction;
      AppCompatTextView tvTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvTransaction == null) {
        break missingId;
      }

      id = R.id.tv_unavailable_balance;
      TextView tvUnavailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavailableBalance == null) {
        break missingId;
      }

      // The cast is reached only after all lookups succeed. A root that is not a ConstraintLayout
      // therefore fails here with a ClassCastException rather than with the missing-view message.
      return new PartnerBalanceActivityBinding((ConstraintLayout) rootView, itemExpenses, itemIncome,
          ivQuestion, layoutBalance, binding_layoutEmpty, llIncome, nestedScrollView, pbBalance,
          rvTransactionHistory, titleAvailableBalance, titleBar, titleExpenses, titleIncome,
          titleTotalBalance, titleUnavailableBalance, tvAvailableBalance, tvCurrentDiscount,
          tvExpenses, tvIncome, tvTotalBalance, tvTransaction, tvUnavailableBalance);
    }
    // Turns the numeric ID into a readable name for the message, such as
    // "net.talritor.bluetticloud:id/pb_balance".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what lets every public field be declared NonNull; only
    // the first missing ID is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
