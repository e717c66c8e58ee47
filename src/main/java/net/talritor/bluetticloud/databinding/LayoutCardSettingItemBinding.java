/*
 * Wraps a layout whose root view is itself a CardSettingItemView, with no child lookups at all.
 * bind only checks for null and casts, so rootView and cardItemView always refer to the same
 * object.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.CardSettingItemView;

public final class LayoutCardSettingItemBinding implements ViewBinding {
    private final CardSettingItemView rootView;

    /**
     * Same instance that getRoot returns.
     */
    public final CardSettingItemView cardItemView;

    private LayoutCardSettingItemBinding(CardSettingItemView rootView,
            CardSettingItemView cardItemView) {
        this.rootView = rootView;
        this.cardItemView = cardItemView;
    }

    @Override
    public CardSettingItemView getRoot() {
        return rootView;
    }

    public static LayoutCardSettingItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutCardSettingItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // A given parent only supplies layout params because attachToRoot is false. attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_card_setting_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutCardSettingItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here, not the missing-view
        // NullPointerException the other bindings give.
        CardSettingItemView cardItemView = (CardSettingItemView) rootView;
        return new LayoutCardSettingItemBinding((CardSettingItemView) rootView, cardItemView
        );
    }
}
