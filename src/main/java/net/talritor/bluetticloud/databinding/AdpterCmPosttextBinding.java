/*
 * Binds the adpter_cm_posttext layout: one AppCompatEditText and one ImageView under a FrameLayout
 * root. inflate builds the tree and passes it to bind. bind looks up both children by ID and
 * throws a NullPointerException naming the first missing one; otherwise it returns a holder whose
 * references never change.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

public final class AdpterCmPosttextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText edtText;

  @NonNull
  public final ImageView imgDel;

  private AdpterCmPosttextBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText edtText, @NonNull ImageView imgDel) {
    this.rootView = rootView;
    this.edtText = edtText;
    this.imgDel = imgDel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpterCmPosttextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpterCmPosttextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. A true attach flag requires a
    // non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.adpter_cm_posttext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpterCmPosttextBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the lookup that failed. For example, if edtText is absent, imgDel is
    // never searched and edtText is named in the error.
    missingId: {
      id = R.id.edtText;
      AppCompatEditText edtText = rootView.findViewById(id);
      if (edtText == null) {
        break missingId;
      }

      id = R.id.imgDel;
      ImageView imgDel = rootView.findViewById(id);
      if (imgDel == null) {
        break missingId;
      }

      // The FrameLayout cast is reached only once both children exist, so a wrong root type fails
      // with ClassCastException.
      return new AdpterCmPosttextBinding((FrameLayout) rootView, edtText, imgDel);
    }
    // The resource name of the failed id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
