/*
 * Binds the patner_new_bill_activity layout: the root ConstraintLayout and eighteen child views.
 * These include a settle button, three nested constraint layouts, two recycler views, two
 * EditTextWithTitle views, a KeyValueView, two plain View lines and several text views. inflate
 * produces the unattached root and passes it to bind. bind finds each child in a fixed order
 * beneath that root and builds the binding only after all eighteen are present. The first missing
 * id stops the process with a NullPointerException that carries that id's resource name.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

public final class PatnerNewBillActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSettle;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clSum;

  /**
   * Typed as plain View, so any widget under dash_line satisfies the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View dashLine;

  @NonNull
  public final TextView delivery;

  @NonNull
  public final View divider;

  @NonNull
  public final EditTextWithTitle ewtAdd;

  @NonNull
  public final EditTextWithTitle ewtDelivery;

  @NonNull
  public final KeyValueView kvvSum;

  @NonNull
  public final RecyclerView rvAmount;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView sum;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvShippingAddress;

  /**
   * This is typed more narrowly than the other text fields. The view under tv_shipping_contact
   * must be an AppCompatTextView or a subclass, or the lookup's assignment throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvShippingContact;

  @NonNull
  public final TextView tvUnfold;

  /**
   * The constructor is private, so instances come only from bind, which passes eighteen checked
   * views plus the cast root.
   */
  private PatnerNewBillActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSettle, @NonNull ConstraintLayout clAddress,
      @NonNull ConstraintLayout clInfo, @NonNull ConstraintLayout clSum, @NonNull View dashLine,
      @NonNull TextView delivery, @NonNull View divider, @NonNull EditTextWithTitle ewtAdd,
      @NonNull EditTextWithTitle ewtDelivery, @NonNull KeyValueView kvvSum,
      @NonNull RecyclerView rvAmount, @NonNull RecyclerView rvGoods, @NonNull TextView sum,
      @NonNull HeadTopView titleBar, @NonNull TextView tvCount, @NonNull TextView tvShippingAddress,
      @NonNull AppCompatTextView tvShippingContact, @NonNull TextView tvUnfold) {
    this.rootView = rootView;
    this.btnSettle = btnSettle;
    this.clAddress = clAddress;
    this.clInfo = clInfo;
    this.clSum = clSum;
    this.dashLine = dashLine;
    this.delivery = delivery;
    this.divider = divider;
    this.ewtAdd = ewtAdd;
    this.ewtDelivery = ewtDelivery;
    this.kvvSum = kvvSum;
    this.rvAmount = rvAmount;
    this.rvGoods = rvGoods;
    this.sum = sum;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
    this.tvShippingAddress = tvShippingAddress;
    this.tvShippingContact = tvShippingContact;
    this.tvUnfold = tvUnfold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind received, which is the object a caller attaches or displays.
    return rootView;
  }

  @NonNull
  public static PatnerNewBillActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatnerNewBillActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater returns the layout root, not the parent.
    // The requested attachment happens in the next step instead.
    View root = inflater.inflate(R.layout.patner_new_bill_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatnerNewBillActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order below, and a null result breaks out at once. For example, with
    // kvv_sum absent, the ten earlier views are found, id is left at R.id.kvv_sum, and the
    // remaining seven ids are never searched.
    missingId: {
      id = R.id.btn_settle;
      AppCompatButton btnSettle = ViewBindings.findChildViewById(rootView, id);
      if (btnSettle == null) {
        break missingId;
      }

      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.cl_sum;
      ConstraintLayout clSum = ViewBindings.findChildViewById(rootView, id);
      if (clSum == null) {
        break missingId;
      }

      id = R.id.dash_line;
      // The lookup only looks beneath rootView, so an id set on the root itself would not be found
      // here.
      View dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.delivery;
      TextView delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ewt_add;
      EditTextWithTitle ewtAdd = ViewBindings.findChildViewById(rootView, id);
      if (ewtAdd == null) {
        break missingId;
      }

      id = R.id.ewt_delivery;
      EditTextWithTitle ewtDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ewtDelivery == null) {
        break missingId;
      }

      id = R.id.kvv_sum;
      KeyValueView kvvSum = ViewBindings.findChildViewById(rootView, id);
      if (kvvSum == null) {
        break missingId;
      }

      id = R.id.rv_amount;
      RecyclerView rvAmount = ViewBindings.findChildViewById(rootView, id);
      if (rvAmount == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_shipping_address;
      TextView tvShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingAddress == null) {
        break missingId;
      }

      id = R.id.tv_shipping_contact;
      // The generic result is cast to AppCompatTextView at this assignment. A plain TextView under
      // this id would therefore fail here, before the null check.
      AppCompatTextView tvShippingContact = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingContact == null) {
        break missingId;
      }

      id = R.id.tv_unfold;
      TextView tvUnfold = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfold == null) {
        break missingId;
      }

      // Every lookup has returned non-null by this point. The root cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new PatnerNewBillActivityBinding((ConstraintLayout) rootView, btnSettle, clAddress,
          clInfo, clSum, dashLine, delivery, divider, ewtAdd, ewtDelivery, kvvSum, rvAmount, rvGoods,
          sum, titleBar, tvCount, tvShippingAddress, tvShippingContact, tvUnfold);
    }
    // getResourceName turns the id of the failed lookup into its package:type/entry form, so the
    // message shows a name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
