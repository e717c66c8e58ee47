/*
 * Binds the ui_action_sheet_layout layout, whose root is a LinearLayout. inflate creates the tree
 * and passes it to bind, which resolves four children by id in field order. If one is absent, bind
 * throws a NullPointerException naming the first one missing; otherwise it stores them with the
 * root.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

public final class UiActionSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so bind throws ClassCastException if the view under
   * action_sheet_content is of another class.
   */
  @NonNull
  public final LinearLayout actionSheetContent;

  @NonNull
  public final TextView actionSheetTitle;

  @NonNull
  public final View actionSheetTitleLine;

  @NonNull
  public final TextView uiActionSheetCancel;

  private UiActionSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionSheetContent, @NonNull TextView actionSheetTitle,
      @NonNull View actionSheetTitleLine, @NonNull TextView uiActionSheetCancel) {
    this.rootView = rootView;
    this.actionSheetContent = actionSheetContent;
    this.actionSheetTitle = actionSheetTitle;
    this.actionSheetTitleLine = actionSheetTitleLine;
    this.uiActionSheetCancel = uiActionSheetCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiActionSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiActionSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but addView does the attaching, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_action_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiActionSheetLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each lookup sets id first. If action_sheet_content is found but action_sheet_title is not,
      // the block exits holding R.id.action_sheet_title.
      id = R.id.action_sheet_content;
      LinearLayout actionSheetContent = rootView.findViewById(id);
      if (actionSheetContent == null) {
        break missingId;
      }

      id = R.id.action_sheet_title;
      TextView actionSheetTitle = rootView.findViewById(id);
      if (actionSheetTitle == null) {
        break missingId;
      }

      id = R.id.action_sheet_title_line;
      View actionSheetTitleLine = rootView.findViewById(id);
      if (actionSheetTitleLine == null) {
        break missingId;
      }

      id = R.id.ui_action_sheet_cancel;
      TextView uiActionSheetCancel = rootView.findViewById(id);
      if (uiActionSheetCancel == null) {
        break missingId;
      }

      // Reached only when all four children exist; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new UiActionSheetLayoutBinding((LinearLayout) rootView, actionSheetContent,
          actionSheetTitle, actionSheetTitleLine, uiActionSheetCancel);
    }
    // Builds the message from the resource name of the id left by the break, e.g. one ending in
    // id/action_sheet_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
