/*
 * Binds the community_recommend_fragment layout, whose ConstraintLayout root holds fourteen
 * referenced views. These are a Banner, a nested ConstraintLayout, two HorizontalScrollViews, a
 * NestedScrollView, two LinearLayouts, two RecyclerViewAtVP views, a RecyclerView, a
 * SwipeRefreshLayout, an ImageView, a plain View and an included placeholder layout. Either
 * inflate overload builds the tree and calls bind, which finds each child by id in field order,
 * wraps the include in a LayoutPlaceHolderViewBinding and passes everything to the private
 * constructor. A missing child stops the lookup with a NullPointerException naming its id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.community.widget.RecyclerViewAtVP;

public final class CommunityRecommendFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * A ConstraintLayout inside the root ConstraintLayout; only the root is returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clHot;

  @NonNull
  public final HorizontalScrollView hscView;

  @NonNull
  public final HorizontalScrollView hscView2;

  @NonNull
  public final ImageView imgFloat;

  /**
   * Nested binding made from the include with id layout_empty; reach its inner views through this
   * object.
   */
  @NonNull
  public final LayoutPlaceHolderViewBinding layoutEmpty;

  @NonNull
  public final LinearLayout llImageIcon;

  @NonNull
  public final LinearLayout llImageIconTopic;

  @NonNull
  public final NestedScrollView nsView;

  /**
   * rvHot and rvHotUser are typed as RecyclerViewAtVP, so the ids rv_hot and rv_hot_user must
   * refer to that class in the layout for the assignments in bind to hold.
   */
  @NonNull
  public final RecyclerViewAtVP rvHot;

  @NonNull
  public final RecyclerViewAtVP rvHotUser;

  @NonNull
  public final RecyclerView ryView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLy;

  /**
   * Typed as plain View, so only View methods are available on vwTop without a cast.
   */
  @NonNull
  public final View vwTop;

  private CommunityRecommendFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull ConstraintLayout clHot,
      @NonNull HorizontalScrollView hscView, @NonNull HorizontalScrollView hscView2,
      @NonNull ImageView imgFloat, @NonNull LayoutPlaceHolderViewBinding layoutEmpty,
      @NonNull LinearLayout llImageIcon, @NonNull LinearLayout llImageIconTopic,
      @NonNull NestedScrollView nsView, @NonNull RecyclerViewAtVP rvHot,
      @NonNull RecyclerViewAtVP rvHotUser, @NonNull RecyclerView ryView,
      @NonNull SwipeRefreshLayout swipeRefreshLy, @NonNull View vwTop) {
    this.rootView = rootView;
    this.banner = banner;
    this.clHot = clHot;
    this.hscView = hscView;
    this.hscView2 = hscView2;
    this.imgFloat = imgFloat;
    this.layoutEmpty = layoutEmpty;
    this.llImageIcon = llImageIcon;
    this.llImageIconTopic = llImageIconTopic;
    this.nsView = nsView;
    this.rvHot = rvHot;
    this.rvHotUser = rvHotUser;
    this.ryView = ryView;
    this.swipeRefreshLy = swipeRefreshLy;
    this.vwTop = vwTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityRecommendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityRecommendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params while still
    // returning the root itself for bind. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.community_recommend_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityRecommendFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Fourteen ids are checked from banner to vwTop, and the first null breaks out with id still
    // set to it. For example, if banner through imgFloat are found but layout_empty is not, the
    // message names layout_empty and no later lookup runs.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_hot;
      ConstraintLayout clHot = rootView.findViewById(id);
      if (clHot == null) {
        break missingId;
      }

      id = R.id.hscView;
      HorizontalScrollView hscView = rootView.findViewById(id);
      if (hscView == null) {
        break missingId;
      }

      id = R.id.hscView2;
      HorizontalScrollView hscView2 = rootView.findViewById(id);
      if (hscView2 == null) {
        break missingId;
      }

      id = R.id.imgFloat;
      ImageView imgFloat = rootView.findViewById(id);
      if (imgFloat == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The include's own contents are handled by LayoutPlaceHolderViewBinding.bind at this point,
      // before llImageIcon and the later ids are checked.
      LayoutPlaceHolderViewBinding binding_layoutEmpty = LayoutPlaceHolderViewBinding.bind(layoutEmpty);

      id = R.id.llImageIcon;
      LinearLayout llImageIcon = rootView.findViewById(id);
      if (llImageIcon == null) {
        break missingId;
      }

      id = R.id.llImageIconTopic;
      LinearLayout llImageIconTopic = rootView.findViewById(id);
      if (llImageIconTopic == null) {
        break missingId;
      }

      id = R.id.nsView;
      NestedScrollView nsView = rootView.findViewById(id);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      RecyclerViewAtVP rvHot = rootView.findViewById(id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.rv_hot_user;
      RecyclerViewAtVP rvHotUser = rootView.findViewById(id);
      if (rvHotUser == null) {
        break missingId;
      }

      id = R.id.ryView;
      RecyclerView ryView = rootView.findViewById(id);
      if (ryView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLy;
      SwipeRefreshLayout swipeRefreshLy = rootView.findViewById(id);
      if (swipeRefreshLy == null) {
        break missingId;
      }

      id = R.id.vwTop;
      View vwTop = rootView.findViewById(id);
      if (vwTop == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter order. Several parameters share a
      // type, so swapping hscView and hscView2, or rvHot and rvHotUser, would still compile.
      return new CommunityRecommendFragmentBinding((ConstraintLayout) rootView, banner, clHot,
          hscView, hscView2, imgFloat, binding_layoutEmpty, llImageIcon, llImageIconTopic, nsView,
          rvHot, rvHotUser, ryView, swipeRefreshLy, vwTop);
    }
    // getResourceName renders the failing id as its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
