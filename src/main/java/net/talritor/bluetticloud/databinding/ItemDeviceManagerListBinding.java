/*
 * Gives access to five views of the device-manager list item layout: two AppCompatImageViews, an
 * ImageFilterView, a LinearLayoutCompat and a TextView. It also supplies the factories that create
 * the binding. Inflation goes through ViewDataBinding.inflateInternal with
 * R.layout.item_device_manager_list, and binding an existing view goes through ViewDataBinding's
 * bind with the same id. The short overloads supply DataBindingUtil.getDefaultComponent().
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;

public abstract class ItemDeviceManagerListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgCheck;

  @NonNull
  public final ImageFilterView ivStatus;

  @NonNull
  public final AppCompatImageView ivSyncType;

  /**
   * Held as a plain reference; the binding itself changes nothing inside it.
   */
  @NonNull
  public final LinearLayoutCompat llStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * imgCheck and ivSyncType share a type, so the order of these arguments is the only thing that
   * keeps each view in its own field.
   */
  protected ItemDeviceManagerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgCheck, ImageFilterView ivStatus, AppCompatImageView ivSyncType,
      LinearLayoutCompat llStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCheck = imgCheck;
    this.ivStatus = ivStatus;
    this.ivSyncType = ivSyncType;
    this.llStatus = llStatus;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemDeviceManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when false, root only acts as
    // the parent during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceManagerListBinding>inflateInternal(inflater, R.layout.item_device_manager_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceManagerListBinding>inflateInternal(inflater, R.layout.item_device_manager_list, null, false, component);
  }

  public static ItemDeviceManagerListBinding bind(@NonNull View view) {
    // The view passed in must be the root of item_device_manager_list, since that id selects the
    // class built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceManagerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast turns the base method's ViewDataBinding result into this type.
    return (ItemDeviceManagerListBinding)bind(component, view, R.layout.item_device_manager_list);
  }
}
