/*
 * Declares the abstract data-binding type for the dialog_marker_view layout, with nine typed view
 * fields. Unlike the plain view bindings, this class does not look up views itself: the views
 * arrive already resolved through the protected constructor. Every inflate and bind overload ends
 * in ViewDataBinding's inflateInternal or bind with R.layout.dialog_marker_view. The overloads
 * without a component argument use DataBindingUtil.getDefaultComponent() as the binding component.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout2;
import net.talritor.bluetticloud.widget.shapeImageView.ShapeImageView;

/**
 * Abstract, so instances come from a concrete subclass created by ViewDataBinding.inflateInternal
 * or bind, not from direct construction.
 */
public abstract class DialogMarkerViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDateLeft;

  @NonNull
  public final AppCompatImageView ivDateRight;

  @NonNull
  public final ShapeImageView ivType;

  @NonNull
  public final LinearLayoutCompat llData;

  @NonNull
  public final RecyclerView rvEnergyType;

  @NonNull
  public final DeviceSettingRangeValueLayout2 srvLayout;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvSubDate;

  @NonNull
  public final TextView tvUnit;

  /**
   * _bindingComponent, _root and _localFieldCount are forwarded unchanged to ViewDataBinding, and
   * the nine views are stored as final fields in the order they are passed in.
   */
  protected DialogMarkerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivDateLeft, AppCompatImageView ivDateRight, ShapeImageView ivType,
      LinearLayoutCompat llData, RecyclerView rvEnergyType,
      DeviceSettingRangeValueLayout2 srvLayout, AppCompatTextView tvDate,
      AppCompatTextView tvSubDate, TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDateLeft = ivDateLeft;
    this.ivDateRight = ivDateRight;
    this.ivType = ivType;
    this.llData = llData;
    this.rvEnergyType = rvEnergyType;
    this.srvLayout = srvLayout;
    this.tvDate = tvDate;
    this.tvSubDate = tvSubDate;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static DialogMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_marker_view into root, attaching only when attachToRoot is
    // true, and returns the result typed as this class.
    return ViewDataBinding.<DialogMarkerViewBinding>inflateInternal(inflater, R.layout.dialog_marker_view, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which leads to an inflation with a null parent and no
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attach false, so the caller places getRoot() wherever it is
    // needed.
    return ViewDataBinding.<DialogMarkerViewBinding>inflateInternal(inflater, R.layout.dialog_marker_view, null, false, component);
  }

  public static DialogMarkerViewBinding bind(@NonNull View view) {
    // Wraps a tree that already exists, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMarkerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, and the cast narrows it to this class
    // for dialog_marker_view.
    return (DialogMarkerViewBinding)bind(component, view, R.layout.dialog_marker_view);
  }
}
