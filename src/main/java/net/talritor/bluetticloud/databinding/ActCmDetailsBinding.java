/*
 * Binds the act_cm_details layout to typed fields, including a nested holder for the included
 * placeholder view. Inflating through either inflate overload ends in bind, which checks nineteen
 * ids in a fixed order and stops at the first one it cannot find. When all are present, bind
 * builds one holder from them and the root. Otherwise it throws with the missing view's resource
 * name. The references are final and are set once in the private constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class ActCmDetailsBinding implements ViewBinding {
  /**
   * The root is cast only when the holder is built, after every lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout followers;

  @NonNull
  public final LinearLayout following;

  @NonNull
  public final HeadTopView headTopView;

  @NonNull
  public final ImageView imgFloat;

  @NonNull
  public final ImageView imgSex;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivCertification;

  /**
   * This holds a binding for the included view, not the view itself, so reach the included
   * children through this object.
   */
  @NonNull
  public final LayoutPlaceHolderViewBinding layoutEmpty;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final LinearLayout posts;

  @NonNull
  public final RecyclerView ryView;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowersNumber;

  @NonNull
  public final TextView tvFollowingNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPostNumber;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final View vbg;

  private ActCmDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout followers, @NonNull LinearLayout following,
      @NonNull HeadTopView headTopView, @NonNull ImageView imgFloat, @NonNull ImageView imgSex,
      @NonNull ImageView ivAvatar, @NonNull AppCompatImageView ivCertification,
      @NonNull LayoutPlaceHolderViewBinding layoutEmpty, @NonNull NestedScrollView nsView,
      @NonNull LinearLayout posts, @NonNull RecyclerView ryView, @NonNull SwipeRefreshLayout srl,
      @NonNull TextView tvFollow, @NonNull TextView tvFollowersNumber,
      @NonNull TextView tvFollowingNumber, @NonNull TextView tvName,
      @NonNull TextView tvPostNumber, @NonNull TextView tvTag, @NonNull View vbg) {
    this.rootView = rootView;
    this.followers = followers;
    this.following = following;
    this.headTopView = headTopView;
    this.imgFloat = imgFloat;
    this.imgSex = imgSex;
    this.ivAvatar = ivAvatar;
    this.ivCertification = ivCertification;
    this.layoutEmpty = layoutEmpty;
    this.nsView = nsView;
    this.posts = posts;
    this.ryView = ryView;
    this.srl = srl;
    this.tvFollow = tvFollow;
    this.tvFollowersNumber = tvFollowersNumber;
    this.tvFollowingNumber = tvFollowingNumber;
    this.tvName = tvName;
    this.tvPostNumber = tvPostNumber;
    this.tvTag = tvTag;
    this.vbg = vbg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCmDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCmDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater with attach set to false, which lets it size the root's
    // layout params. The root is attached by addView only when asked, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.act_cm_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCmDetailsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Every lookup goes through rootView.findViewById, which searches the root and all its
    // descendants, so how deep a view sits in the layout does not matter here.
    missingId: {
      id = R.id.followers;
      // findViewById is generic, so the target type is applied by a cast at assignment. A view of
      // another class under this id throws a ClassCastException, not the missing-view error.
      LinearLayout followers = rootView.findViewById(id);
      if (followers == null) {
        break missingId;
      }

      id = R.id.following;
      LinearLayout following = rootView.findViewById(id);
      if (following == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = rootView.findViewById(id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.imgFloat;
      ImageView imgFloat = rootView.findViewById(id);
      if (imgFloat == null) {
        break missingId;
      }

      id = R.id.imgSex;
      ImageView imgSex = rootView.findViewById(id);
      if (imgSex == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_certification;
      AppCompatImageView ivCertification = rootView.findViewById(id);
      if (ivCertification == null) {
        break missingId;
      }

      // The included layout's root is found under the include's id and passed to
      // LayoutPlaceHolderViewBinding.bind before the next lookup. Anything that bind throws
      // therefore comes ahead of the checks for nsView and the views after it.
      id = R.id.layout_empty;
      View layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LayoutPlaceHolderViewBinding binding_layoutEmpty = LayoutPlaceHolderViewBinding.bind(layoutEmpty);

      id = R.id.nsView;
      NestedScrollView nsView = rootView.findViewById(id);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.posts;
      LinearLayout posts = rootView.findViewById(id);
      if (posts == null) {
        break missingId;
      }

      id = R.id.ryView;
      RecyclerView ryView = rootView.findViewById(id);
      if (ryView == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_followers_number;
      TextView tvFollowersNumber = rootView.findViewById(id);
      if (tvFollowersNumber == null) {
        break missingId;
      }

      id = R.id.tv_following_number;
      TextView tvFollowingNumber = rootView.findViewById(id);
      if (tvFollowingNumber == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_post_number;
      TextView tvPostNumber = rootView.findViewById(id);
      if (tvPostNumber == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // This is the last check. If vbg alone is missing, the eighteen views before it have already
      // been found and are simply dropped when the throw happens.
      id = R.id.vbg;
      View vbg = rootView.findViewById(id);
      if (vbg == null) {
        break missingId;
      }

      // The root is cast here rather than up front, so a root that is not a ConstraintLayout
      // passes every lookup and then fails with a ClassCastException.
      return new ActCmDetailsBinding((ConstraintLayout) rootView, followers, following, headTopView,
          imgFloat, imgSex, ivAvatar, ivCertification, binding_layoutEmpty, nsView, posts, ryView,
          srl, tvFollow, tvFollowersNumber, tvFollowingNumber, tvName, tvPostNumber, tvTag, vbg);
    }
    // id still holds the value set just before the failed lookup. For example, a missing tv_follow
    // gives a message ending in the app's package name followed by id/tv_follow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
