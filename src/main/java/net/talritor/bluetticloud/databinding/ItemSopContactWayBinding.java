/*
 * Exposes the icon and the two text views of the item_sop_contact_way layout as final fields,
 * created through static inflate or bind factories. Overloads without a component use
 * DataBindingUtil's default component, then call ViewDataBinding's inflate or bind helper with
 * R.layout.item_sop_contact_way.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.talritor.bluetticloud.R;

public abstract class ItemSopContactWayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivContactIcon;

  @NonNull
  public final TextView tvBeforeSale;

  @NonNull
  public final TextView tvBeforeSaleEmail;

  /**
   * The three views are stored once in final fields; the count is passed through to
   * ViewDataBinding for tracking observable fields.
   */
  protected ItemSopContactWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivContactIcon, TextView tvBeforeSale, TextView tvBeforeSaleEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContactIcon = ivContactIcon;
    this.tvBeforeSale = tvBeforeSale;
    this.tvBeforeSaleEmail = tvBeforeSaleEmail;
  }

  @NonNull
  public static ItemSopContactWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSopContactWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true; otherwise root just shapes
    // layout parameters.
    return ViewDataBinding.<ItemSopContactWayBinding>inflateInternal(inflater, R.layout.item_sop_contact_way, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSopContactWayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and its layout parameters are unresolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSopContactWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means nothing is attached and no parent-based layout parameters are
    // applied.
    return ViewDataBinding.<ItemSopContactWayBinding>inflateInternal(inflater, R.layout.item_sop_contact_way, null, false, component);
  }

  public static ItemSopContactWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSopContactWayBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_sop_contact_way, because that layout id chooses the
    // binding class cast here.
    return (ItemSopContactWayBinding)bind(component, view, R.layout.item_sop_contact_way);
  }
}
