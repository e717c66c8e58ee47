package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

/**
 * Holds the three views of shop_article_item, each required and non-null once bind has returned.
 */
public final class ShopArticleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvTitle;

  private ShopArticleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull TextView tvCreateTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvCreateTime = tvCreateTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates views in {@code R.layout.shop_article_item}.
   *
   * @param inflater The inflater used to inflate the given {@link View}.
   * @return The binding for the newly-created {@link View}.
   */
  @NonNull
  public static ShopArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are dropped and the caller must attach
    // the view itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates views in {@code R.layout.shop_article_item}.
   *
   * @param inflater The inflater used to inflate the given {@link View}.
   * @param root The optional parent {@link ViewGroup} to attach the inflated view to.
   * @param attachToRoot If true, attach the inflated view to the given optional parent {@link ViewGroup}.
   * @return The binding for the newly-created {@link View}.
   */
  @NonNull
  public static ShopArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing false returns the inflated view rather than the parent, which bind needs. Root still
    // supplies layout parameters.
    View view = inflater.inflate(R.layout.shop_article_item, root, false);
    // A null root with attachToRoot true throws here.
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@link View} to views declared in a {@code R.layout.shop_article_item} to
   * create an instance of this class.
   *
   * @param rootView The root {@link View} of the inflated XML resource.
   * @return The binding instance for the given root {@link View}.
   * @throws NullPointerException if a required view is not found.
   */
  @NonNull
  public static ShopArticleItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. Lookups run in a fixed order, so if imageView and tv_title
    // are both missing, only imageView is reported.
    int id;
    missingId: {
      id = R.id.imageView;
      ShapeableImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or the cast fails with ClassCastException.
      return new ShopArticleItemBinding((ConstraintLayout) rootView, imageView, tvCreateTime,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
