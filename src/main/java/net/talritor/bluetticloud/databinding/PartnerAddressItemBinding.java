/*
 * Binds one address row layout, partner_address_item, to four TextViews and a plain View named
 * viewIsDefault, all inside a root ConstraintLayout. The row is built either by inflate or by
 * calling bind on an existing row view. Both paths end in bind, which looks up the five children
 * by ID and either builds the instance or throws for the first one not found.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

/**
 * An instance is tied to the single row view given to bind; its final fields never point at
 * another row's views.
 */
public final class PartnerAddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvContactEmail;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewIsDefault;

  private PartnerAddressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddressDetail, @NonNull TextView tvContactEmail,
      @NonNull TextView tvContactPhone, @NonNull TextView tvName, @NonNull View viewIsDefault) {
    this.rootView = rootView;
    this.tvAddressDetail = tvAddressDetail;
    this.tvContactEmail = tvContactEmail;
    this.tvContactPhone = tvContactPhone;
    this.tvName = tvName;
    this.viewIsDefault = viewIsDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout parameters from it without being attached, so bind
    // receives the row root rather than parent.
    View root = inflater.inflate(R.layout.partner_address_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerAddressItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_address_detail;
      TextView tvAddressDetail = rootView.findViewById(id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_contact_email;
      TextView tvContactEmail = rootView.findViewById(id);
      if (tvContactEmail == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone;
      TextView tvContactPhone = rootView.findViewById(id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_is_default;
      // viewIsDefault is typed as plain View, so a view of any class with this ID satisfies the
      // lookup.
      View viewIsDefault = rootView.findViewById(id);
      if (viewIsDefault == null) {
        break missingId;
      }

      // Reaching this point means all five lookups succeeded. A root that is not a
      // ConstraintLayout fails at this cast with ClassCastException.
      return new PartnerAddressItemBinding((ConstraintLayout) rootView, tvAddressDetail,
          tvContactEmail, tvContactPhone, tvName, viewIsDefault);
    }
    // The message names the first missing ID. For example, if the first two lookups succeed and
    // tv_contact_phone is absent, the message ends in id/tv_contact_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
