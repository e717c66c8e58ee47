/*
 * Binds the common_web_view_fragment layout, whose ConstraintLayout root holds a WebView. inflate
 * builds the tree and passes the root to bind. bind needs just one lookup, so it throws directly
 * instead of using a labeled block, and it also exposes the root as the public parent field.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class CommonWebViewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, the same instance that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final WebView webView;

  private CommonWebViewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parent, @NonNull WebView webView) {
    this.rootView = rootView;
    this.parent = parent;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. If attachToParent is true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.common_web_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWebViewFragmentBinding bind(@NonNull View rootView) {
    ConstraintLayout parent = (ConstraintLayout) rootView;

    int id = R.id.webView;
    WebView webView = ViewBindings.findChildViewById(rootView, id);
    if (webView == null) {
      // Reached only when no descendant of the root has the webView id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CommonWebViewFragmentBinding((ConstraintLayout) rootView, parent, webView);
  }
}
