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
import androidx.fragment.app.FragmentContainerView;

/**
 * Binding for activity_community_home, holding only the container of the community home fragment. With a single required view,
 * bind checks it directly and needs no labeled block.
 */
public final class ActivityCommunityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView communityFragment;

  private ActivityCommunityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView communityFragment) {
    this.rootView = rootView;
    this.communityFragment = communityFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_community_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityHomeBinding bind(@NonNull View rootView) {
    // A missing community_fragment raises NullPointerException naming the resource, so a binding with a
    // null field is never returned.
    int id = R.id.community_fragment;
    FragmentContainerView communityFragment = ViewBindings.findChildViewById(rootView, id);
    if (communityFragment == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityCommunityHomeBinding((ConstraintLayout) rootView, communityFragment);
  }
}
