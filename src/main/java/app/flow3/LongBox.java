/*
 * Immutable object holder that wraps a single primitive long value.
 */
package app.flow3;

public final class LongBox {
   public final long value;

   public LongBox(long value) {
      this.value = value;
   }
}
