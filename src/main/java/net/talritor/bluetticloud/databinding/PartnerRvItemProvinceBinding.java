/*
 * Binds the partner_rv_item_province layout, whose root is itself a TextView with no children to
 * look up. bind casts the root and passes it as both rootView and tvAmount, so the two fields
 * always refer to the same view.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

public final class PartnerRvItemProvinceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so setting its text changes the root view.
   */
  @NonNull
  public final TextView tvAmount;

  private PartnerRvItemProvinceBinding(@NonNull TextView rootView, @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerRvItemProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerRvItemProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.partner_rv_item_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerRvItemProvinceBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts unchanged and be stored in the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    TextView textView = (TextView) rootView;

    return new PartnerRvItemProvinceBinding((TextView) rootView, textView);
  }
}
