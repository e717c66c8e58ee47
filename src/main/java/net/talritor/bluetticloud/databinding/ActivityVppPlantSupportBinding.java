/*
 * Exposes four views of the activity_vpp_plant_support layout, a contact button, a header and two
 * text views, as final public fields, and supplies static factories for the binding. Each inflate
 * or bind overload without a component argument forwards DataBindingUtil.getDefaultComponent() to
 * a deprecated overload. That overload calls ViewDataBinding.inflateInternal or the base bind with
 * this layout id. A concrete subclass fills the fields through the protected constructor.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public abstract class ActivityVppPlantSupportBinding extends ViewDataBinding {
  /**
   * Click handling for this button is not set in the binding and must be attached by the caller.
   */
  @NonNull
  public final AppCompatButton btnContactUs;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescTitle;

  /**
   * The superclass receives _localFieldCount as the number of observable local fields. The four
   * views must be passed in the declared order, because each is stored in the field at the same
   * position.
   */
  protected ActivityVppPlantSupportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnContactUs, HeadTopView headTopView, TextView tvDesc,
      TextView tvDescTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContactUs = btnContactUs;
    this.headTopView = headTopView;
    this.tvDesc = tvDesc;
    this.tvDescTitle = tvDescTitle;
  }

  @NonNull
  public static ActivityVppPlantSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated tree, and it is the parent only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVppPlantSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVppPlantSupportBinding>inflateInternal(inflater, R.layout.activity_vpp_plant_support, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVppPlantSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVppPlantSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated without a parent and is not attached, so the caller adds the returned
    // root view to a hierarchy.
    return ViewDataBinding.<ActivityVppPlantSupportBinding>inflateInternal(inflater, R.layout.activity_vpp_plant_support, null, false, component);
  }

  public static ActivityVppPlantSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVppPlantSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns the plant-support binding for this layout id.
    return (ActivityVppPlantSupportBinding)bind(component, view, R.layout.activity_vpp_plant_support);
  }
}
