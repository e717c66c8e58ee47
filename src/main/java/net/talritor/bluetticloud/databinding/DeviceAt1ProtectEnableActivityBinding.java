/*
 * Binds the device_at1_protect_enable_activity layout, whose root is a LinearLayoutCompat. It
 * holds ten views: six SettingItemView rows, three KeyValueVerticalView rows and a HeadTopView
 * title bar. Both inflate overloads build the view tree and delegate to bind. bind looks up each
 * id in order and builds the binding only when all of them resolve. If any lookup returns null,
 * bind stops there and throws a NullPointerException naming that id, so a partial binding is never
 * returned. After construction, each field refers to a fixed view for the life of the binding.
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
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceAt1ProtectEnableActivityBinding implements ViewBinding {
  /**
   * Root of this layout. It is a LinearLayoutCompat, unlike the ConstraintLayout roots of the
   * neighbouring bindings, and getRoot returns it under that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SettingItemView itemOcProtection;

  @NonNull
  public final SettingItemView itemOfProtection;

  @NonNull
  public final SettingItemView itemOtProtection;

  @NonNull
  public final SettingItemView itemOvProtection;

  @NonNull
  public final SettingItemView itemUfProtection;

  @NonNull
  public final SettingItemView itemUvProtection;

  @NonNull
  public final KeyValueVerticalView kvvOverloadProtection;

  @NonNull
  public final KeyValueVerticalView kvvPorn;

  @NonNull
  public final KeyValueVerticalView kvvUnderloadProtection;

  @NonNull
  public final HeadTopView titleBar;

  /**
   * The constructor is private, so the only path to an instance is bind, which guarantees that all
   * ten arguments are non-null. The parameter order must line up with the call at the end of bind.
   */
  private DeviceAt1ProtectEnableActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SettingItemView itemOcProtection, @NonNull SettingItemView itemOfProtection,
      @NonNull SettingItemView itemOtProtection, @NonNull SettingItemView itemOvProtection,
      @NonNull SettingItemView itemUfProtection, @NonNull SettingItemView itemUvProtection,
      @NonNull KeyValueVerticalView kvvOverloadProtection, @NonNull KeyValueVerticalView kvvPorn,
      @NonNull KeyValueVerticalView kvvUnderloadProtection, @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.itemOcProtection = itemOcProtection;
    this.itemOfProtection = itemOfProtection;
    this.itemOtProtection = itemOtProtection;
    this.itemOvProtection = itemOvProtection;
    this.itemUfProtection = itemUfProtection;
    this.itemUvProtection = itemUvProtection;
    this.kvvOverloadProtection = kvvOverloadProtection;
    this.kvvPorn = kvvPorn;
    this.kvvUnderloadProtection = kvvUnderloadProtection;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceAt1ProtectEnableActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceAt1ProtectEnableActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false lets the parent shape the layout params without
    // adding the view. attachToParent then decides whether addView runs, and that step needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.device_at1_protect_enable_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceAt1ProtectEnableActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Before each lookup, id is set to the view about to be searched for, so a break exits the
    // block with id naming the missing view. The checks run in field order. For example, if the
    // six item_ rows are found but kvv_overload_protection is absent, the error names
    // kvv_overload_protection, and kvv_porn, kvv_underload_protection and title_bar are not
    // checked.
    missingId: {
      id = R.id.item_oc_protection;
      SettingItemView itemOcProtection = ViewBindings.findChildViewById(rootView, id);
      if (itemOcProtection == null) {
        break missingId;
      }

      id = R.id.item_of_protection;
      SettingItemView itemOfProtection = ViewBindings.findChildViewById(rootView, id);
      if (itemOfProtection == null) {
        break missingId;
      }

      id = R.id.item_ot_protection;
      SettingItemView itemOtProtection = ViewBindings.findChildViewById(rootView, id);
      if (itemOtProtection == null) {
        break missingId;
      }

      id = R.id.item_ov_protection;
      SettingItemView itemOvProtection = ViewBindings.findChildViewById(rootView, id);
      if (itemOvProtection == null) {
        break missingId;
      }

      id = R.id.item_uf_protection;
      SettingItemView itemUfProtection = ViewBindings.findChildViewById(rootView, id);
      if (itemUfProtection == null) {
        break missingId;
      }

      id = R.id.item_uv_protection;
      SettingItemView itemUvProtection = ViewBindings.findChildViewById(rootView, id);
      if (itemUvProtection == null) {
        break missingId;
      }

      id = R.id.kvv_overload_protection;
      KeyValueVerticalView kvvOverloadProtection = ViewBindings.findChildViewById(rootView, id);
      if (kvvOverloadProtection == null) {
        break missingId;
      }

      // kvv_porn and title_bar are id names shared with other bindings. The lookup is limited to
      // this rootView, so views with the same id in other layouts are not matched.
      id = R.id.kvv_porn;
      KeyValueVerticalView kvvPorn = ViewBindings.findChildViewById(rootView, id);
      if (kvvPorn == null) {
        break missingId;
      }

      id = R.id.kvv_underload_protection;
      KeyValueVerticalView kvvUnderloadProtection = ViewBindings.findChildViewById(rootView, id);
      if (kvvUnderloadProtection == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if rootView is not a LinearLayoutCompat. That
      // happens only after all ten children have passed their checks.
      return new DeviceAt1ProtectEnableActivityBinding((LinearLayoutCompat) rootView,
          itemOcProtection, itemOfProtection, itemOtProtection, itemOvProtection, itemUfProtection,
          itemUvProtection, kvvOverloadProtection, kvvPorn, kvvUnderloadProtection, titleBar);
    }
    // Converts the stored int id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
