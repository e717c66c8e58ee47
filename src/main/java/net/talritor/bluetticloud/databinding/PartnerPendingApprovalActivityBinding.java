/*
 * Connects a pending-approval layout to typed view fields. inflate builds the layout and hands the
 * root to bind, or bind is called on an existing view. bind resolves each required child by id,
 * reuses the root itself as one of the fields, and throws naming the first id it cannot find.
 * getRoot gives the ConstraintLayout to attach or show.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class PartnerPendingApprovalActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final AppCompatImageView ivHandshake;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * Not a separate child: it holds the root ConstraintLayout itself, so it and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView tips2;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvPartner;

  @NonNull
  public final TextView tvStatus;

  private PartnerPendingApprovalActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImage, @NonNull Button btnConfirm,
      @NonNull AppCompatImageView ivHandshake, @NonNull AppCompatImageView ivLogo,
      @NonNull ConstraintLayout layout2, @NonNull TextView tips2, @NonNull HeadTopView titleBar,
      @NonNull TextView tvPartner, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.btnConfirm = btnConfirm;
    this.ivHandshake = ivHandshake;
    this.ivLogo = ivLogo;
    this.layout_2 = layout2;
    this.tips2 = tips2;
    this.titleBar = titleBar;
    this.tvPartner = tvPartner;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerPendingApprovalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerPendingApprovalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the single-argument path, attaching is done by hand after inflation. The parent only
    // supplies layout params, and the root given to bind is always this layout's own top view.
    View root = inflater.inflate(R.layout.partner_pending_approval_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves eight children by id and takes the root as one more field. Any lookup that returns
   * null ends the block early, and the error path then reports that id.
   */
  @NonNull
  public static PartnerPendingApprovalActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_handshake;
      AppCompatImageView ivHandshake = ViewBindings.findChildViewById(rootView, id);
      if (ivHandshake == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // No lookup is done for this field; the root is cast directly, and id is left unchanged.
      // Because the cast sits between lookups, a root that is not a ConstraintLayout throws a
      // ClassCastException before tips2 and the later ids are checked.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.tips2;
      TextView tips2 = ViewBindings.findChildViewById(rootView, id);
      if (tips2 == null) {
        break missingId;
      }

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

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new PartnerPendingApprovalActivityBinding((ConstraintLayout) rootView, bgImage,
          btnConfirm, ivHandshake, ivLogo, layout2, tips2, titleBar, tvPartner, tvStatus);
    }
    // Here id holds the last id tried. Since the cast above does not touch it, a missing tips2 is
    // still reported as tips2 and not as anything from the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
