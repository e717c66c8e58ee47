/*
 * Gives typed access to the views of the country_list_activity layout: a search field, a
 * current-country block, an all-countries label, the country RecyclerView and a HeadTopView title
 * bar. Either inflate overload inflates the layout and passes its root to bind. bind finds each
 * required child by id and calls the private constructor only after all of them are found, so
 * every public field of a returned instance is non-null. Callers show getRoot and reach the
 * children through the fields.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class CountryListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCurrCountry;

  @NonNull
  public final AppCompatEditText edtSearch;

  /**
   * A ConstraintLayout Group: setting its visibility also sets the visibility of every view it
   * references, and the layout decides which views those are.
   */
  @NonNull
  public final Group groupCurrCountry;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvAllCountry;

  @NonNull
  public final TextView tvCurrCountry;

  @NonNull
  public final TextView tvCurrCountryName;

  @NonNull
  public final TextView tvCurrCountryNameCode;

  @NonNull
  public final TextView tvCurrCountryPhoneCode;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private CountryListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCurrCountry, @NonNull AppCompatEditText edtSearch,
      @NonNull Group groupCurrCountry, @NonNull ImageView ivSearch,
      @NonNull RecyclerView rvCountry, @NonNull HeadTopView titleBar,
      @NonNull TextView tvAllCountry, @NonNull TextView tvCurrCountry,
      @NonNull TextView tvCurrCountryName, @NonNull TextView tvCurrCountryNameCode,
      @NonNull TextView tvCurrCountryPhoneCode) {
    this.rootView = rootView;
    this.clCurrCountry = clCurrCountry;
    this.edtSearch = edtSearch;
    this.groupCurrCountry = groupCurrCountry;
    this.ivSearch = ivSearch;
    this.rvCountry = rvCountry;
    this.titleBar = titleBar;
    this.tvAllCountry = tvAllCountry;
    this.tvCurrCountry = tvCurrCountry;
    this.tvCurrCountryName = tvCurrCountryName;
    this.tvCurrCountryNameCode = tvCurrCountryNameCode;
    this.tvCurrCountryPhoneCode = tvCurrCountryPhoneCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build LayoutParams for the root, so the root's layout_
    // attributes from the XML are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent then only supplies
    // LayoutParams, the addView below does the attaching, and bind always receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.country_list_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryListActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, and success returns
    // from inside it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.cl_curr_country;
      // findChildViewById is generic, so the result is cast to the declared type here. A view with
      // this id but of an unrelated class throws ClassCastException instead of reaching the break.
      ConstraintLayout clCurrCountry = ViewBindings.findChildViewById(rootView, id);
      if (clCurrCountry == null) {
        break missingId;
      }

      id = R.id.edt_search;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.group_curr_country;
      Group groupCurrCountry = ViewBindings.findChildViewById(rootView, id);
      if (groupCurrCountry == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rv_country;
      RecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all_country;
      TextView tvAllCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCountry == null) {
        break missingId;
      }

      id = R.id.tv_curr_country;
      TextView tvCurrCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrCountry == null) {
        break missingId;
      }

      id = R.id.tv_curr_country_name;
      TextView tvCurrCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrCountryName == null) {
        break missingId;
      }

      id = R.id.tv_curr_country_name_code;
      TextView tvCurrCountryNameCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrCountryNameCode == null) {
        break missingId;
      }

      id = R.id.tv_curr_country_phone_code;
      TextView tvCurrCountryPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrCountryPhoneCode == null) {
        break missingId;
      }

      // The root cast is the last check. It runs only after all eleven children are found.
      return new CountryListActivityBinding((ConstraintLayout) rootView, clCurrCountry, edtSearch,
          groupCurrCountry, ivSearch, rvCountry, titleBar, tvAllCountry, tvCurrCountry,
          tvCurrCountryName, tvCurrCountryNameCode, tvCurrCountryPhoneCode);
    }
    // id still holds the lookup that failed, and lookups run in field order, so only the first
    // missing view is named. For example, if edt_search is absent, the message ends with a name of
    // the form package:id/edt_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
