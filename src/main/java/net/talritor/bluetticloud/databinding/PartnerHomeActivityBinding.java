/*
 * Holds typed references to the thirty-five required views of the partner_home_activity layout,
 * along with its root. The two inflate methods inflate that layout and pass its root to bind. bind
 * resolves each view by ID in a fixed order and builds the instance only when every lookup finds
 * its view. The first missing ID ends the lookups and becomes part of a NullPointerException
 * message. The fields are final and set once in the private constructor, so the object is a fixed
 * map from IDs to views for the life of that view tree.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.layout.RoundConstraintLayout;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class PartnerHomeActivityBinding implements ViewBinding {
  /**
   * The exact view given to bind, cast to ConstraintLayout; every other field is one of its
   * descendants, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each SettingItemView field comes from an assignment of the generic lookup result, so a view of
   * another class under the same ID makes bind throw ClassCastException, not the missing-view
   * error.
   */
  @NonNull
  public final SettingItemView addressManagement;

  @NonNull
  public final AppCompatImageView btnAmountVisible;

  @NonNull
  public final SettingItemView creditLine;

  @NonNull
  public final SettingItemView depositHistory;

  @NonNull
  public final SettingItemView invoiceInformation;

  @NonNull
  public final ConstraintLayout itemBalance;

  @NonNull
  public final ConstraintLayout itemCoins;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivMsg;

  @NonNull
  public final RoundConstraintLayout layoutMoney;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast, and any view
   * class under line_money is accepted.
   */
  @NonNull
  public final View lineMoney;

  @NonNull
  public final ConstraintLayout lyPartnerInfo;

  @NonNull
  public final TextView myAssets;

  @NonNull
  public final SettingItemView partnerDistributor;

  /**
   * Typed as AppCompatTextView rather than TextView, so bind needs the view under partner_level to
   * be that class or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView partnerLevel;

  @NonNull
  public final SettingItemView partnerQrCode;

  @NonNull
  public final SettingItemView purchaseOrder;

  /**
   * The name rvMoudle mirrors the ID rv_moudle; renaming either one alone breaks the lookup in
   * bind or every caller of the field.
   */
  @NonNull
  public final RecyclerView rvMoudle;

  @NonNull
  public final SettingItemView serviceOrder;

  /**
   * Its ID, R.id.swipeRefreshLayout, is camel case, unlike most IDs here, so the ID spelling must
   * be kept exactly when editing the layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final SettingItemView taxExemptionManagement;

  @NonNull
  public final TextView titleBalance;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView titleCoins;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceCurrencyCode;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvCoinsCurrencyCode;

  @NonNull
  public final TextView tvCurrencyCode;

  @NonNull
  public final TextView tvMsgSum;

  @NonNull
  public final TextView tvPartnerId;

  @NonNull
  public final TextView tvPartnerName;

  @NonNull
  public final TextView tvStarBalance;

  @NonNull
  public final TextView tvStarCoins;

  @NonNull
  public final SettingItemView withdrawalsHistory;

  /**
   * The arguments must stay in the same order as the call in bind; many neighbours share a type
   * (TextView, SettingItemView), so swapping two of them would still compile but would bind each
   * field to the other's view.
   */
  private PartnerHomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView addressManagement, @NonNull AppCompatImageView btnAmountVisible,
      @NonNull SettingItemView creditLine, @NonNull SettingItemView depositHistory,
      @NonNull SettingItemView invoiceInformation, @NonNull ConstraintLayout itemBalance,
      @NonNull ConstraintLayout itemCoins, @NonNull ShapeableImageView ivAvatar,
      @NonNull AppCompatImageView ivMsg, @NonNull RoundConstraintLayout layoutMoney,
      @NonNull View lineMoney, @NonNull ConstraintLayout lyPartnerInfo, @NonNull TextView myAssets,
      @NonNull SettingItemView partnerDistributor, @NonNull AppCompatTextView partnerLevel,
      @NonNull SettingItemView partnerQrCode, @NonNull SettingItemView purchaseOrder,
      @NonNull RecyclerView rvMoudle, @NonNull SettingItemView serviceOrder,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull SettingItemView taxExemptionManagement, @NonNull TextView titleBalance,
      @NonNull HeadTopView titleBar, @NonNull TextView titleCoins, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceCurrencyCode, @NonNull TextView tvCoins,
      @NonNull TextView tvCoinsCurrencyCode, @NonNull TextView tvCurrencyCode,
      @NonNull TextView tvMsgSum, @NonNull TextView tvPartnerId, @NonNull TextView tvPartnerName,
      @NonNull TextView tvStarBalance, @NonNull TextView tvStarCoins,
      @NonNull SettingItemView withdrawalsHistory) {
    this.rootView = rootView;
    this.addressManagement = addressManagement;
    this.btnAmountVisible = btnAmountVisible;
    this.creditLine = creditLine;
    this.depositHistory = depositHistory;
    this.invoiceInformation = invoiceInformation;
    this.itemBalance = itemBalance;
    this.itemCoins = itemCoins;
    this.ivAvatar = ivAvatar;
    this.ivMsg = ivMsg;
    this.layoutMoney = layoutMoney;
    this.lineMoney = lineMoney;
    this.lyPartnerInfo = lyPartnerInfo;
    this.myAssets = myAssets;
    this.partnerDistributor = partnerDistributor;
    this.partnerLevel = partnerLevel;
    this.partnerQrCode = partnerQrCode;
    this.purchaseOrder = purchaseOrder;
    this.rvMoudle = rvMoudle;
    this.serviceOrder = serviceOrder;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.taxExemptionManagement = taxExemptionManagement;
    this.titleBalance = titleBalance;
    this.titleBar = titleBar;
    this.titleCoins = titleCoins;
    this.tvBalance = tvBalance;
    this.tvBalanceCurrencyCode = tvBalanceCurrencyCode;
    this.tvCoins = tvCoins;
    this.tvCoinsCurrencyCode = tvCoinsCurrencyCode;
    this.tvCurrencyCode = tvCurrencyCode;
    this.tvMsgSum = tvMsgSum;
    this.tvPartnerId = tvPartnerId;
    this.tvPartnerName = tvPartnerName;
    this.tvStarBalance = tvStarBalance;
    this.tvStarCoins = tvStarCoins;
    this.withdrawalsHistory = withdrawalsHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted, because inflating with true would
    // return the parent; adding the root by hand keeps the layout's own root for bind.
    View root = inflater.inflate(R.layout.partner_home_activity, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerHomeActivityBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its ID.
    int id;
    // Each lookup below sets id before searching, so whenever a break leaves the block, id names
    // the view that was not found.
    missingId: {
      // The checks run in the order listed, so if address_management and withdrawals_history are
      // both absent, the error names only address_management.
      id = R.id.address_management;
      SettingItemView addressManagement = ViewBindings.findChildViewById(rootView, id);
      if (addressManagement == null) {
        break missingId;
      }

      id = R.id.btn_amount_visible;
      AppCompatImageView btnAmountVisible = ViewBindings.findChildViewById(rootView, id);
      if (btnAmountVisible == null) {
        break missingId;
      }

      id = R.id.credit_line;
      SettingItemView creditLine = ViewBindings.findChildViewById(rootView, id);
      if (creditLine == null) {
        break missingId;
      }

      id = R.id.deposit_history;
      SettingItemView depositHistory = ViewBindings.findChildViewById(rootView, id);
      if (depositHistory == null) {
        break missingId;
      }

      id = R.id.invoice_information;
      SettingItemView invoiceInformation = ViewBindings.findChildViewById(rootView, id);
      if (invoiceInformation == null) {
        break missingId;
      }

      id = R.id.item_balance;
      ConstraintLayout itemBalance = ViewBindings.findChildViewById(rootView, id);
      if (itemBalance == null) {
        break missingId;
      }

      id = R.id.item_coins;
      ConstraintLayout itemCoins = ViewBindings.findChildViewById(rootView, id);
      if (itemCoins == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      AppCompatImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.layout_money;
      // The library's RoundConstraintLayout is required here; a plain ConstraintLayout under
      // layout_money would fail the implicit cast in this assignment.
      RoundConstraintLayout layoutMoney = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoney == null) {
        break missingId;
      }

      id = R.id.line_money;
      View lineMoney = ViewBindings.findChildViewById(rootView, id);
      if (lineMoney == null) {
        break missingId;
      }

      id = R.id.ly_partner_info;
      ConstraintLayout lyPartnerInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyPartnerInfo == null) {
        break missingId;
      }

      id = R.id.my_assets;
      TextView myAssets = ViewBindings.findChildViewById(rootView, id);
      if (myAssets == null) {
        break missingId;
      }

      // partner_distributor is resolved here as a single SettingItemView; nothing in this file
      // reads any views inside it.
      id = R.id.partner_distributor;
      SettingItemView partnerDistributor = ViewBindings.findChildViewById(rootView, id);
      if (partnerDistributor == null) {
        break missingId;
      }

      id = R.id.partner_level;
      AppCompatTextView partnerLevel = ViewBindings.findChildViewById(rootView, id);
      if (partnerLevel == null) {
        break missingId;
      }

      id = R.id.partner_qr_code;
      SettingItemView partnerQrCode = ViewBindings.findChildViewById(rootView, id);
      if (partnerQrCode == null) {
        break missingId;
      }

      id = R.id.purchase_order;
      SettingItemView purchaseOrder = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOrder == null) {
        break missingId;
      }

      id = R.id.rv_moudle;
      RecyclerView rvMoudle = ViewBindings.findChildViewById(rootView, id);
      if (rvMoudle == null) {
        break missingId;
      }

      id = R.id.service_order;
      SettingItemView serviceOrder = ViewBindings.findChildViewById(rootView, id);
      if (serviceOrder == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tax_exemption_management;
      SettingItemView taxExemptionManagement = ViewBindings.findChildViewById(rootView, id);
      if (taxExemptionManagement == null) {
        break missingId;
      }

      id = R.id.title_balance;
      TextView titleBalance = ViewBindings.findChildViewById(rootView, id);
      if (titleBalance == null) {
        break missingId;
      }

      // title_bar must be the HeadTopView widget class; this binding and the distributor one both
      // require that same ID and class in their layouts.
      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_coins;
      TextView titleCoins = ViewBindings.findChildViewById(rootView, id);
      if (titleCoins == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_currency_code;
      TextView tvBalanceCurrencyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceCurrencyCode == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_coins_currency_code;
      TextView tvCoinsCurrencyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsCurrencyCode == null) {
        break missingId;
      }

      id = R.id.tv_currency_code;
      TextView tvCurrencyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyCode == null) {
        break missingId;
      }

      id = R.id.tv_msg_sum;
      TextView tvMsgSum = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgSum == null) {
        break missingId;
      }

      id = R.id.tv_partner_id;
      TextView tvPartnerId = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerId == null) {
        break missingId;
      }

      id = R.id.tv_partner_name;
      TextView tvPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerName == null) {
        break missingId;
      }

      id = R.id.tv_star_balance;
      TextView tvStarBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvStarBalance == null) {
        break missingId;
      }

      id = R.id.tv_star_coins;
      TextView tvStarCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCoins == null) {
        break missingId;
      }

      // Last of the thirty-five lookups; passing it means all were found and the constructor below
      // can run.
      id = R.id.withdrawals_history;
      SettingItemView withdrawalsHistory = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalsHistory == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed to bind is not a ConstraintLayout,
      // even if every child was found.
      return new PartnerHomeActivityBinding((ConstraintLayout) rootView, addressManagement,
          btnAmountVisible, creditLine, depositHistory, invoiceInformation, itemBalance, itemCoins,
          ivAvatar, ivMsg, layoutMoney, lineMoney, lyPartnerInfo, myAssets, partnerDistributor,
          partnerLevel, partnerQrCode, purchaseOrder, rvMoudle, serviceOrder, swipeRefreshLayout,
          taxExemptionManagement, titleBalance, titleBar, titleCoins, tvBalance,
          tvBalanceCurrencyCode, tvCoins, tvCoinsCurrencyCode, tvCurrencyCode, tvMsgSum,
          tvPartnerId, tvPartnerName, tvStarBalance, tvStarCoins, withdrawalsHistory);
    }
    // getResourceName turns the failing ID into a name such as package:id/tv_msg_sum; an ID
    // unknown to these resources would instead make it throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
