/*
 * Binds the cm_sub_imagetopic layout: a ConstraintLayout root holding a RoundImageView and three
 * AppCompatTextViews, kept in final public fields. Both inflate overloads inflate the layout and
 * hand the root to bind. bind finds each child by id and throws on the first one absent; otherwise
 * it builds the binding through the private constructor.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.community.widget.RoundImageView;

public final class CmSubImagetopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView imgIcon;

  @NonNull
  public final AppCompatTextView tvThump;

  @NonNull
  public final AppCompatTextView tvTopicGroup;

  @NonNull
  public final AppCompatTextView tvTopicName;

  private CmSubImagetopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView imgIcon, @NonNull AppCompatTextView tvThump,
      @NonNull AppCompatTextView tvTopicGroup, @NonNull AppCompatTextView tvTopicName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvThump = tvThump;
    this.tvTopicGroup = tvTopicGroup;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, so a caller can add it to a container.
    return rootView;
  }

  @NonNull
  public static CmSubImagetopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmSubImagetopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater still uses a non-null parent to build the root's
    // layout params. Attaching happens separately and only when asked, and only then must parent
    // be non-null.
    View root = inflater.inflate(R.layout.cm_sub_imagetopic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmSubImagetopicBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets every failed lookup jump to one error path with id set to the missing
    // view. The lookup order, imgIcon first and tvTopicName last, decides which id is reported
    // when several are absent.
    missingId: {
      id = R.id.imgIcon;
      RoundImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvThump;
      AppCompatTextView tvThump = rootView.findViewById(id);
      if (tvThump == null) {
        break missingId;
      }

      id = R.id.tv_topic_group;
      AppCompatTextView tvTopicGroup = rootView.findViewById(id);
      if (tvTopicGroup == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      AppCompatTextView tvTopicName = rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      return new CmSubImagetopicBinding((ConstraintLayout) rootView, imgIcon, tvThump,
          tvTopicGroup, tvTopicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
