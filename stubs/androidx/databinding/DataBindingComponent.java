// Stand-in for androidx.databinding's DataBindingComponent (databinding-runtime is not served here).
package androidx.databinding;

/**
 * Supplies instance binding adapters to the generated bindings. This app's bindings use only static
 * adapters, so the interface declares nothing.
 */
public interface DataBindingComponent {
}
