/*
 * Binds the community_moment_two layout: a ConstraintLayout root containing a HeadTopView, an
 * ImageView and three AppCompatTextViews. Creation always goes through bind, either directly on an
 * existing view or after one of the inflate overloads builds the tree. bind checks each child in
 * turn and throws for the first missing one, so no instance is ever made with a null field.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class CommunityMomentTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvTopic;

  private CommunityMomentTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadTopView headTopView, @NonNull ImageView imgPhoto,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvTopic) {
    this.rootView = rootView;
    this.headTopView = headTopView;
    this.imgPhoto = imgPhoto;
    this.tvContent = tvContent;
    this.tvLocation = tvLocation;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityMomentTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityMomentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_moment_two, parent, false);
    // Adding the root by hand here, after an inflate with attachToRoot false, keeps root as the
    // layout root; attachToParent true with a null parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityMomentTwoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each failed findViewById breaks out with id still set to that lookup. So if headTopView and
    // imgPhoto exist but tvContent does not, the message reports tvContent.
    missingId: {
      id = R.id.headTopView;
      HeadTopView headTopView = rootView.findViewById(id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      ImageView imgPhoto = rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      AppCompatTextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      // The bound view must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new CommunityMomentTwoBinding((ConstraintLayout) rootView, headTopView, imgPhoto,
          tvContent, tvLocation, tvTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
