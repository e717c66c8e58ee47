/*
 * Binds the activity_community_new_search layout: a search text field, a header view, a TabLayout
 * and a ViewPager2, each exposed as a non-null public field. Callers get an instance from inflate,
 * which builds a new tree, or from bind, which wraps an existing tree. Both paths go through
 * ViewDataBinding with R.layout.activity_community_new_search, so the concrete subclass registered
 * for that layout is what is returned.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public abstract class ActivityCommunityNewSearchBinding extends ViewDataBinding {
  /**
   * Declared as AppCompatEditText, so callers can read and edit the search text directly without
   * casting.
   */
  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPage2;

  protected ActivityCommunityNewSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etSearch, HeadTopView headTopView,
      TabLayout tabLayout, ViewPager2 viewPage2) {
    // No view is stored until the superclass has been set up with the root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.headTopView = headTopView;
    this.tabLayout = tabLayout;
    this.viewPage2 = viewPage2;
  }

  @NonNull
  public static ActivityCommunityNewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload adds the default component and then hands off to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityNewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument types the result returned by inflateInternal as this binding.
    return ViewDataBinding.<ActivityCommunityNewSearchBinding>inflateInternal(inflater, R.layout.activity_community_new_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommunityNewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommunityNewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, which suits callers that add the
    // root view themselves.
    return ViewDataBinding.<ActivityCommunityNewSearchBinding>inflateInternal(inflater, R.layout.activity_community_new_search, null, false, component);
  }

  public static ActivityCommunityNewSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommunityNewSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component may be null; the view is matched to its binding through the layout id.
    return (ActivityCommunityNewSearchBinding)bind(component, view, R.layout.activity_community_new_search);
  }
}
