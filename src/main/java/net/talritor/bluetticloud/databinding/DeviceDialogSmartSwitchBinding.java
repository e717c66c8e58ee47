/*
 * Binds the smart-switch dialog layout to typed view references. inflate turns the layout resource
 * into a view tree and passes it to bind, which finds the placeholder image and the Lottie
 * animation inside it before constructing the object. Because construction happens only after both
 * lookups succeed, an instance never holds a null view.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.talritor.bluetticloud.R;

public final class DeviceDialogSmartSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final LottieAnimationView lottie;

  private DeviceDialogSmartSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlaceholder, @NonNull LottieAnimationView lottie) {
    this.rootView = rootView;
    this.ivPlaceholder = ivPlaceholder;
    this.lottie = lottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogSmartSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogSmartSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView below. So
    // attachToParent true with a null parent fails there, while a null parent with false just
    // returns a detached tree.
    View root = inflater.inflate(R.layout.device_dialog_smart_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogSmartSwitchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, when one fails, the break leaves it naming that view.
    // For example, if iv_placeholder is found but lottie is not, id still equals R.id.lottie and
    // the message names lottie.
    missingId: {
      id = R.id.iv_placeholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // The cast assumes the layout's outer element is a ConstraintLayout; binding a root of
      // another type fails here with ClassCastException.
      return new DeviceDialogSmartSwitchBinding((ConstraintLayout) rootView, ivPlaceholder, lottie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
