/*
 * Gives typed access to the views of the activity_install_apply_detail layout through the Android
 * data binding library. The static inflate overloads build a new view tree from that layout, while
 * the bind overloads wrap a tree that already exists; both use the default binding component
 * unless one is passed. Each public view field is set once in the constructor of the concrete
 * subclass and is final afterwards, so callers read views from the fields instead of looking them
 * up by id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.settings.view.AddressShowView;
import net.talritor.bluetticloud.widget.HeadTopView;

public abstract class ActivityInstallApplyDetailBinding extends ViewDataBinding {
  /**
   * Every field is non-null after construction and is the view with the matching id in the layout;
   * for example, btnInstalled is the view with id btn_installed.
   */
  @NonNull
  public final AppCompatButton btnInstalled;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final ImageView ivDeviceCover;

  @NonNull
  public final LinearLayout llApplyInstallStatus;

  @NonNull
  public final LinearLayout llInstallOrder;

  @NonNull
  public final RelativeLayout rlButtonStatus;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final TextView tvApplyInfo;

  @NonNull
  public final TextView tvApplyInstallDetail;

  @NonNull
  public final TextView tvApplyStatus;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvOrdersNumber;

  @NonNull
  public final AddressShowView viewApplyInfo;

  /**
   * Subclasses pass in each view already found in the inflated tree. _localFieldCount tells the
   * base class how many observable fields it must track.
   */
  protected ActivityInstallApplyDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnInstalled, HeadTopView headTopView,
      ImageView ivDeviceCover, LinearLayout llApplyInstallStatus, LinearLayout llInstallOrder,
      RelativeLayout rlButtonStatus, RecyclerView rvDetail, TextView tvApplyInfo,
      TextView tvApplyInstallDetail, TextView tvApplyStatus, TextView tvApplyTime,
      TextView tvDeviceModel, TextView tvOrdersNumber, AddressShowView viewApplyInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInstalled = btnInstalled;
    this.headTopView = headTopView;
    this.ivDeviceCover = ivDeviceCover;
    this.llApplyInstallStatus = llApplyInstallStatus;
    this.llInstallOrder = llInstallOrder;
    this.rlButtonStatus = rlButtonStatus;
    this.rvDetail = rvDetail;
    this.tvApplyInfo = tvApplyInfo;
    this.tvApplyInstallDetail = tvApplyInstallDetail;
    this.tvApplyStatus = tvApplyStatus;
    this.tvApplyTime = tvApplyTime;
    this.tvDeviceModel = tvDeviceModel;
    this.tvOrdersNumber = tvOrdersNumber;
    this.viewApplyInfo = viewApplyInfo;
  }

  /**
   * This is the shortest entry point. Because there is no parent, the root's layout parameters
   * from XML are not applied until the caller adds the view to a container.
   */
  @NonNull
  public static ActivityInstallApplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstallApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInstallApplyDetailBinding>inflateInternal(inflater, R.layout.activity_install_apply_detail, null, false, component);
  }

  /**
   * Use this form when a parent is known, so the root's XML layout parameters are resolved against
   * it; attachToParent decides whether the root is also added to that parent.
   */
  @NonNull
  public static ActivityInstallApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInstallApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityInstallApplyDetailBinding>inflateInternal(inflater, R.layout.activity_install_apply_detail, parent, attachToParent, component);
  }

  /**
   * Wraps a view that was already inflated. The view must be the root of an
   * activity_install_apply_detail layout, because the result is cast to this type.
   */
  public static ActivityInstallApplyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInstallApplyDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityInstallApplyDetailBinding)bind(component, view, R.layout.activity_install_apply_detail);
  }
}
