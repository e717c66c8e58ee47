/*
 * Holds typed references to the views of the partner_refund_order_details_activity layout, so
 * callers use fields instead of repeated id lookups. Either inflate overload builds the view tree
 * and hands it to bind. A caller that already has an inflated root can call bind directly. bind
 * finds each required child by id in a fixed order and passes all of them to the private
 * constructor. Every field is final and set once, and bind throws rather than return a partial
 * binding when any required view is absent.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.RoundConstraintLayout;

public final class PartnerRefundOrderDetailsActivityBinding implements ViewBinding {
    /**
     * The top of the inflated tree, obtained in bind by casting the view it was given, so it is
     * never null here.
     */
    private final ConstraintLayout rootView;

    /**
     * Each public field below is a child that bind found under its matching id; none is null,
     * because bind throws before construction if any lookup fails.
     */
    public final KeyValueVerticalView applicationTime;

    public final KeyValueVerticalView bankTransferNo;

    public final AppCompatButton btnRepeal;

    public final ImageView ivOrderStatus;

    public final LinearLayout layoutOrderInfo;

    public final RoundConstraintLayout layoutOrderStatus;

    public final LinearLayout layoutReturnProducts;

    public final KeyValueVerticalView orderId;

    public final KeyValueVerticalView orderNumber;

    public final KeyValueVerticalView refundAmount;

    public final KeyValueVerticalView refundTime;

    public final KeyValueVerticalView returnCoins;

    public final KeyValueVerticalView returnReason;

    public final RecyclerView rvProducts;

    public final RecyclerView rvReturnCertificate;

    public final HeadTopView titleBar;

    public final TextView tvOrderStatus;

    public final TextView tvUpdateTime;

    /**
     * Private, so instances come only from bind. The parameters follow the same order as the
     * lookups there, so a new view has to be added consistently in both places.
     */
    private PartnerRefundOrderDetailsActivityBinding(ConstraintLayout rootView,
                                                     KeyValueVerticalView applicationTime, KeyValueVerticalView bankTransferNo,
                                                     AppCompatButton btnRepeal, ImageView ivOrderStatus, LinearLayout layoutOrderInfo,
                                                     RoundConstraintLayout layoutOrderStatus, LinearLayout layoutReturnProducts,
                                                     KeyValueVerticalView orderId, KeyValueVerticalView orderNumber,
                                                     KeyValueVerticalView refundAmount, KeyValueVerticalView refundTime,
                                                     KeyValueVerticalView returnCoins, KeyValueVerticalView returnReason,
                                                     RecyclerView rvProducts, RecyclerView rvReturnCertificate, HeadTopView titleBar,
                                                     TextView tvOrderStatus, TextView tvUpdateTime) {
        this.rootView = rootView;
        this.applicationTime = applicationTime;
        this.bankTransferNo = bankTransferNo;
        this.btnRepeal = btnRepeal;
        this.ivOrderStatus = ivOrderStatus;
        this.layoutOrderInfo = layoutOrderInfo;
        this.layoutOrderStatus = layoutOrderStatus;
        this.layoutReturnProducts = layoutReturnProducts;
        this.orderId = orderId;
        this.orderNumber = orderNumber;
        this.refundAmount = refundAmount;
        this.refundTime = refundTime;
        this.returnCoins = returnCoins;
        this.returnReason = returnReason;
        this.rvProducts = rvProducts;
        this.rvReturnCertificate = rvReturnCertificate;
        this.titleBar = titleBar;
        this.tvOrderStatus = tvOrderStatus;
        this.tvUpdateTime = tvUpdateTime;
    }

    /**
     * Returns the same top view that bind received; callers display or attach this view to show
     * all the bound children.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout attributes of the root element are not turned into
     * LayoutParams of any container.
     */
    public static PartnerRefundOrderDetailsActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to the inflater only to build matching LayoutParams, always with
     * attachToRoot false. The root is then added by hand, so parent must be non-null whenever
     * attachToParent is true.
     */
    public static PartnerRefundOrderDetailsActivityBinding inflate(LayoutInflater inflater,
                                                                   ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.partner_refund_order_details_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds on root rather than parent, so lookups stay inside this layout even after it joins
        // a larger hierarchy.
        return bind(root );
    }

    /**
     * Uses ViewBindings.findChildViewById, which searches only below rootView, so a rootView that
     * is not a ViewGroup fails at the first lookup. The labeled block acts as a jump: any null
     * breaks out with id still naming the failed view. Example: with refund_time absent, the
     * lookups through refund_amount succeed, id becomes R.id.refund_time, the check breaks out,
     * and later views are never searched.
     */
    public static PartnerRefundOrderDetailsActivityBinding bind( View rootView) {
        // The compiler accepts reading this after the block because every break happens after an
        // assignment to it.
        int id ;
        missingId: {
            id = R.id.application_time;
            // The generic result type is inferred from the variable, so a view of another class
            // under this id throws ClassCastException instead of yielding null.
            KeyValueVerticalView applicationTime = ViewBindings.findChildViewById(rootView, id);
            if (applicationTime == null) {
                break missingId;
            }

            id = R.id.bank_transfer_no;
            KeyValueVerticalView bankTransferNo = ViewBindings.findChildViewById(rootView, id);
            if (bankTransferNo == null) {
                break missingId;
            }

            id = R.id.btn_repeal;
            AppCompatButton btnRepeal = ViewBindings.findChildViewById(rootView, id);
            if (btnRepeal == null) {
                break missingId;
            }

            id = R.id.iv_order_status;
            ImageView ivOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderStatus == null) {
                break missingId;
            }

            id = R.id.layout_order_info;
            LinearLayout layoutOrderInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutOrderInfo == null) {
                break missingId;
            }

            id = R.id.layout_order_status;
            RoundConstraintLayout layoutOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutOrderStatus == null) {
                break missingId;
            }

            id = R.id.layout_return_products;
            LinearLayout layoutReturnProducts = ViewBindings.findChildViewById(rootView, id);
            if (layoutReturnProducts == null) {
                break missingId;
            }

            id = R.id.order_id;
            KeyValueVerticalView orderId = ViewBindings.findChildViewById(rootView, id);
            if (orderId == null) {
                break missingId;
            }

            id = R.id.order_number;
            KeyValueVerticalView orderNumber = ViewBindings.findChildViewById(rootView, id);
            if (orderNumber == null) {
                break missingId;
            }

            id = R.id.refund_amount;
            KeyValueVerticalView refundAmount = ViewBindings.findChildViewById(rootView, id);
            if (refundAmount == null) {
                break missingId;
            }

            id = R.id.refund_time;
            KeyValueVerticalView refundTime = ViewBindings.findChildViewById(rootView, id);
            if (refundTime == null) {
                break missingId;
            }

            id = R.id.return_coins;
            KeyValueVerticalView returnCoins = ViewBindings.findChildViewById(rootView, id);
            if (returnCoins == null) {
                break missingId;
            }

            id = R.id.return_reason;
            KeyValueVerticalView returnReason = ViewBindings.findChildViewById(rootView, id);
            if (returnReason == null) {
                break missingId;
            }

            id = R.id.rv_products;
            RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvProducts == null) {
                break missingId;
            }

            id = R.id.rv_return_certificate;
            RecyclerView rvReturnCertificate = ViewBindings.findChildViewById(rootView, id);
            if (rvReturnCertificate == null) {
                break missingId;
            }

            id = R.id.titleBar;
            HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_order_status;
            TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatus == null) {
                break missingId;
            }

            id = R.id.tv_update_time;
            TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTime == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout; any other root type
            // throws ClassCastException here, after all the lookups have passed.
            return new PartnerRefundOrderDetailsActivityBinding((ConstraintLayout) rootView, applicationTime,
                    bankTransferNo, btnRepeal, ivOrderStatus, layoutOrderInfo, layoutOrderStatus,
                    layoutReturnProducts, orderId, orderNumber, refundAmount, refundTime, returnCoins,
                    returnReason, rvProducts, rvReturnCertificate, titleBar, tvOrderStatus, tvUpdateTime);
        }
        // Turns the numeric id into its resource name, e.g.
        // "net.talritor.bluetticloud:id/refund_time", so the exception says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get an exception instead of a binding object, so code holding a binding never
        // needs null checks on its fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
