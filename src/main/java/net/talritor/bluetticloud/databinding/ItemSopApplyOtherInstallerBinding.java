/*
 * Exposes twelve views of the item_sop_apply_other_installer layout as final fields: text views,
 * two SettingItemView rows, two RelativeLayout containers and the selectOtherInstaller check box.
 * Callers obtain an instance through the static inflate or bind factories. These route through
 * DataBindingUtil's default component when none is given, then through ViewDataBinding's helpers
 * keyed on R.layout.item_sop_apply_other_installer. ItemSopApplyOtherInstallerBindingImpl is a
 * concrete subclass that locates each view by id and passes them into the protected constructor.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.layout.SettingItemView;

public abstract class ItemSopApplyOtherInstallerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemAddress;

  @NonNull
  public final SettingItemView itemEmail;

  @NonNull
  public final SettingItemView itemPhone;

  @NonNull
  public final RelativeLayout rvStatus;

  /**
   * The check box whose checked state callers read or set directly, since no variables are bound
   * to this layout.
   */
  @NonNull
  public final CheckBox selectOtherInstaller;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvOrdersNumber;

  @NonNull
  public final TextView tvUser;

  /**
   * Parameters follow the fields' alphabetical order, not the order of the views in the layout.
   * ItemSopApplyOtherInstallerBindingImpl passes its bindings slots in exactly this sequence, so
   * reordering parameters would hand a view to the wrong field or fail a cast.
   */
  protected ItemSopApplyOtherInstallerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout itemAddress, SettingItemView itemEmail,
      SettingItemView itemPhone, RelativeLayout rvStatus, CheckBox selectOtherInstaller,
      TextView tvAddress, TextView tvApply, TextView tvDate, TextView tvDistance,
      TextView tvModelName, TextView tvOrdersNumber, TextView tvUser) {
    // The count is forwarded untouched; ItemSopApplyOtherInstallerBindingImpl passes 0, meaning no
    // observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAddress = itemAddress;
    this.itemEmail = itemEmail;
    this.itemPhone = itemPhone;
    this.rvStatus = rvStatus;
    this.selectOtherInstaller = selectOtherInstaller;
    this.tvAddress = tvAddress;
    this.tvApply = tvApply;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvModelName = tvModelName;
    this.tvOrdersNumber = tvOrdersNumber;
    this.tvUser = tvUser;
  }

  @NonNull
  public static ItemSopApplyOtherInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSopApplyOtherInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root when attachToRoot is true; otherwise root only shapes layout
    // parameters.
    return ViewDataBinding.<ItemSopApplyOtherInstallerBinding>inflateInternal(inflater, R.layout.item_sop_apply_other_installer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSopApplyOtherInstallerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root view is unattached and has unresolved layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSopApplyOtherInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSopApplyOtherInstallerBinding>inflateInternal(inflater, R.layout.item_sop_apply_other_installer, null, false, component);
  }

  public static ItemSopApplyOtherInstallerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSopApplyOtherInstallerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_sop_apply_other_installer, whose layout id
    // picks the binding class.
    return (ItemSopApplyOtherInstallerBinding)bind(component, view, R.layout.item_sop_apply_other_installer);
  }
}
