/*
 * Binds the shop_rv_item_logistics row. Its root ConstraintLayout is also exposed as clContent,
 * alongside one image and three text views. inflate creates the row and passes its root to bind,
 * which looks up the children in order and throws, naming the first missing ID.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class ShopRvItemLogisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the private rootView, so clContent and getRoot return the same
   * view, and changes through either affect the whole row.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView eyes;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLogistics;

  private ShopRvItemLogisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView eyes, @NonNull TextView tvDate,
      @NonNull TextView tvId, @NonNull TextView tvLogistics) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.eyes = eyes;
    this.tvDate = tvDate;
    this.tvId = tvId;
    this.tvLogistics = tvLogistics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopRvItemLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, which is valid only because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopRvItemLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row root rather than parent. addView is reached only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.shop_rv_item_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopRvItemLogisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // clContent is the root view itself, so it is cast rather than looked up, and it can never
      // be the missing view. A root that is not a ConstraintLayout throws here, before any child
      // lookup.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // The remaining lookups run in the order eyes, tv_date, tv_id, tv_logistics. If eyes and
      // tv_id are both absent, the message names eyes.
      id = R.id.eyes;
      ImageView eyes = ViewBindings.findChildViewById(rootView, id);
      if (eyes == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_logistics;
      TextView tvLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvLogistics == null) {
        break missingId;
      }

      // clContent fills both the root and the clContent parameter, which is why the two fields
      // share one view.
      return new ShopRvItemLogisticsBinding(clContent, clContent, eyes, tvDate, tvId, tvLogistics);
    }
    // Resolves the ID that failed into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
