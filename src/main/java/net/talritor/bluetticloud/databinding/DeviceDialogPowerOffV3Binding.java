/*
 * Binds the device_dialog_power_off_v3 layout, whose root is a FrameLayout, to typed fields for
 * its seven child views. inflate builds the tree and passes it to bind. bind looks each child up
 * by id in a fixed order and constructs the binding only once all are present. A failed lookup
 * ends with a NullPointerException naming the missing resource. A root that is not a FrameLayout
 * fails the cast.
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

public final class DeviceDialogPowerOffV3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * btn_cancel is bound as a TextView, so the layout may declare it as TextView or any subclass of
   * it, Button included.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final AppCompatButton btnPowerOff;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Typed as JProgressView; the layout element for progress_view_count_down must be that class or
   * a subclass.
   */
  @NonNull
  public final JProgressView progressViewCountDown;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DeviceDialogPowerOffV3Binding(@NonNull FrameLayout rootView,
      @NonNull TextView btnCancel, @NonNull AppCompatButton btnPowerOff,
      @NonNull ConstraintLayout layoutContent, @NonNull JProgressView progressViewCountDown,
      @NonNull TextView tvCountDown, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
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
  public static DeviceDialogPowerOffV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogPowerOffV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only, and attaching happens below. So attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.device_dialog_power_off_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogPowerOffV3Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_power_off;
      AppCompatButton btnPowerOff = ViewBindings.findChildViewById(rootView, id);
      if (btnPowerOff == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded. The FrameLayout cast needs the layout's root
      // element to be that type.
      return new DeviceDialogPowerOffV3Binding((FrameLayout) rootView, btnCancel, btnPowerOff,
          layoutContent, progressViewCountDown, tvCountDown, tvTips, tvTitle);
    }
    // Example: btn_cancel through progress_view_count_down resolve but tv_count_down does not.
    // Then id holds R.id.tv_count_down, the message names it, and tv_tips and tv_title are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
