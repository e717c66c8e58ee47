/*
 * Binds the shop_rv_item_coupon_choose layout, whose only required child is a CouponItemView.
 * inflate creates the layout and passes its root to bind, which fails with a named exception if
 * that child is absent.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.settings.view.CouponItemView;

public final class ShopRvItemCouponChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The entire item content sits inside this custom view. Callers fill it directly instead of
   * reaching separate text and image views.
   */
  @NonNull
  public final CouponItemView cardItemView;

  private ShopRvItemCouponChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CouponItemView cardItemView) {
    this.rootView = rootView;
    this.cardItemView = cardItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopRvItemCouponChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopRvItemCouponChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root rather than the parent. A non-null parent only supplies layout params
    // unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.shop_rv_item_coupon_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopRvItemCouponChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // With a single lookup there is only one possible ID in the failure message: card_item_view.
    missingId: {
      id = R.id.card_item_view;
      CouponItemView cardItemView = ViewBindings.findChildViewById(rootView, id);
      if (cardItemView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ShopRvItemCouponChooseBinding((ConstraintLayout) rootView, cardItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
