/*
 * Binds the community_v3_rv_item_life layout, whose root is a RoundConstraintLayout from the
 * shared UI library. The root is exposed together with an image view, a shapeable image view and
 * three TextViews. inflate builds the tree and hands it to bind, which casts the root and then
 * looks up the five children in order. It returns a binding only if all five are present, and
 * otherwise throws NullPointerException naming the first absent id. The root is stored twice, as
 * rootView and clRoot.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.layout.RoundConstraintLayout;

public final class CommunityV3RvItemLifeBinding implements ViewBinding {
    @NonNull
    private final RoundConstraintLayout rootView;

    /**
     * Same object as rootView; it is not a separate child, so it needs no id lookup.
     */
    @NonNull
    public final RoundConstraintLayout clRoot;

    @NonNull
    public final AppCompatImageView ivImg;

    @NonNull
    public final ShapeableImageView ivUser;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUser;

    private CommunityV3RvItemLifeBinding(@NonNull RoundConstraintLayout rootView,
            @NonNull RoundConstraintLayout clRoot, @NonNull AppCompatImageView ivImg,
            @NonNull ShapeableImageView ivUser, @NonNull TextView tvLike, @NonNull TextView tvTitle,
            @NonNull TextView tvUser) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivImg = ivImg;
        this.ivUser = ivUser;
        this.tvLike = tvLike;
        this.tvTitle = tvTitle;
        this.tvUser = tvUser;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityV3RvItemLifeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityV3RvItemLifeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attached here; when attachToParent is true the root is added afterwards, and parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.community_v3_rv_item_life, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityV3RvItemLifeBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing child view can be reported by name.
        int id;
        missingId: {
            // The cast happens before any lookup, so a root of another type fails with
            // ClassCastException even if every child is present.
            RoundConstraintLayout clRoot = (RoundConstraintLayout) rootView;
            id = R.id.iv_img;
            AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.iv_user;
            // Found by id in the subtree; a view with this id that is not a ShapeableImageView
            // throws ClassCastException at this assignment.
            ShapeableImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.tv_like;
            TextView tvLike = ViewBindings.findChildViewById(rootView, id);
            if (tvLike == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_user;
            TextView tvUser = ViewBindings.findChildViewById(rootView, id);
            if (tvUser == null) {
                break missingId;
            }

            return new CommunityV3RvItemLifeBinding((RoundConstraintLayout) rootView, clRoot, ivImg, ivUser, tvLike,
                    tvTitle, tvUser);
        }
        // For example, if tv_like is the first child not found, id holds R.id.tv_like, and
        // tv_title and tv_user are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
