/*
 * Binds the floating animation layout: a FrameLayout root that holds a LottieAnimationView and a
 * close ImageView. inflate creates the views and passes the root to bind. bind requires both
 * children and throws a NullPointerException naming the first one missing.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;

import net.talritor.bluetticloud.R;

/**
 * Binding for layout_float_lottie_view (DragFloatingLottieView): the animation and its close
 * button.
 */
public final class LayoutFloatLottieViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView ivLottie;

  @NonNull
  public final ImageView ivPopClose;

  private LayoutFloatLottieViewBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView ivLottie, @NonNull ImageView ivPopClose) {
    this.rootView = rootView;
    this.ivLottie = ivLottie;
    this.ivPopClose = ivPopClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatLottieViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatLottieViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding is done explicitly, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_float_lottie_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first view that is absent.
   */
  @NonNull
  public static LayoutFloatLottieViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the absent view. iv_lottie is
    // checked before iv_pop_close, so if both are missing iv_lottie is reported.
    missingId: {
      id = R.id.iv_lottie;
      LottieAnimationView ivLottie = ViewBindings.findChildViewById(rootView, id);
      if (ivLottie == null) {
        break missingId;
      }

      id = R.id.iv_pop_close;
      ImageView ivPopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPopClose == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a root of another type throws ClassCastException.
      return new LayoutFloatLottieViewBinding((FrameLayout) rootView, ivLottie, ivPopClose);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
