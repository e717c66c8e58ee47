/*
 * Binds the partner_qr_code_activity layout: two ImageViews, a HeadTopView and two TextViews under
 * a ConstraintLayout root, each exposed as a final field. Callers either inflate through one of
 * the two inflate methods, which end in bind, or pass an already inflated tree straight to bind.
 * bind finds the views in field order and stops at the first absent id with a NullPointerException
 * naming it. Otherwise it builds the binding through the private constructor.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class PartnerQrCodeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvPartner;

  @NonNull
  public final TextView tvPn;

  private PartnerQrCodeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCode, @NonNull ImageView ivIcon, @NonNull HeadTopView titleBar,
      @NonNull TextView tvPartner, @NonNull TextView tvPn) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.ivIcon = ivIcon;
    this.titleBar = titleBar;
    this.tvPartner = tvPartner;
    this.tvPn = tvPn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and attached by hand, so the returned root is the
    // layout's own top view. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.partner_qr_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerQrCodeActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // This layout uses the id title_bar, while the order details layout binds its HeadTopView
      // through titleBar, so each lookup must match its own layout's spelling.
      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_partner;
      TextView tvPartner = ViewBindings.findChildViewById(rootView, id);
      if (tvPartner == null) {
        break missingId;
      }

      id = R.id.tv_pn;
      TextView tvPn = ViewBindings.findChildViewById(rootView, id);
      if (tvPn == null) {
        break missingId;
      }

      return new PartnerQrCodeActivityBinding((ConstraintLayout) rootView, ivCode, ivIcon, titleBar,
          tvPartner, tvPn);
    }
    // The id left by the break is turned back into its resource name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
