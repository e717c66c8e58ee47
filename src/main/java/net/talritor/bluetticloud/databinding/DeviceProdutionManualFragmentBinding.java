/*
 * Binds the manual list screen's layout to typed references to its views. inflate loads the layout
 * resource and passes the view tree to bind. bind finds each required child by id and hands them
 * all to the private constructor. The included placeholder is wrapped in its own
 * LayoutPlaceHolderViewBinding instead of being exposed as a plain View. Every field is final and
 * set once, so a binding always stays tied to the one tree it was built from. If any required
 * child is missing, no binding is returned and an exception names that child's id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceProdutionManualFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is typed as ConstraintLayout because bind
   * casts the bound root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLanguage;

  @NonNull
  public final ConstraintLayout clVersion;

  /**
   * Holds the nested binding for the included placeholder layout, so that layout's own children
   * are reached through this object.
   */
  @NonNull
  public final LayoutPlaceHolderViewBinding empty;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivManual;

  @NonNull
  public final ImageView ivVersion;

  @NonNull
  public final RecyclerView rvManual;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private DeviceProdutionManualFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLanguage, @NonNull ConstraintLayout clVersion,
      @NonNull LayoutPlaceHolderViewBinding empty, @NonNull ImageView ivLanguage,
      @NonNull ImageView ivManual, @NonNull ImageView ivVersion, @NonNull RecyclerView rvManual,
      @NonNull TextView tvLanguage, @NonNull TextView tvName, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.clLanguage = clLanguage;
    this.clVersion = clVersion;
    this.empty = empty;
    this.ivLanguage = ivLanguage;
    this.ivManual = ivManual;
    this.ivVersion = ivVersion;
    this.rvManual = rvManual;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceProdutionManualFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceProdutionManualFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters without attaching the
    // root. The next step attaches it by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.device_prodution_manual_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceProdutionManualFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up so a missing one can be reported.
    int id;
    // The lookups run in this fixed order, and the first one that returns null breaks out of the
    // block with id still set to that view's id. For example, if cl_language is found but
    // cl_version is not, id is R.id.cl_version and the message names cl_version.
    missingId: {
      id = R.id.cl_language;
      ConstraintLayout clLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clLanguage == null) {
        break missingId;
      }

      id = R.id.cl_version;
      ConstraintLayout clVersion = ViewBindings.findChildViewById(rootView, id);
      if (clVersion == null) {
        break missingId;
      }

      id = R.id.empty;
      // Fetched as a plain View because it is the root of an included layout. It is wrapped in its
      // own binding before the remaining lookups run.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      LayoutPlaceHolderViewBinding binding_empty = LayoutPlaceHolderViewBinding.bind(empty);

      id = R.id.iv_language;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.iv_manual;
      ImageView ivManual = ViewBindings.findChildViewById(rootView, id);
      if (ivManual == null) {
        break missingId;
      }

      id = R.id.iv_version;
      ImageView ivVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivVersion == null) {
        break missingId;
      }

      id = R.id.rv_manual;
      RecyclerView rvManual = ViewBindings.findChildViewById(rootView, id);
      if (rvManual == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound tree is not a ConstraintLayout.
      return new DeviceProdutionManualFragmentBinding((ConstraintLayout) rootView, clLanguage,
          clVersion, binding_empty, ivLanguage, ivManual, ivVersion, rvManual, tvLanguage, tvName,
          tvVersion);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
