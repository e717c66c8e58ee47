/*
 * View binding for activity_common_web_view: a ConstraintLayout root with a progress bar, a title
 * bar and a NewWebView. inflate inflates the layout detached and optionally adds it to the parent,
 * then bind casts the root and looks up the three children by id, throwing NullPointerException
 * with the resource name of the first one missing.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.community.widget.NewWebView;
import net.talritor.bluetticloud.widget.HeadTopView;

/**
 * Binding for R.layout.activity_common_web_view. rootView and cl refer to the same
 * ConstraintLayout.
 */
public final class ActivityCommonWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final NewWebView webView;

  private ActivityCommonWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ProgressBar progressbar,
      @NonNull HeadTopView titleBar, @NonNull NewWebView webView) {
    this.rootView = rootView;
    this.cl = cl;
    this.progressbar = progressbar;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching happens in the next step, which calls
    // addView on parent and so needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_common_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the code after the block can name the view that was
    // not found.
    int id;
    missingId: {
      // The root is itself the cl view and needs no lookup; a root that is not a ConstraintLayout
      // fails here with ClassCastException, not with the missing-view error.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // Lookups run in the order progressbar, title_bar, webView, and only the first missing one
      // is reported.
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webView;
      NewWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityCommonWebViewBinding((ConstraintLayout) rootView, cl, progressbar,
          titleBar, webView);
    }
    // Reached only by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
