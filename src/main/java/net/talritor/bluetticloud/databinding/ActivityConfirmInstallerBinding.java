/*
 * Binds the activity_confirm_installer layout. It exposes sixteen views: a button, a header view,
 * an image, three LinearLayouts and ten TextViews. The class stores nothing beyond these
 * references, so callers fill the views in themselves. Instances come from inflate, which builds a
 * new tree, or from bind, which wraps an existing one. Both paths pass
 * R.layout.activity_confirm_installer to ViewDataBinding, which returns the subclass registered
 * for that layout.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public abstract class ActivityConfirmInstallerBinding extends ViewDataBinding {
  /**
   * Declared as AppCompatButton, so click listeners and text are set on this field directly.
   */
  @NonNull
  public final AppCompatButton btnConfirmInfo;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final ImageView ivDeviceCover;

  /**
   * The three LinearLayout fields are kept as containers, so callers can toggle or fill whole
   * groups of views together.
   */
  @NonNull
  public final LinearLayout llApplyInstallStatus;

  @NonNull
  public final LinearLayout llInstallApplyInfo;

  @NonNull
  public final LinearLayout llInstallOrder;

  /**
   * The ten TextView fields share one type, so assigning one in place of another compiles without
   * error; only the constructor's argument order keeps each field tied to the right view.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvApplyInfo;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvOrdersNumber;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvTelephone;

  @NonNull
  public final TextView tvUserName;

  /**
   * The parameters are positional and many share the type TextView. Any caller must pass the views
   * in exactly this order: btnConfirmInfo, headTopView, ivDeviceCover, the three layouts, and then
   * the text views from tvAddress to tvUserName in alphabetical order.
   */
  protected ActivityConfirmInstallerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnConfirmInfo, HeadTopView headTopView,
      ImageView ivDeviceCover, LinearLayout llApplyInstallStatus, LinearLayout llInstallApplyInfo,
      LinearLayout llInstallOrder, TextView tvAddress, TextView tvApplyInfo, TextView tvApplyTime,
      TextView tvCountryName, TextView tvDeviceModel, TextView tvEmail, TextView tvOrdersNumber,
      TextView tvSn, TextView tvTelephone, TextView tvUserName) {
    // The superclass takes the component, root and observed-field count before the sixteen
    // assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmInfo = btnConfirmInfo;
    this.headTopView = headTopView;
    this.ivDeviceCover = ivDeviceCover;
    this.llApplyInstallStatus = llApplyInstallStatus;
    this.llInstallApplyInfo = llInstallApplyInfo;
    this.llInstallOrder = llInstallOrder;
    this.tvAddress = tvAddress;
    this.tvApplyInfo = tvApplyInfo;
    this.tvApplyTime = tvApplyTime;
    this.tvCountryName = tvCountryName;
    this.tvDeviceModel = tvDeviceModel;
    this.tvEmail = tvEmail;
    this.tvOrdersNumber = tvOrdersNumber;
    this.tvSn = tvSn;
    this.tvTelephone = tvTelephone;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityConfirmInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component so the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfirmInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the installer layout under root, attaching it only if attachToRoot is true and root
    // is non-null.
    return ViewDataBinding.<ActivityConfirmInstallerBinding>inflateInternal(inflater, R.layout.activity_confirm_installer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmInstallerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the parent-less overload below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfirmInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the tree comes back unattached and has no parent layout
    // params.
    return ViewDataBinding.<ActivityConfirmInstallerBinding>inflateInternal(inflater, R.layout.activity_confirm_installer, null, false, component);
  }

  public static ActivityConfirmInstallerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmInstallerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library matches the view to its binding by layout id, and the cast gives callers the
    // typed fields.
    return (ActivityConfirmInstallerBinding)bind(component, view, R.layout.activity_confirm_installer);
  }
}
