/*
 * Binds the adpter_cm_postimg layout to its two required ImageViews under a FrameLayout root.
 * inflate builds the tree and passes it to bind. bind finds both children by ID and throws a
 * NullPointerException naming the first one missing; otherwise it returns a holder whose
 * references are fixed for its lifetime.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

public final class AdpterCmPostimgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final ImageView imgPhoto;

  private AdpterCmPostimgBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgDel,
      @NonNull ImageView imgPhoto) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.imgPhoto = imgPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpterCmPostimgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpterCmPostimgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The attach below happens only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.adpter_cm_postimg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpterCmPostimgBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id left on that view. For example, if imgDel is absent,
    // imgPhoto is never searched and imgDel is reported.
    missingId: {
      id = R.id.imgDel;
      ImageView imgDel = rootView.findViewById(id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      ImageView imgPhoto = rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only after both children are found, so a wrong root type
      // raises ClassCastException.
      return new AdpterCmPostimgBinding((FrameLayout) rootView, imgDel, imgPhoto);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
