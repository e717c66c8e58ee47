/*
 * Binds the partner_rv_item_deposit layout, whose root is a RelativeLayout rather than a
 * ConstraintLayout. Its required children are an EditText and a TextView. bind looks up edt_amount
 * and tv_amount by id, returning the binding or throwing for the first one that is absent.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class PartnerRvItemDepositBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final EditText edtAmount;

    /**
     * Holds the root itself, so it is the same object getRoot returns.
     */
    public final RelativeLayout rlItem;

    public final TextView tvAmount;

    private PartnerRvItemDepositBinding(RelativeLayout rootView, EditText edtAmount,
                                        RelativeLayout rlItem, TextView tvAmount) {
        this.rootView = rootView;
        this.edtAmount = edtAmount;
        this.rlItem = rlItem;
        this.tvAmount = tvAmount;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PartnerRvItemDepositBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PartnerRvItemDepositBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.partner_rv_item_deposit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root );
    }

    public static PartnerRvItemDepositBinding bind( View rootView) {
        int id ;
        missingId: {
            id = R.id.edt_amount;
            EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
            if (edtAmount == null) {
                break missingId;
            }

            // Sits between the two lookups and needs no id check because it is the view bind was
            // given. If edt_amount is missing, the break comes first and this cast never runs;
            // otherwise a non-RelativeLayout root throws ClassCastException before tv_amount is
            // searched.
            RelativeLayout rlItem = (RelativeLayout) rootView;

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            // rootView and rlItem are the same view, cast twice.
            return new PartnerRvItemDepositBinding((RelativeLayout) rootView, edtAmount, rlItem,
                    tvAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
