/*
 * Binds trade_in_evaluation_activity: a ConstraintLayout root with a FragmentContainerView, a
 * StepView and a HeadTopView. inflate creates the tree and delegates to bind, which looks up the
 * three children by ID in that order and builds the binding only if all three are present.
 * Otherwise bind throws with the resource name of the first missing child.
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

public final class TradeInEvaluationActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FragmentContainerView; a FragmentManager places fragments into it by this view's ID, so the
   * layout must keep that ID.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final HeadTopView titleBar;

  private TradeInEvaluationActivityBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * With no parent and no attachment, the caller is responsible for using getRoot, for example as
   * a content view.
   */
  @NonNull
  public static TradeInEvaluationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeInEvaluationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot false returns the inflated root instead of the parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.trade_in_evaluation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeInEvaluationActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing ID for the message; for example, a
    // layout missing only step_view reports that entry, and title_bar is never searched.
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

      // Requires the root itself to be a ConstraintLayout, or the cast throws ClassCastException.
      return new TradeInEvaluationActivityBinding((ConstraintLayout) rootView, fragmentContainer,
          stepView, titleBar);
    }
    // The numeric ID becomes a package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
