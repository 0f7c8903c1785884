/*
 * Rebuilds a throwable from the given constructor around a cause, and passTextAndCause chooses
 * which arguments are passed. Any failure, such as a mismatched constructor or one that throws,
 * becomes null through runCatching.
 */
package unnamed

import java.lang.reflect.Constructor

class ThrowableRebuilder(
  val constructor: Constructor<*>,
  val passTextAndCause: Int
) : Function1<Throwable, Throwable?> {
  override operator fun invoke(cause: Throwable): Throwable? = when (passTextAndCause) {
    0 -> {
      val e = runCatching {
        constructor.newInstance(cause.message, cause) as Throwable
      }
      e.getOrNull()
    }
    1 -> {
      val e = runCatching {
        constructor.newInstance(cause) as Throwable
      }
      e.getOrNull()
    }
    2 -> {
      val e = runCatching {
        val t = constructor.newInstance(cause.message) as Throwable
        t.initCause(cause)
        t
      }
      e.getOrNull()
    }
    else -> {
      val e = runCatching {
        val t = constructor.newInstance() as Throwable
        t.initCause(cause)
        t
      }
      e.getOrNull()
    }
  }
}
