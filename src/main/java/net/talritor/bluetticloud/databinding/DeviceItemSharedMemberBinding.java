/*
 * Gives typed access to the views of the device_item_shared_member layout: a divider, an avatar
 * image, a remove icon, and text views for name and creation time. Callers get a binding either by
 * inflating the layout through an inflate overload or by passing an existing root to bind. bind
 * finds all five children by id before building the binding. A missing child ends bind with a
 * NullPointerException naming that id, so a returned binding never has an absent view.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

public final class DeviceItemSharedMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerLine;

  /**
   * Declared as ShapeableImageView, so the view with id iv_avatar in the layout must be that class
   * or a subclass, or the typed lookup fails with a cast error.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvName;

  private DeviceItemSharedMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLine, @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivRemove,
      @NonNull TextView tvCreateTime, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.ivAvatar = ivAvatar;
    this.ivRemove = ivRemove;
    this.tvCreateTime = tvCreateTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemSharedMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemSharedMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the view is left to the attachToParent
    // check so that the returned view stays the layout root. Requesting attachment with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.device_item_shared_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemSharedMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order from divider to name, and each one first stores its id. The first
    // null result breaks out with that id, and later views are not searched.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DeviceItemSharedMemberBinding((ConstraintLayout) rootView, dividerLine, ivAvatar,
          ivRemove, tvCreateTime, tvName);
    }
    // Only a break reaches this line. The id left from the failed lookup is turned into a readable
    // name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
