/*
 * Binds the coupon_received_dialog layout, exposing its two buttons, a coupon image and three text
 * views as public final fields. Callers get an instance from inflate, which inflates the layout
 * and forwards its root to bind, or by calling bind on an existing view. bind resolves the six
 * children in a fixed order and stops at the first one not found, so the thrown message names
 * exactly one id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.talritor.bluetticloud.R;

public final class CouponReceivedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnUse;

  @NonNull
  public final AppCompatImageView ivCoupon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponValidity;

  /**
   * Private, so every instance comes from bind, which only calls it after all six lookups returned
   * non-null views.
   */
  private CouponReceivedDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnClose, @NonNull MaterialButton btnUse,
      @NonNull AppCompatImageView ivCoupon, @NonNull TextView title,
      @NonNull TextView tvCouponName, @NonNull TextView tvCouponValidity) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnUse = btnUse;
    this.ivCoupon = ivCoupon;
    this.title = title;
    this.tvCouponName = tvCouponName;
    this.tvCouponValidity = tvCouponValidity;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponReceivedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponReceivedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets its layout params apply while deferring the
    // add to the explicit addView call, which requires a non-null parent.
    View root = inflater.inflate(R.layout.coupon_received_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponReceivedDialogBinding bind(@NonNull View rootView) {
    // A missing child records its id and breaks out to the error below.
    int id;
    missingId: {
      // Lookups go in the order btn_close, btn_use, iv_coupon, title, tv_coupon_name,
      // tv_coupon_validity. For example, a layout lacking both btn_use and title reports btn_use
      // and never looks up the rest.
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
      if (btnClose == null) {
        id = R.id.btn_close;
        break missingId;
      }
      MaterialButton btnUse = ViewBindings.findChildViewById(rootView, R.id.btn_use);
      if (btnUse == null) {
        id = R.id.btn_use;
        break missingId;
      }
      AppCompatImageView ivCoupon = ViewBindings.findChildViewById(rootView, R.id.iv_coupon);
      if (ivCoupon == null) {
        id = R.id.iv_coupon;
        break missingId;
      }
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, R.id.tv_coupon_name);
      if (tvCouponName == null) {
        id = R.id.tv_coupon_name;
        break missingId;
      }
      TextView tvCouponValidity = ViewBindings.findChildViewById(rootView, R.id.tv_coupon_validity);
      if (tvCouponValidity == null) {
        id = R.id.tv_coupon_validity;
        break missingId;
      }
      // The root is cast to LinearLayoutCompat. A root of another type throws ClassCastException
      // instead of the missing-view NullPointerException.
      return new CouponReceivedDialogBinding((LinearLayoutCompat) rootView, btnClose, btnUse,
          ivCoupon, title, tvCouponName, tvCouponValidity);
    }
    // Reached only through a break, when id holds the first missing child's id. getResourceName
    // turns it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
