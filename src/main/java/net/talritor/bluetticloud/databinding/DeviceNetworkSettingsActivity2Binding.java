/*
 * Gives typed access to the views of the layout R.layout.device_network_settings_activity_2.
 * Either inflate method builds the view tree and passes it to bind, which looks up the three
 * fragment containers and the header view by id. The object is created only if all four are found.
 * The fields are final and set once in the private constructor, so an instance always holds
 * non-null views from one tree, and getRoot returns its top ConstraintLayout. bind can also be
 * called on its own for a tree that was inflated elsewhere.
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

public final class DeviceNetworkSettingsActivity2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentBefore;

  @NonNull
  public final FragmentContainerView fragmentEdit;

  @NonNull
  public final FragmentContainerView fragmentStatus;

  @NonNull
  public final HeadTopView toolBar;

  private DeviceNetworkSettingsActivity2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentBefore, @NonNull FragmentContainerView fragmentEdit,
      @NonNull FragmentContainerView fragmentStatus, @NonNull HeadTopView toolBar) {
    this.rootView = rootView;
    this.fragmentBefore = fragmentBefore;
    this.fragmentEdit = fragmentEdit;
    this.fragmentStatus = fragmentStatus;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceNetworkSettingsActivity2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceNetworkSettingsActivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call passes false for attachToRoot even when the caller asks to attach, so here
    // the parent only supplies layout params. The addView below attaches the root, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.device_network_settings_activity_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceNetworkSettingsActivity2Binding bind(@NonNull View rootView) {
    // On the first missing required view, breaks out with id naming that view.
    int id;
    missingId: {
      id = R.id.fragment_before;
      FragmentContainerView fragmentBefore = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBefore == null) {
        break missingId;
      }

      id = R.id.fragment_edit;
      FragmentContainerView fragmentEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEdit == null) {
        break missingId;
      }

      id = R.id.fragment_status;
      FragmentContainerView fragmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStatus == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      HeadTopView toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new DeviceNetworkSettingsActivity2Binding((ConstraintLayout) rootView, fragmentBefore,
          fragmentEdit, fragmentStatus, toolBar);
    }
    // Example: if fragment_before and fragment_edit are found but fragment_status is not, id still
    // holds R.id.fragment_status, and the message names that resource in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
