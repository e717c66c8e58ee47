/*
 * Binds the device_at1_generator_auto_start_activity layout to seven typed fields under a
 * ConstraintLayout root: a DeviceSoCSeekBar, a TextViewSwitch, a HeadTopView and four TextViews.
 * inflate builds the tree and calls bind, which looks the seven views up by id in declaration
 * order. bind returns a binding only if every one is present. The first absent id stops the
 * remaining lookups and is reported in a NullPointerException.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connect.view.DeviceSoCSeekBar;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.TextViewSwitch;

public final class DeviceAt1GeneratorAutoStartActivityBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout must have a ConstraintLayout at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DeviceSoCSeekBar seekBarSoc;

  @NonNull
  public final TextViewSwitch switchView;

  @NonNull
  public final HeadTopView titleBar;

  /**
   * Each TextView field comes from an id lookup whose result is cast to TextView when assigned. A
   * view of another type under that id therefore makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView tvRangeLayoutTitle;

  @NonNull
  public final TextView tvSocMax;

  @NonNull
  public final TextView tvSocMin;

  @NonNull
  public final TextView tvSocValue;

  /**
   * Private; every argument arrives from bind already non-null.
   */
  private DeviceAt1GeneratorAutoStartActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeviceSoCSeekBar seekBarSoc, @NonNull TextViewSwitch switchView,
      @NonNull HeadTopView titleBar, @NonNull TextView tvRangeLayoutTitle,
      @NonNull TextView tvSocMax, @NonNull TextView tvSocMin, @NonNull TextView tvSocValue) {
    this.rootView = rootView;
    this.seekBarSoc = seekBarSoc;
    this.switchView = switchView;
    this.titleBar = titleBar;
    this.tvRangeLayoutTitle = tvRangeLayoutTitle;
    this.tvSocMax = tvSocMax;
    this.tvSocMin = tvSocMin;
    this.tvSocValue = tvSocValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceAt1GeneratorAutoStartActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceAt1GeneratorAutoStartActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own top view. Attaching, when asked for,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.device_at1_generator_auto_start_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceAt1GeneratorAutoStartActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the seven lookups overwrites id first, so breaking out leaves id on the one that
    // failed.
    missingId: {
      id = R.id.seek_bar_soc;
      DeviceSoCSeekBar seekBarSoc = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSoc == null) {
        break missingId;
      }

      id = R.id.switch_view;
      TextViewSwitch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_range_layout_title;
      TextView tvRangeLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeLayoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_soc_max;
      TextView tvSocMax = ViewBindings.findChildViewById(rootView, id);
      if (tvSocMax == null) {
        break missingId;
      }

      id = R.id.tv_soc_min;
      TextView tvSocMin = ViewBindings.findChildViewById(rootView, id);
      if (tvSocMin == null) {
        break missingId;
      }

      id = R.id.tv_soc_value;
      TextView tvSocValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSocValue == null) {
        break missingId;
      }

      // All seven views were found; rootView is cast here.
      return new DeviceAt1GeneratorAutoStartActivityBinding((ConstraintLayout) rootView, seekBarSoc,
          switchView, titleBar, tvRangeLayoutTitle, tvSocMax, tvSocMin, tvSocValue);
    }
    // For instance, with only tv_soc_min absent, the first five lookups succeed and the sixth
    // breaks out. tv_soc_value is never looked up, and the message ends in id/tv_soc_min.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
