package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class CommunityTopicPostActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAddPhoto;

  @NonNull
  public final AppCompatTextView btnAddText;

  @NonNull
  public final AppCompatTextView btnLink;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final ConstraintLayout clSelCategory;

  @NonNull
  public final AppCompatEditText edtTitle;

  @NonNull
  public final ShapeableImageView ivReplyAvatar;

  @NonNull
  public final AppCompatImageView ivTopic;

  @NonNull
  public final LinearLayoutCompat llReply;

  /**
   * Never looked up by id. bind fills it with the cast root view, so code using parent and code
   * using getRoot() act on one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * bind assigns this from the generic lookup, which casts on assignment. A view of another class
   * under tool_bar therefore throws ClassCastException rather than reaching the null check.
   */
  @NonNull
  public final HeadTopView toolBar;

  @NonNull
  public final AppCompatTextView tvCategoryMain;

  @NonNull
  public final AppCompatTextView tvCategorySub;

  @NonNull
  public final AppCompatTextView tvReply;

  @NonNull
  public final AppCompatTextView tvTitleText;

  private CommunityTopicPostActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAddPhoto, @NonNull AppCompatTextView btnAddText,
      @NonNull AppCompatTextView btnLink, @NonNull ConstraintLayout clAction,
      @NonNull ConstraintLayout clSelCategory, @NonNull AppCompatEditText edtTitle,
      @NonNull ShapeableImageView ivReplyAvatar, @NonNull AppCompatImageView ivTopic,
      @NonNull LinearLayoutCompat llReply, @NonNull ConstraintLayout parent,
      @NonNull RecyclerView rvContent, @NonNull NestedScrollView scrollView,
      @NonNull HeadTopView toolBar, @NonNull AppCompatTextView tvCategoryMain,
      @NonNull AppCompatTextView tvCategorySub, @NonNull AppCompatTextView tvReply,
      @NonNull AppCompatTextView tvTitleText) {
    this.rootView = rootView;
    this.btnAddPhoto = btnAddPhoto;
    this.btnAddText = btnAddText;
    this.btnLink = btnLink;
    this.clAction = clAction;
    this.clSelCategory = clSelCategory;
    this.edtTitle = edtTitle;
    this.ivReplyAvatar = ivReplyAvatar;
    this.ivTopic = ivTopic;
    this.llReply = llReply;
    this.parent = parent;
    this.rvContent = rvContent;
    this.scrollView = scrollView;
    this.toolBar = toolBar;
    this.tvCategoryMain = tvCategoryMain;
    this.tvCategorySub = tvCategorySub;
    this.tvReply = tvReply;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityTopicPostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityTopicPostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind expects. A non-null
    // parent still supplies layout params before the optional addView.
    View root = inflater.inflate(R.layout.community_topic_post_activity, parent, false);
    // The no-argument overload passes a null parent with false, so this branch runs only for
    // callers that pass attachToParent true. Those callers must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityTopicPostActivityBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_add_photo;
      // Every lookup assigns the result to its declared type. A view under the id must be that
      // class or a subclass, or the assignment throws ClassCastException.
      AppCompatTextView btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoto == null) {
        break missingId;
      }

      id = R.id.btn_add_text;
      AppCompatTextView btnAddText = ViewBindings.findChildViewById(rootView, id);
      if (btnAddText == null) {
        break missingId;
      }

      id = R.id.btn_link;
      AppCompatTextView btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.cl_action;
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.cl_sel_category;
      ConstraintLayout clSelCategory = ViewBindings.findChildViewById(rootView, id);
      if (clSelCategory == null) {
        break missingId;
      }

      id = R.id.edt_title;
      AppCompatEditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.iv_reply_avatar;
      ShapeableImageView ivReplyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyAvatar == null) {
        break missingId;
      }

      id = R.id.iv_topic;
      AppCompatImageView ivTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopic == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayoutCompat llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      // Done between the ll_reply and rv_content lookups because parent sorts there. The cast
      // throws ClassCastException when the root is not a ConstraintLayout, before any later id is
      // checked.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      HeadTopView toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_category_main;
      AppCompatTextView tvCategoryMain = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryMain == null) {
        break missingId;
      }

      id = R.id.tv_category_sub;
      AppCompatTextView tvCategorySub = ViewBindings.findChildViewById(rootView, id);
      if (tvCategorySub == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      AppCompatTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      AppCompatTextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      // Execution reaches here only after all sixteen lookups returned non-null views. That
      // matches the @NonNull contract on every field.
      return new CommunityTopicPostActivityBinding((ConstraintLayout) rootView, btnAddPhoto,
          btnAddText, btnLink, clAction, clSelCategory, edtTitle, ivReplyAvatar, ivTopic, llReply,
          parent, rvContent, scrollView, toolBar, tvCategoryMain, tvCategorySub, tvReply,
          tvTitleText);
    }
    // Example: if every view through ll_reply exists but rv_content does not, id equals
    // R.id.rv_content at the break. getResourceName turns it into the full resource name, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
