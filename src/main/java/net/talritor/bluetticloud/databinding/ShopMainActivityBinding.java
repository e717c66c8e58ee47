/*
 * Holds a typed reference to the single fragment container in the shop main layout. The binding is
 * obtained either through bind directly or through the inflate overloads, which first inflate
 * R.layout.shop_main_activity; getRoot returns the bound root as a FrameLayout.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class ShopMainActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView shopFragment;

  private ShopMainActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView shopFragment) {
    this.rootView = rootView;
    this.shopFragment = shopFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shop_main_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopMainActivityBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block; the lookup is checked once and the
    // id name goes straight into the exception message.
    int id = R.id.shop_fragment;
    FragmentContainerView shopFragment = ViewBindings.findChildViewById(rootView, id);
    if (shopFragment == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Throws ClassCastException if the layout's root is not a FrameLayout.
    return new ShopMainActivityBinding((FrameLayout) rootView, shopFragment);
  }
}
