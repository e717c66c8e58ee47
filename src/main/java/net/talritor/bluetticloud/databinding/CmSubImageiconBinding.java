/*
 * Holds typed references to the views of the cm_sub_imageicon layout: a ConstraintLayout root with
 * two image views, a certification AppCompatImageView and a name TextView. Instances come only
 * from bind, which both inflate overloads call after inflating. bind walks the tree once, and the
 * private constructor stores each view in a final field, so the references never change after
 * creation.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

public final class CmSubImageiconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView ivCertification;

  @NonNull
  public final TextView tvName;

  private CmSubImageiconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgFlag,
      @NonNull AppCompatImageView imgIcon, @NonNull AppCompatImageView ivCertification,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgFlag = imgFlag;
    this.imgIcon = imgIcon;
    this.ivCertification = ivCertification;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmSubImageiconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmSubImageiconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always left false here and done by hand below; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cm_sub_imageicon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmSubImageiconBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.imgFlag;
      ImageView imgFlag = rootView.findViewById(id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.iv_certification;
      AppCompatImageView ivCertification = rootView.findViewById(id);
      if (ivCertification == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the bound view is itself a ConstraintLayout; a root of another type fails
      // here with ClassCastException after all four lookups pass.
      return new CmSubImageiconBinding((ConstraintLayout) rootView, imgFlag, imgIcon,
          ivCertification, tvName);
    }
    // Reached only via break, with id still holding the lookup that failed. If imgFlag is found
    // but imgIcon is not, the message names imgIcon and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
