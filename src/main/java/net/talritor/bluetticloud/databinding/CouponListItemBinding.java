/*
 * Binds the coupon_list_item layout. inflate creates the view tree and passes its root to bind.
 * bind looks up the single civ child and returns an object holding the root and that child, or
 * throws an error naming the missing id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.settings.view.CouponItemView;

public final class CouponListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CouponItemView civ;

  private CouponListItemBinding(@NonNull LinearLayout rootView, @NonNull CouponItemView civ) {
    this.rootView = rootView;
    this.civ = civ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params. The view is
    // added by the addView call below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.coupon_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListItemBinding bind(@NonNull View rootView) {
    // A missing child records its id and breaks out to the error below.
    int id;
    missingId: {
      CouponItemView civ = ViewBindings.findChildViewById(rootView, R.id.civ);
      if (civ == null) {
        id = R.id.civ;
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout. A root of another type makes bind fail
      // with ClassCastException rather than the missing-view error.
      return new CouponListItemBinding((LinearLayout) rootView, civ);
    }
    // getResourceName gives a package:type/entry name, so a missing civ yields a message ending in
    // id/civ.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
