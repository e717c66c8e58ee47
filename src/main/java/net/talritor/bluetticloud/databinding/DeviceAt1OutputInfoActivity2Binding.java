/*
 * Binds the device_at1_output_info_activity_2 layout: a ConstraintLayout root holding a TabLayout,
 * a HeadTopView and a ViewPager2. inflate delegates to bind, which resolves those three by id.
 * bind either returns a binding holding all of them or throws, naming the first missing id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceAt1OutputInfoActivity2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final HeadTopView titleBar;

  /**
   * Resolved from R.id.viewPage2, an id written in camel case, unlike the other ids here.
   */
  @NonNull
  public final ViewPager2 viewPage2;

  /**
   * Reachable only through bind, which passes views already checked for null.
   */
  private DeviceAt1OutputInfoActivity2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull HeadTopView titleBar,
      @NonNull ViewPager2 viewPage2) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPage2 = viewPage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceAt1OutputInfoActivity2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceAt1OutputInfoActivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root instead of parent. Attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.device_at1_output_info_activity_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceAt1OutputInfoActivity2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order tab_layout, title_bar, viewPage2. The first null stops the block
    // with id set to that view's id.
    missingId: {
      id = R.id.tab_layout;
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

      return new DeviceAt1OutputInfoActivity2Binding((ConstraintLayout) rootView, tabLayout,
          titleBar, viewPage2);
    }
    // For example, a layout without viewPage2 passes two lookups, fails the third, and throws with
    // a message ending in id/viewPage2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
