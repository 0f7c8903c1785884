package androidx.databinding;

/**
 * The app's binding component. A Gradle build has the data binding compiler generate this
 * interface with one getter per class of static binding adapters; the app has no binding
 * adapters, so it is empty.
 */
public interface DataBindingComponent {
}
