package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;

/**
 * activity_vpp_plant_active_detail has no views with ids, so this binding exposes no view fields;
 * the root is reached only through getRoot().
 */
public abstract class ActivityVppPlantActiveDetailBinding extends ViewDataBinding {
  protected ActivityVppPlantActiveDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Only the component, root and observed-field count are needed, because there are no child
    // views to wire.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityVppPlantActiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component and keeps the caller's parent and attachment choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide the corresponding component. If a binding component is
   * provided, this method should use the provided component. It is <b>strongly recommended</b> to
   * use an interface type for {@code component} so that other libraries can use this class.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  @CallSuper
  public static ActivityVppPlantActiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. false leaves attaching to the caller, with root
    // used only for layout parameters.
    return ViewDataBinding.<ActivityVppPlantActiveDetailBinding>inflateInternal(inflater, R.layout.activity_vpp_plant_active_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVppPlantActiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide the corresponding component. If a binding component is
   * provided, this method should use the provided component. It is <b>strongly recommended</b> to
   * use an interface type for {@code component} so that other libraries can use this class.
   *
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  @CallSuper
  public static ActivityVppPlantActiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityVppPlantActiveDetailBinding>inflateInternal(inflater, R.layout.activity_vpp_plant_active_detail, null, false, component);
  }

  @NonNull
  public static ActivityVppPlantActiveDetailBinding bind(@NonNull View view) {
    // The view must be the root inflated from activity_vpp_plant_active_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding Library to provide the corresponding component. If a binding component is
   * provided, this method should use the provided component. It is <b>strongly recommended</b> to
   * use an interface type for {@code component} so that other libraries can use this class.
   *
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  @CallSuper
  public static ActivityVppPlantActiveDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding looked up for this layout id being of this type.
    return (ActivityVppPlantActiveDetailBinding)bind(component, view, R.layout.activity_vpp_plant_active_detail);
  }
}
