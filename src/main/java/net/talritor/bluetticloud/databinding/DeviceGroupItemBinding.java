/*
 * Binds the device_group_item layout, whose root this class takes to be a FrameLayout holding the
 * ImageView imgChoose and the TextViews tvDefault, tvName and tvTag. inflate creates the tree and
 * bind does the lookups, so code that already has an inflated item view can call bind on it
 * directly.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

public final class DeviceGroupItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgChoose;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  private DeviceGroupItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgChoose,
      @NonNull TextView tvDefault, @NonNull TextView tvName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.imgChoose = imgChoose;
    this.tvDefault = tvDefault;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root gets layout params from parent but stays detached. With
    // true, addView attaches it and parent must be non-null.
    View root = inflater.inflate(R.layout.device_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceGroupItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // The four lookups run in the order imgChoose, tvDefault, tvName, tvTag. If tvDefault is
    // missing, id stays R.id.tvDefault, the break skips tvName and tvTag, and the exception below
    // names tvDefault.
    missingId: {
      id = R.id.imgChoose;
      ImageView imgChoose = rootView.findViewById(id);
      if (imgChoose == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = rootView.findViewById(id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      return new DeviceGroupItemBinding((FrameLayout) rootView, imgChoose, tvDefault, tvName, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
