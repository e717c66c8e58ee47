/*
 * Wraps an inflated device_setting_dc_input_source_item layout, whose root must be a
 * ConstraintLayout, and exposes five of its descendant views as typed final fields. Both inflate
 * overloads lead into bind, which resolves every view by id. Bind either returns a fully populated
 * instance or throws, so holders never see a partial binding.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceSettingDcInputSourceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once, in the constructor, and is non-null whenever a binding exists,
   * so callers reach the views through these instead of repeating lookups.
   */
  @NonNull
  public final SettingItemView itemAdvMode;

  @NonNull
  public final SettingItemView itemPv;

  @NonNull
  public final KeyValueVerticalView kvvOther;

  @NonNull
  public final LinearLayoutCompat llOptions;

  @NonNull
  public final TextView tvPvPhase;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private DeviceSettingDcInputSourceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView itemAdvMode, @NonNull SettingItemView itemPv,
      @NonNull KeyValueVerticalView kvvOther, @NonNull LinearLayoutCompat llOptions,
      @NonNull TextView tvPvPhase) {
    this.rootView = rootView;
    this.itemAdvMode = itemAdvMode;
    this.itemPv = itemPv;
    this.kvvOther = kvvOther;
    this.llOptions = llOptions;
    this.tvPvPhase = tvPvPhase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static DeviceSettingDcInputSourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingDcInputSourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater size the root from the
    // parent's layout params; attaching then happens below only on request, and attachToParent
    // true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.device_setting_dc_input_source_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingDcInputSourceItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // Lookups run in declaration order and stop at the first miss, so if item_pv and tv_pv_phase
    // are both absent, the message names item_pv.
    missingId: {
      id = R.id.item_adv_mode;
      SettingItemView itemAdvMode = ViewBindings.findChildViewById(rootView, id);
      if (itemAdvMode == null) {
        break missingId;
      }

      id = R.id.item_pv;
      SettingItemView itemPv = ViewBindings.findChildViewById(rootView, id);
      if (itemPv == null) {
        break missingId;
      }

      id = R.id.kvv_other;
      KeyValueVerticalView kvvOther = ViewBindings.findChildViewById(rootView, id);
      if (kvvOther == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayoutCompat llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.tv_pv_phase;
      TextView tvPvPhase = ViewBindings.findChildViewById(rootView, id);
      if (tvPvPhase == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // five children were found.
      return new DeviceSettingDcInputSourceItemBinding((ConstraintLayout) rootView, itemAdvMode,
          itemPv, kvvOther, llOptions, tvPvPhase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
