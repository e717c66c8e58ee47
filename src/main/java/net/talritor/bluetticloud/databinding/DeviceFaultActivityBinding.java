/*
 * Gives typed access to the device_fault_activity layout: a LinearLayout root holding a
 * HeadTopView, a TabLayout and a ViewPager2. Both inflate overloads end in bind. Bind finds each
 * child under the root by id and hands them, with the cast root, to the private constructor. An
 * instance therefore exists only once all three views have been found.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceFaultActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the return type to LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPage2;

  private DeviceFaultActivityBinding(@NonNull LinearLayout rootView,
      @NonNull HeadTopView headTopView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.headTopView = headTopView;
    this.tabLayout = tabLayout;
    this.viewPage2 = viewPage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFaultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFaultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand rather than by the inflater, so the returned view is the layout
    // root and not the parent, while parent still supplies LayoutParams. attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.device_fault_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFaultActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view; if tabLayout is
    // missing, the message ends in id/tabLayout.
    missingId: {
      id = R.id.headTopView;
      HeadTopView headTopView = ViewBindings.findChildViewById(rootView, id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPage2;
      ViewPager2 viewPage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPage2 == null) {
        break missingId;
      }

      return new DeviceFaultActivityBinding((LinearLayout) rootView, headTopView, tabLayout,
          viewPage2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
