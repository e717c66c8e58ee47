/*
 * Gives typed access to the views of the partner_coins_activity layout. The inflate methods build
 * the tree and pass its root to bind. bind checks 13 required IDs in order below that root, and
 * either fills a new instance or throws with the name of the first ID it could not find. The
 * fields and getRoot then give callers direct references into that one inflated tree.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Each instance refers to views of a single inflation; a new inflation needs a new binding.
 */
public final class PartnerCoinsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout layoutBalance;

  /**
   * A binding for the included placeholder rather than a view, so the placeholder's own views are
   * reached through it.
   */
  @NonNull
  public final LayoutPlaceHolderViewBinding layoutEmpty;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar pbCoins;

  @NonNull
  public final RecyclerView rvTransactionHistory;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView titleCoinsExpenses;

  @NonNull
  public final TextView titleCoinsIncome;

  @NonNull
  public final TextView titleTotalCoins;

  @NonNull
  public final TextView tvCoinsExpenses;

  @NonNull
  public final TextView tvCoinsIncome;

  @NonNull
  public final TextView tvTotalCoins;

  /**
   * Typed as AppCompatTextView, so the view with this ID must be that class or a subclass, or bind
   * fails with a ClassCastException when it assigns the result.
   */
  @NonNull
  public final AppCompatTextView tvTransaction;

  /**
   * Private and called only from bind once all 13 lookups are non-null, which keeps the NonNull
   * fields true.
   */
  private PartnerCoinsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout layoutBalance, @NonNull LayoutPlaceHolderViewBinding layoutEmpty,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar pbCoins,
      @NonNull RecyclerView rvTransactionHistory, @NonNull HeadTopView titleBar,
      @NonNull TextView titleCoinsExpenses, @NonNull TextView titleCoinsIncome,
      @NonNull TextView titleTotalCoins, @NonNull TextView tvCoinsExpenses,
      @NonNull TextView tvCoinsIncome, @NonNull TextView tvTotalCoins,
      @NonNull AppCompatTextView tvTransaction) {
    this.rootView = rootView;
    this.layoutBalance = layoutBalance;
    this.layoutEmpty = layoutEmpty;
    this.nestedScrollView = nestedScrollView;
    this.pbCoins = pbCoins;
    this.rvTransactionHistory = rvTransactionHistory;
    this.titleBar = titleBar;
    this.titleCoinsExpenses = titleCoinsExpenses;
    this.titleCoinsIncome = titleCoinsIncome;
    this.titleTotalCoins = titleTotalCoins;
    this.tvCoinsExpenses = tvCoinsExpenses;
    this.tvCoinsIncome = tvCoinsIncome;
    this.tvTotalCoins = tvTotalCoins;
    this.tvTransaction = tvTransaction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerCoinsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only to build LayoutParams for the root and is told not to
   * attach, so bind receives the layout's root rather than the parent; attaching happens through
   * addView. A true attachToParent with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static PartnerCoinsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partner_coins_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root with each ID among its descendants. Trace: if layout_balance
   * is found but layout_empty is not, the break leaves id set to R.id.layout_empty, which is the
   * name reported, and the later IDs are not checked.
   */
  @NonNull
  public static PartnerCoinsActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.layout_balance;
      RoundConstraintLayout layoutBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalance == null) {
        break missingId;
      }

      // Only presence is checked on the raw view; the nested binding built on the next line
      // supplies typed access to the placeholder's contents.
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LayoutPlaceHolderViewBinding binding_layoutEmpty = LayoutPlaceHolderViewBinding.bind(layoutEmpty);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pb_coins;
      ProgressBar pbCoins = ViewBindings.findChildViewById(rootView, id);
      if (pbCoins == null) {
        break missingId;
      }

      id = R.id.rv_transaction_history;
      RecyclerView rvTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionHistory == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_coins_expenses;
      TextView titleCoinsExpenses = ViewBindings.findChildViewById(rootView, id);
      if (titleCoinsExpenses == null) {
        break missingId;
      }

      id = R.id.title_coins_income;
      TextView titleCoinsIncome = ViewBindings.findChildViewById(rootView, id);
      if (titleCoinsIncome == null) {
        break missingId;
      }

      id = R.id.title_total_coins;
      TextView titleTotalCoins = ViewBindings.findChildViewById(rootView, id);
      if (titleTotalCoins == null) {
        break missingId;
      }

      id = R.id.tv_coins_expenses;
      TextView tvCoinsExpenses = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsExpenses == null) {
        break missingId;
      }

      id = R.id.tv_coins_income;
      TextView tvCoinsIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsIncome == null) {
        break missingId;
      }

      id = R.id.tv_total_coins;
      TextView tvTotalCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCoins == null) {
        break missingId;
      }

      id = R.id.tv_transaction;
      AppCompatTextView tvTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvTransaction == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root of another type fails here with a
      // ClassCastException instead of the missing-view message.
      return new PartnerCoinsActivityBinding((ConstraintLayout) rootView, layoutBalance,
          binding_layoutEmpty, nestedScrollView, pbCoins, rvTransactionHistory, titleBar,
          titleCoinsExpenses, titleCoinsIncome, titleTotalCoins, tvCoinsExpenses, tvCoinsIncome,
          tvTotalCoins, tvTransaction);
    }
    // Example message: "Missing required view with ID: net.talritor.bluetticloud:id/pb_coins".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
