package android.databinding;

/**
 * Data-binding glue that the data-binding compiler would generate: the app binds no custom
 * adapters, so the component has no members.
 */
public interface DataBindingComponent {
}
