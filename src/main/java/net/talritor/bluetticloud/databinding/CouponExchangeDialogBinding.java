/*
 * Binds the coupon_exchange_dialog layout, whose root is a LinearLayout holding a close image, a
 * title, a coupon-name text and a go-shopping text. inflate passes the inflated root to bind,
 * which finds the four children by id and constructs the binding only if every one is present.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class CouponExchangeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvGoShopping;

  private CouponExchangeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull TextView title,
      @NonNull TextView tvCouponName, @NonNull TextView tvGoShopping) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.title = title;
    this.tvCouponName = tvCouponName;
    this.tvGoShopping = tvGoShopping;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponExchangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponExchangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is the dialog root and not the parent, as bind
    // expects.
    View root = inflater.inflate(R.layout.coupon_exchange_dialog, parent, false);
    if (attachToParent) {
      // Reached only for attachToParent true; a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponExchangeDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any of the four checks skips the return and goes to the throw below.
    missingId: {
      id = R.id.iv_close;
      // Cast to AppCompatImageView from the generic lookup; a view of an unrelated class under
      // iv_close throws ClassCastException.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_go_shopping;
      TextView tvGoShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvGoShopping == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all children were
      // found.
      return new CouponExchangeDialogBinding((LinearLayout) rootView, ivClose, title, tvCouponName,
          tvGoShopping);
    }
    // Names the failed id in package:id/name form, for example ending in id/tv_go_shopping.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
