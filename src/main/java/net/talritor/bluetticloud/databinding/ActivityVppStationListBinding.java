/*
 * Exposes a create button, a header view and a RecyclerView of the activity_vpp_station_list
 * layout as final public fields, and supplies static inflate and bind factories for that layout.
 * Each overload without a component argument forwards DataBindingUtil.getDefaultComponent() to a
 * deprecated overload. That overload calls ViewDataBinding.inflateInternal or the base bind with
 * this layout id. A concrete subclass locates the three views and passes them to the protected
 * constructor.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public abstract class ActivityVppStationListBinding extends ViewDataBinding {
  /**
   * Click handling for this button is not attached in the binding. The caller sets it on this
   * field.
   */
  @NonNull
  public final AppCompatButton btnCreate;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final RecyclerView rvStation;

  /**
   * The arguments are stored in the declared order. _localFieldCount goes to the superclass as the
   * number of observable local fields.
   */
  protected ActivityVppStationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnCreate, HeadTopView headTopView,
      RecyclerView rvStation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.headTopView = headTopView;
    this.rvStation = rvStation;
  }

  @NonNull
  public static ActivityVppStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated tree, and it is also the parent the tree is
    // added to when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVppStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVppStationListBinding>inflateInternal(inflater, R.layout.activity_vpp_station_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVppStationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVppStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachment off, the returned root view is not yet in any hierarchy.
    return ViewDataBinding.<ActivityVppStationListBinding>inflateInternal(inflater, R.layout.activity_vpp_station_list, null, false, component);
  }

  public static ActivityVppStationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVppStationListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns the station-list binding for this layout id.
    return (ActivityVppStationListBinding)bind(component, view, R.layout.activity_vpp_station_list);
  }
}
