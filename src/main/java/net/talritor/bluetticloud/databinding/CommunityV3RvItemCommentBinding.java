/*
 * Binds the community_v3_rv_item_comment layout, exposing thirteen child views of a
 * ConstraintLayout root as final fields. Both inflate overloads build the tree and delegate to
 * bind. bind looks up each child in turn, recording the current id before every lookup so that the
 * first absent child can be named in the NullPointerException thrown after the labeled block. The
 * constructor is called only when all thirteen are found, so every field of a returned binding is
 * non-null.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

public final class CommunityV3RvItemCommentBinding implements ViewBinding {
    /**
     * This is what getRoot returns; unlike the children it is never looked up, only cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as ConstraintLayout, so the view carrying cl_view_all must be one, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout clViewAll;

    @NonNull
    public final AppCompatImageView ivDelete;

    /**
     * ShapeableImageView is the Material Components image view; a plain ImageView with this id
     * would fail the cast in bind.
     */
    @NonNull
    public final ShapeableImageView ivUser;

    @NonNull
    public final LinearLayout llContent;

    /**
     * Only the reference is held; any adapter or layout manager must be attached by the code that
     * uses this binding.
     */
    @NonNull
    public final RecyclerView rvCommentPic;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final TextView tvUser;

    /**
     * Declared as plain View, so a view of any type with the view_end id satisfies bind.
     */
    @NonNull
    public final View viewEnd;

    @NonNull
    public final View viewStart;

    private CommunityV3RvItemCommentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clViewAll, @NonNull AppCompatImageView ivDelete,
            @NonNull ShapeableImageView ivUser, @NonNull LinearLayout llContent, @NonNull RecyclerView rvCommentPic,
            @NonNull TextView tvComment, @NonNull TextView tvContent, @NonNull TextView tvCount,
            @NonNull TextView tvDate, @NonNull TextView tvLike, @NonNull TextView tvUser, @NonNull View viewEnd,
            @NonNull View viewStart) {
        this.rootView = rootView;
        this.clViewAll = clViewAll;
        this.ivDelete = ivDelete;
        this.ivUser = ivUser;
        this.llContent = llContent;
        this.rvCommentPic = rvCommentPic;
        this.tvComment = tvComment;
        this.tvContent = tvContent;
        this.tvCount = tvCount;
        this.tvDate = tvDate;
        this.tvLike = tvLike;
        this.tvUser = tvUser;
        this.viewEnd = viewEnd;
        this.viewStart = viewStart;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityV3RvItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityV3RvItemCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When given, parent only shapes the root's layout params here; attachment is left to the
        // next step.
        View root = inflater.inflate(R.layout.community_v3_rv_item_comment, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityV3RvItemCommentBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing child view can be reported by name.
        int id;
        // break missingId leaves the block with id still set to the failed lookup; the return
        // inside the block is the only normal exit.
        missingId: {
            id = R.id.cl_view_all;
            ConstraintLayout clViewAll = ViewBindings.findChildViewById(rootView, id);
            if (clViewAll == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_user;
            ShapeableImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.rv_comment_pic;
            RecyclerView rvCommentPic = ViewBindings.findChildViewById(rootView, id);
            if (rvCommentPic == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_like;
            TextView tvLike = ViewBindings.findChildViewById(rootView, id);
            if (tvLike == null) {
                break missingId;
            }

            id = R.id.tv_user;
            TextView tvUser = ViewBindings.findChildViewById(rootView, id);
            if (tvUser == null) {
                break missingId;
            }

            id = R.id.view_end;
            View viewEnd = ViewBindings.findChildViewById(rootView, id);
            if (viewEnd == null) {
                break missingId;
            }

            // This is the last of thirteen lookups. If, say, only view_start were absent, the
            // twelve earlier lookups would succeed and the exception would name view_start.
            id = R.id.view_start;
            View viewStart = ViewBindings.findChildViewById(rootView, id);
            if (viewStart == null) {
                break missingId;
            }

            return new CommunityV3RvItemCommentBinding((ConstraintLayout) rootView, clViewAll, ivDelete, ivUser,
                    llContent, rvCommentPic, tvComment, tvContent, tvCount, tvDate, tvLike, tvUser, viewEnd,
                    viewStart);
        }
        // getResourceName yields a string of the form package:id/entry, so the message names the
        // layout id rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
