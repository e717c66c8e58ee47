/*
 * Gives typed access to the two SettingItemView children of the device_alarm_dialog_other_action
 * layout, whose root must be a LinearLayoutCompat. The inflate overloads build the tree and hand
 * its root to bind. bind resolves item_contact_us, then item_feedback, and constructs the binding
 * only when both exist; otherwise it throws.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceAlarmDialogOtherActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SettingItemView itemContactUs;

  @NonNull
  public final SettingItemView itemFeedback;

  private DeviceAlarmDialogOtherActionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SettingItemView itemContactUs, @NonNull SettingItemView itemFeedback) {
    this.rootView = rootView;
    this.itemContactUs = itemContactUs;
    this.itemFeedback = itemFeedback;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceAlarmDialogOtherActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static DeviceAlarmDialogOtherActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind receives the inflated view rather than
    // parent.
    View root = inflater.inflate(R.layout.device_alarm_dialog_other_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceAlarmDialogOtherActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id holds the lookup that failed; item_contact_us is checked first, so if both
    // are absent the message names only it.
    missingId: {
      id = R.id.item_contact_us;
      SettingItemView itemContactUs = ViewBindings.findChildViewById(rootView, id);
      if (itemContactUs == null) {
        break missingId;
      }

      id = R.id.item_feedback;
      SettingItemView itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      // The cast is the only check on the root's type; a root that is not a LinearLayoutCompat
      // throws ClassCastException here even after both lookups pass.
      return new DeviceAlarmDialogOtherActionBinding((LinearLayoutCompat) rootView, itemContactUs,
          itemFeedback);
    }
    // The failing id is turned into its resource name for the message, and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
