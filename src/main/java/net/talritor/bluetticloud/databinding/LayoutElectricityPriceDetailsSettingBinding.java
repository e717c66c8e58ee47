/*
 * Declares the typed view fields and the static entry points of the data-binding class for
 * R.layout.layout_electricity_price_details_setting. A concrete subclass fills the fields through
 * the protected constructor. Every inflate overload ends in ViewDataBinding.inflateInternal and
 * every bind overload in ViewDataBinding.bind, both keyed by that layout ID. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent(). All fields are final and set
 * once.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

public abstract class LayoutElectricityPriceDetailsSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final KeyValueVerticalView kvvElectricityPriceExport;

  @NonNull
  public final KeyValueVerticalView kvvElectricityPriceImport;

  @NonNull
  public final KeyValueVerticalView kvvValleyHighExport;

  @NonNull
  public final KeyValueVerticalView kvvValleyHighImport;

  @NonNull
  public final KeyValueVerticalView kvvValleyHighTime;

  @NonNull
  public final KeyValueVerticalView kvvValleyLowExport;

  @NonNull
  public final KeyValueVerticalView kvvValleyLowImport;

  @NonNull
  public final KeyValueVerticalView kvvValleyLowTime;

  @NonNull
  public final LinearLayoutCompat llFixedPowerFactor;

  @NonNull
  public final LinearLayoutCompat llValleyHigh;

  @NonNull
  public final LinearLayoutCompat llValleyLow;

  @NonNull
  public final HeadTopView toolBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. It goes straight to
   * ViewDataBinding, which sizes its field-observer storage from it.
   */
  protected LayoutElectricityPriceDetailsSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnConfirm,
      KeyValueVerticalView kvvElectricityPriceExport,
      KeyValueVerticalView kvvElectricityPriceImport, KeyValueVerticalView kvvValleyHighExport,
      KeyValueVerticalView kvvValleyHighImport, KeyValueVerticalView kvvValleyHighTime,
      KeyValueVerticalView kvvValleyLowExport, KeyValueVerticalView kvvValleyLowImport,
      KeyValueVerticalView kvvValleyLowTime, LinearLayoutCompat llFixedPowerFactor,
      LinearLayoutCompat llValleyHigh, LinearLayoutCompat llValleyLow, HeadTopView toolBar,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.kvvElectricityPriceExport = kvvElectricityPriceExport;
    this.kvvElectricityPriceImport = kvvElectricityPriceImport;
    this.kvvValleyHighExport = kvvValleyHighExport;
    this.kvvValleyHighImport = kvvValleyHighImport;
    this.kvvValleyHighTime = kvvValleyHighTime;
    this.kvvValleyLowExport = kvvValleyLowExport;
    this.kvvValleyLowImport = kvvValleyLowImport;
    this.kvvValleyLowTime = kvvValleyLowTime;
    this.llFixedPowerFactor = llFixedPowerFactor;
    this.llValleyHigh = llValleyHigh;
    this.llValleyLow = llValleyLow;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutElectricityPriceDetailsSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the non-deprecated path. It matches the four-argument overload with the default
    // component, which stays null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutElectricityPriceDetailsSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout ID under root, honouring attachToRoot, and returns the
    // binding data binding associates with it. That binding is then typed as this class.
    return ViewDataBinding.<LayoutElectricityPriceDetailsSettingBinding>inflateInternal(inflater, R.layout.layout_electricity_price_details_setting, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutElectricityPriceDetailsSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This form is for a detached view, equivalent to a null root and attachToRoot false with the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutElectricityPriceDetailsSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No root is given, so the view is created detached and no parent layout params are applied.
    return ViewDataBinding.<LayoutElectricityPriceDetailsSettingBinding>inflateInternal(inflater, R.layout.layout_electricity_price_details_setting, null, false, component);
  }

  public static LayoutElectricityPriceDetailsSettingBinding bind(@NonNull View view) {
    // Binds to a view that already exists, using the default component, instead of inflating a new
    // tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutElectricityPriceDetailsSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component comes first, matching ViewDataBinding.bind's parameter order. The result is
    // cast to this layout's binding type.
    return (LayoutElectricityPriceDetailsSettingBinding)bind(component, view, R.layout.layout_electricity_price_details_setting);
  }
}
