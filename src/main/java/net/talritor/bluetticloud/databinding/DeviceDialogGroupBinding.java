/*
 * Holds the two TextViews tvDelGroup and tvInviteMember of the device_dialog_group layout, whose
 * root this binding treats as a FrameLayout. Callers either inflate the layout here or pass an
 * existing tree to bind; both routes share the same lookup and failure path.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

public final class DeviceDialogGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDelGroup;

  @NonNull
  public final TextView tvInviteMember;

  private DeviceDialogGroupBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDelGroup,
      @NonNull TextView tvInviteMember) {
    this.rootView = rootView;
    this.tvDelGroup = tvDelGroup;
    this.tvInviteMember = tvInviteMember;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root has no layout params from a
    // container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_dialog_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogGroupBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvDelGroup;
      TextView tvDelGroup = rootView.findViewById(id);
      if (tvDelGroup == null) {
        break missingId;
      }

      id = R.id.tvInviteMember;
      TextView tvInviteMember = rootView.findViewById(id);
      if (tvInviteMember == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. A tree with another root type passes
      // both lookups and then fails here with a ClassCastException rather than the missing-view
      // exception.
      return new DeviceDialogGroupBinding((FrameLayout) rootView, tvDelGroup, tvInviteMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
