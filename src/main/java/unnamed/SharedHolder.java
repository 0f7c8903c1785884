/*
 * Holds one shared RwCore instance, created when the class initializes.
 */
package unnamed;

public abstract class SharedHolder {
    public static final RwCore INSTANCE = new RwCore();
}
