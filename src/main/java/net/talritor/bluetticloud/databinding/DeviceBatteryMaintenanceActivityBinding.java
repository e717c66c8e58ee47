/*
 * Holds typed references to the views of the device_battery_maintenance_activity layout, so
 * callers reach them without their own findViewById calls. Either inflate overload inflates that
 * layout and hands the root to bind. bind looks up each of ten required child views by id and
 * passes them, with the root cast to ConstraintLayout, to the private constructor. Because bind is
 * the only path to the constructor, every public field is non-null once an instance exists; a
 * missing view throws instead of leaving a null field.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceBatteryMaintenanceActivityBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar pbAging;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final TextView tvStatusMsg;

  /**
   * Private, so bind is the sole way in, and bind only calls it after all ten lookups have
   * succeeded.
   */
  private DeviceBatteryMaintenanceActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAction, @NonNull ConstraintLayout clAction,
      @NonNull AppCompatImageView ivStatus, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar pbAging, @NonNull RecyclerView recyclerView,
      @NonNull HeadTopView titleBar, @NonNull TextView tvProgress,
      @NonNull AppCompatTextView tvStatus, @NonNull TextView tvStatusMsg) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.clAction = clAction;
    this.ivStatus = ivStatus;
    this.nestedScrollView = nestedScrollView;
    this.pbAging = pbAging;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvProgress = tvProgress;
    this.tvStatus = tvStatus;
    this.tvStatusMsg = tvStatusMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBatteryMaintenanceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout_ attributes from the XML are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBatteryMaintenanceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false but parent is still passed, so the inflater can build layout
    // params from parent. Attaching is done by hand below, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.device_battery_maintenance_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceBatteryMaintenanceActivityBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup writes id first, so a null result breaks out with id naming the view that was
      // missing. The order of lookups decides which id is reported when several views are absent.
      id = R.id.btn_action;
      // findChildViewById is generic, so the declared local type acts as the cast. A view with
      // this id but another class fails with ClassCastException rather than returning null.
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cl_action;
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.nested_scrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pb_aging;
      ProgressBar pbAging = ViewBindings.findChildViewById(rootView, id);
      if (pbAging == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_msg;
      TextView tvStatusMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMsg == null) {
        break missingId;
      }

      // The cast requires the inflated or passed-in root to be a ConstraintLayout; any other root
      // type throws ClassCastException.
      return new DeviceBatteryMaintenanceActivityBinding((ConstraintLayout) rootView, btnAction,
          clAction, ivStatus, nestedScrollView, pbAging, recyclerView, titleBar, tvProgress,
          tvStatus, tvStatusMsg);
    }
    // getResourceName returns the package:type/entry form, for example
    // "net.talritor.bluetticloud:id/btn_action" when the button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
