/*
 * Wraps a settings screen whose root is a LinearLayout, collecting a toolbar, two setting item
 * views and nine key-value views into typed final fields. Both inflate overloads lead into bind,
 * which resolves the twelve children by id in a fixed order. It stops at the first missing child
 * with a NullPointerException that names it. Nothing changes after construction; the object only
 * hands its views to the screen code that fills them and reacts to them.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class CommSettingsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingItemView itemElectricPrice;

  @NonNull
  public final SettingItemView itemNotificationSetting;

  @NonNull
  public final KeyValueVerticalView kvvCarbonEmissionFactor;

  @NonNull
  public final KeyValueVerticalView kvvCurrencyUnit;

  @NonNull
  public final KeyValueVerticalView kvvDataAuth;

  @NonNull
  public final KeyValueVerticalView kvvFontSize;

  @NonNull
  public final KeyValueVerticalView kvvLanguage;

  @NonNull
  public final KeyValueVerticalView kvvTemperatureUnit;

  @NonNull
  public final KeyValueVerticalView kvvTheme;

  @NonNull
  public final KeyValueVerticalView kvvTimeZone;

  @NonNull
  public final KeyValueVerticalView kvvWeatherSwitch;

  @NonNull
  public final HeadTopView toolBar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private CommSettingsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItemView itemElectricPrice,
      @NonNull SettingItemView itemNotificationSetting,
      @NonNull KeyValueVerticalView kvvCarbonEmissionFactor,
      @NonNull KeyValueVerticalView kvvCurrencyUnit, @NonNull KeyValueVerticalView kvvDataAuth,
      @NonNull KeyValueVerticalView kvvFontSize, @NonNull KeyValueVerticalView kvvLanguage,
      @NonNull KeyValueVerticalView kvvTemperatureUnit, @NonNull KeyValueVerticalView kvvTheme,
      @NonNull KeyValueVerticalView kvvTimeZone, @NonNull KeyValueVerticalView kvvWeatherSwitch,
      @NonNull HeadTopView toolBar) {
    this.rootView = rootView;
    this.itemElectricPrice = itemElectricPrice;
    this.itemNotificationSetting = itemNotificationSetting;
    this.kvvCarbonEmissionFactor = kvvCarbonEmissionFactor;
    this.kvvCurrencyUnit = kvvCurrencyUnit;
    this.kvvDataAuth = kvvDataAuth;
    this.kvvFontSize = kvvFontSize;
    this.kvvLanguage = kvvLanguage;
    this.kvvTemperatureUnit = kvvTemperatureUnit;
    this.kvvTheme = kvvTheme;
    this.kvvTimeZone = kvvTimeZone;
    this.kvvWeatherSwitch = kvvWeatherSwitch;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here, so bind always receives the layout's own root,
    // even when attachToParent is true.
    View root = inflater.inflate(R.layout.comm_settings_activity, parent, false);
    // A true attachToParent with a null parent fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommSettingsActivityBinding bind(@NonNull View rootView) {
    // After a break, id identifies the view whose lookup returned null.
    int id;
    // The lookups run in this order and break on the first null. If several views are missing,
    // only the earliest one in this sequence is reported.
    missingId: {
      id = R.id.item_electric_price;
      SettingItemView itemElectricPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemElectricPrice == null) {
        break missingId;
      }

      id = R.id.item_notification_setting;
      SettingItemView itemNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemNotificationSetting == null) {
        break missingId;
      }

      id = R.id.kvv_carbon_emission_factor;
      KeyValueVerticalView kvvCarbonEmissionFactor = ViewBindings.findChildViewById(rootView, id);
      if (kvvCarbonEmissionFactor == null) {
        break missingId;
      }

      id = R.id.kvv_currency_unit;
      KeyValueVerticalView kvvCurrencyUnit = ViewBindings.findChildViewById(rootView, id);
      if (kvvCurrencyUnit == null) {
        break missingId;
      }

      id = R.id.kvv_data_auth;
      KeyValueVerticalView kvvDataAuth = ViewBindings.findChildViewById(rootView, id);
      if (kvvDataAuth == null) {
        break missingId;
      }

      id = R.id.kvv_font_size;
      KeyValueVerticalView kvvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (kvvFontSize == null) {
        break missingId;
      }

      id = R.id.kvv_language;
      KeyValueVerticalView kvvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (kvvLanguage == null) {
        break missingId;
      }

      id = R.id.kvv_temperature_unit;
      KeyValueVerticalView kvvTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (kvvTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.kvv_theme;
      KeyValueVerticalView kvvTheme = ViewBindings.findChildViewById(rootView, id);
      if (kvvTheme == null) {
        break missingId;
      }

      id = R.id.kvv_time_zone;
      KeyValueVerticalView kvvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (kvvTimeZone == null) {
        break missingId;
      }

      id = R.id.kvv_weather_switch;
      KeyValueVerticalView kvvWeatherSwitch = ViewBindings.findChildViewById(rootView, id);
      if (kvvWeatherSwitch == null) {
        break missingId;
      }

      // The toolbar is looked up last. If it and, say, kvv_theme are both missing, the message
      // names kvv_theme.
      id = R.id.tool_bar;
      HeadTopView toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, for
      // example a child view instead of the layout root.
      return new CommSettingsActivityBinding((LinearLayout) rootView, itemElectricPrice,
          itemNotificationSetting, kvvCarbonEmissionFactor, kvvCurrencyUnit, kvvDataAuth,
          kvvFontSize, kvvLanguage, kvvTemperatureUnit, kvvTheme, kvvTimeZone, kvvWeatherSwitch,
          toolBar);
    }
    // Turns the numeric id into its readable resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
