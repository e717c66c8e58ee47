/*
 * Binds the shop_popup_location layout, a ConstraintLayout root, to an object with final fields
 * for an add-new-address text, an enter Button, a divider, a general image, a close image, a
 * LinearLayout, a select image, and several address and tips text views. Both inflate overloads
 * reach bind, which resolves every ID in field order. It either returns the complete object or
 * throws for the first missing ID.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

public final class ShopPopupLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addNewAddress;

  /**
   * Typed as android.widget.Button. bind casts the view at btn_enter to this type, so a widget
   * outside the Button hierarchy there throws ClassCastException.
   */
  @NonNull
  public final Button btnEnter;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as LinearLayout, so callers can use it as a container. bind throws ClassCastException if
   * the view at ll_user_address is another ViewGroup type.
   */
  @NonNull
  public final LinearLayout llUserAddress;

  @NonNull
  public final ImageView selectUserAddress;

  @NonNull
  public final TextView titleAddress;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvUserAddress;

  @NonNull
  public final TextView tvWelcomeTips;

  /**
   * Stores the views without checks. bind, the only caller, passes them in this parameter order
   * and has already rejected nulls.
   */
  private ShopPopupLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addNewAddress, @NonNull Button btnEnter, @NonNull View dividerLine,
      @NonNull ImageView imageView, @NonNull ImageView ivClose, @NonNull LinearLayout llUserAddress,
      @NonNull ImageView selectUserAddress, @NonNull TextView titleAddress,
      @NonNull TextView tvLocationAddress, @NonNull TextView tvUserAddress,
      @NonNull TextView tvWelcomeTips) {
    this.rootView = rootView;
    this.addNewAddress = addNewAddress;
    this.btnEnter = btnEnter;
    this.dividerLine = dividerLine;
    this.imageView = imageView;
    this.ivClose = ivClose;
    this.llUserAddress = llUserAddress;
    this.selectUserAddress = selectUserAddress;
    this.titleAddress = titleAddress;
    this.tvLocationAddress = tvLocationAddress;
    this.tvUserAddress = tvUserAddress;
    this.tvWelcomeTips = tvWelcomeTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopPopupLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopPopupLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The separate attach step below throws
    // NullPointerException when attachToParent is true and parent is null. A bind failure
    // afterwards leaves the root already attached.
    View root = inflater.inflate(R.layout.shop_popup_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopPopupLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Checks run from add_new_address to tv_welcome_tips. If only imageView and tv_user_address
    // are missing, id stops at imageView and the message names it.
    missingId: {
      id = R.id.add_new_address;
      TextView addNewAddress = rootView.findViewById(id);
      if (addNewAddress == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_user_address;
      LinearLayout llUserAddress = rootView.findViewById(id);
      if (llUserAddress == null) {
        break missingId;
      }

      id = R.id.select_user_address;
      ImageView selectUserAddress = rootView.findViewById(id);
      if (selectUserAddress == null) {
        break missingId;
      }

      id = R.id.title_address;
      TextView titleAddress = rootView.findViewById(id);
      if (titleAddress == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      TextView tvLocationAddress = rootView.findViewById(id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_user_address;
      TextView tvUserAddress = rootView.findViewById(id);
      if (tvUserAddress == null) {
        break missingId;
      }

      id = R.id.tv_welcome_tips;
      TextView tvWelcomeTips = rootView.findViewById(id);
      if (tvWelcomeTips == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a different root type throws ClassCastException
      // here, after all lookups have succeeded.
      return new ShopPopupLocationBinding((ConstraintLayout) rootView, addNewAddress, btnEnter,
          dividerLine, imageView, ivClose, llUserAddress, selectUserAddress, titleAddress,
          tvLocationAddress, tvUserAddress, tvWelcomeTips);
    }
    // getResourceName turns the stored integer into a package:id/entry string. The message then
    // reads Missing required view with ID: followed, for example, by a name ending in
    // id/imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
