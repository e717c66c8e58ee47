/*
 * Binds the service_email_service_activity layout: a title bar and an included refresh-list layout
 * reached through a nested CommonRefreshListLayoutBinding. inflate builds the tree and calls bind.
 * bind locates the included root, wraps it, then finds the title bar. It throws with the resource
 * name of whichever of those two ids is absent first.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class ServiceEmailServiceActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included layout; callers reach the list views through this field.
   */
  @NonNull
  public final CommonRefreshListLayoutBinding layout;

  @NonNull
  public final HeadTopView titleBar;

  private ServiceEmailServiceActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonRefreshListLayoutBinding layout, @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.layout = layout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceEmailServiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceEmailServiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a given parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.service_email_service_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceEmailServiceActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout;
      // Looked up as a plain View since only its subtree is needed; the wrapper is created before
      // title_bar is checked, so that work is done even when the next lookup fails.
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      CommonRefreshListLayoutBinding binding_layout = CommonRefreshListLayoutBinding.bind(layout);

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Both references are confirmed at this point; the root cast assumes a ConstraintLayout top
      // view.
      return new ServiceEmailServiceActivityBinding((ConstraintLayout) rootView, binding_layout,
          titleBar);
    }
    // Only reached through a break, so id holds either R.id.layout or R.id.title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
