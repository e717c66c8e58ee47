/*
 * Gives data-binding access to the activity_settings_electricity_price layout, exposing only its
 * fragment container. The non-deprecated inflate and bind forms fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those pass the layout id to ViewDataBinding
 * to inflate or bind the tree, while the protected constructor only stores the container once.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import net.talritor.bluetticloud.R;

/**
 * Abstract, so code obtains instances only from the static factories below, typed as this class.
 */
public abstract class ActivitySettingsElectricityPriceBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  protected ActivitySettingsElectricityPriceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // fragmentContainer is final, so it refers to the same FragmentContainerView for the binding's
    // whole life.
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivitySettingsElectricityPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsElectricityPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaches it only when attachToRoot is true,
    // and returns the binding for the new tree.
    return ViewDataBinding.<ActivitySettingsElectricityPriceBinding>inflateInternal(inflater, R.layout.activity_settings_electricity_price, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsElectricityPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsElectricityPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attach is false here, so the caller places getRoot() into a container
    // itself.
    return ViewDataBinding.<ActivitySettingsElectricityPriceBinding>inflateInternal(inflater, R.layout.activity_settings_electricity_price, null, false, component);
  }

  public static ActivitySettingsElectricityPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsElectricityPriceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's generic result; the layout id tells bind which layout the
    // view is expected to come from.
    return (ActivitySettingsElectricityPriceBinding)bind(component, view, R.layout.activity_settings_electricity_price);
  }
}
