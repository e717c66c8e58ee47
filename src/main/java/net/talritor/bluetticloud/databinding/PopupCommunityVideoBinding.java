/*
 * Binds the popup_community_video layout and keeps only its ConstraintLayout root, because no
 * child view is exposed. bind checks the view for null and casts it. No ids are looked up, so any
 * ConstraintLayout passed in binds.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

public final class PopupCommunityVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PopupCommunityVideoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCommunityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCommunityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_community_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCommunityVideoBinding bind(@NonNull View rootView) {
    // With no child lookups, there is nothing else to check, so a null view is rejected here with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a ConstraintLayout throws ClassCastException at this cast.
    return new PopupCommunityVideoBinding((ConstraintLayout) rootView);
  }
}
