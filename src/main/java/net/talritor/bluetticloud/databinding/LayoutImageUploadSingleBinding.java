/*
 * Holds the image, delete icon and add view of layout_image_upload_single under a FrameLayout
 * root. Inflation always goes through bind, which looks the children up by id in a fixed order:
 * image, then delete icon, then add view. The binding is built only when all three are found, and
 * the search stops at the first one that is absent.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.UploadAddView;

/**
 * Binding for layout_image_upload_single (SingleImageUploadView): the image, its delete button
 * and the add view shown while no image is set.
 */
public final class LayoutImageUploadSingleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final UploadAddView viewAdd;

  private LayoutImageUploadSingleBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView, @NonNull ImageView ivDel, @NonNull UploadAddView viewAdd) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivDel = ivDel;
    this.viewAdd = viewAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageUploadSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageUploadSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned rather than the parent. The parent
    // only supplies layout params here, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_image_upload_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first view that is absent.
   */
  @NonNull
  public static LayoutImageUploadSingleBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that after a break it still holds the id that failed.
    // The return inside the block is the only way out that skips the throw below; for example, a
    // missing iv_del breaks with id at R.id.iv_del, and view_add is never searched.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.view_add;
      UploadAddView viewAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd == null) {
        break missingId;
      }

      return new LayoutImageUploadSingleBinding((FrameLayout) rootView, imageView, ivDel, viewAdd);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
