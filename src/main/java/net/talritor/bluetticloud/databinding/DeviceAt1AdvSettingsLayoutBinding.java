/*
 * Gives typed, final references to the views of the device_at1_adv_settings_layout layout, so
 * screen code reads fields instead of looking views up by id. Both inflate overloads build the
 * view tree and hand its root to bind. bind resolves five required children in a fixed order and
 * throws on the first one that is absent. Otherwise it wraps them, together with the
 * LinearLayoutCompat root, in a new instance.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceAt1AdvSettingsLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view it is given to LinearLayoutCompat, so the
   * layout's top element must be that type or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field is final and set once by the constructor, and none of them is null after a
   * successful bind.
   */
  @NonNull
  public final SettingItemView itemForcedDisable;

  @NonNull
  public final SettingItemView itemProtectionEnable;

  @NonNull
  public final KeyValueVerticalView kvvBlackStart;

  @NonNull
  public final KeyValueVerticalView kvvGeneratorAutoStart;

  @NonNull
  public final KeyValueVerticalView kvvOffGridPowerPriority;

  private DeviceAt1AdvSettingsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SettingItemView itemForcedDisable, @NonNull SettingItemView itemProtectionEnable,
      @NonNull KeyValueVerticalView kvvBlackStart,
      @NonNull KeyValueVerticalView kvvGeneratorAutoStart,
      @NonNull KeyValueVerticalView kvvOffGridPowerPriority) {
    this.rootView = rootView;
    this.itemForcedDisable = itemForcedDisable;
    this.itemProtectionEnable = itemProtectionEnable;
    this.kvvBlackStart = kvvBlackStart;
    this.kvvGeneratorAutoStart = kvvGeneratorAutoStart;
    this.kvvOffGridPowerPriority = kvvOffGridPowerPriority;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceAt1AdvSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes get no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceAt1AdvSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, which bind needs. A parent, when given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.device_at1_adv_settings_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceAt1AdvSettingsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found,
    // and the code after the block reports it.
    missingId: {
      id = R.id.item_forced_disable;
      SettingItemView itemForcedDisable = ViewBindings.findChildViewById(rootView, id);
      if (itemForcedDisable == null) {
        break missingId;
      }

      id = R.id.item_protection_enable;
      SettingItemView itemProtectionEnable = ViewBindings.findChildViewById(rootView, id);
      if (itemProtectionEnable == null) {
        break missingId;
      }

      id = R.id.kvv_black_start;
      KeyValueVerticalView kvvBlackStart = ViewBindings.findChildViewById(rootView, id);
      if (kvvBlackStart == null) {
        break missingId;
      }

      id = R.id.kvv_generator_auto_start;
      KeyValueVerticalView kvvGeneratorAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (kvvGeneratorAutoStart == null) {
        break missingId;
      }

      id = R.id.kvv_off_grid_power_priority;
      KeyValueVerticalView kvvOffGridPowerPriority = ViewBindings.findChildViewById(rootView, id);
      if (kvvOffGridPowerPriority == null) {
        break missingId;
      }

      return new DeviceAt1AdvSettingsLayoutBinding((LinearLayoutCompat) rootView, itemForcedDisable,
          itemProtectionEnable, kvvBlackStart, kvvGeneratorAutoStart, kvvOffGridPowerPriority);
    }
    // For example, if kvv_black_start is absent, the lookups stop at the third one and the message
    // ends in id/kvv_black_start; the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
