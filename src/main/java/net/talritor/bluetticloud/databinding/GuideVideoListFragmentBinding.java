/*
 * Gives typed access to the guide video list fragment layout, whose root is a SwipeRefreshLayout
 * holding a category image, two RecyclerViews, a country setting row and the title bar. inflate
 * builds the hierarchy and hands it to bind; bind alone calls the private constructor and returns
 * an instance only when every looked-up child exists. srlRefresh and the private root are one
 * object, so refresh calls on srlRefresh and the view from getRoot act on the same layout.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class GuideVideoListFragmentBinding implements ViewBinding {
  /**
   * Typed as SwipeRefreshLayout, so getRoot returns the refresh layout directly.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView ivCategoryMore;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SettingItemView sivCountry;

  /**
   * Holds the same object as rootView; bind takes it from the root by cast instead of looking it
   * up by id.
   */
  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final HeadTopView titleBar;

  /**
   * Receives the root twice, as rootView and as srlRefresh, and stores both without checking them.
   */
  private GuideVideoListFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatImageView ivCategoryMore, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvList, @NonNull SettingItemView sivCountry,
      @NonNull SwipeRefreshLayout srlRefresh, @NonNull HeadTopView titleBar) {
    this.rootView = rootView;
    this.ivCategoryMore = ivCategoryMore;
    this.rvCategory = rvCategory;
    this.rvList = rvList;
    this.sivCountry = sivCountry;
    this.srlRefresh = srlRefresh;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideVideoListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideVideoListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; the parent only supplies layout
    // parameters unless attachToParent adds it.
    View root = inflater.inflate(R.layout.guide_video_list_fragment, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideVideoListFragmentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id;
    missingId: {
      // Lookups run in this order; if several ids are absent, only the first in this sequence is
      // reported.
      id = R.id.iv_category_more;
      AppCompatImageView ivCategoryMore = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryMore == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.siv_country;
      SettingItemView sivCountry = ViewBindings.findChildViewById(rootView, id);
      if (sivCountry == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      SwipeRefreshLayout srlRefresh = (SwipeRefreshLayout) rootView;

      // Looked up after the root cast, so a root of the wrong class throws ClassCastException
      // before this lookup runs.
      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Passes the root as both rootView and srlRefresh; this repeat cast cannot fail, since the
      // same cast already succeeded above.
      return new GuideVideoListFragmentBinding((SwipeRefreshLayout) rootView, ivCategoryMore,
          rvCategory, rvList, sivCountry, srlRefresh, titleBar);
    }
    // Turns the failing id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
