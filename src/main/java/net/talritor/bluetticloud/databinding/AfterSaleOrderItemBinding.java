/*
 * Inflates the after_sale_order_item layout and resolves six child views into public final fields
 * under a RoundConstraintLayout root. Both inflate overloads end in bind, which finds each child
 * in alphabetical order of field name. The private constructor is reached only after all six are
 * found. The first child that is missing aborts bind with a NullPointerException naming its ID.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.service.view.ServiceDeviceInfoView;
import net.talritor.lib_common_ui.layout.RoundConstraintLayout;

public final class AfterSaleOrderItemBinding implements ViewBinding {
  /**
   * The root is typed as RoundConstraintLayout, so bind casts to that class, and a root of any
   * other class fails after the child lookups.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView btnAction;

  /**
   * Declared as plain View, so any view class under divider_line passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvServiceType;

  @NonNull
  public final TextView tvStatusMsg;

  @NonNull
  public final ServiceDeviceInfoView viewDeviceInfo;

  private AfterSaleOrderItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView btnAction, @NonNull View dividerLine, @NonNull TextView tvOrderId,
      @NonNull TextView tvServiceType, @NonNull TextView tvStatusMsg,
      @NonNull ServiceDeviceInfoView viewDeviceInfo) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.dividerLine = dividerLine;
    this.tvOrderId = tvOrderId;
    this.tvServiceType = tvServiceType;
    this.tvStatusMsg = tvStatusMsg;
    this.viewDeviceInfo = viewDeviceInfo;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSaleOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSaleOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams during inflation; attaching is done by addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.after_sale_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterSaleOrderItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // If btn_action and tv_order_id are both missing, only btn_action is named, because lookups
      // stop at the first failure.
      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_service_type;
      TextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tv_status_msg;
      TextView tvStatusMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMsg == null) {
        break missingId;
      }

      id = R.id.view_device_info;
      ServiceDeviceInfoView viewDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewDeviceInfo == null) {
        break missingId;
      }

      // The cast to RoundConstraintLayout runs only after every child lookup has succeeded.
      return new AfterSaleOrderItemBinding((RoundConstraintLayout) rootView, btnAction, dividerLine,
          tvOrderId, tvServiceType, tvStatusMsg, viewDeviceInfo);
    }
    // The full package:id/entry name of the failing ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
