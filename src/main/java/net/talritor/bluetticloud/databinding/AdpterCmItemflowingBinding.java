/*
 * Binds the adpter_cm_itemflowing layout. The root ConstraintLayout doubles as clView, alongside
 * one ImageView and three TextViews looked up by ID. inflate builds the tree and hands it to bind.
 * bind throws a NullPointerException naming the first absent child, so a holder exists only when
 * every reference is set and none changes afterwards.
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

public final class AdpterCmItemflowingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private root rather than a child found by ID, so it and getRoot always
   * refer to one view.
   */
  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  private AdpterCmItemflowingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clView, @NonNull ImageView imgIcon, @NonNull TextView tvFollow,
      @NonNull TextView tvName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.clView = clView;
    this.imgIcon = imgIcon;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpterCmItemflowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpterCmItemflowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The attach is done by hand below,
    // and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.adpter_cm_itemflowing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpterCmItemflowingBinding bind(@NonNull View rootView) {
    int id;
    // The cast for clView runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException instead of reaching the missing-view path.
    missingId: {
      // The root view itself is the clView
      ConstraintLayout clView = (ConstraintLayout) rootView;

      id = R.id.imgIcon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first miss. For example, if tvFollow is absent,
      // only imgIcon has been found, and tvFollow is the name in the exception.
      id = R.id.tvFollow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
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

      // This repeats the cast already done for clView, so it cannot fail here.
      return new AdpterCmItemflowingBinding((ConstraintLayout) rootView, clView, imgIcon, tvFollow,
          tvName, tvTag);
    }
    // The resource name of the id that stopped the lookups becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
