/*
 * Binds the community_v3_dialog_second_class_comment layout: a ConstraintLayout root containing a
 * RecyclerView, a MentionEditText, TextView, several ImageViews, a ShapeImageView, a
 * RelativeLayout, a divider and two inner ConstraintLayouts. The inflate overloads inflate the
 * layout and pass its root to bind. bind runs thirteen id lookups in a fixed order; the first one
 * that fails aborts with its resource name, and only a fully resolved tree reaches the private
 * constructor. The root is stored twice, as rootView and as clRoot.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.mention.edit.MentionEditText;
import net.talritor.bluetticloud.widget.shapeImageView.ShapeImageView;

public final class CommunityV3DialogSecondClassCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCommentArea;

  /**
   * The same object as rootView, filled from the root cast in bind rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final View divider;

  /**
   * Typed as MentionEditText. The assignment from the generic lookup in bind throws
   * ClassCastException if the view under edt_content is of another class.
   */
  @NonNull
  public final MentionEditText edtContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClosePic;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * This is the ShapeImageView from the widget.shapeImageView package, not the Material
   * ShapeableImageView used by the other bindings.
   */
  @NonNull
  public final ShapeImageView ivSelectedImg;

  @NonNull
  public final RelativeLayout rlAddPic;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvSend;

  /**
   * Takes the root and clRoot as separate parameters, but bind passes the same view for both.
   */
  private CommunityV3DialogSecondClassCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clCommentArea,
      @NonNull ConstraintLayout clRoot, @NonNull View divider,
      @NonNull MentionEditText edtContent, @NonNull ImageView ivClose,
      @NonNull ImageView ivClosePic, @NonNull ImageView ivLink, @NonNull ImageView ivPic,
      @NonNull ImageView ivRefresh, @NonNull ShapeImageView ivSelectedImg,
      @NonNull RelativeLayout rlAddPic, @NonNull RecyclerView rvComment, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clCommentArea = clCommentArea;
    this.clRoot = clRoot;
    this.divider = divider;
    this.edtContent = edtContent;
    this.ivClose = ivClose;
    this.ivClosePic = ivClosePic;
    this.ivLink = ivLink;
    this.ivPic = ivPic;
    this.ivRefresh = ivRefresh;
    this.ivSelectedImg = ivSelectedImg;
    this.rlAddPic = rlAddPic;
    this.rvComment = rvComment;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityV3DialogSecondClassCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityV3DialogSecondClassCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. parent, when given, only determines the layout params, and the addView
    // below needs it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.community_v3_dialog_second_class_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityV3DialogSecondClassCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, and any break jumps straight to the throw with id naming
    // the first missing view. For example, if cl_bottom resolves but cl_comment_area does not, the
    // error names cl_comment_area and nothing after it is searched.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_comment_area;
      ConstraintLayout clCommentArea = ViewBindings.findChildViewById(rootView, id);
      if (clCommentArea == null) {
        break missingId;
      }

      // clRoot is the root itself, so it is cast rather than searched for and does not change id.
      // A root that is not a ConstraintLayout throws ClassCastException here, after cl_bottom and
      // cl_comment_area have already been found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edt_content;
      MentionEditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close_pic;
      ImageView ivClosePic = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePic == null) {
        break missingId;
      }

      id = R.id.iv_link;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_selected_img;
      ShapeImageView ivSelectedImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedImg == null) {
        break missingId;
      }

      id = R.id.rl_add_pic;
      RelativeLayout rlAddPic = ViewBindings.findChildViewById(rootView, id);
      if (rlAddPic == null) {
        break missingId;
      }

      // Located like the other children; the adapter and layout manager are left unset here.
      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The first and fourth arguments are the same root view.
      return new CommunityV3DialogSecondClassCommentBinding((ConstraintLayout) rootView, clBottom,
          clCommentArea, clRoot, divider, edtContent, ivClose, ivClosePic, ivLink, ivPic, ivRefresh,
          ivSelectedImg, rlAddPic, rvComment, tvSend);
    }
    // Reached only through a break from the block above; the message uses the resource name of the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
