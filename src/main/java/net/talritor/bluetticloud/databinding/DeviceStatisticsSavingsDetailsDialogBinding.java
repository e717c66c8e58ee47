/*
 * Holds typed references to the views of the device_statistics_savings_details_dialog layout, so
 * callers can fill in the date, price, cost, saved and profit texts without looking views up
 * themselves. Either inflate overload builds the view tree and hands it to bind. bind finds each
 * required child by id and passes them all to the private constructor. bind can also be called
 * directly on a view tree that is already inflated. An instance does not change once built, and
 * getRoot returns the same ConstraintLayout that bind received.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

/**
 * 节省电费统计弹窗
 */
public final class DeviceStatisticsSavingsDetailsDialogBinding implements ViewBinding {
  /**
   * The root of the layout is kept private and is exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view type under the bg_date id satisfies bind, and only View
   * methods are available here without a cast.
   */
  @NonNull
  public final View bgDate;

  @NonNull
  public final AppCompatImageView ivDateLeft;

  @NonNull
  public final AppCompatImageView ivDateRight;

  /**
   * Each value view here is paired with a matching Title view. bind requires both halves of every
   * pair, so removing a title from the layout breaks binding even if no code touches that title.
   */
  @NonNull
  public final AppCompatTextView tvCostBuy;

  @NonNull
  public final AppCompatTextView tvCostBuyTitle;

  @NonNull
  public final AppCompatTextView tvCostHistory;

  @NonNull
  public final AppCompatTextView tvCostHistoryTitle;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvElectricityPriceBuy;

  @NonNull
  public final AppCompatTextView tvElectricityPriceBuyTitle;

  @NonNull
  public final AppCompatTextView tvElectricityPriceSell;

  @NonNull
  public final AppCompatTextView tvElectricityPriceSellTitle;

  @NonNull
  public final AppCompatTextView tvProfitTitle;

  @NonNull
  public final AppCompatTextView tvProfitValue;

  @NonNull
  public final AppCompatTextView tvSavedTitle;

  @NonNull
  public final AppCompatTextView tvSavedValue;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null. The constructor just stores each reference in its field.
   */
  private DeviceStatisticsSavingsDetailsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgDate, @NonNull AppCompatImageView ivDateLeft,
      @NonNull AppCompatImageView ivDateRight, @NonNull AppCompatTextView tvCostBuy,
      @NonNull AppCompatTextView tvCostBuyTitle, @NonNull AppCompatTextView tvCostHistory,
      @NonNull AppCompatTextView tvCostHistoryTitle, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvElectricityPriceBuy,
      @NonNull AppCompatTextView tvElectricityPriceBuyTitle,
      @NonNull AppCompatTextView tvElectricityPriceSell,
      @NonNull AppCompatTextView tvElectricityPriceSellTitle,
      @NonNull AppCompatTextView tvProfitTitle, @NonNull AppCompatTextView tvProfitValue,
      @NonNull AppCompatTextView tvSavedTitle, @NonNull AppCompatTextView tvSavedValue) {
    this.rootView = rootView;
    this.bgDate = bgDate;
    this.ivDateLeft = ivDateLeft;
    this.ivDateRight = ivDateRight;
    this.tvCostBuy = tvCostBuy;
    this.tvCostBuyTitle = tvCostBuyTitle;
    this.tvCostHistory = tvCostHistory;
    this.tvCostHistoryTitle = tvCostHistoryTitle;
    this.tvDate = tvDate;
    this.tvElectricityPriceBuy = tvElectricityPriceBuy;
    this.tvElectricityPriceBuyTitle = tvElectricityPriceBuyTitle;
    this.tvElectricityPriceSell = tvElectricityPriceSell;
    this.tvElectricityPriceSellTitle = tvElectricityPriceSellTitle;
    this.tvProfitTitle = tvProfitTitle;
    this.tvProfitValue = tvProfitValue;
    this.tvSavedTitle = tvSavedTitle;
    this.tvSavedValue = tvSavedValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no parent to resolve against
   * when the views are built. The caller must attach getRoot() itself.
   */
  @NonNull
  public static DeviceStatisticsSavingsDetailsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceStatisticsSavingsDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested, so parent only supplies
    // matching LayoutParams. The addView below does the attaching, which keeps root pointing at
    // the inflated layout rather than at parent.
    View root = inflater.inflate(R.layout.device_statistics_savings_details_dialog, parent, false);
    // If attachToParent is true and parent is null, the addView call throws a
    // NullPointerException, because parent is never checked on its own.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceStatisticsSavingsDetailsDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing.
      // For example, with both bg_date and tv_date absent, only bg_date is named.
      id = R.id.bg_date;
      View bgDate = ViewBindings.findChildViewById(rootView, id);
      if (bgDate == null) {
        break missingId;
      }

      id = R.id.iv_date_left;
      // The untyped lookup result is cast on assignment. A view of another class under this id
      // therefore throws ClassCastException here instead of being reported as missing.
      AppCompatImageView ivDateLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivDateLeft == null) {
        break missingId;
      }

      id = R.id.iv_date_right;
      AppCompatImageView ivDateRight = ViewBindings.findChildViewById(rootView, id);
      if (ivDateRight == null) {
        break missingId;
      }

      id = R.id.tv_cost_buy;
      AppCompatTextView tvCostBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvCostBuy == null) {
        break missingId;
      }

      id = R.id.tv_cost_buy_title;
      AppCompatTextView tvCostBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCostBuyTitle == null) {
        break missingId;
      }

      id = R.id.tv_cost_history;
      AppCompatTextView tvCostHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvCostHistory == null) {
        break missingId;
      }

      id = R.id.tv_cost_history_title;
      AppCompatTextView tvCostHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCostHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_electricity_price_buy;
      AppCompatTextView tvElectricityPriceBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricityPriceBuy == null) {
        break missingId;
      }

      id = R.id.tv_electricity_price_buy_title;
      AppCompatTextView tvElectricityPriceBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricityPriceBuyTitle == null) {
        break missingId;
      }

      id = R.id.tv_electricity_price_sell;
      AppCompatTextView tvElectricityPriceSell = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricityPriceSell == null) {
        break missingId;
      }

      id = R.id.tv_electricity_price_sell_title;
      AppCompatTextView tvElectricityPriceSellTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricityPriceSellTitle == null) {
        break missingId;
      }

      id = R.id.tv_profit_title;
      AppCompatTextView tvProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitTitle == null) {
        break missingId;
      }

      id = R.id.tv_profit_value;
      AppCompatTextView tvProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitValue == null) {
        break missingId;
      }

      id = R.id.tv_saved_title;
      AppCompatTextView tvSavedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedTitle == null) {
        break missingId;
      }

      id = R.id.tv_saved_value;
      AppCompatTextView tvSavedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedValue == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast still throws ClassCastException
      // if rootView is not a ConstraintLayout, even when every child was found.
      return new DeviceStatisticsSavingsDetailsDialogBinding((ConstraintLayout) rootView, bgDate,
          ivDateLeft, ivDateRight, tvCostBuy, tvCostBuyTitle, tvCostHistory, tvCostHistoryTitle,
          tvDate, tvElectricityPriceBuy, tvElectricityPriceBuyTitle, tvElectricityPriceSell,
          tvElectricityPriceSellTitle, tvProfitTitle, tvProfitValue, tvSavedTitle, tvSavedValue);
    }
    // Turns the numeric id back into its full resource name (package, type and entry), so the
    // exception names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
