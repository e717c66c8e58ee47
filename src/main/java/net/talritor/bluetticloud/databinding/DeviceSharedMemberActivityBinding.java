/*
 * Binds the device_shared_member_activity layout to an object with eight typed child views and its
 * ConstraintLayout root. Views enter through inflate, which creates the tree and calls bind, or
 * through bind on an existing tree. bind fetches the ids one by one in a fixed order; the first
 * absent one aborts with an exception naming it, so a returned instance has every field set.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceSharedMemberActivityBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, which getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final ShapeableImageView ivDevice;

  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvMemberNumber;

  @NonNull
  public final TextView tvMemberNumberTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private DeviceSharedMemberActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadTopView headTopView, @NonNull ShapeableImageView ivDevice, @NonNull View line1,
      @NonNull RecyclerView rvMember, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvDeviceName, @NonNull TextView tvMemberNumber,
      @NonNull TextView tvMemberNumberTitle) {
    this.rootView = rootView;
    this.headTopView = headTopView;
    this.ivDevice = ivDevice;
    this.line1 = line1;
    this.rvMember = rvMember;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDeviceName = tvDeviceName;
    this.tvMemberNumber = tvMemberNumber;
    this.tvMemberNumberTitle = tvMemberNumberTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSharedMemberActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is built with no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSharedMemberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root, which is what bind needs,
    // even when a parent is supplied.
    View root = inflater.inflate(R.layout.device_shared_member_activity, parent, false);
    // The caller must pass a non-null parent whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if rootView is a ConstraintLayout containing all eight ids; a wrong root type
   * fails at the cast in the return, after the lookups.
   */
  @NonNull
  public static DeviceSharedMemberActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order, so if both headTopView and rv_member are missing, only
      // headTopView is reported.
      id = R.id.headTopView;
      HeadTopView headTopView = ViewBindings.findChildViewById(rootView, id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ShapeableImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      // Found as a plain View, so the lookup accepts any view type with this id.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rv_member;
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_member_number;
      TextView tvMemberNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberNumber == null) {
        break missingId;
      }

      id = R.id.tv_member_number_title;
      TextView tvMemberNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberNumberTitle == null) {
        break missingId;
      }

      // Reached only when none of the eight lookups broke out.
      return new DeviceSharedMemberActivityBinding((ConstraintLayout) rootView, headTopView,
          ivDevice, line1, rvMember, swipeRefreshLayout, tvDeviceName, tvMemberNumber,
          tvMemberNumberTitle);
    }
    // id keeps the value of the lookup that failed, since each break follows its assignment
    // directly, and getResourceName expands it to package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
