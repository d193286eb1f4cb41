package androidx.databinding;

/**
 * The binding component type that the data-binding compiler normally generates. The app binds no
 * component-scoped adapters, so it is empty.
 */
public interface DataBindingComponent {
}
