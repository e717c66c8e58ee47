/*
 * Binds the device_dc_hub_output_activity layout's title bar and fragment container to typed
 * fields. inflate creates the layout and delegates to bind. bind looks up both ids in order and
 * builds the binding only when both are found; otherwise it throws with the resource name of the
 * first missing id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceDcHubOutputActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds only the container view; nothing in this binding reaches the fragment placed inside it.
   */
  @NonNull
  public final FragmentContainerView fragmentDcHubOutputInfo;

  @NonNull
  public final HeadTopView titleBar;

  private DeviceDcHubOutputActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentDcHubOutputInfo, @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.fragmentDcHubOutputInfo = fragmentDcHubOutputInfo;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDcHubOutputActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDcHubOutputActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.device_dc_hub_output_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDcHubOutputActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.fragment_dc_hub_output_info;
      FragmentContainerView fragmentDcHubOutputInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDcHubOutputInfo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown instead of the missing-view error.
      return new DeviceDcHubOutputActivityBinding((ConstraintLayout) rootView,
          fragmentDcHubOutputInfo, titleBar);
    }
    // id still holds the lookup that failed, so the message names that view; for example, a
    // missing title_bar is reported only after fragment_dc_hub_output_info was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
