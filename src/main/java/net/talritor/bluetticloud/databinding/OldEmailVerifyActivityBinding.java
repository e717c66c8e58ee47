/*
 * Binds the email verification screen: a HeadTopView header, an email text, resend and
 * not-received texts, an extra label and a PinEntryEditText for the code. inflate builds the
 * layout, and bind resolves the six children by id in order, returning a binding only when all of
 * them exist. The first absent id ends the search and is reported by resource name in a
 * NullPointerException.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.edittext.PinEntryEditText;

public final class OldEmailVerifyActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final TextView notReceive;

  @NonNull
  public final TextView resend;

  /**
   * The name follows the layout id textView16 as it stands. bind requires this view like every
   * other child.
   */
  @NonNull
  public final TextView textView16;

  /**
   * The view at txt_pin_entry must be of this library class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final PinEntryEditText txtPinEntry;

  private OldEmailVerifyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView email, @NonNull HeadTopView headTopView, @NonNull TextView notReceive,
      @NonNull TextView resend, @NonNull TextView textView16,
      @NonNull PinEntryEditText txtPinEntry) {
    this.rootView = rootView;
    this.email = email;
    this.headTopView = headTopView;
    this.notReceive = notReceive;
    this.resend = resend;
    this.textView16 = textView16;
    this.txtPinEntry = txtPinEntry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldEmailVerifyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldEmailVerifyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.old_email_verify_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldEmailVerifyActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The checks run in the order email, headTopView, not_receive, resend, textView16,
    // txt_pin_entry, and whichever is absent first is the one named.
    missingId: {
      id = R.id.email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = rootView.findViewById(id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.not_receive;
      TextView notReceive = rootView.findViewById(id);
      if (notReceive == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = rootView.findViewById(id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.txt_pin_entry;
      PinEntryEditText txtPinEntry = rootView.findViewById(id);
      if (txtPinEntry == null) {
        break missingId;
      }

      // This is reached only when all six lookups returned non-null. The root cast to
      // ConstraintLayout is unchecked.
      return new OldEmailVerifyActivityBinding((ConstraintLayout) rootView, email, headTopView,
          notReceive, resend, textView16, txtPinEntry);
    }
    // Turns the int id into its package:id/name form so the message is readable; for example,
    // R.id.resend yields a name ending in id/resend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
