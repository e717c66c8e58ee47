/*
 * Binds the comm_currency_item layout: a ConstraintLayout root with two AppCompatTextView children
 * found by id. Both inflate overloads create the tree and pass it to bind. bind either returns an
 * instance with both text views set or throws, naming the first id it could not find.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class CommCurrencyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCountryName;

  @NonNull
  public final AppCompatTextView tvCurrency;

  private CommCurrencyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCountryName, @NonNull AppCompatTextView tvCurrency) {
    this.rootView = rootView;
    this.tvCountryName = tvCountryName;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommCurrencyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommCurrencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater applies the parent's layout params, while passing false in
    // that call keeps the view detached until the optional addView; a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.comm_currency_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommCurrencyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // tv_country_name is tried before tv_currency, and the first failure stops the search, so only
    // one missing id is ever reported.
    missingId: {
      id = R.id.tv_country_name;
      AppCompatTextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      // The root is cast only after both children were found; a root of another type throws
      // ClassCastException here.
      return new CommCurrencyItemBinding((ConstraintLayout) rootView, tvCountryName, tvCurrency);
    }
    // id holds whichever lookup failed, so the resource name, ending in id/tv_currency for
    // example, points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
