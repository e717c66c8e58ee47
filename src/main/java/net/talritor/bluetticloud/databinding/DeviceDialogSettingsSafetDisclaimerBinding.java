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

/**
 * A ViewBinding class for "device_dialog_settings_safet_disclaimer.xml" layout, responsible for managing views and view bindings.
 */
public final class DeviceDialogSettingsSafetDisclaimerBinding implements ViewBinding {
    // The root view of the layout, which holds all the other views.
  @NonNull
  private final ConstraintLayout rootView;

        // Represents a button that users interact with to agree on safety disclaimer terms.
  @NonNull
  public final AppCompatButton btnAgree;

        // Represents another button for disagreeing with safety disclaimer terms.
  @NonNull
  public final AppCompatButton btnDisagree;

        // Represents an image view used as a close icon on the dialog.
  @NonNull
  public final ImageView ivClose;

        // Displays the safety disclaimer tips or information to the user.
  @NonNull
  public final TextView tvTips;

        // Shows the title of the safety disclaimer dialog.
  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind(), so every argument has passed its null check.
   */
  private DeviceDialogSettingsSafetDisclaimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAgree, @NonNull AppCompatButton btnDisagree,
      @NonNull ImageView ivClose, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.ivClose = ivClose;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the root view of the layout and binds views in a single method call.
   */
  public static DeviceDialogSettingsSafetDisclaimerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_width and layout_height from the XML are not turned
    // into LayoutParams; whoever adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the root view of the layout and binds views in a single method call, with optional parent ViewGroup and a flag to attach to the parent view.
   */
  public static DeviceDialogSettingsSafetDisclaimerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. The later addView gives
    // the same attachment without inflate returning parent.
    View root = inflater.inflate(R.layout.device_dialog_settings_safet_disclaimer, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views in a single method call to the root view.
   */
  @NonNull
  public static DeviceDialogSettingsSafetDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the return below, and id then holds the ID whose view was missing. The
    // order of lookups decides which ID is reported first.
    missingId: {
      id = R.id.btn_agree;
      AppCompatButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      AppCompatButton btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting fails if rootView is not a ConstraintLayout.
      return new DeviceDialogSettingsSafetDisclaimerBinding((ConstraintLayout) rootView, btnAgree,
          btnDisagree, ivClose, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
