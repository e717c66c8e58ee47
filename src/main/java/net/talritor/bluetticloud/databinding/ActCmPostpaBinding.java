/*
 * Binds the act_cm_postpa layout, which holds a header, a list, a background view and six text
 * views, to final fields. Callers create it through inflate or bind. bind checks the nine ids in
 * order and throws on the first one absent, naming it. When all nine are found, the root is cast
 * to ConstraintLayout and stored with them.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class ActCmPostpaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class under this id passes the check.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final RecyclerView ryView;

  @NonNull
  public final TextView tvDraft;

  @NonNull
  public final TextView tvDraftBox;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvTopicName;

  private ActCmPostpaBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull HeadTopView headTopView, @NonNull RecyclerView ryView, @NonNull TextView tvDraft,
      @NonNull TextView tvDraftBox, @NonNull TextView tvPhoto, @NonNull TextView tvText,
      @NonNull TextView tvTopic, @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.headTopView = headTopView;
    this.ryView = ryView;
    this.tvDraft = tvDraft;
    this.tvDraftBox = tvDraftBox;
    this.tvPhoto = tvPhoto;
    this.tvText = tvText;
    this.tvTopic = tvTopic;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCmPostpaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCmPostpaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; it is added to parent below only when attachToParent is
    // true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.act_cm_postpa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCmPostpaBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Checks run top to bottom. When both tvDraft and tvTopic are absent, only tvDraft is
      // reported, because the first break leaves the block.
      id = R.id.bgView;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = rootView.findViewById(id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.ryView;
      RecyclerView ryView = rootView.findViewById(id);
      if (ryView == null) {
        break missingId;
      }

      id = R.id.tvDraft;
      // findViewById is generic, so the TextView type is applied by a cast at assignment. A view
      // of another class under this id throws a ClassCastException rather than the missing-view
      // error.
      TextView tvDraft = rootView.findViewById(id);
      if (tvDraft == null) {
        break missingId;
      }

      id = R.id.tvDraftBox;
      TextView tvDraftBox = rootView.findViewById(id);
      if (tvDraftBox == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      TextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tvTopicName;
      TextView tvTopicName = rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      // Every argument is non-null at this point, which is what the @NonNull fields require.
      return new ActCmPostpaBinding((ConstraintLayout) rootView, bgView, headTopView, ryView,
          tvDraft, tvDraftBox, tvPhoto, tvText, tvTopic, tvTopicName);
    }
    // id still holds the id of the failed lookup, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
