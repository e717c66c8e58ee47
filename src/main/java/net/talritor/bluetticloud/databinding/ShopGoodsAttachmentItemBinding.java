/*
 * Binds an inflated shop_goods_attachment_item layout to four typed fields: two image views, a
 * progress bar and a name text. inflate builds the tree without attaching it through the inflater,
 * optionally adds it to the parent, and then calls bind. bind finds each child by ID in order and
 * constructs the binding only when all four exist; otherwise it throws, naming the first missing
 * ID.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

/**
 * A view binding for {@link ConstraintLayout} representing the inflated
 * {@code shop_goods_attachment_item}.
 *
 * Instances of this class are acquired by calling {@link #inflate LayoutInflater} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} or by calling {@link #bind(View)} on the
 * root {@link View View} (i.e. {@link #getRoot()}) of a previously inflated view layout.
 */
public final class ShopGoodsAttachmentItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so any other root
   * type causes ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAttachmentType;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final ProgressBar pbDownloadProgress;

  @NonNull
  public final TextView tvName;

  private ShopGoodsAttachmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAttachmentType, @NonNull AppCompatImageView ivDownload,
      @NonNull ProgressBar pbDownloadProgress, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAttachmentType = ivAttachmentType;
    this.ivDownload = ivDownload;
    this.pbDownloadProgress = pbDownloadProgress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopGoodsAttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopGoodsAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root; the parent is used only for layout
    // params. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.shop_goods_attachment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopGoodsAttachmentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // id is set before each lookup, so breaking out of this block leaves it at the first view not
    // found. For example, if pb_download_progress is missing, both image views are found, id stays
    // R.id.pb_download_progress, and tv_name is not looked up.
    missingId: {
      id = R.id.iv_attachment_type;
      AppCompatImageView ivAttachmentType = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentType == null) {
        break missingId;
      }

      id = R.id.iv_download;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.pb_download_progress;
      ProgressBar pbDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ShopGoodsAttachmentItemBinding((ConstraintLayout) rootView, ivAttachmentType,
          ivDownload, pbDownloadProgress, tvName);
    }
    // getResourceName maps the numeric ID to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
