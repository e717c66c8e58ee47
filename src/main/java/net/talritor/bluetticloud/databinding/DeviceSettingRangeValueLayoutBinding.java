/*
 * Binds the views of the device_setting_range_value_layout resource to typed, non-null fields.
 * Callers then reach the seek bar, its min, max, value and sub-value labels, the title,
 * description, arrow icon and setting group without repeated lookups. Both inflate overloads end
 * in bind, which resolves all nine child ids under the given root before calling the private
 * constructor, so an instance exists only when every child was found. The root is kept private and
 * handed out through getRoot. A missing child stops binding with a NullPointerException naming its
 * id, and a root that is not a ConstraintLayout fails on the cast.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceSettingRangeValueLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so hiding
   * groupSetting hides those views together.
   */
  @NonNull
  public final Group groupSetting;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvRangeLayoutTitle;

  @NonNull
  public final TextView tvSubValue;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument against null.
   */
  private DeviceSettingRangeValueLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupSetting, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatSeekBar seekBar, @NonNull AppCompatTextView tvDesc, @NonNull TextView tvMax,
      @NonNull TextView tvMin, @NonNull TextView tvRangeLayoutTitle,
      @NonNull TextView tvSubValue, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.groupSetting = groupSetting;
    this.ivArrow = ivArrow;
    this.seekBar = seekBar;
    this.tvDesc = tvDesc;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvRangeLayoutTitle = tvRangeLayoutTitle;
    this.tvSubValue = tvSubValue;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingRangeValueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingRangeValueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the parent only supplies layout
    // params. Attaching is done separately below, so inflate returns this layout's own root rather
    // than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.device_setting_range_value_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingRangeValueLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.group_setting;
      Group groupSetting = ViewBindings.findChildViewById(rootView, id);
      if (groupSetting == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_range_layout_title;
      TextView tvRangeLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeLayoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_value;
      TextView tvSubValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubValue == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; this line is reached
      // only after all nine lookups succeeded.
      return new DeviceSettingRangeValueLayoutBinding((ConstraintLayout) rootView, groupSetting,
          ivArrow, seekBar, tvDesc, tvMax, tvMin, tvRangeLayoutTitle, tvSubValue, tvValue);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a
    // package:type/entry name for the message. For example, if tv_min is absent, five lookups
    // pass, id is left at R.id.tv_min and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
