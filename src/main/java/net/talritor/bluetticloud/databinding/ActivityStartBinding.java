/*
 * Gives typed access to the views of the activity_start layout through view binding, under a
 * ConstraintLayout root. The views are connect and login controls, a logo, font-size and theme
 * icons, Facebook, Google and Twitter icons, and app version and language texts. inflate always
 * inflates without attaching, optionally adds the root to the parent, then calls bind. bind
 * resolves all ten child views in declaration order and either builds the binding or throws a
 * NullPointerException naming the first absent id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Though its name suggests a button, btnConnect is typed LinearLayout, so callers get only
   * LinearLayout and View methods on it.
   */
  @NonNull
  public final LinearLayout btnConnect;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatImageView ivFontSize;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivTheme;

  @NonNull
  public final AppCompatImageView ivThirdFacebook;

  @NonNull
  public final AppCompatImageView ivThirdGoogle;

  @NonNull
  public final AppCompatImageView ivThirdTwitter;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final AppCompatTextView tvLanguage;

  private ActivityStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnConnect, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatImageView ivFontSize, @NonNull ImageView ivLogo,
      @NonNull AppCompatImageView ivTheme, @NonNull AppCompatImageView ivThirdFacebook,
      @NonNull AppCompatImageView ivThirdGoogle, @NonNull AppCompatImageView ivThirdTwitter,
      @NonNull TextView tvAppVersion, @NonNull AppCompatTextView tvLanguage) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnLogin = btnLogin;
    this.ivFontSize = ivFontSize;
    this.ivLogo = ivLogo;
    this.ivTheme = ivTheme;
    this.ivThirdFacebook = ivThirdFacebook;
    this.ivThirdGoogle = ivThirdGoogle;
    this.ivThirdTwitter = ivThirdTwitter;
    this.tvAppVersion = tvAppVersion;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout_* attributes that need a parent are not
    // applied and the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false on purpose: with true, inflate returns parent, and bind would then look for
    // the ids under parent rather than under the new layout.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Ten lookups follow, and the first one that returns null breaks out with id set to that
    // view's id; for example, a layout missing both iv_logo and tv_language reports iv_logo.
    missingId: {
      id = R.id.btn_connect;
      // The generic findChildViewById takes its type from the variable, so a view with this id but
      // an incompatible class fails with ClassCastException rather than returning null.
      LinearLayout btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.iv_font_size;
      AppCompatImageView ivFontSize = ViewBindings.findChildViewById(rootView, id);
      if (ivFontSize == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_theme;
      AppCompatImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.iv_third_facebook;
      AppCompatImageView ivThirdFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdFacebook == null) {
        break missingId;
      }

      id = R.id.iv_third_google;
      AppCompatImageView ivThirdGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdGoogle == null) {
        break missingId;
      }

      id = R.id.iv_third_twitter;
      AppCompatImageView ivThirdTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdTwitter == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_language;
      AppCompatTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // Casting rootView assumes the inflated root is a ConstraintLayout.
      return new ActivityStartBinding((ConstraintLayout) rootView, btnConnect, btnLogin, ivFontSize,
          ivLogo, ivTheme, ivThirdFacebook, ivThirdGoogle, ivThirdTwitter, tvAppVersion,
          tvLanguage);
    }
    // Reached only through a break; getResourceName gives the package-qualified name of the
    // missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
