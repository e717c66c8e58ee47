/*
 * Holds typed references to the seven views of the item_sop_installed layout, plus static
 * factories that create or look up such a binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_sop_installed, and the overloads without a
 * component argument first fetch DataBindingUtil.getDefaultComponent(). bind works the same way
 * for a view that is already inflated. The view fields are final and set only once, in the
 * constructor, which a concrete subclass calls with the views it located in the layout.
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

public abstract class ItemSopInstalledBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRecord;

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
   * A subclass passes in the views it found; _localFieldCount is forwarded to ViewDataBinding,
   * which uses it to size its tracking of observed fields.
   */
  protected ItemSopInstalledBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnRecord, LinearLayout llButton, TextView tvAddressTitle,
      TextView tvDistance, TextView tvModelName, TextView tvStatus,
      AddressShowView viewAddressInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecord = btnRecord;
    this.llButton = llButton;
    this.tvAddressTitle = tvAddressTitle;
    this.tvDistance = tvDistance;
    this.tvModelName = tvModelName;
    this.tvStatus = tvStatus;
    this.viewAddressInfo = viewAddressInfo;
  }

  @NonNull
  public static ItemSopInstalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload below, using the application-wide default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSopInstalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters; with true the inflated
    // tree is also added to it.
    return ViewDataBinding.<ItemSopInstalledBinding>inflateInternal(inflater, R.layout.item_sop_installed, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSopInstalledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSopInstalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no layout parameters until a caller adds it to
    // a container.
    return ViewDataBinding.<ItemSopInstalledBinding>inflateInternal(inflater, R.layout.item_sop_installed, null, false, component);
  }

  public static ItemSopInstalledBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSopInstalledBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view inflated from item_sop_installed; the cast narrows the base
    // ViewDataBinding that bind returns.
    return (ItemSopInstalledBinding)bind(component, view, R.layout.item_sop_installed);
  }
}
