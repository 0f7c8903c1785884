/*
 * Two static methods with empty bodies; calling either has no effect.
 */
package unnamed;

public abstract class NoOpHandlers {
    public static void doNothingFirst() {
    }

    public static void doNothingSecond() {
    }
}
