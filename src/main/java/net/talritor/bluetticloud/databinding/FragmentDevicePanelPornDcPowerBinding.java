/*
 * Inflates the DC power layout and checks that it holds a container, a RecyclerView and a
 * total-power TextView, then exposes them as final fields next to the root. bind does all the
 * lookups, and both inflate overloads end in it. If any id is not found, bind throws, so a
 * returned binding always has every field set.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class FragmentDevicePanelPornDcPowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPowerInfo;

  @NonNull
  public final RecyclerView rvTotalDc;

  @NonNull
  public final TextView tvTotalAllPower;

  private FragmentDevicePanelPornDcPowerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPowerInfo, @NonNull RecyclerView rvTotalDc,
      @NonNull TextView tvTotalAllPower) {
    this.rootView = rootView;
    this.layoutPowerInfo = layoutPowerInfo;
    this.rvTotalDc = rvTotalDc;
    this.tvTotalAllPower = tvTotalAllPower;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicePanelPornDcPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicePanelPornDcPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens afterward and only when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_panel_porn_dc_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicePanelPornDcPowerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated before each one. When rv_total_dc is missing,
    // the break leaves id equal to R.id.rv_total_dc, and that id's name goes into the exception.
    missingId: {
      id = R.id.layoutPowerInfo;
      LinearLayout layoutPowerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPowerInfo == null) {
        break missingId;
      }

      id = R.id.rv_total_dc;
      RecyclerView rvTotalDc = ViewBindings.findChildViewById(rootView, id);
      if (rvTotalDc == null) {
        break missingId;
      }

      id = R.id.tv_total_all_power;
      TextView tvTotalAllPower = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAllPower == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragmentDevicePanelPornDcPowerBinding((LinearLayout) rootView, layoutPowerInfo,
          rvTotalDc, tvTotalAllPower);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
