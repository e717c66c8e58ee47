/*
 * Binds the coupon_choose_dialog layout: a confirm MaterialButton, a top ConstraintLayout, a
 * coupon text, a close image and a coupon RecyclerView inside a ConstraintLayout root. The inflate
 * overloads funnel into bind. bind checks each child by id in a fixed order and creates the
 * instance only when every one resolves. A returned binding therefore never holds a null field,
 * and a missing child surfaces at once as a named NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.talritor.bluetticloud.R;

public final class CouponChooseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialButton from the Material Components library, so the layout's btn_confirm must
   * be that class or a subclass, or bind's cast fails.
   */
  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatTextView coupon;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvCoupon;

  private CouponChooseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull ConstraintLayout clTop,
      @NonNull AppCompatTextView coupon, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView rvCoupon) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clTop = clTop;
    this.coupon = coupon;
    this.ivClose = ivClose;
    this.rvCoupon = rvCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the dialog root even when a parent is supplied, which
    // bind needs.
    View root = inflater.inflate(R.layout.coupon_choose_dialog, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, where parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponChooseDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets five checks share one failure path. After a break, id names the
    // lookup that came back null.
    missingId: {
      id = R.id.btn_confirm;
      // The generic return is cast to MaterialButton here, so a view of another class under this
      // id throws ClassCastException rather than breaking out.
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.coupon;
      AppCompatTextView coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_coupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The root must be a ConstraintLayout for this
      // cast.
      return new CouponChooseDialogBinding((ConstraintLayout) rootView, btnConfirm, clTop, coupon,
          ivClose, rvCoupon);
    }
    // Turns the failed id into its package:id/name form for the exception message, for example
    // ending in id/rv_coupon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
