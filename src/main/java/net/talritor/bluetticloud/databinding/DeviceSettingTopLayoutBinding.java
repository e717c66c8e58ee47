/*
 * Binds the two text views of the device_setting_top_layout resource, a title and a notes line,
 * under a ConstraintLayout root. Besides being used through its own inflate and bind entry points,
 * its bind is called by DeviceSettingSleepModeActivityBinding on an included child view. Its
 * missing-id errors can therefore surface while that screen is being bound.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceSettingTopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * tvNotes is an AppCompatTextView while tvTitle is a plain TextView. The field types follow the
   * layout's element types, and the lookups in bind must match them.
   */
  @NonNull
  public final AppCompatTextView tvNotes;

  @NonNull
  public final TextView tvTitle;

  private DeviceSettingTopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvNotes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvNotes = tvNotes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflating, so bind always receives this layout's own root.
    View root = inflater.inflate(R.layout.device_setting_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingTopLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.tv_notes;
      AppCompatTextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both lookups succeeded. The root is cast here, so when this layout is included elsewhere,
      // its top element must still be a ConstraintLayout.
      return new DeviceSettingTopLayoutBinding((ConstraintLayout) rootView, tvNotes, tvTitle);
    }
    // If tv_notes is absent, the first lookup breaks out and id still equals R.id.tv_notes, so
    // that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
