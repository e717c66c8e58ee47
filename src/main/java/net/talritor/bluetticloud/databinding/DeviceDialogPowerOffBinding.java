/*
 * Binds the device_dialog_power_off layout to seven typed child views under a FrameLayout root.
 * The children are btn_cancel, btn_power_off, layout_content, progress_view_count_down,
 * tv_count_down, tv_tips and tv_title. inflate builds the tree and always finishes in bind. bind
 * resolves the ids one after another in the order listed and constructs the binding only when all
 * seven are present. The first absent id ends the search with a NullPointerException naming it, so
 * a layout edit that drops or renames any of these ids breaks binding at runtime.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.progressbar.JProgressView;

public final class DeviceDialogPowerOffBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as TextView, so any TextView subclass with id btn_cancel satisfies the lookup,
   * including a Button.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final AppCompatButton btnPowerOff;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final JProgressView progressViewCountDown;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, so all seven fields are filled with views that were found.
   */
  private DeviceDialogPowerOffBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull AppCompatButton btnPowerOff, @NonNull ConstraintLayout layoutContent,
      @NonNull JProgressView progressViewCountDown, @NonNull TextView tvCountDown,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPowerOff = btnPowerOff;
    this.layoutContent = layoutContent;
    this.progressViewCountDown = progressViewCountDown;
    this.tvCountDown = tvCountDown;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogPowerOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_ attributes are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogPowerOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than the parent,
    // and bind depends on that. The parent only supplies layout params; attaching is done by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.device_dialog_power_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogPowerOffBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_power_off;
      // The assignment checks the type. A view with id btn_power_off that is not an
      // AppCompatButton throws ClassCastException instead of reaching the null check.
      AppCompatButton btnPowerOff = ViewBindings.findChildViewById(rootView, id);
      if (btnPowerOff == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // JProgressView is resolved like the platform views. Its lookup only checks id and type, so
      // a layout with a plain view under this id fails with ClassCastException.
      id = R.id.progress_view_count_down;
      JProgressView progressViewCountDown = ViewBindings.findChildViewById(rootView, id);
      if (progressViewCountDown == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Example: if both progress_view_count_down and tv_title are missing, the block is left at
      // the fourth lookup with id set to R.id.progress_view_count_down. The remaining lookups
      // never run, so the message names only that id.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root element must be a FrameLayout, or this cast throws ClassCastException.
      return new DeviceDialogPowerOffBinding((FrameLayout) rootView, btnCancel, btnPowerOff,
          layoutContent, progressViewCountDown, tvCountDown, tvTips, tvTitle);
    }
    // Builds the message from the full resource name of whichever id was being checked when the
    // block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
