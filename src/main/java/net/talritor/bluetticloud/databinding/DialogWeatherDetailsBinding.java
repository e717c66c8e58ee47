/*
 * Exposes the four KeyValueVerticalView rows of the weather details dialog as fields of a binding
 * whose root is a LinearLayout. The inflate overloads build the layout and pass it to bind. bind
 * also accepts views inflated elsewhere, as long as they contain all four ids and the root is a
 * LinearLayout.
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
import net.talritor.bluetticloud.widget.KeyValueVerticalView;

/**
 * View binding for R.layout.dialog_weather_details: the four rows of the weather details dialog.
 */
public final class DialogWeatherDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KeyValueVerticalView kvvTemp;

  @NonNull
  public final KeyValueVerticalView kvvTempCurrent;

  @NonNull
  public final KeyValueVerticalView kvvWeatherStatus;

  @NonNull
  public final KeyValueVerticalView kvvWind;

  private DialogWeatherDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull KeyValueVerticalView kvvTemp, @NonNull KeyValueVerticalView kvvTempCurrent,
      @NonNull KeyValueVerticalView kvvWeatherStatus, @NonNull KeyValueVerticalView kvvWind) {
    this.rootView = rootView;
    this.kvvTemp = kvvTemp;
    this.kvvTempCurrent = kvvTempCurrent;
    this.kvvWeatherStatus = kvvWeatherStatus;
    this.kvvWind = kvvWind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeatherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeatherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; it receives the root solely through
    // the addView below. attachToParent true with a null parent throws a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.dialog_weather_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeatherDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the break leaves it at the missing view. All four
    // views must resolve before the binding is constructed.
    missingId: {
      id = R.id.kvv_temp;
      KeyValueVerticalView kvvTemp = ViewBindings.findChildViewById(rootView, id);
      if (kvvTemp == null) {
        break missingId;
      }

      id = R.id.kvv_temp_current;
      KeyValueVerticalView kvvTempCurrent = ViewBindings.findChildViewById(rootView, id);
      if (kvvTempCurrent == null) {
        break missingId;
      }

      id = R.id.kvv_weather_status;
      KeyValueVerticalView kvvWeatherStatus = ViewBindings.findChildViewById(rootView, id);
      if (kvvWeatherStatus == null) {
        break missingId;
      }

      id = R.id.kvv_wind;
      KeyValueVerticalView kvvWind = ViewBindings.findChildViewById(rootView, id);
      if (kvvWind == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogWeatherDetailsBinding((LinearLayout) rootView, kvvTemp, kvvTempCurrent,
          kvvWeatherStatus, kvvWind);
    }
    // For example, if only kvv_wind is absent, the first three lookups succeed, id stays
    // R.id.kvv_wind, and the message names package:id/kvv_wind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
