/*
 * Two constants, OnErrorDiscard and OnErrorRecover, with ordinals 0 and 1.
 */
package unnamed;

public enum OnErrorStrategy {

    OnErrorDiscard,

    OnErrorRecover
}
