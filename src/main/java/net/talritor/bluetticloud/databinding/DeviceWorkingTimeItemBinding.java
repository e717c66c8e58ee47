/*
 * Resolves the views of the device_working_time_item layout: two RadioButtons, a RadioGroup and a
 * SettingItemView, kept with the root LinearLayout. Every inflate path ends in bind, which stops
 * at the first id it cannot find and throws NullPointerException naming that id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceWorkingTimeItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbCharge;

  @NonNull
  public final RadioButton rbDischarge;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final SettingItemView tvTime;

  private DeviceWorkingTimeItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbCharge, @NonNull RadioButton rbDischarge, @NonNull RadioGroup rgType,
      @NonNull SettingItemView tvTime) {
    this.rootView = rootView;
    this.rbCharge = rbCharge;
    this.rbDischarge = rbDischarge;
    this.rgType = rgType;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceWorkingTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceWorkingTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, the root is added to parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.device_working_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceWorkingTimeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error below reports.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing the message names only
      // the first: with rb_charge and rg_type both absent, it reports rb_charge.
      id = R.id.rb_charge;
      RadioButton rbCharge = rootView.findViewById(id);
      if (rbCharge == null) {
        break missingId;
      }

      id = R.id.rb_discharge;
      RadioButton rbDischarge = rootView.findViewById(id);
      if (rbDischarge == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = rootView.findViewById(id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.tvTime;
      SettingItemView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new DeviceWorkingTimeItemBinding((LinearLayout) rootView, rbCharge, rbDischarge,
          rgType, tvTime);
    }
    // Resolves the stored id to its resource name; this runs only after a break, because the
    // success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
