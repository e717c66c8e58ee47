/*
 * Binds the adpter_cm_itemflow layout. The root ConstraintLayout is exposed twice, through getRoot
 * and as clView, alongside two ImageViews and two TextViews found by ID. inflate builds the tree
 * and hands it to bind. bind throws a NullPointerException naming the first absent child, so a
 * holder exists only when every reference is set.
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
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

public final class AdpterCmItemflowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private root, not a separate child, so changes made through it affect
   * the view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final ImageView imgChoose;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  private AdpterCmItemflowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clView, @NonNull ImageView imgChoose, @NonNull ImageView imgIcon,
      @NonNull TextView tvName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.clView = clView;
    this.imgChoose = imgChoose;
    this.imgIcon = imgIcon;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpterCmItemflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpterCmItemflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The attach is done by hand below,
    // and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.adpter_cm_itemflow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpterCmItemflowBinding bind(@NonNull View rootView) {
    int id;
    // clView is not looked up by ID. Its cast runs before any lookup, so a root of another type
    // fails with ClassCastException rather than the missing-view error.
    missingId: {
      // The root view itself is the clView
      ConstraintLayout clView = (ConstraintLayout) rootView;

      // Lookups stop at the first miss. For example, if imgIcon is absent, id is left at imgIcon
      // and tvName and tvTag are never searched.
      id = R.id.imgChoose;
      ImageView imgChoose = rootView.findViewById(id);
      if (imgChoose == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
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

      // This repeats the cast already done for clView, so it cannot fail at this point.
      return new AdpterCmItemflowBinding((ConstraintLayout) rootView, clView, imgChoose, imgIcon,
          tvName, tvTag);
    }
    // The message uses the package:type/entry name of whichever id stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
