/*
 * Gives typed access to the seven views of the item_sop_installing layout and provides static ways
 * to obtain the binding. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_sop_installing, and bind ends in ViewDataBinding.bind. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent(). It has the same view fields as the
 * installed item, except that the action button here is btnInstall, not btnRecord.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.settings.view.AddressShowView;

public abstract class ItemSopInstallingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnInstall;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final AddressShowView viewAddressInfo;

  /**
   * Each view argument is stored unchanged in its final field; _localFieldCount goes to
   * ViewDataBinding so it can size its observed-field tracking.
   */
  protected ItemSopInstallingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnInstall, LinearLayout llButton, TextView tvAddressTitle,
      TextView tvDistance, TextView tvModelName, TextView tvStatus,
      AddressShowView viewAddressInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInstall = btnInstall;
    this.llButton = llButton;
    this.tvAddressTitle = tvAddressTitle;
    this.tvDistance = tvDistance;
    this.tvModelName = tvModelName;
    this.tvStatus = tvStatus;
    this.viewAddressInfo = viewAddressInfo;
  }

  @NonNull
  public static ItemSopInstallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSopInstallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or whether root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemSopInstallingBinding>inflateInternal(inflater, R.layout.item_sop_installing, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSopInstallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSopInstallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ItemSopInstallingBinding>inflateInternal(inflater, R.layout.item_sop_installing, null, false, component);
  }

  public static ItemSopInstallingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSopInstallingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding tied to a view inflated from item_sop_installing, casting
    // the base type to this class.
    return (ItemSopInstallingBinding)bind(component, view, R.layout.item_sop_installing);
  }
}
