/*
 * Binds the community_home_fragment layout, whose root is a swipe refresh layout wrapping a banner
 * and a recycler view. bind looks up the banner and the recycler view by id and fails on the first
 * one missing. The refresh layout needs no lookup because it is the root itself.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import net.talritor.bluetticloud.R;

public final class CommunityHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView, exposed under its own name so callers can reach the refresh
   * layout without going through getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private CommunityHomeFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Banner banner, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters during inflation. attachToParent true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.community_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityHomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The banner is looked up before recyclerView, so if both are absent the message names
      // banner.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself is the swipe refresh layout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // Nothing checks the root's type by id, so once both lookups succeed, the only way this line
      // can fail is a ClassCastException when the root is not a SwipeRefreshLayout.
      return new CommunityHomeFragmentBinding((SwipeRefreshLayout) rootView, banner, recyclerView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
