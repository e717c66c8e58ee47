/*
 * Looks up the thirteen child views of a fridge about screen and holds them as typed fields under
 * a LinearLayoutCompat root. Callers either inflate the layout, which then calls bind, or bind an
 * already inflated view; bind checks each id in a fixed order and stops at the first one it cannot
 * find, throwing NullPointerException with that view's resource name.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class FridgeAboutActivityBinding implements ViewBinding {
  /**
   * The root is private and returned by getRoot; the child views below are public and final.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as the app's HeadTopView, so the layout must declare that class under this id.
   */
  @NonNull
  public final HeadTopView headTopView;

  /**
   * SettingItemView comes from the shared UI library rather than this module.
   */
  @NonNull
  public final SettingItemView itemBleRssi;

  @NonNull
  public final ShapeableImageView ivDevice;

  @NonNull
  public final KeyValueVerticalView kvvCapacity;

  @NonNull
  public final KeyValueVerticalView kvvNetWeight;

  @NonNull
  public final KeyValueVerticalView kvvNoise;

  @NonNull
  public final KeyValueVerticalView kvvProduceSize;

  @NonNull
  public final KeyValueVerticalView kvvRatedPower;

  @NonNull
  public final KeyValueVerticalView kvvSn;

  @NonNull
  public final KeyValueVerticalView kvvTemperatureRange;

  @NonNull
  public final KeyValueVerticalView kvvVoltage;

  /**
   * Held as a plain View because bind only needs it to exist, not any subtype behaviour.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvDeviceModel;

  /**
   * Private, so instances come only from bind, which checks every argument for null first.
   */
  private FridgeAboutActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull HeadTopView headTopView, @NonNull SettingItemView itemBleRssi,
      @NonNull ShapeableImageView ivDevice, @NonNull KeyValueVerticalView kvvCapacity,
      @NonNull KeyValueVerticalView kvvNetWeight, @NonNull KeyValueVerticalView kvvNoise,
      @NonNull KeyValueVerticalView kvvProduceSize, @NonNull KeyValueVerticalView kvvRatedPower,
      @NonNull KeyValueVerticalView kvvSn, @NonNull KeyValueVerticalView kvvTemperatureRange,
      @NonNull KeyValueVerticalView kvvVoltage, @NonNull View line1,
      @NonNull TextView tvDeviceModel) {
    this.rootView = rootView;
    this.headTopView = headTopView;
    this.itemBleRssi = itemBleRssi;
    this.ivDevice = ivDevice;
    this.kvvCapacity = kvvCapacity;
    this.kvvNetWeight = kvvNetWeight;
    this.kvvNoise = kvvNoise;
    this.kvvProduceSize = kvvProduceSize;
    this.kvvRatedPower = kvvRatedPower;
    this.kvvSn = kvvSn;
    this.kvvTemperatureRange = kvvTemperatureRange;
    this.kvvVoltage = kvvVoltage;
    this.line1 = line1;
    this.tvDeviceModel = tvDeviceModel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same LinearLayoutCompat that bind cast from the inflated view.
    return rootView;
  }

  @NonNull
  public static FridgeAboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FridgeAboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; attachment happens in the next step so
    // that bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fridge_about_activity, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FridgeAboutActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The checks run from headTopView to tvDeviceModel, so when several views are missing the
    // error names the earliest one in this order.
    missingId: {
      // Each lookup searches only the children of rootView, so an id on the root itself is not
      // matched.
      id = R.id.headTopView;
      HeadTopView headTopView = ViewBindings.findChildViewById(rootView, id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.item_ble_rssi;
      SettingItemView itemBleRssi = ViewBindings.findChildViewById(rootView, id);
      if (itemBleRssi == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ShapeableImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.kvv_capacity;
      KeyValueVerticalView kvvCapacity = ViewBindings.findChildViewById(rootView, id);
      if (kvvCapacity == null) {
        break missingId;
      }

      id = R.id.kvv_net_weight;
      KeyValueVerticalView kvvNetWeight = ViewBindings.findChildViewById(rootView, id);
      if (kvvNetWeight == null) {
        break missingId;
      }

      id = R.id.kvv_noise;
      KeyValueVerticalView kvvNoise = ViewBindings.findChildViewById(rootView, id);
      if (kvvNoise == null) {
        break missingId;
      }

      id = R.id.kvv_produce_size;
      KeyValueVerticalView kvvProduceSize = ViewBindings.findChildViewById(rootView, id);
      if (kvvProduceSize == null) {
        break missingId;
      }

      id = R.id.kvv_rated_power;
      KeyValueVerticalView kvvRatedPower = ViewBindings.findChildViewById(rootView, id);
      if (kvvRatedPower == null) {
        break missingId;
      }

      id = R.id.kvv_sn;
      KeyValueVerticalView kvvSn = ViewBindings.findChildViewById(rootView, id);
      if (kvvSn == null) {
        break missingId;
      }

      id = R.id.kvv_temperature_range;
      KeyValueVerticalView kvvTemperatureRange = ViewBindings.findChildViewById(rootView, id);
      if (kvvTemperatureRange == null) {
        break missingId;
      }

      id = R.id.kvv_voltage;
      KeyValueVerticalView kvvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (kvvVoltage == null) {
        break missingId;
      }

      // line1 is looked up as a generic View, so any view type with this id satisfies the check.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayoutCompat.
      return new FridgeAboutActivityBinding((LinearLayoutCompat) rootView, headTopView, itemBleRssi,
          ivDevice, kvvCapacity, kvvNetWeight, kvvNoise, kvvProduceSize, kvvRatedPower, kvvSn,
          kvvTemperatureRange, kvvVoltage, line1, tvDeviceModel);
    }
    // id still holds the value that failed, so getResourceName produces the name of that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
