/*
 * Binds the partner_rv_item_amount layout, whose only required child is kvvSum, a KeyValueView.
 * Both inflate overloads build the tree and delegate to bind, which either returns a binding
 * holding the ConstraintLayout root and that child or throws naming the absent id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.KeyValueView;

public final class PartnerRvItemAmountBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final KeyValueView kvvSum;

    private PartnerRvItemAmountBinding(ConstraintLayout rootView, KeyValueView kvvSum) {
        this.rootView = rootView;
        this.kvvSum = kvvSum;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PartnerRvItemAmountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PartnerRvItemAmountBinding inflate(LayoutInflater inflater,
                                                     ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; attaching is done with addView, so bind still receives
        // the item root and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.partner_rv_item_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root );
    }

    public static PartnerRvItemAmountBinding bind( View rootView) {
        int id ;
        missingId: {
            // With a single lookup, the block can only be left by this break, so the exception
            // always names kvv_sum.
            id = R.id.kvv_sum;
            KeyValueView kvvSum = ViewBindings.findChildViewById(rootView, id);
            if (kvvSum == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after kvv_sum
            // has been found.
            return new PartnerRvItemAmountBinding((ConstraintLayout) rootView, kvvSum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
