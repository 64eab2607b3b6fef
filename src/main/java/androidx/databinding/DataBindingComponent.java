package androidx.databinding;

/**
 * The app's binding component, which the data binding runtime names in its signatures. The app's
 * layouts use no instance binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
