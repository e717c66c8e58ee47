/*
 * Binds the tab bar, title bar and pager of the activity_device_pv_and_ha1_info layout to typed
 * fields, with a LinearLayoutCompat as the root. The inflate overloads build the tree without
 * attaching it, attach it afterwards when asked, and pass it to bind. bind looks up the three
 * views in order and throws, naming the first id it cannot find.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class ActivityDevicePvAndHa1InfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final ViewPager2 viewPage2;

  private ActivityDevicePvAndHa1InfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TabLayout tabLayout, @NonNull HeadTopView titleBar, @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPage2 = viewPage2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicePvAndHa1InfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicePvAndHa1InfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below because inflate with attach set would return the parent,
    // not the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_device_pv_and_ha1_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevicePvAndHa1InfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tabLayout, then title_bar, then viewPage2. A missing view breaks to the throw
    // with id still set to that view's id.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewPage2;
      ViewPager2 viewPage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPage2 == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ActivityDevicePvAndHa1InfoBinding((LinearLayoutCompat) rootView, tabLayout,
          titleBar, viewPage2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
