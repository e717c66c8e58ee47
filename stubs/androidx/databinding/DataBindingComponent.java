// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served by Maven
// Central). The data-binding compiler would add getters for binding adapters; this app has none.
package androidx.databinding;

/** Supplies binding adapters to the generated bindings. */
public interface DataBindingComponent {
}
