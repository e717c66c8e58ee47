/*
 * Binds the device_item_yeardata layout, a LinearLayout root holding another LinearLayout (linear)
 * and a TextView (tvYear). inflate inflates the layout without attaching it, optionally adds it to
 * a parent, then passes the root to bind. bind resolves both children by ID in field order and
 * throws, naming the resource, when either is absent.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

public final class DeviceItemYeardataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView tvYear;

  private DeviceItemYeardataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linear, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.linear = linear;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemYeardataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemYeardataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is asked for, so the parent only supplies
    // layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.device_item_yeardata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up linear before tvYear, so if both are absent the exception names linear. The root is
   * cast to LinearLayout only after both lookups succeed.
   */
  @NonNull
  public static DeviceItemYeardataBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      return new DeviceItemYeardataBinding((LinearLayout) rootView, linear, tvYear);
    }
    // id holds the lookup that failed: R.id.linear if the first lookup returned null, otherwise
    // R.id.tvYear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
