/*
 * Binds a layout of seven required views: a ConstraintLayout Group, two image views and four text
 * views. inflate creates it from R.layout.device_pay_go_view_layout and passes it to bind. bind
 * searches for the seven ids in declaration order and stops at the first missing one, whose name
 * goes into the exception. Because every lookup must succeed before construction, all fields are
 * non-null once a binding exists, and none changes afterwards.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DevicePayGoViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * groupTime is a constraintlayout Group. Setting its visibility also applies to the views it
   * references by id in the layout.
   */
  @NonNull
  public final Group groupTime;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivPaygo;

  @NonNull
  public final AppCompatTextView tvActivated;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvTimeRemaining;

  @NonNull
  public final AppCompatTextView tvTimeRemainingTitle;

  /**
   * Private; only bind calls it, passing views it has already checked.
   */
  private DevicePayGoViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupTime, @NonNull AppCompatImageView ivCopy,
      @NonNull AppCompatImageView ivPaygo, @NonNull AppCompatTextView tvActivated,
      @NonNull AppCompatTextView tvCode, @NonNull AppCompatTextView tvTimeRemaining,
      @NonNull AppCompatTextView tvTimeRemainingTitle) {
    this.rootView = rootView;
    this.groupTime = groupTime;
    this.ivCopy = ivCopy;
    this.ivPaygo = ivPaygo;
    this.tvActivated = tvActivated;
    this.tvCode = tvCode;
    this.tvTimeRemaining = tvTimeRemaining;
    this.tvTimeRemainingTitle = tvTimeRemainingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePayGoViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent and does not attach, so the root comes back detached and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePayGoViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params during inflation; it is never attached at
    // this step.
    View root = inflater.inflate(R.layout.device_pay_go_view_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicePayGoViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.group_time;
      // The first lookup sets which id is reported when everything is missing. A root with none of
      // the seven children reports group_time.
      Group groupTime = ViewBindings.findChildViewById(rootView, id);
      if (groupTime == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_paygo;
      AppCompatImageView ivPaygo = ViewBindings.findChildViewById(rootView, id);
      if (ivPaygo == null) {
        break missingId;
      }

      id = R.id.tv_activated;
      AppCompatTextView tvActivated = ViewBindings.findChildViewById(rootView, id);
      if (tvActivated == null) {
        break missingId;
      }

      id = R.id.tv_code;
      AppCompatTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // tv_time_remaining and tv_time_remaining_title are distinct ids, and both must exist.
      id = R.id.tv_time_remaining;
      AppCompatTextView tvTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRemaining == null) {
        break missingId;
      }

      id = R.id.tv_time_remaining_title;
      AppCompatTextView tvTimeRemainingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRemainingTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all seven lookups; a wrong root type then
      // throws ClassCastException instead of the missing-view error.
      return new DevicePayGoViewLayoutBinding((ConstraintLayout) rootView, groupTime, ivCopy,
          ivPaygo, tvActivated, tvCode, tvTimeRemaining, tvTimeRemainingTitle);
    }
    // Control reaches here only through a break, so id is always the id of the lookup that
    // returned null, and the message names that single view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
