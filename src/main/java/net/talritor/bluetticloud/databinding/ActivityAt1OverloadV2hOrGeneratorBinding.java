/*
 * Binding for activity_at1_overload_v2h_or_generator: a LinearLayoutCompat root holding a title
 * bar and a detail RecyclerView. inflate inflates the layout detached, optionally adds the root to
 * the parent, then bind resolves both children by id and either returns the binding or throws
 * NullPointerException naming the missing view.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

/**
 * View binding of activity_at1_overload_v2h_or_generator (AT1OverloadV2HOrGeneratorActivity).
 */
public final class ActivityAt1OverloadV2hOrGeneratorBinding implements ViewBinding {
  /**
   * Set from bind's cast of the given view, so the layout root must be a LinearLayoutCompat or
   * bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvDetailInfo;

  @NonNull
  public final HeadTopView titleBar;

  private ActivityAt1OverloadV2hOrGeneratorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvDetailInfo, @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.rvDetailInfo = rvDetailInfo;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAt1OverloadV2hOrGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAt1OverloadV2hOrGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params; attaching is
    // left to addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_at1_overload_v2h_or_generator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAt1OverloadV2hOrGeneratorBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Only two lookups, in field order: a missing rv_detail_info is reported before title_bar is
    // checked.
    missingId: {
      id = R.id.rv_detail_info;
      RecyclerView rvDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailInfo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityAt1OverloadV2hOrGeneratorBinding((LinearLayoutCompat) rootView, rvDetailInfo, titleBar);
    }
    // Reached only through a break; the id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
