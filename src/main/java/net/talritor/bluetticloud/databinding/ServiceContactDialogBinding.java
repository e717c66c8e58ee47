/*
 * Binds the service_contact_dialog layout, a LinearLayoutCompat root with three SettingItemView
 * rows, to typed fields. inflate builds the tree and passes it to bind. bind checks item_copy,
 * item_email and item_phone by id in that order. It either returns a complete binding or throws a
 * NullPointerException with the first missing id's resource name.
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

public final class ServiceContactDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The generic lookup result is cast to SettingItemView on assignment, so a view with this id of
   * another class throws ClassCastException in bind.
   */
  @NonNull
  public final SettingItemView itemCopy;

  @NonNull
  public final SettingItemView itemEmail;

  @NonNull
  public final SettingItemView itemPhone;

  private ServiceContactDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SettingItemView itemCopy, @NonNull SettingItemView itemEmail,
      @NonNull SettingItemView itemPhone) {
    this.rootView = rootView;
    this.itemCopy = itemCopy;
    this.itemEmail = itemEmail;
    this.itemPhone = itemPhone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceContactDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceContactDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply. Attachment is the explicit addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.service_contact_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceContactDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.item_copy;
      SettingItemView itemCopy = ViewBindings.findChildViewById(rootView, id);
      if (itemCopy == null) {
        break missingId;
      }

      id = R.id.item_email;
      SettingItemView itemEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemEmail == null) {
        break missingId;
      }

      id = R.id.item_phone;
      SettingItemView itemPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemPhone == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new ServiceContactDialogBinding((LinearLayoutCompat) rootView, itemCopy, itemEmail,
          itemPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
