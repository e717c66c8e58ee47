/*
 * Typed holder for the item_layout_device_set layout, exposing the ImageView iv_status and the
 * TextViews tv_sub_title and tv_title. The three final fields are set once by the protected
 * constructor the concrete binding calls. The static inflate and bind overloads route to
 * ViewDataBinding, which picks the concrete class for R.layout.item_layout_device_set. The
 * non-deprecated overloads only fill in DataBindingUtil's default component.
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

public abstract class ItemLayoutDeviceSetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  protected ItemLayoutDeviceSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStatus, TextView tvSubTitle, TextView tvTitle) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // ItemLayoutDeviceSetBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemLayoutDeviceSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutDeviceSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false keeps it detached, while root, if given,
    // still provides layout parameters.
    return ViewDataBinding.<ItemLayoutDeviceSetBinding>inflateInternal(inflater, R.layout.item_layout_device_set, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutDeviceSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutDeviceSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view comes back detached and without parent layout parameters.
    return ViewDataBinding.<ItemLayoutDeviceSetBinding>inflateInternal(inflater, R.layout.item_layout_device_set, null, false, component);
  }

  public static ItemLayoutDeviceSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutDeviceSetBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_layout_device_set layout; the cast relies on that.
    return (ItemLayoutDeviceSetBinding)bind(component, view, R.layout.item_layout_device_set);
  }
}
