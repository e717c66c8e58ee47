/*
 * Binds the adpter_cm_storage layout to four required children under a ConstraintLayout root: a
 * FrameLayout, a MyGridView, an ImageView and a TextView. inflate builds the tree and passes it to
 * bind. bind finds each child by ID in a fixed order and throws a NullPointerException naming the
 * first missing one; otherwise it returns a holder whose references stay fixed.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.community.widget.MyGridView;

public final class AdpterCmStorageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flView;

  @NonNull
  public final MyGridView gvView;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final TextView tvTopic;

  /**
   * Called only by bind after all four lookups succeed, so every field is non-null.
   */
  private AdpterCmStorageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flView,
      @NonNull MyGridView gvView, @NonNull ImageView imgMenu, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.flView = flView;
    this.gvView = gvView;
    this.imgMenu = imgMenu;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpterCmStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpterCmStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The attach below happens only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.adpter_cm_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpterCmStorageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss with id left on it. For example, if gvView is absent, flView
    // has been found, gvView is reported, and imgMenu and tvTopic are never searched.
    missingId: {
      id = R.id.flView;
      FrameLayout flView = rootView.findViewById(id);
      if (flView == null) {
        break missingId;
      }

      id = R.id.gvView;
      MyGridView gvView = rootView.findViewById(id);
      if (gvView == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      ImageView imgMenu = rootView.findViewById(id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found, so a wrong
      // root type raises ClassCastException, not the missing-view error.
      return new AdpterCmStorageBinding((ConstraintLayout) rootView, flView, gvView, imgMenu,
          tvTopic);
    }
    // Converts the failed id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
