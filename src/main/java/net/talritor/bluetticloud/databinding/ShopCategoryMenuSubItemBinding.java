package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

/**
 * Binds shop_category_menu_sub_item, whose only required view is tvCategoryName.
 */
public final class ShopCategoryMenuSubItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCategoryName;

  private ShopCategoryMenuSubItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates views in {@code R.layout.shop_category_menu_sub_item}.
   *
   * @param inflater The inflater used to inflate the given {@link View}.
   * @return The binding for the newly-created {@link View}.
   */
  @NonNull
  public static ShopCategoryMenuSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root's layout attributes are not applied without a parent, and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates views in {@code R.layout.shop_category_menu_sub_item}.
   *
   * @param inflater The inflater used to inflate the given {@link View}.
   * @param root The optional parent {@link ViewGroup} to attach the inflated view to.
   * @param attachToRoot If true, attach the inflated view to the given optional parent {@link ViewGroup}.
   * @return The binding for the newly-created {@link View}.
   */
  @NonNull
  public static ShopCategoryMenuSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // false keeps the inflated root as the result. Attachment, if requested, happens on the next
    // lines.
    View view = inflater.inflate(R.layout.shop_category_menu_sub_item, root, false);
    // A null root here with attachToRoot true throws.
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@link View} to views declared in a {@code R.layout.shop_category_menu_sub_item}
   * to create an instance of this class.
   *
   * @param rootView The root {@link View} of the inflated XML resource.
   * @return The binding instance for the given root {@link View}.
   * @throws NullPointerException if a required view is not found.
   */
  @NonNull
  public static ShopCategoryMenuSubItemBinding bind(@NonNull View rootView) {
    // With a single lookup, a break always leaves id at tv_category_name.
    int id;
    missingId: {
      id = R.id.tv_category_name;
      TextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ShopCategoryMenuSubItemBinding((ConstraintLayout) rootView, tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
