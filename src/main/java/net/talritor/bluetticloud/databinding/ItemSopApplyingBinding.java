/*
 * Wraps the item_sop_applying layout, exposing five text views and an AddressShowView as final
 * fields. Static inflate and bind factories create the binding either by inflating the layout or
 * by wrapping a view already inflated from it. The overloads without a component substitute
 * DataBindingUtil's default one. All paths end in ViewDataBinding helpers keyed on
 * R.layout.item_sop_applying.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.settings.view.AddressShowView;

public abstract class ItemSopApplyingBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvOrdersNumber;

  /**
   * A custom address view from the settings UI package; its contents are set through its own
   * methods, since this binding holds no variables.
   */
  @NonNull
  public final AddressShowView viewAddressInfo;

  /**
   * Parameters are in alphabetical field order, and a concrete subclass must supply views in that
   * order to land in the right fields. The count goes to ViewDataBinding for observable-field
   * tracking.
   */
  protected ItemSopApplyingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddressTitle, TextView tvDate, TextView tvDistance, TextView tvModelName,
      TextView tvOrdersNumber, AddressShowView viewAddressInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddressTitle = tvAddressTitle;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvModelName = tvModelName;
    this.tvOrdersNumber = tvOrdersNumber;
    this.viewAddressInfo = viewAddressInfo;
  }

  @NonNull
  public static ItemSopApplyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the full overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSopApplyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the view is added to root; when false, root contributes only
    // layout parameters.
    return ViewDataBinding.<ItemSopApplyingBinding>inflateInternal(inflater, R.layout.item_sop_applying, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSopApplyingBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, leaving the caller to attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSopApplyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSopApplyingBinding>inflateInternal(inflater, R.layout.item_sop_applying, null, false, component);
  }

  public static ItemSopApplyingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSopApplyingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the binding class, so view must come from
    // item_sop_applying for the cast to hold.
    return (ItemSopApplyingBinding)bind(component, view, R.layout.item_sop_applying);
  }
}
