/*
 * Binds the shop_shipping_attrs_item layout, whose root is itself the single TextView. No child
 * lookup is needed, and both fields refer to the same object.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

public final class ShopShippingAttrsItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvShippingMethod;

  private ShopShippingAttrsItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvShippingMethod) {
    this.rootView = rootView;
    this.tvShippingMethod = tvShippingMethod;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopShippingAttrsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopShippingAttrsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shop_shipping_attrs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopShippingAttrsItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a holder with null fields would be built.
    // The check fails early with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed is not a TextView.
    TextView tvShippingMethod = (TextView) rootView;

    return new ShopShippingAttrsItemBinding((TextView) rootView, tvShippingMethod);
  }
}
