/*
 * Binds the device_dialog_dc_input_source_confirm layout, whose root is a NestedScrollView, to
 * three required views: an edit field and two text views. The inflate overloads inflate the
 * layout, optionally add it to a parent, and pass the root to bind. bind looks up each id in turn
 * and builds the binding only if all three exist.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceDialogDcInputSourceConfirmBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatEditText edtConfirmInput;

  @NonNull
  public final TextView tvConfirmTips;

  @NonNull
  public final TextView tvNotes;

  private DeviceDialogDcInputSourceConfirmBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatEditText edtConfirmInput, @NonNull TextView tvConfirmTips,
      @NonNull TextView tvNotes) {
    this.rootView = rootView;
    this.edtConfirmInput = edtConfirmInput;
    this.tvConfirmTips = tvConfirmTips;
    this.tvNotes = tvNotes;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogDcInputSourceConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogDcInputSourceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the inflater returns the root itself. When attachToParent
    // is true, the addView call then requires a non-null parent.
    View root = inflater.inflate(R.layout.device_dialog_dc_input_source_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogDcInputSourceConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so on a break it names the first missing view. For
    // example, the message names tv_confirm_tips when edt_confirm_input exists but tv_confirm_tips
    // does not.
    missingId: {
      id = R.id.edt_confirm_input;
      AppCompatEditText edtConfirmInput = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmInput == null) {
        break missingId;
      }

      id = R.id.tv_confirm_tips;
      TextView tvConfirmTips = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTips == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView.
      return new DeviceDialogDcInputSourceConfirmBinding((NestedScrollView) rootView,
          edtConfirmInput, tvConfirmTips, tvNotes);
    }
    // Reports the missing view by its resource name and throws NullPointerException rather than
    // returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
