/*
 * Binds the sixteen views of the fragment_settings_electricity_price_index resource to public
 * final fields and provides inflate and bind factories for that layout. The views fall into a
 * header, a fixed-price block (factor item plus import and export values) and a valley-price
 * block, whose high and low rows each have a time label and import and export values.
 * FragmentSettingsElectricityPriceIndexBindingImpl resolves every field from its mapped view
 * array, and all factories delegate to ViewDataBinding with
 * R.layout.fragment_settings_electricity_price_index.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.bluetticloud.widget.RoundCornerConstraintLayout;
import net.talritor.lib_common_ui.layout.SettingItemView;

@SuppressWarnings("unused")
public abstract class FragmentSettingsElectricityPriceIndexBinding extends ViewDataBinding {
  /**
   * Filled from slot 3 of the Impl's mapped views; itemValleyPowerFactor comes from slot 8.
   */
  @NonNull
  public final SettingItemView itemFixPowerFactor;

  @NonNull
  public final SettingItemView itemValleyPowerFactor;

  /**
   * The export value of the fixed block comes from slot 6, and its import counterpart below comes
   * from slot 4.
   */
  @NonNull
  public final KeyValueVerticalView kvvElectricityPriceExport;

  @NonNull
  public final KeyValueVerticalView kvvElectricityPriceImport;

  /**
   * The valley high pair uses slots 12 (export) and 11 (import); the valley low pair uses slots 16
   * (export) and 15 (import).
   */
  @NonNull
  public final KeyValueVerticalView kvvValleyHighExport;

  @NonNull
  public final KeyValueVerticalView kvvValleyHighImport;

  @NonNull
  public final KeyValueVerticalView kvvValleyLowExport;

  @NonNull
  public final KeyValueVerticalView kvvValleyLowImport;

  /**
   * The two rounded containers come from slots 2 (fixed) and 7 (valley).
   */
  @NonNull
  public final RoundCornerConstraintLayout layoutFixedPower;

  @NonNull
  public final RoundCornerConstraintLayout layoutValleyPower;

  /**
   * The rows holding the high and low valley entries come from slots 9 and 13, and their time
   * labels come from slots 10 and 14.
   */
  @NonNull
  public final LinearLayoutCompat llValleyHigh;

  @NonNull
  public final LinearLayoutCompat llValleyLow;

  @NonNull
  public final Space spaceBetween;

  /**
   * The header view sits in slot 1, the first id in the Impl's table.
   */
  @NonNull
  public final HeadTopView toolBar;

  @NonNull
  public final TextView tvHighTime;

  @NonNull
  public final TextView tvLowTime;

  /**
   * Parameters are in alphabetical field order. The Impl supplies them in that order from
   * non-sequential slots, so adding a view means updating both lists consistently.
   */
  protected FragmentSettingsElectricityPriceIndexBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SettingItemView itemFixPowerFactor, SettingItemView itemValleyPowerFactor,
      KeyValueVerticalView kvvElectricityPriceExport, KeyValueVerticalView kvvElectricityPriceImport,
      KeyValueVerticalView kvvValleyHighExport, KeyValueVerticalView kvvValleyHighImport,
      KeyValueVerticalView kvvValleyLowExport, KeyValueVerticalView kvvValleyLowImport,
      RoundCornerConstraintLayout layoutFixedPower, RoundCornerConstraintLayout layoutValleyPower,
      LinearLayoutCompat llValleyHigh, LinearLayoutCompat llValleyLow, Space spaceBetween,
      HeadTopView toolBar, TextView tvHighTime, TextView tvLowTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFixPowerFactor = itemFixPowerFactor;
    this.itemValleyPowerFactor = itemValleyPowerFactor;
    this.kvvElectricityPriceExport = kvvElectricityPriceExport;
    this.kvvElectricityPriceImport = kvvElectricityPriceImport;
    this.kvvValleyHighExport = kvvValleyHighExport;
    this.kvvValleyHighImport = kvvValleyHighImport;
    this.kvvValleyLowExport = kvvValleyLowExport;
    this.kvvValleyLowImport = kvvValleyLowImport;
    this.layoutFixedPower = layoutFixedPower;
    this.layoutValleyPower = layoutValleyPower;
    this.llValleyHigh = llValleyHigh;
    this.llValleyLow = llValleyLow;
    this.spaceBetween = spaceBetween;
    this.toolBar = toolBar;
    this.tvHighTime = tvHighTime;
    this.tvLowTime = tvLowTime;
  }

  @NonNull
  public static FragmentSettingsElectricityPriceIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so it behaves the same as the deprecated
    // overload called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsElectricityPriceIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. False only uses root, when it is present,
    // to resolve the layout params of the inflated root.
    return ViewDataBinding.<FragmentSettingsElectricityPriceIndexBinding>inflateInternal(inflater, R.layout.fragment_settings_electricity_price_index, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsElectricityPriceIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsElectricityPriceIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach the returned root before layout params from XML take
    // effect.
    return ViewDataBinding.<FragmentSettingsElectricityPriceIndexBinding>inflateInternal(inflater, R.layout.fragment_settings_electricity_price_index, null, false, component);
  }

  @NonNull
  public static FragmentSettingsElectricityPriceIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsElectricityPriceIndexBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever the base bind returns, so the view must be the root of an inflation of this
    // exact layout.
    return (FragmentSettingsElectricityPriceIndexBinding)bind(component, view, R.layout.fragment_settings_electricity_price_index);
  }
}
