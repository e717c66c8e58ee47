/*
 * Inflates or wraps the post-composing layout and exposes its seven children: a tag edit field, a
 * recycler view, a header view, an upload image, location and topic texts, and a rounded mark
 * text. inflate creates the tree and hands it to bind. bind looks up the seven children by ID in a
 * fixed order, building the binding only when all are present and otherwise throwing with the name
 * of the first absent one. The root is cast to ConstraintLayout, so the layout must use that as
 * its top view.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.textview.RoundTextView;

public final class CmActPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field is final and set once in the constructor, so each reference stays valid for the
   * binding's lifetime.
   */
  @NonNull
  public final AppCompatEditText edtTag;

  @NonNull
  public final RecyclerView gvView;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final ImageView imgUpPhoto;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final RoundTextView tvMark;

  @NonNull
  public final TextView tvTopic;

  private CmActPostBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText edtTag,
      @NonNull RecyclerView gvView, @NonNull HeadTopView headTopView,
      @NonNull ImageView imgUpPhoto, @NonNull TextView tvLocation, @NonNull RoundTextView tvMark,
      @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.edtTag = edtTag;
    this.gvView = gvView;
    this.headTopView = headTopView;
    this.imgUpPhoto = imgUpPhoto;
    this.tvLocation = tvLocation;
    this.tvMark = tvMark;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmActPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmActPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_act_post, parent, false);
    // Root is inflated without attaching and added here only when asked; a null parent with
    // attachToParent true fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmActPostBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share this exit: any one returning null breaks to the throw, and because id is
    // reassigned just before each lookup the message always names the view that failed.
    missingId: {
      id = R.id.edtTag;
      AppCompatEditText edtTag = rootView.findViewById(id);
      if (edtTag == null) {
        break missingId;
      }

      id = R.id.gvView;
      RecyclerView gvView = rootView.findViewById(id);
      if (gvView == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = rootView.findViewById(id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.imgUpPhoto;
      ImageView imgUpPhoto = rootView.findViewById(id);
      if (imgUpPhoto == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      // The mark view comes from a separate common UI library but is looked up the same way; its
      // ID must resolve to a RoundTextView or the assignment fails with ClassCastException.
      id = R.id.tvMark;
      RoundTextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, which follows the field order
      // rather than the lookup order.
      return new CmActPostBinding((ConstraintLayout) rootView, edtTag, gvView, headTopView,
          imgUpPhoto, tvLocation, tvMark, tvTopic);
    }
    // For example, if tvLocation is missing, id is R.id.tvLocation when the break happens, so the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
