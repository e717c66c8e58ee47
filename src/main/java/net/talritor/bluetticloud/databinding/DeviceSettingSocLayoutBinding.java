/*
 * Binds the device_setting_soc_layout resource to typed fields: a seek bar, its min, max and
 * current value labels, and a title. Both inflate overloads delegate to bind, which resolves the
 * five child ids in order and builds the instance through the private constructor only when all of
 * them are present. A missing child raises a NullPointerException naming its id, and the root must
 * be a ConstraintLayout for the final cast to succeed.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceSettingSocLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seek bar and the text views are independent references and this class sets no listener, so
   * any copying of progress into tvValue happens in the code that uses the binding.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvTitleSoc;

  @NonNull
  public final TextView tvValue;

  private DeviceSettingSocLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView tvMax, @NonNull TextView tvMin,
      @NonNull TextView tvTitleSoc, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvTitleSoc = tvTitleSoc;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingSocLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created with no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingSocLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by an explicit addView rather than by inflate, so bind receives
    // the inflated root and not the parent.
    View root = inflater.inflate(R.layout.device_setting_soc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingSocLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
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

      id = R.id.tv_title_soc;
      TextView tvTitleSoc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSoc == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new DeviceSettingSocLayoutBinding((ConstraintLayout) rootView, seekBar, tvMax, tvMin,
          tvTitleSoc, tvValue);
    }
    // For example, a layout missing tv_title_soc fails on the fourth lookup, after three pass, and
    // the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
