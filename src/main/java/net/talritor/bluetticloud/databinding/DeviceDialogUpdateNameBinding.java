/*
 * Wraps the views of the device_dialog_update_name layout in typed final fields: a button, a close
 * image, an edit field and a title text. Either inflate overload inflates the layout and passes
 * the root to bind. bind resolves every child and builds the instance through the private
 * constructor. bind can also be called on a root that was inflated elsewhere. The root must be a
 * ConstraintLayout and must contain all four ids, or bind throws.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceDialogUpdateNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSet;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AppCompatEditText edtNewDeviceName;

  @NonNull
  public final TextView tvTitle;

  private DeviceDialogUpdateNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSet, @NonNull ImageView close,
      @NonNull AppCompatEditText edtNewDeviceName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSet = btnSet;
    this.close = close;
    this.edtNewDeviceName = edtNewDeviceName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogUpdateNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogUpdateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand below, so parent still supplies layout
    // params for the root when it is not attached. If attachToParent is true and parent is null,
    // the addView call fails.
    View root = inflater.inflate(R.layout.device_dialog_update_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogUpdateNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup jumps out of this block with id still holding the failing id. Lookups run in
    // field order, so if both btn_set and close are absent, only btn_set is reported.
    missingId: {
      id = R.id.btn_set;
      AppCompatButton btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.edt_new_device_name;
      AppCompatEditText edtNewDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (edtNewDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new DeviceDialogUpdateNameBinding((ConstraintLayout) rootView, btnSet, close,
          edtNewDeviceName, tvTitle);
    }
    // getResourceName turns the int id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
