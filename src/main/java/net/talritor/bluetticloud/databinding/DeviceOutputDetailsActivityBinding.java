/*
 * Binds the device_output_details_activity screen: a HeadTopView title bar, a LinearLayoutCompat,
 * four SettingItemView rows and a notes text view under a ConstraintLayout root. Code that shows
 * the screen gets the binding from inflate, which funnels into bind, and then reaches each view
 * through the public final fields. bind looks up the seven children in alphabetical id order and
 * throws on the first missing one. A binding therefore only exists when the layout has every one
 * of them.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceOutputDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemView itemCurrent;

  @NonNull
  public final SettingItemView itemFreq;

  @NonNull
  public final SettingItemView itemPower;

  @NonNull
  public final SettingItemView itemVoltage;

  @NonNull
  public final LinearLayoutCompat llItems;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView tvNotes;

  /**
   * Private; bind is the only caller, so the seven view fields are never null in a returned
   * object.
   */
  private DeviceOutputDetailsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView itemCurrent, @NonNull SettingItemView itemFreq,
      @NonNull SettingItemView itemPower, @NonNull SettingItemView itemVoltage,
      @NonNull LinearLayoutCompat llItems, @NonNull HeadTopView titleBar,
      @NonNull AppCompatTextView tvNotes) {
    this.rootView = rootView;
    this.itemCurrent = itemCurrent;
    this.itemFreq = itemFreq;
    this.itemPower = itemPower;
    this.itemVoltage = itemVoltage;
    this.llItems = llItems;
    this.titleBar = titleBar;
    this.tvNotes = tvNotes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceOutputDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceOutputDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; parent, when given, only shapes the root's layout
    // params, and the addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.device_output_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceOutputDetailsActivityBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves its id in "id".
    int id;
    missingId: {
      // Example: a layout with every item but item_power gets through item_current and item_freq,
      // then breaks with id equal to R.id.item_power, and the later four ids are never looked up.
      id = R.id.item_current;
      SettingItemView itemCurrent = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrent == null) {
        break missingId;
      }

      id = R.id.item_freq;
      SettingItemView itemFreq = ViewBindings.findChildViewById(rootView, id);
      if (itemFreq == null) {
        break missingId;
      }

      id = R.id.item_power;
      SettingItemView itemPower = ViewBindings.findChildViewById(rootView, id);
      if (itemPower == null) {
        break missingId;
      }

      id = R.id.item_voltage;
      SettingItemView itemVoltage = ViewBindings.findChildViewById(rootView, id);
      if (itemVoltage == null) {
        break missingId;
      }

      id = R.id.ll_items;
      LinearLayoutCompat llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      // title_bar is also the id bind looks for in the panel home and power details bindings, so
      // the same R.id constant serves all three.
      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      AppCompatTextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new DeviceOutputDetailsActivityBinding((ConstraintLayout) rootView, itemCurrent,
          itemFreq, itemPower, itemVoltage, llItems, titleBar, tvNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
