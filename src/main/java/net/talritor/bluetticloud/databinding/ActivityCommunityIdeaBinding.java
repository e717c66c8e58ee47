/*
 * Holds typed references to the views of the activity_community_idea layout and offers static
 * factories that either inflate that layout or wrap a view tree that is already inflated. Every
 * factory overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed by the
 * same layout id, and the library picks the concrete binding for that id. The constructor only
 * stores the seven views it is handed. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), so callers rarely pass one themselves.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public abstract class ActivityCommunityIdeaBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so a binding keeps pointing at the
   * views of the one tree it was built for.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final ShapeableImageView ivPost;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPage2;

  protected ActivityCommunityIdeaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Banner banner, CoordinatorLayout coordinator,
      HeadTopView headTopView, ShapeableImageView ivPost, TabLayout tabLayout,
      ViewPager2 viewPage2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.coordinator = coordinator;
    this.headTopView = headTopView;
    this.ivPost = ivPost;
    this.tabLayout = tabLayout;
    this.viewPage2 = viewPage2;
  }

  @NonNull
  public static ActivityCommunityIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component so that the four-argument overload below does all the
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommunityIdeaBinding>inflateInternal(inflater, R.layout.activity_community_idea, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommunityIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shares its path with the three-argument form but supplies no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Here the parent is null and attachToRoot is false, so the tree comes back detached and its
    // top view gets no layout params from a parent.
    return ViewDataBinding.<ActivityCommunityIdeaBinding>inflateInternal(inflater, R.layout.activity_community_idea, null, false, component);
  }

  public static ActivityCommunityIdeaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommunityIdeaBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library look up the binding class for this view, and the result is
    // cast back to this abstract type.
    return (ActivityCommunityIdeaBinding)bind(component, view, R.layout.activity_community_idea);
  }
}
