/*
 * Binds the view tree of layout activity_wiki_index to typed fields for its country row, list and
 * top bar. Both inflate overloads build the tree and pass it to bind. bind looks up each required
 * child by id and builds the object only when all are found; otherwise it throws with the missing
 * id's name. Fields are set once in the private constructor and never change.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class ActivityWikiIndexBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SettingItemView itemCountry;

    @NonNull
    public final RecyclerView rvData;

    @NonNull
    public final HeadTopView toolBar;

    /**
     * Private so that instances come only from bind, after every view has been found and checked
     * non-null.
     */
    private ActivityWikiIndexBinding(@NonNull ConstraintLayout rootView, @NonNull SettingItemView itemCountry,
            @NonNull RecyclerView rvData, @NonNull HeadTopView toolBar) {
        this.rootView = rootView;
        this.itemCountry = itemCountry;
        this.rvData = rvData;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWikiIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWikiIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater derive layout params for the root, while attaching is
        // done by hand below; a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_wiki_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWikiIndexBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id naming the view that was
        // not found.
        missingId: {
            id = R.id.item_country;
            SettingItemView itemCountry = ViewBindings.findChildViewById(rootView, id);
            if (itemCountry == null) {
                break missingId;
            }

            id = R.id.rv_data;
            RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
            if (rvData == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            HeadTopView toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            return new ActivityWikiIndexBinding((ConstraintLayout) rootView, itemCountry, rvData, toolBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
