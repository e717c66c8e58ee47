/*
 * Binds the community_v3_rv_item_img layout, which is reached only through its ConstraintLayout
 * root: no child views are looked up, so bind just checks for null and casts.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

public final class CommunityV3RvItemImgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private CommunityV3RvItemImgBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityV3RvItemImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityV3RvItemImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // If attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.community_v3_rv_item_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityV3RvItemImgBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, and casting null would succeed, so without this
        // check a binding with a null root could be returned.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException.
        return new CommunityV3RvItemImgBinding((ConstraintLayout) rootView);
    }
}
