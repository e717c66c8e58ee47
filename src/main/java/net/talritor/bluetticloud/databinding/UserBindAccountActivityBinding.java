/*
 * Inflates the user_bind_account_activity layout and binds its one required child, a HeadTopView
 * with id title_bar. Inflate leads to bind, and bind leads to the private constructor, as in the
 * larger bindings. The root is typed as a ConstraintLayout.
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

public final class UserBindAccountActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadTopView titleBar;

  private UserBindAccountActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBindAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBindAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_bind_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBindAccountActivityBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block. A missing title_bar throws at once, with a
    // message ending in a name of the form package:id/title_bar.
    int id = R.id.title_bar;
    HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
    if (titleBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast happens only after title_bar is found.
    return new UserBindAccountActivityBinding((ConstraintLayout) rootView, titleBar);
  }
}
