/*
 * Binds the coupon_list_item_choose layout, which holds a civ coupon item view plus an iv_selected
 * image under a LinearLayout root. inflate builds the tree and passes the root to bind, or callers
 * may call bind on a view they already have. bind looks up civ first, then iv_selected. It either
 * returns both with the root or throws a NullPointerException naming the first one it could not
 * find.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.settings.view.CouponItemView;

public final class CouponListItemChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CouponItemView civ;

  @NonNull
  public final ImageView ivSelected;

  private CouponListItemChooseBinding(@NonNull LinearLayout rootView, @NonNull CouponItemView civ,
      @NonNull ImageView ivSelected) {
    this.rootView = rootView;
    this.civ = civ;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListItemChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListItemChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_list_item_choose, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListItemChooseBinding bind(@NonNull View rootView) {
    // A missing child records its id and breaks out to the error below.
    int id;
    missingId: {
      CouponItemView civ = ViewBindings.findChildViewById(rootView, R.id.civ);
      if (civ == null) {
        id = R.id.civ;
        break missingId;
      }
      // Checked only after civ is found, so when both children are missing the error names civ,
      // not iv_selected.
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, R.id.iv_selected);
      if (ivSelected == null) {
        id = R.id.iv_selected;
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed; otherwise bind throws
      // ClassCastException instead of the missing-view error.
      return new CouponListItemChooseBinding((LinearLayout) rootView, civ, ivSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
