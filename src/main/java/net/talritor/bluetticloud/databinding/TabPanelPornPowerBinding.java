/*
 * Wraps the tab_panel_porn_power layout, whose root is itself a single TextView, so no child
 * lookup is needed and tabText and the root are the same object. inflate builds the view and hands
 * it to bind, which only checks for null and casts.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;

public final class TabPanelPornPowerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tabText;

  private TabPanelPornPowerBinding(@NonNull TextView rootView, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPanelPornPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPanelPornPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_panel_porn_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPanelPornPowerBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException naming the parameter, even though it is declared @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView; tabText then aliases
    // rootView, so a change made through either field affects the same view.
    TextView tabText = (TextView) rootView;
    return new TabPanelPornPowerBinding((TextView) rootView, tabText);
  }
}
