/*
 * Binds the device_setting_dc_input_source_activity layout: nine required children under a
 * ConstraintLayout root become final fields. They include a confirm button, two SettingItemView
 * rows, a KeyValueVerticalView, two LinearLayoutCompat containers and the title views. The inflate
 * overloads create the tree and call bind, which is the only place the private constructor is
 * used. bind either returns a fully populated binding or throws a NullPointerException naming the
 * first missing id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

/**
 * Views come from three sources: AppCompat widgets, the app's own widget package and
 * SettingItemView from the shared lib_common_ui module. Each one must match its declared type in
 * the layout.
 */
public final class DeviceSettingDcInputSourceActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * itemAdvMode and itemPv are both SettingItemView, found by their separate ids item_adv_mode and
   * item_pv.
   */
  @NonNull
  public final SettingItemView itemAdvMode;

  @NonNull
  public final SettingItemView itemPv;

  @NonNull
  public final KeyValueVerticalView kvvOther;

  @NonNull
  public final LinearLayoutCompat llBottomBtn;

  @NonNull
  public final LinearLayoutCompat llOptions;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView tvNotes;

  @NonNull
  public final TextView tvTitle;

  private DeviceSettingDcInputSourceActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull SettingItemView itemAdvMode,
      @NonNull SettingItemView itemPv, @NonNull KeyValueVerticalView kvvOther,
      @NonNull LinearLayoutCompat llBottomBtn, @NonNull LinearLayoutCompat llOptions,
      @NonNull HeadTopView titleBar, @NonNull AppCompatTextView tvNotes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.itemAdvMode = itemAdvMode;
    this.itemPv = itemPv;
    this.kvvOther = kvvOther;
    this.llBottomBtn = llBottomBtn;
    this.llOptions = llOptions;
    this.titleBar = titleBar;
    this.tvNotes = tvNotes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingDcInputSourceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with a null parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingDcInputSourceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the inflater returns the activity root itself; attaching, if
    // requested, happens just below.
    View root = inflater.inflate(R.layout.device_setting_dc_input_source_activity, parent, false);
    // Needs a non-null parent when true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingDcInputSourceActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow field order. If kvv_other is absent, btn_confirm, item_adv_mode and item_pv
    // are found, id holds R.id.kvv_other at the break, and ll_bottom_btn onward are skipped.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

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

      id = R.id.ll_bottom_btn;
      LinearLayoutCompat llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayoutCompat llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all nine views were found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new DeviceSettingDcInputSourceActivityBinding((ConstraintLayout) rootView, btnConfirm,
          itemAdvMode, itemPv, kvvOther, llBottomBtn, llOptions, titleBar, tvNotes, tvTitle);
    }
    // Turns the id saved before the failing lookup into its package:type/entry name, for example
    // one ending in id/kvv_other.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException carrying that name, rather
    // than as a null field on the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
