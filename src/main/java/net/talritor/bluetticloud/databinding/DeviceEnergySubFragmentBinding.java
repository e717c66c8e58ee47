/*
 * Binds R.layout.device_energy_sub_fragment, a ConstraintLayout root holding an MPAndroidChart
 * LineChart and two TextViews. Both inflate overloads end in bind, which finds the three children
 * in order and throws on the first one missing. When all three are found, it returns them with the
 * root in one immutable binding.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import net.talritor.bluetticloud.R;

public final class DeviceEnergySubFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvUnit;

  private DeviceEnergySubFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart lineChart, @NonNull TextView tvDate, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.tvDate = tvDate;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceEnergySubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceEnergySubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned, and attaching, if asked for,
    // happens through addView.
    View root = inflater.inflate(R.layout.device_energy_sub_fragment, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceEnergySubFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // Checks line_chart, then tv_date, then tv_unit. If both tv_date and tv_unit are absent, the
    // exception names tv_date.
    missingId: {
      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DeviceEnergySubFragmentBinding((ConstraintLayout) rootView, lineChart, tvDate,
          tvUnit);
    }
    // Only reached by a break; id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
