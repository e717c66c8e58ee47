/*
 * Binds the help center help layout: a FrameLayout content area, a HeadTopView header and an
 * included placeholder layout exposed as LayoutPlaceHolderViewBinding. inflate inflates
 * R.layout.me_helpcenter_help and passes the root to bind. bind finds the three children by id and
 * wraps the placeholder view in its own binding before constructing this one. If any lookup
 * returns null, bind throws naming that id.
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

public final class MeHelpcenterHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final HeadTopView headTopView;

  /**
   * Holds the included layout's binding rather than its view; that view is still reachable through
   * this binding's getRoot.
   */
  @NonNull
  public final LayoutPlaceHolderViewBinding layoutNetworkError;

  private MeHelpcenterHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull HeadTopView headTopView,
      @NonNull LayoutPlaceHolderViewBinding layoutNetworkError) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.headTopView = headTopView;
    this.layoutNetworkError = layoutNetworkError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeHelpcenterHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeHelpcenterHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; the view is attached by addView
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.me_helpcenter_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeHelpcenterHelpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Any null lookup breaks to the throw with id still set to that view's id, e.g.
    // R.id.headTopView if the header is missing.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = ViewBindings.findChildViewById(rootView, id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.layout_network_error;
      // The view is found as a plain View and checked for null before wrapping, so
      // LayoutPlaceHolderViewBinding.bind never receives null.
      View layoutNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkError == null) {
        break missingId;
      }
      LayoutPlaceHolderViewBinding binding_layoutNetworkError = LayoutPlaceHolderViewBinding.bind(layoutNetworkError);

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new MeHelpcenterHelpBinding((ConstraintLayout) rootView, flContent, headTopView,
          binding_layoutNetworkError);
    }
    // Converts the int id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
