/*
 * Binds the video_floating_view layout: a RoundCornerConstraintLayout root holding a close
 * ImageView and a VideoView. inflate creates the view tree and hands it to bind. bind looks up the
 * two children by ID and casts the root. The root is exposed twice, through getRoot and through
 * the public rootView field, and both refer to the same object.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.RoundCornerConstraintLayout;

import xyz.doikki.videoplayer.player.VideoView;

public final class VideoFloatingViewBinding implements ViewBinding {
  /**
   * This field and the public rootView field are filled from the same cast of the bound view, so
   * they always refer to the same layout.
   */
  @NonNull
  private final RoundCornerConstraintLayout root;

  @NonNull
  public final ImageView ivSmallClose;

  @NonNull
  public final RoundCornerConstraintLayout rootView;

  @NonNull
  public final VideoView videoView;

  private VideoFloatingViewBinding(@NonNull RoundCornerConstraintLayout root,
      @NonNull ImageView ivSmallClose, @NonNull RoundCornerConstraintLayout rootView,
      @NonNull VideoView videoView) {
    this.root = root;
    this.ivSmallClose = ivSmallClose;
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RoundCornerConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoFloatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFloatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView, so bind receives
    // the inflated root itself.
    View root = inflater.inflate(R.layout.video_floating_view, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFloatingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_small_close;
      ImageView ivSmallClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallClose == null) {
        break missingId;
      }

      // The root doubles as the rootView field without any lookup, so it can never be the missing
      // view. The cast needs the layout's root to be a RoundCornerConstraintLayout.
      RoundCornerConstraintLayout rootView_ = (RoundCornerConstraintLayout) rootView;

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The same root object is passed as both root and rootView.
      return new VideoFloatingViewBinding((RoundCornerConstraintLayout) rootView, ivSmallClose,
          rootView_, videoView);
    }
    // Only reached via a break; id then names either iv_small_close or video_view, whichever
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
