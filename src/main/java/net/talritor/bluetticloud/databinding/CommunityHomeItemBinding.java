/*
 * Binds the community_home_item layout, whose only named child is an included view with id
 * item_content. bind finds that child, binds it with CommunityItemContentBinding.bind, and stores
 * the nested binding rather than the raw view. Callers therefore reach the inner views through
 * itemContent.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class CommunityHomeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommunityItemContentBinding itemContent;

  private CommunityHomeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommunityItemContentBinding itemContent) {
    this.rootView = rootView;
    this.itemContent = itemContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityHomeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_content;
      // Typed as plain View because it is handed straight to the nested bind below.
      View itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }
      // Runs only after the included view is found. Any exception from the nested bind propagates
      // from here, before this root is cast to ConstraintLayout.
      CommunityItemContentBinding binding_itemContent = CommunityItemContentBinding.bind(itemContent);

      return new CommunityHomeItemBinding((ConstraintLayout) rootView, binding_itemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
