/*
 * Inflates or wraps the partner_distributor_activity layout and holds a typed reference to each of
 * its fourteen required descendants, plus the root. Both inflate overloads end in bind, which
 * looks up each view by ID in a fixed order and calls the private constructor only if every lookup
 * succeeds. The first ID not found stops the lookups, and bind throws a NullPointerException
 * naming that ID. Because of that, every public field of a returned instance is non-null and
 * final. The empty-state area is held as a nested binding, not as a plain view.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class PartnerDistributorActivityBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout, and the ancestor under which every field
   * below was found; getRoot hands back this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivQuestion;

  /**
   * A nested binding over the included placeholder view rather than a View, so its inner views are
   * reached through it and its top view through its own getRoot.
   */
  @NonNull
  public final LayoutPlaceHolderViewBinding layoutEmpty;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rvDistributor;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvDistributor;

  @NonNull
  public final TextView tvLevelReferee;

  @NonNull
  public final TextView tvLevelReferees;

  @NonNull
  public final TextView tvMyDistributor;

  @NonNull
  public final TextView tvReferee;

  @NonNull
  public final TextView tvReferees;

  private PartnerDistributorActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMore, @NonNull ImageView ivQuestion,
      @NonNull LayoutPlaceHolderViewBinding layoutEmpty, @NonNull ConstraintLayout layoutTop,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView rvDistributor, @NonNull HeadTopView titleBar,
      @NonNull TextView tvDistributor, @NonNull TextView tvLevelReferee,
      @NonNull TextView tvLevelReferees, @NonNull TextView tvMyDistributor,
      @NonNull TextView tvReferee, @NonNull TextView tvReferees) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivQuestion = ivQuestion;
    this.layoutEmpty = layoutEmpty;
    this.layoutTop = layoutTop;
    this.nestedScrollView = nestedScrollView;
    this.progressbar = progressbar;
    this.rvDistributor = rvDistributor;
    this.titleBar = titleBar;
    this.tvDistributor = tvDistributor;
    this.tvLevelReferee = tvLevelReferee;
    this.tvLevelReferees = tvLevelReferees;
    this.tvMyDistributor = tvMyDistributor;
    this.tvReferee = tvReferee;
    this.tvReferees = tvReferees;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerDistributorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, and the returned
    // root is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerDistributorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false because inflating with true would return the parent instead of the layout's own
    // root, which bind needs.
    View root = inflater.inflate(R.layout.partner_distributor_activity, parent, false);
    // A true flag with a null parent fails here in addView with a NullPointerException, so
    // attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnerDistributorActivityBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its ID.
    int id;
    // The lookups stop at the first missing view, so the order below decides which ID gets
    // reported; if both iv_question and tv_referee are absent, id still holds R.id.iv_question at
    // the break and only that one is named.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The included view gets its own bind, which checks that layout's required views and throws
      // on its own if one is missing, without passing through the label here.
      LayoutPlaceHolderViewBinding binding_layoutEmpty = LayoutPlaceHolderViewBinding.bind(layoutEmpty);

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rv_distributor;
      RecyclerView rvDistributor = ViewBindings.findChildViewById(rootView, id);
      if (rvDistributor == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_distributor;
      TextView tvDistributor = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributor == null) {
        break missingId;
      }

      id = R.id.tv_level_referee;
      TextView tvLevelReferee = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelReferee == null) {
        break missingId;
      }

      id = R.id.tv_level_referees;
      TextView tvLevelReferees = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelReferees == null) {
        break missingId;
      }

      id = R.id.tv_my_distributor;
      TextView tvMyDistributor = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDistributor == null) {
        break missingId;
      }

      id = R.id.tv_referee;
      TextView tvReferee = ViewBindings.findChildViewById(rootView, id);
      if (tvReferee == null) {
        break missingId;
      }

      id = R.id.tv_referees;
      TextView tvReferees = ViewBindings.findChildViewById(rootView, id);
      if (tvReferees == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found; the cast throws ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new PartnerDistributorActivityBinding((ConstraintLayout) rootView, ivMore, ivQuestion,
          binding_layoutEmpty, layoutTop, nestedScrollView, progressbar, rvDistributor, titleBar,
          tvDistributor, tvLevelReferee, tvLevelReferees, tvMyDistributor, tvReferee, tvReferees);
    }
    // id holds the last ID tried, which is the one that failed; getResourceName turns it into a
    // readable name such as package:id/tv_referees for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
