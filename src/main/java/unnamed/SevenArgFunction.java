/*
 * Kotlin seven-parameter function type with every argument and the result typed as Object.
 */
package unnamed;

public interface SevenArgFunction extends kotlin.jvm.functions.Function7 {
  Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7);
}
