/*
 * Binds the views of R.layout.device_energy_fragment to typed, final fields so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated tree to bind directly. bind
 * looks up each child by ID in a fixed order and stops at the first one that is absent, throwing
 * with that ID's resource name. If every child is found, it builds the instance through the
 * private constructor. The only state is the set of view references, all pointing into the one
 * tree under the FrameLayout root.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.layout.SettingItemView;

/**
 * Instances are created only inside bind, after every lookup has succeeded, so each public field
 * is non-null once a binding is returned. The fields are final and keep pointing at the same views
 * for the binding's life.
 */
public final class DeviceEnergyFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clEnergyTotal;

  @NonNull
  public final View line1;

  @NonNull
  public final RadioButton rbAc;

  @NonNull
  public final RadioButton rbDc;

  @NonNull
  public final RadioButton rbGridInput;

  @NonNull
  public final RadioButton rbGridOutput;

  @NonNull
  public final RadioButton rbPv;

  @NonNull
  public final RadioGroup rgEnergyType;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SettingItemView totalEnergyAc;

  @NonNull
  public final SettingItemView totalEnergyDc;

  @NonNull
  public final SettingItemView totalEnergyGridInput;

  @NonNull
  public final SettingItemView totalEnergyGridOutput;

  @NonNull
  public final SettingItemView totalEnergyPv;

  @NonNull
  public final TextView tvEnergyClear;

  @NonNull
  public final TextView tvEnergyTitle;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Only stores the references; all lookups and null checks happen in bind, which is the sole
   * caller.
   */
  private DeviceEnergyFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clEnergyTotal, @NonNull View line1, @NonNull RadioButton rbAc,
      @NonNull RadioButton rbDc, @NonNull RadioButton rbGridInput,
      @NonNull RadioButton rbGridOutput, @NonNull RadioButton rbPv, @NonNull RadioGroup rgEnergyType,
      @NonNull TabLayout tabLayout, @NonNull SettingItemView totalEnergyAc,
      @NonNull SettingItemView totalEnergyDc, @NonNull SettingItemView totalEnergyGridInput,
      @NonNull SettingItemView totalEnergyGridOutput, @NonNull SettingItemView totalEnergyPv,
      @NonNull TextView tvEnergyClear, @NonNull TextView tvEnergyTitle,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.clEnergyTotal = clEnergyTotal;
    this.line1 = line1;
    this.rbAc = rbAc;
    this.rbDc = rbDc;
    this.rbGridInput = rbGridInput;
    this.rbGridOutput = rbGridOutput;
    this.rbPv = rbPv;
    this.rgEnergyType = rgEnergyType;
    this.tabLayout = tabLayout;
    this.totalEnergyAc = totalEnergyAc;
    this.totalEnergyDc = totalEnergyDc;
    this.totalEnergyGridInput = totalEnergyGridInput;
    this.totalEnergyGridOutput = totalEnergyGridOutput;
    this.totalEnergyPv = totalEnergyPv;
    this.tvEnergyClear = tvEnergyClear;
    this.tvEnergyTitle = tvEnergyTitle;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached to any container and gets no layout parameters
   * from one.
   */
  @NonNull
  public static DeviceEnergyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to LayoutInflater only so the root's layout parameters are resolved
   * against it; attaching is a separate step below.
   */
  @NonNull
  public static DeviceEnergyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater would return the parent
    // instead of the layout root, and bind needs the root to cast and search.
    View root = inflater.inflate(R.layout.device_energy_fragment, parent, false);
    // When attachToParent is true the parent must be non-null, or parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceEnergyFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // Each step sets id before searching, so a break leaves the failing ID in id for the message
    // below. The order of the checks decides which ID is reported when several are missing: a
    // layout lacking both line1 and rb_pv reports line1.
    missingId: {
      id = R.id.cl_energy_total;
      // ViewBindings.findChildViewById searches below rootView rather than matching rootView
      // itself, and returns null instead of throwing when the ID is absent.
      ConstraintLayout clEnergyTotal = ViewBindings.findChildViewById(rootView, id);
      if (clEnergyTotal == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rb_ac;
      RadioButton rbAc = ViewBindings.findChildViewById(rootView, id);
      if (rbAc == null) {
        break missingId;
      }

      id = R.id.rb_dc;
      RadioButton rbDc = ViewBindings.findChildViewById(rootView, id);
      if (rbDc == null) {
        break missingId;
      }

      id = R.id.rb_grid_input;
      RadioButton rbGridInput = ViewBindings.findChildViewById(rootView, id);
      if (rbGridInput == null) {
        break missingId;
      }

      id = R.id.rb_grid_output;
      RadioButton rbGridOutput = ViewBindings.findChildViewById(rootView, id);
      if (rbGridOutput == null) {
        break missingId;
      }

      id = R.id.rb_pv;
      RadioButton rbPv = ViewBindings.findChildViewById(rootView, id);
      if (rbPv == null) {
        break missingId;
      }

      id = R.id.rg_energy_type;
      RadioGroup rgEnergyType = ViewBindings.findChildViewById(rootView, id);
      if (rgEnergyType == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.total_energy_ac;
      SettingItemView totalEnergyAc = ViewBindings.findChildViewById(rootView, id);
      if (totalEnergyAc == null) {
        break missingId;
      }

      id = R.id.total_energy_dc;
      SettingItemView totalEnergyDc = ViewBindings.findChildViewById(rootView, id);
      if (totalEnergyDc == null) {
        break missingId;
      }

      id = R.id.total_energy_grid_input;
      SettingItemView totalEnergyGridInput = ViewBindings.findChildViewById(rootView, id);
      if (totalEnergyGridInput == null) {
        break missingId;
      }

      id = R.id.total_energy_grid_output;
      SettingItemView totalEnergyGridOutput = ViewBindings.findChildViewById(rootView, id);
      if (totalEnergyGridOutput == null) {
        break missingId;
      }

      id = R.id.total_energy_pv;
      SettingItemView totalEnergyPv = ViewBindings.findChildViewById(rootView, id);
      if (totalEnergyPv == null) {
        break missingId;
      }

      id = R.id.tv_energy_clear;
      TextView tvEnergyClear = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyClear == null) {
        break missingId;
      }

      id = R.id.tv_energy_title;
      TextView tvEnergyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyTitle == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new DeviceEnergyFragmentBinding((FrameLayout) rootView, clEnergyTotal, line1, rbAc,
          rbDc, rbGridInput, rbGridOutput, rbPv, rgEnergyType, tabLayout, totalEnergyAc,
          totalEnergyDc, totalEnergyGridInput, totalEnergyGridOutput, totalEnergyPv, tvEnergyClear,
          tvEnergyTitle, viewPage);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable
    // package:type/entry name, ending in id/rb_dc when the rb_dc lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this is an unchecked NullPointerException, a layout that no longer matches these
    // fields fails at bind time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
