package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

/**
 * A view binding for {@link LinearLayout} representing the inflated
 * {@code shop_coupon_tab_item}.
 *
 * Instances of this class are acquired by calling {@link #inflate LayoutInflater} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} or by calling {@link #bind(View)} on the
 * root {@link View View} (i.e. {@link #getRoot()}) of a previously inflated view layout.
 */
public final class ShopCouponTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTab;

  /**
   * Only bind calls this, so tvCount and tvTab are never null once constructed.
   */
  private ShopCouponTabItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopCouponTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopCouponTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view and returning the parent; the root
    // LinearLayout is what gets bound.
    View root = inflater.inflate(R.layout.shop_coupon_tab_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCouponTabItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // id keeps the last ID tried, so when a lookup fails the message names tv_count or tv_tab,
    // whichever failed first.
    missingId: {
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails.
      return new ShopCouponTabItemBinding((LinearLayout) rootView, tvCount, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
