/*
 * Offers typed access to three views of the item_third_account layout: a logo image, a key-value
 * view and an email row. Static inflate overloads create the tree with
 * ViewDataBinding.inflateInternal and R.layout.item_third_account, and bind attaches to an
 * existing tree. Overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * final fields are set once, by the constructor a concrete subclass calls.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

public abstract class ItemThirdAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogoTag;

  @NonNull
  public final KeyValueVerticalView kvvAccount;

  @NonNull
  public final LinearLayout llEmail;

  /**
   * Stores the views the subclass found; _localFieldCount is passed on for ViewDataBinding's
   * observed-field tracking.
   */
  protected ItemThirdAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogoTag, KeyValueVerticalView kvvAccount, LinearLayout llEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogoTag = ivLogoTag;
    this.kvvAccount = kvvAccount;
    this.llEmail = llEmail;
  }

  @NonNull
  public static ItemThirdAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThirdAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or whether root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemThirdAccountBinding>inflateInternal(inflater, R.layout.item_third_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemThirdAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThirdAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ItemThirdAccountBinding>inflateInternal(inflater, R.layout.item_third_account, null, false, component);
  }

  public static ItemThirdAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThirdAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from item_third_account, cast to this class.
    return (ItemThirdAccountBinding)bind(component, view, R.layout.item_third_account);
  }
}
