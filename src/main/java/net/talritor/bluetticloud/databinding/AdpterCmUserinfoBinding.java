/*
 * Binds a row layout with a ConstraintLayout root and keeps typed references to twelve children
 * found by id, plus the root itself. Callers get an instance from inflate, which builds the tree
 * and hands it to bind, or from bind directly on a tree they already inflated. bind checks the
 * children one after another in a fixed order. It returns only when every one is present;
 * otherwise it throws a NullPointerException that names the first missing id. Every reference is
 * final and non-null once the object exists, so callers need no null checks on these views.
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

public final class AdpterCmUserinfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView. bind passes the root for both arguments, so changing this view
   * changes the whole row.
   */
  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final ImageView imgIsFocus;

  @NonNull
  public final AppCompatImageView ivCertification;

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
  public final TextView tvPl;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvText;

  /**
   * Declared as plain View, so any element with this id is accepted whatever its class.
   */
  @NonNull
  public final View viewLine;

  private AdpterCmUserinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clView, @NonNull AppCompatImageView imgIcon,
      @NonNull ImageView imgIsFocus, @NonNull AppCompatImageView ivCertification,
      @NonNull LinearLayout llImage, @NonNull TextView tvDate, @NonNull TextView tvDz,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvPl,
      @NonNull TextView tvTag, @NonNull TextView tvText, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clView = clView;
    this.imgIcon = imgIcon;
    this.imgIsFocus = imgIsFocus;
    this.ivCertification = ivCertification;
    this.llImage = llImage;
    this.tvDate = tvDate;
    this.tvDz = tvDz;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPl = tvPl;
    this.tvTag = tvTag;
    this.tvText = tvText;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpterCmUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root keeps only the layout params its own
    // layout defines.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpterCmUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only to get suitable layout params, never attaching here.
    // Attaching happens in the next step when the flag is set. That step calls addView on the
    // parent, so a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.adpter_cm_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpterCmUserinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any child lookup. A layout whose top element is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;
      id = R.id.imgIcon;
      AppCompatImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgIsFocus;
      ImageView imgIsFocus = rootView.findViewById(id);
      if (imgIsFocus == null) {
        break missingId;
      }

      // The id is spelled iv_certification while the field is ivCertification. Renaming either one
      // means updating this lookup too, or bind will throw for it.
      id = R.id.iv_certification;
      AppCompatImageView ivCertification = rootView.findViewById(id);
      if (ivCertification == null) {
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

      id = R.id.tvPl;
      TextView tvPl = rootView.findViewById(id);
      if (tvPl == null) {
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

      // The id is view_line while the field is viewLine. As with every lookup here, a null result
      // jumps straight to the error path and skips the remaining checks.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new AdpterCmUserinfoBinding((ConstraintLayout) rootView, rootView1, imgIcon, imgIsFocus,
          ivCertification, llImage, tvDate, tvDz, tvLocation, tvName, tvPl, tvTag, tvText,
          viewLine);
    }
    // id still names the failed lookup at this point. For example, if only tvLocation is absent,
    // all earlier lookups pass and the message names the tvLocation id in package:id/tvLocation
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
