package androidx.databinding;

/**
 * The component interface the data-binding compiler generates; the app's layout uses no binding
 * adapters of its own, so it has no members.
 */
public interface DataBindingComponent {
}
