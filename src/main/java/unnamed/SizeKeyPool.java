/*
 * Subclass of BaseUtils that only forwards its int argument to the parent constructor.
 */
package unnamed;

public final class SizeKeyPool extends BaseUtils {
    public SizeKeyPool(int i) {
        super(i);
    }
}
