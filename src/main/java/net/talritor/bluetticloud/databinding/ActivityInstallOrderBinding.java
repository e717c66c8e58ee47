/*
 * Gives typed handles to the views of the activity_install_order layout: an ImageView genCode, an
 * AppCompatButton genQrcode, a HeadTopView, four EditTextWithTitle items and a TextView tvSnTips.
 * inflate creates the tree and bind wraps an existing one. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which call the base
 * class with R.layout.activity_install_order.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle;

public abstract class ActivityInstallOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView genCode;

  @NonNull
  public final AppCompatButton genQrcode;

  @NonNull
  public final HeadTopView headTopView;

  /**
   * The four EditTextWithTitle fields are separate views from the layout, matched by id in the
   * concrete subclass; for example, itemDeviceSerial comes from item_device_serial.
   */
  @NonNull
  public final EditTextWithTitle itemChooseCountry;

  @NonNull
  public final EditTextWithTitle itemDeviceModel;

  @NonNull
  public final EditTextWithTitle itemDeviceSerial;

  @NonNull
  public final EditTextWithTitle itemInstallUser;

  @NonNull
  public final TextView tvSnTips;

  /**
   * Only assigns fields, after the base constructor has registered the binding component and root;
   * no view is looked up here.
   */
  protected ActivityInstallOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView genCode, AppCompatButton genQrcode, HeadTopView headTopView,
      EditTextWithTitle itemChooseCountry, EditTextWithTitle itemDeviceModel,
      EditTextWithTitle itemDeviceSerial, EditTextWithTitle itemInstallUser, TextView tvSnTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genCode = genCode;
    this.genQrcode = genQrcode;
    this.headTopView = headTopView;
    this.itemChooseCountry = itemChooseCountry;
    this.itemDeviceModel = itemDeviceModel;
    this.itemDeviceSerial = itemDeviceSerial;
    this.itemInstallUser = itemInstallUser;
    this.tvSnTips = tvSnTips;
  }

  @NonNull
  public static ActivityInstallOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstallOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInstallOrderBinding>inflateInternal(inflater, R.layout.activity_install_order, null, false, component);
  }

  /**
   * If attachToParent is true, the new root is added to parent; if false, parent is used only to
   * resolve the root's layout parameters.
   */
  @NonNull
  public static ActivityInstallOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstallOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityInstallOrderBinding>inflateInternal(inflater, R.layout.activity_install_order, parent, attachToParent, component);
  }

  public static ActivityInstallOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an activity_install_order tree, because the base result is cast
   * to this type.
   */
  @Deprecated
  public static ActivityInstallOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInstallOrderBinding)bind(component, view, R.layout.activity_install_order);
  }
}
