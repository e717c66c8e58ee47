/*
 * Binds the view tree of layout activity_wiki_search to typed fields: a search row with an edit
 * text and an icon, two lists, several text views, a title bar and a placeholder. bind walks the
 * required ids in turn and stops at the first absent one, throwing with its resource name; when
 * all are present it builds the object through the private constructor. The placeholder is bound
 * through LayoutPlaceHolderViewBinding, so that call runs inside this bind as well.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class ActivityWikiSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clSearch;

    @NonNull
    public final AppCompatEditText edtSearch;

    /**
     * Holds a nested binding, not the raw view, so callers reach the placeholder's children
     * through it.
     */
    @NonNull
    public final LayoutPlaceHolderViewBinding empty;

    /**
     * Typed as plain View, so any view class at this id is accepted.
     */
    @NonNull
    public final View line;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final RecyclerView rvModel;

    @NonNull
    public final ImageView search;

    @NonNull
    public final HeadTopView titleBar;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final AppCompatTextView tvModelName;

    private ActivityWikiSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clSearch,
            @NonNull AppCompatEditText edtSearch, @NonNull LayoutPlaceHolderViewBinding empty, @NonNull View line,
            @NonNull RecyclerView rvContent, @NonNull RecyclerView rvModel, @NonNull ImageView search,
            @NonNull HeadTopView titleBar, @NonNull AppCompatTextView tvContent, @NonNull TextView tvCountry,
            @NonNull AppCompatTextView tvModelName) {
        this.rootView = rootView;
        this.clSearch = clSearch;
        this.edtSearch = edtSearch;
        this.empty = empty;
        this.line = line;
        this.rvContent = rvContent;
        this.rvModel = rvModel;
        this.search = search;
        this.titleBar = titleBar;
        this.tvContent = tvContent;
        this.tvCountry = tvCountry;
        this.tvModelName = tvModelName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWikiSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWikiSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root itself; with attachToParent true it is added to
        // parent here, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_wiki_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWikiSearchBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in alphabetical order of the id names, so when several views are missing
        // only the first in that order is reported.
        missingId: {
            id = R.id.cl_search;
            ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
            if (clSearch == null) {
                break missingId;
            }

            id = R.id.edt_search;
            AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.empty;
            // Looked up as a plain View first, so a missing placeholder is reported through the
            // same break as the other ids.
            View empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so this call happens even when a later id turns
            // out to be missing.
            LayoutPlaceHolderViewBinding binding_empty = LayoutPlaceHolderViewBinding.bind(empty);

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.rv_model;
            RecyclerView rvModel = ViewBindings.findChildViewById(rootView, id);
            if (rvModel == null) {
                break missingId;
            }

            id = R.id.search;
            // The found view is cast to the declared type on assignment, so a view of another
            // class at this id throws ClassCastException instead of taking the break.
            ImageView search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.title_bar;
            HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_country;
            TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvCountry == null) {
                break missingId;
            }

            id = R.id.tv_model_name;
            AppCompatTextView tvModelName = ViewBindings.findChildViewById(rootView, id);
            if (tvModelName == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a ConstraintLayout; bind called
            // on another kind of view throws ClassCastException here.
            return new ActivityWikiSearchBinding((ConstraintLayout) rootView, clSearch, edtSearch, binding_empty, line,
                    rvContent, rvModel, search, titleBar, tvContent, tvCountry, tvModelName);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry form, e.g. a missing tv_country gives a name ending in id/tv_country.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
