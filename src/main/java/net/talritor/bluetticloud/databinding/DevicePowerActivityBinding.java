/*
 * Binds the device_power_activity layout, whose ConstraintLayout root holds a LinearLayout, a
 * HeadTopView, an ImageView, a material TabLayout, a TextView and a ViewPager2. inflate inflates
 * the layout, attaches it only on request, and passes the root to bind. bind looks up the six
 * children by ID in a fixed order and builds the binding only when every lookup returns a view. On
 * the first miss it throws a NullPointerException whose message holds that resource's full name.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

/**
 * A holder of direct view references; connecting tabLayout to viewPager, or filling them, is left
 * to the caller.
 */
public final class DevicePowerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvPowerValue;

  @NonNull
  public final ViewPager2 viewPager;

  private DevicePowerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull HeadTopView headTopView,
      @NonNull ImageView imgBg, @NonNull TabLayout tabLayout, @NonNull TextView tvPowerValue,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.headTopView = headTopView;
    this.imgBg = imgBg;
    this.tabLayout = tabLayout;
    this.tvPowerValue = tvPowerValue;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePowerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePowerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent.
    // The parent still supplies layout params, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.device_power_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is bottomLayout, headTopView, imgBg, tabLayout, tvPowerValue, viewPager, and an
   * exception reports only the first gap. A fix that restores that ID can therefore expose the
   * next missing one on the following run.
   */
  @NonNull
  public static DevicePowerActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = rootView.findViewById(id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvPowerValue;
      TextView tvPowerValue = rootView.findViewById(id);
      if (tvPowerValue == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The view found under viewPager must be a ViewPager2, or this assignment throws
      // ClassCastException before the null check.
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a ConstraintLayout or this
      // cast fails.
      return new DevicePowerActivityBinding((ConstraintLayout) rootView, bottomLayout, headTopView,
          imgBg, tabLayout, tvPowerValue, viewPager);
    }
    // For example, if the first three lookups succeed and tabLayout is absent, id is
    // R.id.tabLayout and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
