/*
 * Exposes the header view and the RecyclerView of the activity_vpp_plant_list layout as final
 * fields, and supplies static inflate and bind factories for that layout. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to deprecated overloads. Those overloads
 * call ViewDataBinding.inflateInternal or the base bind with this layout id. A concrete subclass
 * locates the two views and passes them to the protected constructor.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public abstract class ActivityVppPlantListBinding extends ViewDataBinding {
  @NonNull
  public final HeadTopView headTopView;

  /**
   * The adapter and layout manager of this list are not configured here and must be set by whoever
   * uses the binding.
   */
  @NonNull
  public final RecyclerView plantList;

  /**
   * Each field is assigned exactly once, from the matching constructor argument.
   */
  protected ActivityVppPlantListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeadTopView headTopView, RecyclerView plantList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headTopView = headTopView;
    this.plantList = plantList;
  }

  @NonNull
  public static ActivityVppPlantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated tree, and it becomes the parent only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVppPlantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVppPlantListBinding>inflateInternal(inflater, R.layout.activity_vpp_plant_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVppPlantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVppPlantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachment off, the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<ActivityVppPlantListBinding>inflateInternal(inflater, R.layout.activity_vpp_plant_list, null, false, component);
  }

  public static ActivityVppPlantListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVppPlantListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns the plant-list binding for this layout id.
    return (ActivityVppPlantListBinding)bind(component, view, R.layout.activity_vpp_plant_list);
  }
}
