/*
 * Wraps the device_bind_configuration_activity layout, exposing its three required views: a
 * FragmentContainerView, a StepView and a HeadTopView. Each inflate overload inflates the layout
 * and delegates to bind, which resolves the three ids under the root in the order
 * fragment_container, step_view, title_bar and only then builds the instance; the first id that
 * cannot be found is reported in a NullPointerException.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.device.view.StepView;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceBindConfigurationActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final StepView stepView;

    @NonNull
    public final HeadTopView titleBar;

    private DeviceBindConfigurationActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView fragmentContainer, @NonNull StepView stepView,
            @NonNull HeadTopView titleBar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.stepView = stepView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceBindConfigurationActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceBindConfigurationActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is this layout's root, which bind
        // then casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.device_bind_configuration_activity, parent, false);
        if (attachToParent) {
            // Only valid with a non-null parent; the root is added after inflation and before
            // binding.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceBindConfigurationActivityBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.step_view;
            StepView stepView = ViewBindings.findChildViewById(rootView, id);
            if (stepView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // At this point all three lookups succeeded; the root cast fails with
            // ClassCastException if the layout's top element is not a ConstraintLayout.
            return new DeviceBindConfigurationActivityBinding((ConstraintLayout) rootView,
                    fragmentContainer, stepView, titleBar);
        }
        // If step_view is missing, fragment_container was already found and title_bar is never
        // looked up, so the message names step_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
