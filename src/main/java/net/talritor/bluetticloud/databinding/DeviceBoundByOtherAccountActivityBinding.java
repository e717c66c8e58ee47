/*
 * Holds typed references to the ten child views of the device_bound_by_other_account_activity
 * layout. inflate creates the layout without attaching it through the inflater, optionally adds it
 * to the parent by hand, and then passes it to bind. bind looks up each id in order and builds the
 * binding only if all are found. Otherwise it throws a NullPointerException naming the first id
 * that found nothing.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceBoundByOtherAccountActivityBinding implements ViewBinding {
  /**
   * Private layout root, returned by getRoot as the ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EmojiTextView while the other tips fields are plain TextView. findViewById is
   * generic, so the variable's type drives an implicit cast, and a view of another class under
   * this id throws ClassCastException in bind.
   */
  @NonNull
  public final EmojiTextView tips1;

  @NonNull
  public final TextView tips2;

  @NonNull
  public final TextView tips3;

  @NonNull
  public final TextView tips4;

  @NonNull
  public final TextView tips5;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvBluettiContact;

  @NonNull
  public final TextView tvBoundAccount;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDeviceSn;

  /**
   * Private; bind is the only caller, and it has checked that each argument is non-null.
   */
  private DeviceBoundByOtherAccountActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiTextView tips1, @NonNull TextView tips2, @NonNull TextView tips3,
      @NonNull TextView tips4, @NonNull TextView tips5, @NonNull HeadTopView titleBar,
      @NonNull TextView tvBluettiContact, @NonNull TextView tvBoundAccount,
      @NonNull TextView tvDevice, @NonNull TextView tvDeviceSn) {
    this.rootView = rootView;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.tips3 = tips3;
    this.tips4 = tips4;
    this.tips5 = tips5;
    this.titleBar = titleBar;
    this.tvBluettiContact = tvBluettiContact;
    this.tvBoundAccount = tvBoundAccount;
    this.tvDevice = tvDevice;
    this.tvDeviceSn = tvDeviceSn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBoundByOtherAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBoundByOtherAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, which is
    // what bind needs to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.device_bound_by_other_account_activity, parent, false);
    // Attaching needs a non-null parent; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceBoundByOtherAccountActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out with id set to the failed lookup. For example, if tips3 is
    // absent, tips1 and tips2 are found, id holds R.id.tips3, and the seven later lookups never
    // run.
    missingId: {
      id = R.id.tips1;
      EmojiTextView tips1 = rootView.findViewById(id);
      if (tips1 == null) {
        break missingId;
      }

      id = R.id.tips2;
      TextView tips2 = rootView.findViewById(id);
      if (tips2 == null) {
        break missingId;
      }

      id = R.id.tips3;
      TextView tips3 = rootView.findViewById(id);
      if (tips3 == null) {
        break missingId;
      }

      id = R.id.tips4;
      TextView tips4 = rootView.findViewById(id);
      if (tips4 == null) {
        break missingId;
      }

      id = R.id.tips5;
      TextView tips5 = rootView.findViewById(id);
      if (tips5 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_bluetti_contact;
      TextView tvBluettiContact = rootView.findViewById(id);
      if (tvBluettiContact == null) {
        break missingId;
      }

      id = R.id.tv_bound_account;
      TextView tvBoundAccount = rootView.findViewById(id);
      if (tvBoundAccount == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = rootView.findViewById(id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = rootView.findViewById(id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DeviceBoundByOtherAccountActivityBinding((ConstraintLayout) rootView, tips1, tips2,
          tips3, tips4, tips5, titleBar, tvBluettiContact, tvBoundAccount, tvDevice, tvDeviceSn);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // ends in, for example, id/tips3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
