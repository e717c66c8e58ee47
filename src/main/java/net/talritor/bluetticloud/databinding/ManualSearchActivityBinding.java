/*
 * Binds the manual search screen layout: a title bar, a search area with an edit box and icons, a
 * country text, a tips text, a RecyclerView and an included placeholder layout. inflate inflates
 * R.layout.manual_search_activity and passes the root to bind. bind finds nine children by id in a
 * fixed order and builds the binding only when all are present; otherwise it throws with the name
 * of the first missing id. The included layout is exposed as its own LayoutPlaceHolderViewBinding
 * rather than as a raw view.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class ManualSearchActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText edtSearch;

  /**
   * Binding for an included layout rather than a view; the views inside it are reached through its
   * own fields.
   */
  @NonNull
  public final LayoutPlaceHolderViewBinding empty;

  /**
   * Declared as plain View, so callers get only View methods through this field.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final ImageView search;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvTips;

  private ManualSearchActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ConstraintLayout clSearch, @NonNull EditText edtSearch,
      @NonNull LayoutPlaceHolderViewBinding empty, @NonNull View line, @NonNull RecyclerView rvData,
      @NonNull ImageView search, @NonNull HeadTopView titleBar, @NonNull TextView tvCountry,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.clSearch = clSearch;
    this.edtSearch = edtSearch;
    this.empty = empty;
    this.line = line;
    this.rvData = rvData;
    this.search = search;
    this.titleBar = titleBar;
    this.tvCountry = tvCountry;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked, is done by addView
    // afterwards.
    View root = inflater.inflate(R.layout.manual_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualSearchActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Any break skips the return and lands on the throw, so the binding is built only if every
    // lookup succeeds.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.empty;
      // The placeholder is found first as a plain View. The null check comes before wrapping, so
      // LayoutPlaceHolderViewBinding.bind never receives null.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The wrapping happens before the remaining lookups. Any failure inside the included binding
      // therefore surfaces before missing views further down, such as line or rv_data, are
      // reported.
      LayoutPlaceHolderViewBinding binding_empty = LayoutPlaceHolderViewBinding.bind(empty);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ManualSearchActivityBinding((ConstraintLayout) rootView, arrow, clSearch,
          edtSearch, binding_empty, line, rvData, search, titleBar, tvCountry, tvTips);
    }
    // Converts the failing int id into its resource name so the message identifies the view, e.g.
    // package:id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
