package androidx.databinding;

/**
 * The app declares no binding adapters, so its binding component has no members.
 */
public interface DataBindingComponent {
}
