/*
 * Inflates the trade_in_payment_result_activity layout and holds typed references to its root and
 * nine views found inside it. Both inflate overloads end in bind, which looks up every view by id
 * before calling the private constructor. An instance therefore exists only when all nine views
 * were found, which is what backs the @NonNull fields. Every field is final and set once, so
 * instances carry no changing state of their own.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.settings.view.CouponItemView;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class TradeInPaymentResultActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the ViewBinding interface requires; it is the same view bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnUse;

  @NonNull
  public final CouponItemView couponView;

  @NonNull
  public final AppCompatImageView ivPaymentResult;

  @NonNull
  public final LinearLayoutCompat llCoupon;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView tvPaymentAmount;

  @NonNull
  public final AppCompatTextView tvPaymentResult;

  @NonNull
  public final AppCompatTextView tvReminderMsg;

  private TradeInPaymentResultActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton btnUse,
      @NonNull CouponItemView couponView, @NonNull AppCompatImageView ivPaymentResult,
      @NonNull LinearLayoutCompat llCoupon, @NonNull HeadTopView titleBar,
      @NonNull AppCompatTextView tvPaymentAmount, @NonNull AppCompatTextView tvPaymentResult,
      @NonNull AppCompatTextView tvReminderMsg) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnUse = btnUse;
    this.couponView = couponView;
    this.ivPaymentResult = ivPaymentResult;
    this.llCoupon = llCoupon;
    this.titleBar = titleBar;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPaymentResult = tvPaymentResult;
    this.tvReminderMsg = tvReminderMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeInPaymentResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and the layout's root gets no parent to resolve its
    // layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeInPaymentResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters. Attaching stays false
    // here and is done by hand, so bind always gets the layout's own root rather than the parent.
    // Passing attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.trade_in_payment_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeInPaymentResultActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run in this fixed order and stop at the first miss, so the error names only that
    // view. If btn_back is found but btn_use is not, id still holds R.id.btn_use at the break, and
    // the message ends with a name of the form package:id/btn_use.
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_use;
      MaterialButton btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.coupon_view;
      CouponItemView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.iv_payment_result;
      AppCompatImageView ivPaymentResult = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentResult == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayoutCompat llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_payment_amount;
      AppCompatTextView tvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tv_payment_result;
      AppCompatTextView tvPaymentResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentResult == null) {
        break missingId;
      }

      id = R.id.tv_reminder_msg;
      AppCompatTextView tvReminderMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderMsg == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here instead.
      return new TradeInPaymentResultActivityBinding((ConstraintLayout) rootView, btnBack, btnUse,
          couponView, ivPaymentResult, llCoupon, titleBar, tvPaymentAmount, tvPaymentResult,
          tvReminderMsg);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
