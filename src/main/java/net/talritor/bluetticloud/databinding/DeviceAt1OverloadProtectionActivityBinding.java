/*
 * Binds the views of the device_at1_overload_protection_activity layout to typed final fields, so
 * callers do not have to call findViewById again and again. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each required id in turn and creates the binding only
 * when all four views are found. If one is missing, it throws an exception that names the first id
 * it could not find. Callers keep the returned binding and reach the whole tree through getRoot.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.bluetticloud.widget.TextViewSwitch;

public final class DeviceAt1OverloadProtectionActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, and getRoot
   * returns that same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KeyValueVerticalView kvvPower;

  @NonNull
  public final TextViewSwitch switchView;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvTitle;

  private DeviceAt1OverloadProtectionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull KeyValueVerticalView kvvPower, @NonNull TextViewSwitch switchView,
      @NonNull HeadTopView titleBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.kvvPower = kvvPower;
    this.switchView = switchView;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceAt1OverloadProtectionActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root view gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceAt1OverloadProtectionActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and then adding the view by hand lets the parent supply layout params
    // during inflation, while the attachToParent flag alone decides whether the view is attached.
    // When that flag is true, a non-null parent is required.
    View root = inflater.inflate(R.layout.device_at1_overload_protection_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceAt1OverloadProtectionActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break, id still holds the view that was not
    // found. For example, if kvv_power is found but switch_view is not, the loop stops at
    // switch_view, the message names it, and title_bar and tv_title are never checked.
    missingId: {
      id = R.id.kvv_power;
      KeyValueVerticalView kvvPower = ViewBindings.findChildViewById(rootView, id);
      if (kvvPower == null) {
        break missingId;
      }

      id = R.id.switch_view;
      TextViewSwitch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DeviceAt1OverloadProtectionActivityBinding((ConstraintLayout) rootView, kvvPower,
          switchView, titleBar, tvTitle);
    }
    // getResourceName turns the int id into its full resource name, so the message is readable
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
