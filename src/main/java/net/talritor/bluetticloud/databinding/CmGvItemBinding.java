/*
 * Inflates or wraps a grid item layout made of a LinearLayout holding a rounded icon and a name
 * text. inflate passes the tree to bind. bind finds the icon and text by ID and takes the root
 * itself as llView, then throws naming the first missing ID if either lookup fails.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.community.widget.RoundImageView;

public final class CmGvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView imgIcon;

  /**
   * The same object as the root; kept as its own field so callers can use the named container
   * directly.
   */
  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvName;

  private CmGvItemBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView imgIcon,
      @NonNull LinearLayout llView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.llView = llView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmGvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmGvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_gv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmGvItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgIcon;
      RoundImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      // Not looked up: the root is the view with this name, so it is cast directly and cannot
      // trigger the missing-ID error.
      LinearLayout llView = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as root and once as llView, both the same
      // LinearLayout.
      return new CmGvItemBinding((LinearLayout) rootView, imgIcon, llView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
