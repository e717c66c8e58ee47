/*
 * Binds the service_contact_us_details_activity layout: a title bar plus an included refresh-list
 * layout whose own views are reached through a nested binding. inflate creates the tree and passes
 * it to bind. bind finds the included root by id, wraps it with
 * CommonRefreshListLayoutBinding.bind, then finds the title bar. If an id is not found, it throws
 * with that id's resource name.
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

public final class ServiceContactUsDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included list layout; its views are reached as fields of this object
   * rather than directly on this class.
   */
  @NonNull
  public final CommonRefreshListLayoutBinding layout;

  @NonNull
  public final HeadTopView titleBar;

  private ServiceContactUsDetailsActivityBinding(@NonNull ConstraintLayout rootView,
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
  public static ServiceContactUsDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceContactUsDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so an optional parent only lends layout params; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.service_contact_us_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceContactUsDetailsActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout;
      // Found as a plain View because only its subtree matters here. The typed wrapper is built on
      // the next line, before title_bar is checked, so the nested bind has already run even if
      // title_bar turns out to be missing.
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

      // The root cast requires the layout's top view to be a ConstraintLayout; any other type
      // throws ClassCastException here, after both lookups have passed.
      return new ServiceContactUsDetailsActivityBinding((ConstraintLayout) rootView, binding_layout,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
