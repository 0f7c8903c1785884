package androidx.databinding;

/**
 * The app's data-binding component, which the data-binding compiler would generate: it gives
 * bindings the instances of binding adapters. The app defines no instance binding adapters, so
 * it has no members.
 */
public interface DataBindingComponent {
}
