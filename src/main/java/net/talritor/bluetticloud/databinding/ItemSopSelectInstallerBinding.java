/*
 * Exposes the ten views of the item_sop_select_installer layout: a check box, an address row, two
 * setting rows and six text views. Static inflate overloads create the view tree through
 * ViewDataBinding.inflateInternal with R.layout.item_sop_select_installer, and bind attaches to a
 * tree that already exists. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The constructor is the only place the final view fields
 * are assigned, and subclasses call it with the views they mapped from the layout.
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

public abstract class ItemSopSelectInstallerBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkItem;

  @NonNull
  public final RelativeLayout itemAddress;

  @NonNull
  public final SettingItemView itemEmail;

  @NonNull
  public final SettingItemView itemPhone;

  @NonNull
  public final TextView tvAddress;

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
   * The argument order must match the field order the subclass uses when casting its mapped views;
   * a swapped pair of TextViews would still compile but point at the wrong widgets.
   */
  protected ItemSopSelectInstallerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkItem, RelativeLayout itemAddress,
      SettingItemView itemEmail, SettingItemView itemPhone, TextView tvAddress, TextView tvDate,
      TextView tvDistance, TextView tvModelName, TextView tvOrdersNumber, TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkItem = checkItem;
    this.itemAddress = itemAddress;
    this.itemEmail = itemEmail;
    this.itemPhone = itemPhone;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvModelName = tvModelName;
    this.tvOrdersNumber = tvOrdersNumber;
    this.tvUser = tvUser;
  }

  @NonNull
  public static ItemSopSelectInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and forwards the parent and attach flag unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSopSelectInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated tree becomes a child of root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemSopSelectInstallerBinding>inflateInternal(inflater, R.layout.item_sop_select_installer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSopSelectInstallerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSopSelectInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root has no layout parameters until it is placed
    // in a container.
    return ViewDataBinding.<ItemSopSelectInstallerBinding>inflateInternal(inflater, R.layout.item_sop_select_installer, null, false, component);
  }

  public static ItemSopSelectInstallerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSopSelectInstallerBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view inflated from item_sop_select_installer and narrows the
    // result to this class.
    return (ItemSopSelectInstallerBinding)bind(component, view, R.layout.item_sop_select_installer);
  }
}
