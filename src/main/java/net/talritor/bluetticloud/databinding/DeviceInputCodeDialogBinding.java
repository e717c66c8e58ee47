/*
 * Binds the device_input_code_dialog layout, whose one required child is the AppCompatEditText
 * edtPassword. inflate builds the view tree and delegates to bind. bind looks up that field by ID
 * and casts the root to ConstraintLayout; it throws NullPointerException if the field is absent,
 * or ClassCastException if the root has another type.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceInputCodeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtPassword;

  private DeviceInputCodeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtPassword) {
    this.rootView = rootView;
    this.edtPassword = edtPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceInputCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent to the inflater only supplies layout params, because attach is false there;
   * when attachToParent is true, the root is added to parent afterwards, so parent must then be
   * non-null.
   */
  @NonNull
  public static DeviceInputCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_input_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceInputCodeDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.edt_password;
      AppCompatEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      // Reached only when the lookup found the field; the root cast happens here, after that
      // check.
      return new DeviceInputCodeDialogBinding((ConstraintLayout) rootView, edtPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
