/*
 * Binds the function-description layout, whose root is a NestedScrollView, to typed fields for a
 * placeholder image, a Lottie animation view and three text views. The inflate overloads create
 * the view tree and delegate to bind, which checks each required child id in turn and throws if
 * any one is absent, so a constructed binding never holds a null view. Callers reach the scroll
 * container through getRoot.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.talritor.bluetticloud.R;

/**
 * Class implementing {@link ViewBinding} to encapsulate view binding operations for the layout file
 * device_dialog_settings_func_desc.xml.
 */
public final class DeviceDialogSettingsFuncDescBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView tvDescBtm;

  @NonNull
  public final TextView tvDescTop;

  @NonNull
  public final TextView tvSubTitle;

  private DeviceDialogSettingsFuncDescBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivPlaceholder, @NonNull LottieAnimationView lottie,
      @NonNull TextView tvDescBtm, @NonNull TextView tvDescTop, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.ivPlaceholder = ivPlaceholder;
    this.lottie = lottie;
    this.tvDescBtm = tvDescBtm;
    this.tvDescTop = tvDescTop;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogSettingsFuncDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogSettingsFuncDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_dialog_settings_func_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogSettingsFuncDescBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order (iv_placeholder, lottie, tv_desc_btm, tv_desc_top,
    // tv_sub_title), and the first miss stops the search, so views after it are not checked and
    // only that one id is reported.
    int id;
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

      id = R.id.tv_desc_btm;
      TextView tvDescBtm = ViewBindings.findChildViewById(rootView, id);
      if (tvDescBtm == null) {
        break missingId;
      }

      id = R.id.tv_desc_top;
      TextView tvDescTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTop == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a NestedScrollView; a different root type
      // fails here with ClassCastException instead of the missing-view error.
      return new DeviceDialogSettingsFuncDescBinding((NestedScrollView) rootView, ivPlaceholder,
          lottie, tvDescBtm, tvDescTop, tvSubTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message; throwing
    // instead of returning null means callers never receive a partially bound dialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
