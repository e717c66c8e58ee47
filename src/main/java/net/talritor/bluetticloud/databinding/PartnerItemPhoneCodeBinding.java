/*
 * Binds two TextViews and a plain View from the partner_item_phone_code layout to final fields.
 * Both inflate overloads inflate the layout and call bind. bind finds tv_country_name,
 * tv_phone_code and view_line in that order below the root and throws with the resource name of
 * the first one missing. Only a root in which all three are found becomes a binding.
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
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class PartnerItemPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvPhoneCode;

  /**
   * Held as a plain View, so any view type under the id view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private PartnerItemPhoneCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCountryName, @NonNull TextView tvPhoneCode, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvCountryName = tvCountryName;
    this.tvPhoneCode = tvPhoneCode;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerItemPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes yield no layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerItemPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so bind always receives the inflated
    // item and never the parent.
    View root = inflater.inflate(R.layout.partner_item_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerItemPhoneCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_phone_code;
      TextView tvPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCode == null) {
        break missingId;
      }

      // view_line is also used by other layouts, but findChildViewById searches only this root, so
      // the match comes from this layout's own hierarchy.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new PartnerItemPhoneCodeBinding((ConstraintLayout) rootView, tvCountryName,
          tvPhoneCode, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
