package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connect.view.DeviceSliderLineView;

/**
 * A {@link ViewBinding} implementation for the layout file
 * {@code device_dialog_soc_setting.xml}.
 */
public final class DeviceDialogSocSettingBinding implements ViewBinding {
  /**
   * The rootView field represents the main view holder for this layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A button used for setting the SOC (State of Charge) value.
   */
  @NonNull
  public final AppCompatButton btnSetup;

  /**
   * An ImageView to close the dialog.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * An ImageView displaying a tips icon for additional information.
   */
  @NonNull
  public final ImageView ivTipsIcon;

  /**
   * A custom DeviceSliderLineView used to set the SOC value.
   */
  @NonNull
  public final DeviceSliderLineView socSliderView;

  /**
   * A TextView for displaying the title of the dialog.
   */
  @NonNull
  public final TextView titleSocSetting;

  /**
   * A TextView to display the currently selected SOC value.
   */
  @NonNull
  public final TextView tvSlideValue;

  /**
   * Constructor that initializes this binding with all views in the layout file.
   *
   * @param rootView       The root view of the inflated layout.
   * @param btnSetup       A button used for setting the SOC value.
   * @param ivClose        An ImageView to close the dialog.
   * @param ivTipsIcon     An ImageView displaying a tips icon for additional information.
   * @param socSliderView  A custom DeviceSliderLineView used to set the SOC value.
   * @param titleSocSetting A TextView for displaying the title of the dialog.
   * @param tvSlideValue   A TextView to display the currently selected SOC value.
   */
  private DeviceDialogSocSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSetup, @NonNull ImageView ivClose, @NonNull ImageView ivTipsIcon,
      @NonNull DeviceSliderLineView socSliderView, @NonNull TextView titleSocSetting,
      @NonNull TextView tvSlideValue) {
    // Reached only through bind(), which has already ensured all six views are non-null.
    this.rootView = rootView;
    this.btnSetup = btnSetup;
    this.ivClose = ivClose;
    this.ivTipsIcon = ivTipsIcon;
    this.socSliderView = socSliderView;
    this.titleSocSetting = titleSocSetting;
    this.tvSlideValue = tvSlideValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object bind() received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DeviceDialogSocSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so XML layout_* attributes on the root are not resolved into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogSocSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the inflated root; passing true would return parent,
    // and bind() would then look in the wrong view.
    View root = inflater.inflate(R.layout.device_dialog_soc_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogSocSettingBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in declaration order. A break skips the constructor call with id left at
    // the ID that was not found.
    missingId: {
      id = R.id.btn_setup;
      AppCompatButton btnSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnSetup == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_tips_icon;
      ImageView ivTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsIcon == null) {
        break missingId;
      }

      id = R.id.soc_slider_view;
      DeviceSliderLineView socSliderView = ViewBindings.findChildViewById(rootView, id);
      if (socSliderView == null) {
        break missingId;
      }

      id = R.id.title_soc_setting;
      TextView titleSocSetting = ViewBindings.findChildViewById(rootView, id);
      if (titleSocSetting == null) {
        break missingId;
      }

      id = R.id.tv_slide_value;
      TextView tvSlideValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideValue == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other type throws
      // ClassCastException.
      return new DeviceDialogSocSettingBinding((ConstraintLayout) rootView, btnSetup, ivClose,
          ivTipsIcon, socSliderView, titleSocSetting, tvSlideValue);
    }
    // The resource name is used rather than the raw int so the message points at a layout ID name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
