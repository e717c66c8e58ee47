/*
 * Binds the v3_community_lifestyle_grid_header layout, exposing its Banner and RecyclerView as
 * final fields beside the root ConstraintLayout. The inflate overloads inflate the layout and pass
 * the root to bind. bind checks banner before rv_category and throws a NullPointerException naming
 * the first absent ID.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import net.talritor.bluetticloud.R;

public final class V3CommunityLifestyleGridHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView rvCategory;

  /**
   * The constructor is private, so an instance can only be obtained from bind after both lookups
   * succeed.
   */
  private V3CommunityLifestyleGridHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull RecyclerView rvCategory) {
    this.rootView = rootView;
    this.banner = banner;
    this.rvCategory = rvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned as ConstraintLayout, narrowing the View type that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static V3CommunityLifestyleGridHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3CommunityLifestyleGridHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by addView instead, which
    // is why a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.v3_community_lifestyle_grid_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3CommunityLifestyleGridHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      return new V3CommunityLifestyleGridHeaderBinding((ConstraintLayout) rootView, banner,
          rvCategory);
    }
    // Example: if banner is found but rv_category is not, id equals R.id.rv_category, and
    // getResourceName turns it into that ID's qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
