/*
 * Inflates or wraps the tab_fragment_community layout and exposes its LinearLayoutCompat root with
 * five required views: two ShapeableImageViews, a TabLayout, a text view and a ViewPager2. Both
 * inflate overloads pass the new tree to bind. bind looks up each ID in field order and constructs
 * the binding only when all five exist. Otherwise it throws a NullPointerException naming the
 * first ID it could not resolve.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import net.talritor.bluetticloud.R;

public final class TabFragmentCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivSwitch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final ViewPager2 viewPage2;

  private TabFragmentCommunityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ShapeableImageView ivSwitch,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView tvSearch,
      @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSwitch = ivSwitch;
    this.tabLayout = tabLayout;
    this.tvSearch = tvSearch;
    this.viewPage2 = viewPage2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root. The parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.tab_fragment_community, parent, false);
    // If this flag is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFragmentCommunityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checks run iv_avatar, iv_switch, tab_layout, tv_search, viewPage2. If tab_layout and
      // viewPage2 are both missing, the error cites tab_layout.
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ShapeableImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewPage2;
      ViewPager2 viewPage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPage2 == null) {
        break missingId;
      }

      // Casts to LinearLayoutCompat. A bound view with another root type throws
      // ClassCastException.
      return new TabFragmentCommunityBinding((LinearLayoutCompat) rootView, ivAvatar, ivSwitch,
          tabLayout, tvSearch, viewPage2);
    }
    // Reached only through a break. getResourceName maps the failing id to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
