/*
 * Binds a dialog layout whose LinearLayout root holds four TextView options. bind treats the root
 * as llParent, then looks up tv_apply, tv_cancel, tv_contact and tv_feedback in that order. It
 * returns a binding only when all four exist and otherwise throws with the first missing id. The
 * instance keeps only view references; reacting to taps is up to the caller.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class PartnerOrderMoreDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvFeedback;

  private PartnerOrderMoreDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull TextView tvApply, @NonNull TextView tvCancel,
      @NonNull TextView tvContact, @NonNull TextView tvFeedback) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvApply = tvApply;
    this.tvCancel = tvCancel;
    this.tvContact = tvContact;
    this.tvFeedback = tvFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerOrderMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_width and layout_height do not become LayoutParams
    // until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerOrderMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partner_order_more_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerOrderMoreDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as llParent by casting, so it needs no lookup or null check. A root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      return new PartnerOrderMoreDialogBinding((LinearLayout) rootView, llParent, tvApply, tvCancel,
          tvContact, tvFeedback);
    }
    // For example, if only tv_feedback is absent, id was set to R.id.tv_feedback just before the
    // failed search, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
