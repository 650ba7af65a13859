package androidx.databinding;

/**
 * The per-app interface that the data-binding compiler generates, in its plainest form: the app's
 * layouts use no binding adapter that needs an instance, so it has no members.
 */
public interface DataBindingComponent {
}
