/*
 * Exposes thirteen views of the item_sop_has_selected_installer layout as final fields. These are
 * text views including tvConfirm, two SettingItemView rows, two RelativeLayout containers and the
 * selectOneInstaller check box. Instances come from static inflate or bind factories, which fall
 * back to DataBindingUtil's default component and reach ViewDataBinding's helpers keyed on
 * R.layout.item_sop_has_selected_installer. ItemSopHasSelectedInstallerBindingImpl is a concrete
 * subclass that locates each view by id and passes them into the protected constructor.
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

public abstract class ItemSopHasSelectedInstallerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemAddress;

  @NonNull
  public final SettingItemView itemEmail;

  @NonNull
  public final SettingItemView itemPhone;

  @NonNull
  public final RelativeLayout rvStatus;

  /**
   * The check box's state is read and written by callers directly, since the layout binds no
   * variables.
   */
  @NonNull
  public final CheckBox selectOneInstaller;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvApply;

  /**
   * Compared with ItemSopApplyOtherInstallerBinding, this layout adds tvConfirm, and its check box
   * is named selectOneInstaller.
   */
  @NonNull
  public final TextView tvConfirm;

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
   * Parameters follow alphabetical field order, and ItemSopHasSelectedInstallerBindingImpl
   * supplies its bindings slots in that same order. Inserting or reordering a parameter would
   * misplace views or break a cast at construction.
   */
  protected ItemSopHasSelectedInstallerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout itemAddress, SettingItemView itemEmail,
      SettingItemView itemPhone, RelativeLayout rvStatus, CheckBox selectOneInstaller,
      TextView tvAddress, TextView tvApply, TextView tvConfirm, TextView tvDate, TextView tvDistance,
      TextView tvModelName, TextView tvOrdersNumber, TextView tvUser) {
    // Forwarded as is; ItemSopHasSelectedInstallerBindingImpl passes 0 because no observable
    // fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAddress = itemAddress;
    this.itemEmail = itemEmail;
    this.itemPhone = itemPhone;
    this.rvStatus = rvStatus;
    this.selectOneInstaller = selectOneInstaller;
    this.tvAddress = tvAddress;
    this.tvApply = tvApply;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvModelName = tvModelName;
    this.tvOrdersNumber = tvOrdersNumber;
    this.tvUser = tvUser;
  }

  @NonNull
  public static ItemSopHasSelectedInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the overload that accepts one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSopHasSelectedInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the returned root stays detached and root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemSopHasSelectedInstallerBinding>inflateInternal(inflater, R.layout.item_sop_has_selected_installer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSopHasSelectedInstallerBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation; the caller attaches the root view later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSopHasSelectedInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false mean no attachment and no parent-derived layout parameters.
    return ViewDataBinding.<ItemSopHasSelectedInstallerBinding>inflateInternal(inflater, R.layout.item_sop_has_selected_installer, null, false, component);
  }

  public static ItemSopHasSelectedInstallerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSopHasSelectedInstallerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires a view inflated from item_sop_has_selected_installer, whose layout id
    // determines the binding class.
    return (ItemSopHasSelectedInstallerBinding)bind(component, view, R.layout.item_sop_has_selected_installer);
  }
}
