/*
 * Gives typed, non-null handles on the input, output and state-of-charge rows of the
 * device_dc_hub_energy_view layout: three icons, two row containers, two titles and three value
 * text views, with a ConstraintLayout as root. inflate builds the tree and passes it to bind,
 * which looks up the ten children in declaration order and throws on the first one absent, so any
 * returned binding has every field set. The root ConstraintLayout is stored twice, as the private
 * root returned by getRoot and as the public rootView field.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceDcHubEnergyViewBinding implements ViewBinding {
    /**
     * Returned by getRoot; it holds the same object as the public rootView field.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView iconInput;

    @NonNull
    public final AppCompatImageView iconOutput;

    @NonNull
    public final AppCompatImageView iconSoc;

    @NonNull
    public final LinearLayoutCompat llOutput;

    @NonNull
    public final LinearLayoutCompat llSoc;

    /**
     * Despite the name, this is a public field, not the bind parameter: it is the cast root,
     * identical to root.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleInput;

    @NonNull
    public final TextView titleOutput;

    @NonNull
    public final TextView tvInputPower;

    @NonNull
    public final TextView tvOutputPower;

    @NonNull
    public final TextView tvSoc;

    /**
     * Private, so instances exist only after bind has found all ten children.
     */
    private DeviceDcHubEnergyViewBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatImageView iconInput, @NonNull AppCompatImageView iconOutput,
            @NonNull AppCompatImageView iconSoc, @NonNull LinearLayoutCompat llOutput,
            @NonNull LinearLayoutCompat llSoc, @NonNull ConstraintLayout rootView,
            @NonNull TextView titleInput, @NonNull TextView titleOutput,
            @NonNull TextView tvInputPower, @NonNull TextView tvOutputPower,
            @NonNull TextView tvSoc) {
        this.root = root;
        this.iconInput = iconInput;
        this.iconOutput = iconOutput;
        this.iconSoc = iconSoc;
        this.llOutput = llOutput;
        this.llSoc = llSoc;
        this.rootView = rootView;
        this.titleInput = titleInput;
        this.titleOutput = titleOutput;
        this.tvInputPower = tvInputPower;
        this.tvOutputPower = tvOutputPower;
        this.tvSoc = tvSoc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes no parent, so layout_* attributes on the root are ignored and the view is not
     * attached.
     */
    @NonNull
    public static DeviceDcHubEnergyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent with attachToRoot false gives the root layout params suited to
     * parent without adding it. addView then attaches it when attachToParent is true, which
     * requires a non-null parent.
     */
    @NonNull
    public static DeviceDcHubEnergyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_dc_hub_energy_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The parameter named rootView is the inflated tree, whereas the field of the same name is set
     * from rootView_, the cast of this parameter.
     */
    @NonNull
    public static DeviceDcHubEnergyViewBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by resource name.
        
        int id;
        // Any break skips the remaining lookups and the return, and falls through to the throw
        // with id naming the missing child.
        missingId: {
            id = R.id.icon_input;
            AppCompatImageView iconInput = ViewBindings.findChildViewById(rootView, id);
            if (iconInput == null) {
                break missingId;
            }

            id = R.id.icon_output;
            AppCompatImageView iconOutput = ViewBindings.findChildViewById(rootView, id);
            if (iconOutput == null) {
                break missingId;
            }

            id = R.id.icon_soc;
            AppCompatImageView iconSoc = ViewBindings.findChildViewById(rootView, id);
            if (iconSoc == null) {
                break missingId;
            }

            id = R.id.ll_output;
            LinearLayoutCompat llOutput = ViewBindings.findChildViewById(rootView, id);
            if (llOutput == null) {
                break missingId;
            }

            id = R.id.ll_soc;
            LinearLayoutCompat llSoc = ViewBindings.findChildViewById(rootView, id);
            if (llSoc == null) {
                break missingId;
            }

            // The cast sits between the ll_soc and title_input lookups. If icon_input is missing
            // on a root of the wrong type, the missing-view exception wins. If the first five
            // children exist, a root that is not a ConstraintLayout fails here with
            // ClassCastException before title_input is checked.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            id = R.id.title_input;
            TextView titleInput = ViewBindings.findChildViewById(rootView, id);
            if (titleInput == null) {
                break missingId;
            }

            id = R.id.title_output;
            TextView titleOutput = ViewBindings.findChildViewById(rootView, id);
            if (titleOutput == null) {
                break missingId;
            }

            id = R.id.tv_input_power;
            TextView tvInputPower = ViewBindings.findChildViewById(rootView, id);
            if (tvInputPower == null) {
                break missingId;
            }

            id = R.id.tv_output_power;
            TextView tvOutputPower = ViewBindings.findChildViewById(rootView, id);
            if (tvOutputPower == null) {
                break missingId;
            }

            id = R.id.tv_soc;
            TextView tvSoc = ViewBindings.findChildViewById(rootView, id);
            if (tvSoc == null) {
                break missingId;
            }

            // rootView_ is passed twice, filling both the private root and the public rootView
            // field.
            return new DeviceDcHubEnergyViewBinding(rootView_, iconInput, iconOutput, iconSoc,
                    llOutput, llSoc, rootView_, titleInput, titleOutput, tvInputPower,
                    tvOutputPower, tvSoc);
        }
        // For example, if all children up to tv_output_power exist but tv_soc does not, id equals
        // R.id.tv_soc, and getResourceName turns it into the full package:type/entry name shown in
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
