/*
 * Gives typed access to the twenty-five child views of the v3_community_post_create_fragment
 * layout and to its ConstraintLayout root, so callers can reach them without their own id lookups.
 * Either inflate overload turns the layout resource into views and passes the new root to bind.
 * bind can also be called directly on a view that was inflated elsewhere. bind resolves every
 * child in a fixed sequence and builds an instance only when all of them are found; otherwise it
 * throws. Once built, the object holds no other state: each field is final and keeps pointing at
 * the same view.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.RoundCornerConstraintLayout;
import net.talritor.bluetticloud.widget.UploadAddView;
import net.talritor.bluetticloud.widget.mention.edit.MentionEditText;
import net.talritor.lib_common_ui.layout.SettingItemView;

import wendu.dsbridge.DWebView;

/**
 * Implements ViewBinding, so code that accepts any binding can get the inflated root through
 * getRoot without knowing this concrete type.
 */
public final class V3CommunityPostCreateFragmentBinding implements ViewBinding {
  /**
   * Private, because callers reach it through getRoot. It is the same view that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup cpTags;

  @NonNull
  public final MentionEditText edtDesc;

  @NonNull
  public final AppCompatEditText edtTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SettingItemView itemMention;

  @NonNull
  public final SettingItemView itemSettingCover;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivVideoTag;

  @NonNull
  public final ImageView ivVote;

  @NonNull
  public final LinearLayoutCompat llAddOrSelectTag;

  @NonNull
  public final LinearLayout llMentionInfo;

  @NonNull
  public final LinearLayout llVote;

  @NonNull
  public final RoundCornerConstraintLayout rclSelectMedia;

  @NonNull
  public final RelativeLayout rlVote;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RelativeLayout rvMentionUser;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvInputTextLength;

  @NonNull
  public final AppCompatTextView tvSelectTags;

  @NonNull
  public final AppCompatTextView tvSelectTagsHint;

  @NonNull
  public final AppCompatTextView tvSend;

  @NonNull
  public final TextView tvVote;

  @NonNull
  public final UploadAddView viewAdd;

  @NonNull
  public final DWebView wbUploadVideo;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   * Arguments arrive in the same order as the fields are declared and the lookups are made, so
   * adding a view means changing all three places in step.
   */
  private V3CommunityPostCreateFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup cpTags, @NonNull MentionEditText edtDesc,
      @NonNull AppCompatEditText edtTitle, @NonNull ImageView imageView,
      @NonNull SettingItemView itemMention, @NonNull SettingItemView itemSettingCover,
      @NonNull ImageView ivDel, @NonNull ImageView ivLink, @NonNull ImageView ivVideoTag,
      @NonNull ImageView ivVote, @NonNull LinearLayoutCompat llAddOrSelectTag,
      @NonNull LinearLayout llMentionInfo, @NonNull LinearLayout llVote,
      @NonNull RoundCornerConstraintLayout rclSelectMedia, @NonNull RelativeLayout rlVote,
      @NonNull RecyclerView rvList, @NonNull RelativeLayout rvMentionUser,
      @NonNull HeadTopView titleBar, @NonNull TextView tvInputTextLength,
      @NonNull AppCompatTextView tvSelectTags, @NonNull AppCompatTextView tvSelectTagsHint,
      @NonNull AppCompatTextView tvSend, @NonNull TextView tvVote, @NonNull UploadAddView viewAdd,
      @NonNull DWebView wbUploadVideo) {
    this.rootView = rootView;
    this.cpTags = cpTags;
    this.edtDesc = edtDesc;
    this.edtTitle = edtTitle;
    this.imageView = imageView;
    this.itemMention = itemMention;
    this.itemSettingCover = itemSettingCover;
    this.ivDel = ivDel;
    this.ivLink = ivLink;
    this.ivVideoTag = ivVideoTag;
    this.ivVote = ivVote;
    this.llAddOrSelectTag = llAddOrSelectTag;
    this.llMentionInfo = llMentionInfo;
    this.llVote = llVote;
    this.rclSelectMedia = rclSelectMedia;
    this.rlVote = rlVote;
    this.rvList = rvList;
    this.rvMentionUser = rvMentionUser;
    this.titleBar = titleBar;
    this.tvInputTextLength = tvInputTextLength;
    this.tvSelectTags = tvSelectTags;
    this.tvSelectTagsHint = tvSelectTagsHint;
    this.tvSend = tvSend;
    this.tvVote = tvVote;
    this.viewAdd = viewAdd;
    this.wbUploadVideo = wbUploadVideo;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout. This holds because bind has
   * already cast the root to that type before constructing the object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root layout's own
   * layout_ attributes are not applied. The caller attaches the returned root itself.
   */
  @NonNull
  public static V3CommunityPostCreateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3CommunityPostCreateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. With true the inflater would return
    // parent instead of the layout root, and bind would then search and cast the wrong view. A
    // non-null parent still lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.v3_community_post_create_fragment, parent, false);
    // Attaching requires a non-null parent. attachToParent set to true with a null parent fails at
    // addView with a NullPointerException, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout. The root must be a ConstraintLayout, or the cast
   * in the final constructor call throws ClassCastException, but only after all lookups have
   * succeeded.
   */
  @NonNull
  public static V3CommunityPostCreateFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The labelled block sends every failed lookup to one shared error path below it. id must be
    // assigned before each search so that, after a break, it still holds the id that failed.
    missingId: {
      id = R.id.cp_tags;
      // findChildViewById searches only the children of rootView and their subtrees, never
      // rootView itself, and returns null when nothing matches. If rootView is not a ViewGroup
      // every search returns null, so the error names cp_tags, the first id.
      ChipGroup cpTags = ViewBindings.findChildViewById(rootView, id);
      if (cpTags == null) {
        break missingId;
      }

      id = R.id.edt_desc;
      MentionEditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.edt_title;
      AppCompatEditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_mention;
      SettingItemView itemMention = ViewBindings.findChildViewById(rootView, id);
      if (itemMention == null) {
        break missingId;
      }

      id = R.id.item_setting_cover;
      SettingItemView itemSettingCover = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingCover == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_link;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.iv_video_tag;
      ImageView ivVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTag == null) {
        break missingId;
      }

      id = R.id.iv_vote;
      ImageView ivVote = ViewBindings.findChildViewById(rootView, id);
      if (ivVote == null) {
        break missingId;
      }

      id = R.id.ll_add_or_select_tag;
      LinearLayoutCompat llAddOrSelectTag = ViewBindings.findChildViewById(rootView, id);
      if (llAddOrSelectTag == null) {
        break missingId;
      }

      id = R.id.ll_mention_info;
      LinearLayout llMentionInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMentionInfo == null) {
        break missingId;
      }

      id = R.id.ll_vote;
      LinearLayout llVote = ViewBindings.findChildViewById(rootView, id);
      if (llVote == null) {
        break missingId;
      }

      id = R.id.rcl_select_media;
      RoundCornerConstraintLayout rclSelectMedia = ViewBindings.findChildViewById(rootView, id);
      if (rclSelectMedia == null) {
        break missingId;
      }

      id = R.id.rl_vote;
      RelativeLayout rlVote = ViewBindings.findChildViewById(rootView, id);
      if (rlVote == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_mention_user;
      RelativeLayout rvMentionUser = ViewBindings.findChildViewById(rootView, id);
      if (rvMentionUser == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_input_text_length;
      TextView tvInputTextLength = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTextLength == null) {
        break missingId;
      }

      id = R.id.tv_select_tags;
      AppCompatTextView tvSelectTags = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTags == null) {
        break missingId;
      }

      id = R.id.tv_select_tags_hint;
      AppCompatTextView tvSelectTagsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTagsHint == null) {
        break missingId;
      }

      id = R.id.tv_send;
      // Lookups stop at the first failure. Example: if tv_send and wb_upload_video are both
      // absent, the block breaks here, the message names only tv_send, and the later ids are never
      // searched.
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_vote;
      TextView tvVote = ViewBindings.findChildViewById(rootView, id);
      if (tvVote == null) {
        break missingId;
      }

      id = R.id.view_add;
      UploadAddView viewAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd == null) {
        break missingId;
      }

      id = R.id.wb_upload_video;
      DWebView wbUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (wbUploadVideo == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups have returned a view, so no field of the new
      // binding is null.
      return new V3CommunityPostCreateFragmentBinding((ConstraintLayout) rootView, cpTags, edtDesc,
          edtTitle, imageView, itemMention, itemSettingCover, ivDel, ivLink, ivVideoTag, ivVote,
          llAddOrSelectTag, llMentionInfo, llVote, rclSelectMedia, rlVote, rvList, rvMentionUser,
          titleBar, tvInputTextLength, tvSelectTags, tvSelectTagsHint, tvSend, tvVote, viewAdd,
          wbUploadVideo);
    }
    // Converts the numeric id to its readable name, for example
    // "net.talritor.bluetticloud:id/cp_tags". The message then shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends construction, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
