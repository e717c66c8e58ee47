/*
 * Binds the device_dialog_upgrading layout, exposing as typed fields a close image, a Lottie
 * animation view, a progress bar and four text views. inflate builds the view tree from the layout
 * and delegates to bind. bind finds each child by id and passes them all to the private
 * constructor, so a returned instance never holds a null field. A missing id or a root that is not
 * a ConstraintLayout ends in an exception instead of a partly filled binding.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.talritor.bluetticloud.R;

public final class DeviceDialogUpgradingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LottieAnimationView lottieUpgrade;

  @NonNull
  public final ProgressBar pbUpgrade;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpgradeStatus;

  @NonNull
  public final TextView tvUpgradeTips2;

  private DeviceDialogUpgradingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull LottieAnimationView lottieUpgrade,
      @NonNull ProgressBar pbUpgrade, @NonNull TextView tvProgress, @NonNull TextView tvTitle,
      @NonNull TextView tvUpgradeStatus, @NonNull TextView tvUpgradeTips2) {
    this.rootView = rootView;
    this.close = close;
    this.lottieUpgrade = lottieUpgrade;
    this.pbUpgrade = pbUpgrade;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.tvUpgradeStatus = tvUpgradeStatus;
    this.tvUpgradeTips2 = tvUpgradeTips2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, which is the view callers attach or
    // display. The child fields all live under it.
    return rootView;
  }

  @NonNull
  public static DeviceDialogUpgradingBinding inflate(@NonNull LayoutInflater inflater) {
    // This form is the same as calling inflate(inflater, null, false): the root is detached and no
    // parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogUpgradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent's layout params be applied without attaching.
    // Attachment then happens only through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.device_dialog_upgrading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogUpgradingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The seven lookups share one exit. The first null result breaks here and skips the remaining
    // lookups. For example, a layout without pb_upgrade is reported as pb_upgrade even if
    // tv_progress is also absent.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.lottie_upgrade;
      LottieAnimationView lottieUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (lottieUpgrade == null) {
        break missingId;
      }

      id = R.id.pb_upgrade;
      ProgressBar pbUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (pbUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_status;
      TextView tvUpgradeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeStatus == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_tips2;
      TextView tvUpgradeTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTips2 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind on a view of another type fails here with
      // ClassCastException after every child was found.
      return new DeviceDialogUpgradingBinding((ConstraintLayout) rootView, close, lottieUpgrade,
          pbUpgrade, tvProgress, tvTitle, tvUpgradeStatus, tvUpgradeTips2);
    }
    // id still holds the id whose lookup returned null, because each assignment happens before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
