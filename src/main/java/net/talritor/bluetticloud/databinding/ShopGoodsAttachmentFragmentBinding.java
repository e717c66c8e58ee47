package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

/**
 * A view binding for {@link NestedScrollView} representing the inflated
 * {@code shop_goods_attachment_fragment}.
 *
 * Instances of this class are acquired by calling {@link #inflate LayoutInflater} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} or by calling {@link #bind(View)} on the
 * root {@link View View} (i.e. {@link #getRoot()}) of a previously inflated view layout.
 */
public final class ShopGoodsAttachmentFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvGoodsAttachment;

  /**
   * Private; bind supplies the one required child after checking it.
   */
  private ShopGoodsAttachmentFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvGoodsAttachment) {
    this.rootView = rootView;
    this.rvGoodsAttachment = rvGoodsAttachment;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopGoodsAttachmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopGoodsAttachmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the NestedScrollView root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.shop_goods_attachment_fragment, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopGoodsAttachmentFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Only one view is required; if it is absent, id still holds rv_goods_attachment for the
    // message.
    missingId: {
      id = R.id.rv_goods_attachment;
      RecyclerView rvGoodsAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsAttachment == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a NestedScrollView.
      return new ShopGoodsAttachmentFragmentBinding((NestedScrollView) rootView, rvGoodsAttachment);
    }
    // The resource name is resolved only on failure, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
