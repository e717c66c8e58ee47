/*
 * Binds the community_v3_rv_item_post layout: a RoundConstraintLayout root with one image view and
 * two TextViews exposed as final fields. inflate creates the tree and delegates to bind, which
 * resolves the three children by id and builds the binding only when all three exist. A missing
 * child ends in a NullPointerException carrying its resource name.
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

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.layout.RoundConstraintLayout;

public final class CommunityV3RvItemPostBinding implements ViewBinding {
    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivImg;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private CommunityV3RvItemPostBinding(@NonNull RoundConstraintLayout rootView, @NonNull AppCompatImageView ivImg,
            @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityV3RvItemPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityV3RvItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here; with attachToParent true it must be non-null
        // for the addView below.
        View root = inflater.inflate(R.layout.community_v3_rv_item_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityV3RvItemPostBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing child view can be reported by name.
        int id;
        // Each failed lookup breaks out with id left at that lookup, skipping the rest and landing
        // on the throw.
        missingId: {
            id = R.id.iv_img;
            AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Unlike the life item binding, the root is cast only here, after all three lookups,
            // so a wrong root type shows up only when every child exists.
            return new CommunityV3RvItemPostBinding((RoundConstraintLayout) rootView, ivImg, tvContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by a name such as package:id/tv_title when
        // tv_title is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
