package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

/**
 * Binds shop_goods_details_reviews_item. All seven views are required, and a single missing one
 * makes bind throw, so no field is ever null.
 */
public final class ShopGoodsDetailsReviewsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvLikedCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvReviewsContent;

  @NonNull
  public final TextView tvReviewsTime;

  private ShopGoodsDetailsReviewsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUserAvatar, @NonNull RatingBar ratingBar, @NonNull TextView tvLikedCount,
      @NonNull TextView tvName, @NonNull TextView tvReview, @NonNull TextView tvReviewsContent,
      @NonNull TextView tvReviewsTime) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.ratingBar = ratingBar;
    this.tvLikedCount = tvLikedCount;
    this.tvName = tvName;
    this.tvReview = tvReview;
    this.tvReviewsContent = tvReviewsContent;
    this.tvReviewsTime = tvReviewsTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates views in {@code R.layout.shop_goods_details_reviews_item}.
   *
   * @param inflater The inflater used to inflate the given {@link View}.
   * @return The binding for the newly-created {@link View}.
   */
  @NonNull
  public static ShopGoodsDetailsReviewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout attributes on the layout's root are not applied and the view
    // is returned detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates views in {@code R.layout.shop_goods_details_reviews_item}.
   *
   * @param inflater The inflater used to inflate the given {@link View}.
   * @param root The optional parent {@link ViewGroup} to attach the inflated view to.
   * @param attachToRoot If true, attach the inflated view to the given optional parent {@link ViewGroup}.
   * @return The binding for the newly-created {@link View}.
   */
  @NonNull
  public static ShopGoodsDetailsReviewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forced to false so the returned view is the layout root that bind expects.
    // The parent only resolves layout parameters.
    View view = inflater.inflate(R.layout.shop_goods_details_reviews_item, root, false);
    // If attachToRoot is true, root must be non-null or addView throws.
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@link View} to views declared in a {@code R.layout.shop_goods_details_reviews_item}
   * to create an instance of this class.
   *
   * @param rootView The root {@link View} of the inflated XML resource.
   * @return The binding instance for the given root {@link View}.
   * @throws NullPointerException if a required view is not found.
   */
  @NonNull
  public static ShopGoodsDetailsReviewsItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Lookups stop at the first miss, so the message names
    // only that view.
    int id;
    // Lookup order decides what is reported. If tv_name and tv_review are both missing, the
    // message names tv_name.
    missingId: {
      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_liked_count;
      TextView tvLikedCount = rootView.findViewById(id);
      if (tvLikedCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = rootView.findViewById(id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_reviews_content;
      TextView tvReviewsContent = rootView.findViewById(id);
      if (tvReviewsContent == null) {
        break missingId;
      }

      id = R.id.tv_reviews_time;
      TextView tvReviewsTime = rootView.findViewById(id);
      if (tvReviewsTime == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this throws ClassCastException.
      return new ShopGoodsDetailsReviewsItemBinding((ConstraintLayout) rootView, ivUserAvatar,
          ratingBar, tvLikedCount, tvName, tvReview, tvReviewsContent, tvReviewsTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
