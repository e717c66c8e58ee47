// Stand-in for androidx.databinding.DataBinderMapper (data-binding runtime, not served by Maven
// Central): the base of the generated DataBinderMapperImpl classes.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Maps a layout id, or a root tag "layout/<name>_0", to the generated binding of that layout. */
public abstract class DataBinderMapper {
  /** The binding of the layout that view is the root of; null when this mapper doesn't know it. */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId);

  /** The same for a layout whose root is a merge and gave several views. */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId);

  /** The layout id that a root tag names, or 0. */
  public abstract int getLayoutId(String tag);

  public abstract String convertBrIdToString(int id);

  /** The mappers of the libraries this one builds on; asked when this one doesn't know a layout. */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
