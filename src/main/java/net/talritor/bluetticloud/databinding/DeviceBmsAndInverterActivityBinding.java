/*
 * Holds typed references to the eleven child views of the device_bms_and_inverter_activity layout.
 * Both inflate overloads produce the root view and hand it to bind. bind resolves ids in a fixed
 * order and stops at the first one that finds nothing, throwing a NullPointerException with that
 * id's name. The title_bms_info subtree is wrapped in a nested DeviceLayoutBlockTitleBinding
 * partway through the lookups, before viewPage is checked.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.device.view.DeviceInfoView;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.textview.DrawableCenterTextView;

public final class DeviceBmsAndInverterActivityBinding implements ViewBinding {
  /**
   * Private root returned by getRoot, typed as ConstraintLayout because bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DeviceInfoView deviceInfoView;

  @NonNull
  public final LinearLayout layoutBmsInfo;

  @NonNull
  public final LinearLayout layoutInverterInfo;

  /**
   * Typed as plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvBmsPack;

  @NonNull
  public final DrawableCenterTextView tabBms;

  @NonNull
  public final DrawableCenterTextView tabInverter;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final HeadTopView titleBar;

  /**
   * Nested binding for the title subtree, built by DeviceLayoutBlockTitleBinding.bind from the
   * view found under title_bms_info.
   */
  @NonNull
  public final DeviceLayoutBlockTitleBinding titleBmsInfo;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Private, so the only way to obtain an instance is bind, after every lookup succeeded.
   */
  private DeviceBmsAndInverterActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeviceInfoView deviceInfoView, @NonNull LinearLayout layoutBmsInfo,
      @NonNull LinearLayout layoutInverterInfo, @NonNull View line,
      @NonNull RecyclerView rvBmsPack, @NonNull DrawableCenterTextView tabBms,
      @NonNull DrawableCenterTextView tabInverter, @NonNull TabLayout tabLayout,
      @NonNull HeadTopView titleBar, @NonNull DeviceLayoutBlockTitleBinding titleBmsInfo,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.deviceInfoView = deviceInfoView;
    this.layoutBmsInfo = layoutBmsInfo;
    this.layoutInverterInfo = layoutInverterInfo;
    this.line = line;
    this.rvBmsPack = rvBmsPack;
    this.tabBms = tabBms;
    this.tabInverter = tabInverter;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.titleBmsInfo = titleBmsInfo;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBmsAndInverterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBmsAndInverterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root. The parent is used only
    // to build the root's layout parameters.
    View root = inflater.inflate(R.layout.device_bms_and_inverter_activity, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceBmsAndInverterActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from inside this block skips the constructor and lands on the error path with id
    // naming the failed lookup. For example, an absent tab_bms leaves id at R.id.tab_bms, and the
    // five later lookups are skipped.
    missingId: {
      id = R.id.device_info_view;
      DeviceInfoView deviceInfoView = rootView.findViewById(id);
      if (deviceInfoView == null) {
        break missingId;
      }

      id = R.id.layout_bms_info;
      LinearLayout layoutBmsInfo = rootView.findViewById(id);
      if (layoutBmsInfo == null) {
        break missingId;
      }

      id = R.id.layout_inverter_info;
      LinearLayout layoutInverterInfo = rootView.findViewById(id);
      if (layoutInverterInfo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_bms_pack;
      RecyclerView rvBmsPack = rootView.findViewById(id);
      if (rvBmsPack == null) {
        break missingId;
      }

      id = R.id.tab_bms;
      DrawableCenterTextView tabBms = rootView.findViewById(id);
      if (tabBms == null) {
        break missingId;
      }

      id = R.id.tab_inverter;
      DrawableCenterTextView tabInverter = rootView.findViewById(id);
      if (tabInverter == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bms_info;
      View titleBmsInfo = rootView.findViewById(id);
      if (titleBmsInfo == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives null. Because it runs
      // before the viewPage lookup, the nested binding is still built when viewPage is absent, and
      // is then discarded when the whole call throws.
      DeviceLayoutBlockTitleBinding binding_titleBmsInfo = DeviceLayoutBlockTitleBinding.bind(titleBmsInfo);

      id = R.id.viewPage;
      ViewPager2 viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // even after all lookups succeed.
      return new DeviceBmsAndInverterActivityBinding((ConstraintLayout) rootView, deviceInfoView,
          layoutBmsInfo, layoutInverterInfo, line, rvBmsPack, tabBms, tabInverter, tabLayout,
          titleBar, binding_titleBmsInfo, viewPage);
    }
    // Converts the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
