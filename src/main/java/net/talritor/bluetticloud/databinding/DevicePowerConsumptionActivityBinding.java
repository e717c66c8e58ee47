/*
 * Binds the device_power_consumption_activity resource: a title bar, a TabLayout, a ViewPager2, a
 * radio group with five energy-type buttons, an energy-total container, five SettingItemView
 * totals and a heading text. inflate creates the tree, and bind resolves all sixteen children by
 * id in a fixed order. If one is missing, bind throws NullPointerException naming the first absent
 * id. The root is cast to ConstraintLayout only after every child is found. The holder keeps no
 * other state and attaches no listeners, so tab, page and button behaviour belongs to the code
 * using these fields.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DevicePowerConsumptionActivityBinding implements ViewBinding {
  /**
   * getRoot returns this field, and it is the only way to reach the root because no public field
   * holds it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEnergyTotal;

  /**
   * The five radio buttons and rgEnergyType are separate fields, each found independently by id.
   * bind only checks that each id exists under the root, not that the buttons sit inside the
   * group.
   */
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

  /**
   * Found through the camel-case id tabLayout, like viewPage, while the other ids are snake_case.
   * The constant used in bind must match whatever id the layout declares.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final HeadTopView titleBar;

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
  public final TextView tvEnergyTitle;

  @NonNull
  public final ViewPager2 viewPage;

  private DevicePowerConsumptionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEnergyTotal, @NonNull RadioButton rbAc, @NonNull RadioButton rbDc,
      @NonNull RadioButton rbGridInput, @NonNull RadioButton rbGridOutput,
      @NonNull RadioButton rbPv, @NonNull RadioGroup rgEnergyType, @NonNull TabLayout tabLayout,
      @NonNull HeadTopView titleBar, @NonNull SettingItemView totalEnergyAc,
      @NonNull SettingItemView totalEnergyDc, @NonNull SettingItemView totalEnergyGridInput,
      @NonNull SettingItemView totalEnergyGridOutput, @NonNull SettingItemView totalEnergyPv,
      @NonNull TextView tvEnergyTitle, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.clEnergyTotal = clEnergyTotal;
    this.rbAc = rbAc;
    this.rbDc = rbDc;
    this.rbGridInput = rbGridInput;
    this.rbGridOutput = rbGridOutput;
    this.rbPv = rbPv;
    this.rgEnergyType = rgEnergyType;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.totalEnergyAc = totalEnergyAc;
    this.totalEnergyDc = totalEnergyDc;
    this.totalEnergyGridInput = totalEnergyGridInput;
    this.totalEnergyGridOutput = totalEnergyGridOutput;
    this.totalEnergyPv = totalEnergyPv;
    this.tvEnergyTitle = tvEnergyTitle;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePowerConsumptionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePowerConsumptionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params. Attaching is done below so that bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.device_power_consumption_activity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicePowerConsumptionActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: if rb_grid_input is the first absent id, cl_energy_total, rb_ac and rb_dc have been
    // found, id is R.id.rb_grid_input at the break, and the twelve lookups after it are skipped.
    missingId: {
      id = R.id.cl_energy_total;
      ConstraintLayout clEnergyTotal = ViewBindings.findChildViewById(rootView, id);
      if (clEnergyTotal == null) {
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

      id = R.id.title_bar;
      // HeadTopView and SettingItemView come from the project's own packages. Each lookup requires
      // only that the view under that id is of the declared class or a subclass, otherwise the
      // assignment throws ClassCastException.
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      // The root cast runs last, after all sixteen lookups succeed, so a missing child is always
      // reported first.
      return new DevicePowerConsumptionActivityBinding((ConstraintLayout) rootView, clEnergyTotal,
          rbAc, rbDc, rbGridInput, rbGridOutput, rbPv, rgEnergyType, tabLayout, titleBar,
          totalEnergyAc, totalEnergyDc, totalEnergyGridInput, totalEnergyGridOutput, totalEnergyPv,
          tvEnergyTitle, viewPage);
    }
    // This point is reached only through a break. The resource name of the stored id makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
