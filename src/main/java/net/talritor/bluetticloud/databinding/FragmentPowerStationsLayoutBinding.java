/*
 * Exposes five views of the fragment_power_stations_layout resource (a search field, a header, a
 * type selector, a list and its refresh container) as public final fields. Static inflate and bind
 * overloads create instances. Each overload passes R.layout.fragment_power_stations_layout to the
 * ViewDataBinding helpers, and FragmentPowerStationsLayoutBindingImpl performs the cast-and-assign
 * construction from the mapped views.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.layout.SettingItemView;

@SuppressWarnings("unused")
public abstract class FragmentPowerStationsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final SettingItemView itemType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Receives already-resolved views from the Impl and stores each one once. The values are never
   * reassigned, so they stay valid for as long as the binding's view tree lives.
   */
  protected FragmentPowerStationsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etSearch, HeadTopView headTopView,
      SettingItemView itemType, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.headTopView = headTopView;
    this.itemType = itemType;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentPowerStationsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A convenience overload that fills in DataBindingUtil's default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPowerStationsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. The binding is still returned
    // either way, and its root view is available from the base class.
    return ViewDataBinding.<FragmentPowerStationsLayoutBinding>inflateInternal(inflater, R.layout.fragment_power_stations_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPowerStationsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPowerStationsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the root goes and
    // sizing from the root's XML layout params does not apply yet.
    return ViewDataBinding.<FragmentPowerStationsLayoutBinding>inflateInternal(inflater, R.layout.fragment_power_stations_layout, null, false, component);
  }

  @NonNull
  public static FragmentPowerStationsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPowerStationsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root produced from fragment_power_stations_layout, because the result
    // is cast to this type.
    return (FragmentPowerStationsLayoutBinding)bind(component, view, R.layout.fragment_power_stations_layout);
  }
}
