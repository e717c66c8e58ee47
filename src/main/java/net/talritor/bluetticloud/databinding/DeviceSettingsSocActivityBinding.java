/*
 * Binds the device_settings_soc_activity layout to final fields: a DeviceSoCSeekBar, a
 * HeadTopView, a ConstraintLayout and five text views. Some of the text views are typed
 * AppCompatTextView and the others TextView. Inflation passes the root to bind, which looks up the
 * eight children in order. bind constructs the instance only when all eight exist, and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connect.view.DeviceSoCSeekBar;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceSettingsSocActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child container found by id, distinct from the private rootView even though both are
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final DeviceSoCSeekBar seekBarSoc;

  @NonNull
  public final HeadTopView titleBar;

  /**
   * Declared as AppCompatTextView, so the view behind tv_soc_desc must be of that type, unlike
   * tvSocMax and tvSocMin.
   */
  @NonNull
  public final AppCompatTextView tvSocDesc;

  @NonNull
  public final TextView tvSocMax;

  @NonNull
  public final TextView tvSocMin;

  @NonNull
  public final AppCompatTextView tvSocValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, once all eight lookups have succeeded.
   */
  private DeviceSettingsSocActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull DeviceSoCSeekBar seekBarSoc,
      @NonNull HeadTopView titleBar, @NonNull AppCompatTextView tvSocDesc,
      @NonNull TextView tvSocMax, @NonNull TextView tvSocMin,
      @NonNull AppCompatTextView tvSocValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.seekBarSoc = seekBarSoc;
    this.titleBar = titleBar;
    this.tvSocDesc = tvSocDesc;
    this.tvSocMax = tvSocMax;
    this.tvSocMin = tvSocMin;
    this.tvSocValue = tvSocValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingsSocActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back without a parent, and the caller is left to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingsSocActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; with false, inflate returns the layout's root rather
    // than parent.
    View root = inflater.inflate(R.layout.device_settings_soc_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingsSocActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.cl_content;
      // findChildViewById searches the children of rootView, so cl_content must be a descendant
      // and cannot match the root itself.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.seek_bar_soc;
      DeviceSoCSeekBar seekBarSoc = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSoc == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_soc_desc;
      // The generic lookup casts to the declared variable type, so a view of a different class
      // under tv_soc_desc throws ClassCastException here instead of breaking to the
      // NullPointerException.
      AppCompatTextView tvSocDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSocDesc == null) {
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
      AppCompatTextView tvSocValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSocValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // If every earlier view exists and only tv_title is absent, this break leaves id as
      // R.id.tv_title, the last id checked.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new DeviceSettingsSocActivityBinding((ConstraintLayout) rootView, clContent, seekBarSoc,
          titleBar, tvSocDesc, tvSocMax, tvSocMin, tvSocValue, tvTitle);
    }
    // The id left by the failing check is converted to its package:id/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
