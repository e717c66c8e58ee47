/*
 * Binds a row layout with a ConstraintLayout root and holds typed references to nine children
 * found by id, plus the root exposed a second time as clView. inflate builds the tree and passes
 * it to bind. bind is also usable alone on a tree inflated elsewhere. bind looks up each child in
 * a fixed order and stops at the first one missing, throwing with that id's resource name. A
 * returned object therefore always has every reference set and tied to one tree.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

public final class AdpterCmUserinfosingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root, not to a child. bind hands the same cast root to both the private field
   * and this one.
   */
  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final ImageView imgIsFocus;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDz;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvText;

  private AdpterCmUserinfosingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clView, @NonNull AppCompatImageView imgIcon,
      @NonNull ImageView imgIsFocus, @NonNull LinearLayout llImage, @NonNull TextView tvDate,
      @NonNull TextView tvDz, @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull TextView tvTag, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.clView = clView;
    this.imgIcon = imgIcon;
    this.imgIsFocus = imgIsFocus;
    this.llImage = llImage;
    this.tvDate = tvDate;
    this.tvDz = tvDz;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpterCmUserinfosingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so any layout params on the root come only from its
    // layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpterCmUserinfosingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, but false keeps the inflater from attaching
    // it. The explicit addView below attaches only on request and needs a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.adpter_cm_userinfosingle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpterCmUserinfosingleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casting first means a root of another class fails with ClassCastException before any child
      // is checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;
      id = R.id.imgIcon;
      // Each lookup casts its match to the declared type. A view that has the id but an
      // incompatible class throws ClassCastException instead of reaching the missing-view branch.
      AppCompatImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgIsFocus;
      ImageView imgIsFocus = rootView.findViewById(id);
      if (imgIsFocus == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDz;
      TextView tvDz = rootView.findViewById(id);
      if (tvDz == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new AdpterCmUserinfosingleBinding((ConstraintLayout) rootView, rootView1, imgIcon,
          imgIsFocus, llImage, tvDate, tvDz, tvLocation, tvName, tvTag, tvText);
    }
    // Runs only after a break, with id left at the failed lookup. For example, if tvName is
    // missing, the earlier six lookups have passed and the message ends with the tvName id's full
    // name in package:id/tvName form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
