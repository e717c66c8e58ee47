/*
 * Wraps one inflated layout whose root is a ConstraintLayout and keeps typed references to eight
 * child views that are looked up by id once. Callers then read and change those views without
 * searching the tree again. Instances come only from the static methods: inflate builds the tree
 * and passes it to bind. bind either resolves every required child and returns a fully filled
 * object, or throws on the first child it cannot find. All fields are final, so a binding stays
 * tied to the tree it was made from.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.community.widget.MyGridView;

public final class AdpterCmTopicstorgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as the private root, because bind passes the cast root view for both
   * constructor arguments; it is not a separate child.
   */
  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final MyGridView gvView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDz;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPl;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvText;

  private AdpterCmTopicstorgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clView, @NonNull MyGridView gvView,
      @NonNull AppCompatImageView imgIcon, @NonNull TextView tvDate, @NonNull TextView tvDz,
      @NonNull TextView tvName, @NonNull TextView tvPl, @NonNull TextView tvTag,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.clView = clView;
    this.gvView = gvView;
    this.imgIcon = imgIcon;
    this.tvDate = tvDate;
    this.tvDz = tvDz;
    this.tvName = tvName;
    this.tvPl = tvPl;
    this.tvTag = tvTag;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpterCmTopicstorgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from any container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpterCmTopicstorgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here while forcing false lets the parent supply layout params without
    // attaching. The attach is then done below only when asked. If attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.adpter_cm_topicstorge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpterCmTopicstorgeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error at the end.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;
      id = R.id.gvView;
      // findViewById checks the root itself and then its descendants, and casts the match to the
      // declared type. A view with this id but an incompatible class therefore fails with
      // ClassCastException, not with the error below.
      MyGridView gvView = rootView.findViewById(id);
      if (gvView == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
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

      return new AdpterCmTopicstorgeBinding((ConstraintLayout) rootView, rootView1, gvView, imgIcon,
          tvDate, tvDz, tvName, tvPl, tvTag, tvText);
    }
    // Reached only through a break, while id still holds the lookup that returned null. For
    // example, if gvView and imgIcon are found but tvDate is not, id is R.id.tvDate and the
    // message ends with its full name in package:id/tvDate form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
