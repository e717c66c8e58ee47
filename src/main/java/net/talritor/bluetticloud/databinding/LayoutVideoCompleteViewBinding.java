/*
 * Binds layout_video_complete_view, a ConstraintLayout root with two ImageViews. inflate builds
 * the tree from that layout and passes it to bind. bind finds iv_video_replay and then
 * stop_full_screen by id, throwing with the resource name of the first one absent. Otherwise it
 * returns a binding whose public final fields expose both images.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class LayoutVideoCompleteViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVideoReplay;

  @NonNull
  public final ImageView stopFullScreen;

  private LayoutVideoCompleteViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVideoReplay, @NonNull ImageView stopFullScreen) {
    this.rootView = rootView;
    this.ivVideoReplay = ivVideoReplay;
    this.stopFullScreen = stopFullScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoCompleteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoCompleteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so parent only supplies layout params. addView then
    // attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_video_complete_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoCompleteViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_video_replay;
      ImageView ivVideoReplay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoReplay == null) {
        break missingId;
      }

      // This view is checked second, so if both images are missing the error names
      // iv_video_replay, not this one.
      id = R.id.stop_full_screen;
      ImageView stopFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (stopFullScreen == null) {
        break missingId;
      }

      return new LayoutVideoCompleteViewBinding((ConstraintLayout) rootView, ivVideoReplay,
          stopFullScreen);
    }
    // id still holds the failed lookup, for example stop_full_screen when only that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
