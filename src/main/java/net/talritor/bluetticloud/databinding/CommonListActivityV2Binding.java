/*
 * Wraps the common_list_activity_v2 layout: a ConstraintLayout root with a title bar, an action
 * button, a FrameLayout content area, a SwipeRefreshLayout, a RecyclerView and a PlaceHolderView.
 * inflate loads the layout and passes the root to bind. bind looks up the six children one after
 * another and returns a holder only when all are present. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.PlaceHolderView;

public final class CommonListActivityV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is a plain Button, not the AppCompatButton used in the bottom button layout.
   */
  @NonNull
  public final Button btnAction;

  /**
   * This field is the FrameLayout found under fl_content. It is bound alongside the list views,
   * not in place of them.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final PlaceHolderView viewEmpty;

  private CommonListActivityV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAction, @NonNull FrameLayout flContent, @NonNull RecyclerView rvContent,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull HeadTopView titleBar,
      @NonNull PlaceHolderView viewEmpty) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.flContent = flContent;
    this.rvContent = rvContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBar = titleBar;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListActivityV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonListActivityV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's own root. bind relies on
    // that to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.common_list_activity_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonListActivityV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // There are six lookups in this order: btn_action, fl_content, rv_content,
      // swipeRefreshLayout, titleBar, view_empty. If fl_content and titleBar are both missing, the
      // message names fl_content, because the block exits at the second lookup.
      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The refresh layout is found by id as a child here, unlike layouts whose root is the
      // SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_empty;
      PlaceHolderView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new CommonListActivityV2Binding((ConstraintLayout) rootView, btnAction, flContent,
          rvContent, swipeRefreshLayout, titleBar, viewEmpty);
    }
    // getResourceName yields a name of the form package:id/btn_action for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
