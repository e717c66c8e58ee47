/*
 * Binds the device_energy_chart_marker layout, whose whole tree is a single TextView. inflate
 * inflates it and calls bind. bind checks for null and casts the root without any id lookup, so
 * the binding's two fields refer to the same view.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

public final class DeviceEnergyChartMarkerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView content;

  private DeviceEnergyChartMarkerBinding(@NonNull TextView rootView, @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceEnergyChartMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceEnergyChartMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_energy_chart_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceEnergyChartMarkerBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with a message naming rootView, before the cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content is the root itself, cast to TextView. A layout whose root is another type throws
    // ClassCastException here.
    TextView content = (TextView) rootView;

    // rootView and content are passed the same object, so getRoot() and content return one
    // identical TextView.
    return new DeviceEnergyChartMarkerBinding((TextView) rootView, content);
  }
}
