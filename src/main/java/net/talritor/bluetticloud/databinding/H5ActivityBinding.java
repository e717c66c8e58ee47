/*
 * Gives typed access to the H5 activity layout: a DWebView from the dsbridge library, a
 * FrameLayout named flVideo and a HeadTopView title bar inside a ConstraintLayout root. clContent
 * is not looked up by id but taken from the root by cast, so clContent and getRoot() return the
 * same object. bind checks the three id lookups in order and returns an instance only if all
 * succeed.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

import wendu.dsbridge.DWebView;

public final class H5ActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so changing its children or constraints changes the screen
   * root.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final DWebView dwebview;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final HeadTopView titleBar;

  private H5ActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull DWebView dwebview,
      @NonNull FrameLayout flVideo, @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.dwebview = dwebview;
    this.flVideo = flVideo;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H5ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H5ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; the parent only supplies layout
    // parameters unless it is attached below.
    View root = inflater.inflate(R.layout.h5_activity, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H5ActivityBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id;
    missingId: {
      // The root view itself is the content layout.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // First lookup that can fail by id; the clContent cast before it throws ClassCastException
      // instead when the root is not a ConstraintLayout.
      id = R.id.dwebview;
      DWebView dwebview = ViewBindings.findChildViewById(rootView, id);
      if (dwebview == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and clContent; the repeat cast cannot fail, since the
      // same cast already succeeded.
      return new H5ActivityBinding((ConstraintLayout) rootView, clContent, dwebview, flVideo,
          titleBar);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
