/*
 * Binds the partner_rv_item_certificate layout, keeping the ConstraintLayout root plus four
 * children: a nested ConstraintLayout, one ImageView and two TextViews. Inflation follows the
 * inflate-then-bind path, with parent required non-null only when attaching. bind checks the ids
 * in the order cl_certificate, iv_certificate, tv_certificate, tv_date and reports the first
 * absent one.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class PartnerRvItemCertificateBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * A descendant found by id, never the root itself, since the lookup searches only below the
     * root; getRoot returns the outer layout, not this one.
     */
    public final ConstraintLayout clCertificate;

    public final ImageView ivCertificate;

    public final TextView tvCertificate;

    public final TextView tvDate;

    private PartnerRvItemCertificateBinding(ConstraintLayout rootView,
                                            ConstraintLayout clCertificate, ImageView ivCertificate, TextView tvCertificate,
                                            TextView tvDate) {
        this.rootView = rootView;
        this.clCertificate = clCertificate;
        this.ivCertificate = ivCertificate;
        this.tvCertificate = tvCertificate;
        this.tvDate = tvDate;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PartnerRvItemCertificateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PartnerRvItemCertificateBinding inflate(LayoutInflater inflater,
                                                          ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.partner_rv_item_certificate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root );
    }

    /**
     * The search stops at the first null, so if both tv_certificate and tv_date are missing, the
     * exception names tv_certificate. A view of the wrong class under any of these ids throws
     * ClassCastException at its assignment.
     */
    public static PartnerRvItemCertificateBinding bind( View rootView) {
        int id ;
        missingId: {
            id = R.id.cl_certificate;
            ConstraintLayout clCertificate = ViewBindings.findChildViewById(rootView, id);
            if (clCertificate == null) {
                break missingId;
            }

            id = R.id.iv_certificate;
            ImageView ivCertificate = ViewBindings.findChildViewById(rootView, id);
            if (ivCertificate == null) {
                break missingId;
            }

            id = R.id.tv_certificate;
            TextView tvCertificate = ViewBindings.findChildViewById(rootView, id);
            if (tvCertificate == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // The root and clCertificate are both ConstraintLayouts but come from different
            // sources: the root by cast, which throws for another root type, the child by id
            // lookup.
            return new PartnerRvItemCertificateBinding((ConstraintLayout) rootView, clCertificate,
                    ivCertificate, tvCertificate, tvDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
