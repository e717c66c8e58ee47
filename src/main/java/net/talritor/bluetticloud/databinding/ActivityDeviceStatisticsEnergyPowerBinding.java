/*
 * Declares typed view fields for the activity_device_statistics_energy_power layout on top of
 * ViewDataBinding, which holds the binding state and schedules rebinds. The class is abstract. Its
 * static inflate and bind methods go through ViewDataBinding and DataBindingUtil, which resolve
 * the layout id to a concrete binding, and the constructor receives views that have already been
 * found. Overloads without a component argument pass DataBindingUtil's default component; the
 * overloads that take a component are deprecated.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public abstract class ActivityDeviceStatisticsEnergyPowerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView btnEnergy;

  @NonNull
  public final AppCompatTextView btnPower;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FragmentContainerView powerFragment;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ViewPager2 viewPage2;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields from
   * it. The view arguments are stored as given, and no null check is made here.
   */
  protected ActivityDeviceStatisticsEnergyPowerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AppCompatTextView btnEnergy,
      AppCompatTextView btnPower, ConstraintLayout clContent, CoordinatorLayout coordinator,
      FragmentContainerView powerFragment, TabLayout tabLayout, HeadTopView titleBar,
      LinearLayout topLayout, ViewPager2 viewPage2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnEnergy = btnEnergy;
    this.btnPower = btnPower;
    this.clContent = clContent;
    this.coordinator = coordinator;
    this.powerFragment = powerFragment;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.topLayout = topLayout;
    this.viewPage2 = viewPage2;
  }

  @NonNull
  public static ActivityDeviceStatisticsEnergyPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component, so most callers never supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceStatisticsEnergyPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and binds it with the given component. The
    // explicit type argument fixes the return type, so no cast is needed.
    return ViewDataBinding.<ActivityDeviceStatisticsEnergyPowerBinding>inflateInternal(inflater, R.layout.activity_device_statistics_energy_power, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceStatisticsEnergyPowerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceStatisticsEnergyPowerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false returns a detached tree that the caller must attach itself.
    return ViewDataBinding.<ActivityDeviceStatisticsEnergyPowerBinding>inflateInternal(inflater, R.layout.activity_device_statistics_energy_power, null, false, component);
  }

  public static ActivityDeviceStatisticsEnergyPowerBinding bind(@NonNull View view) {
    // Uses the default component, like the parameterless inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceStatisticsEnergyPowerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind resolves the binding by layout id and returns the base type,
    // hence the cast to this class.
    return (ActivityDeviceStatisticsEnergyPowerBinding)bind(component, view, R.layout.activity_device_statistics_energy_power);
  }
}
