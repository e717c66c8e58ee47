/*
 * Binds community_latest_item, which holds a user avatar, a user name and an included content
 * block. That block is bound in turn by CommunityItemContentBinding, so its views are reached
 * through itemContent. bind checks img_user, item_content and tv_user in that order and throws on
 * the first ID it cannot find.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

public final class CommunityLatestItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgUser;

  @NonNull
  public final CommunityItemContentBinding itemContent;

  @NonNull
  public final AppCompatTextView tvUser;

  private CommunityLatestItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgUser, @NonNull CommunityItemContentBinding itemContent,
      @NonNull AppCompatTextView tvUser) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.itemContent = itemContent;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityLatestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityLatestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it supplies layout params. Attaching, if asked for, is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.community_latest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityLatestItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_user;
      ShapeableImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.item_content;
      // Found as a plain View because it is the root of an included layout; its type and children
      // are checked by the nested bind.
      View itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }
      // The nested bind runs before tv_user is checked and throws its own exception if any content
      // view is missing. So a broken include is reported even when tv_user is also absent.
      CommunityItemContentBinding binditemContent = CommunityItemContentBinding.bind(itemContent);

      id = R.id.tv_user;
      AppCompatTextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      return new CommunityLatestItemBinding((ConstraintLayout) rootView, imgUser, binditemContent,
          tvUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
