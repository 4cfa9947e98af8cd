package app.flow3;

import kotlin.Function;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.DisposableHandle;

import kotlinx.coroutines.internal.Segment;

/**
 * Keeps a clause's blocks and the handle stored after registration; cancel releases that handle.
 */
public final class CancelHandler {
   public final kotlinx.coroutines.internal.Symbol registration;
   public final ClauseSelector owner;
   public final Function3 cancelBlock;
   public final Function fallback;
   public final Function3 resumeBlock;
   public final Function3 createBlock;
   public int index;
   public final Object key;
   public Object handle;

   public CancelHandler(ClauseSelector owner, Object key, Function3 createBlock, Function3 resumeBlock, kotlinx.coroutines.internal.Symbol registration, Function fallback, Function3 cancelBlock) {
      this.owner = owner;
      this.key = key;
      this.createBlock = createBlock;
      this.resumeBlock = resumeBlock;
      this.registration = registration;
      this.fallback = fallback;
      this.cancelBlock = cancelBlock;
      // This stays -1 until it is set elsewhere; cancel passes it unchanged to a Segment handle.
      this.index = -1;
   }

   public final void cancel() {
      Object handle = this.handle;
      // A Segment handle is released with the index and the owner's context. A DisposableHandle is
      // disposed, and null or any other object is left alone.
      if (handle instanceof Segment) {
         ((Segment)handle).onCancellation(this.index, null, this.owner.context);
      } else {
         DisposableHandle disposable;
         if (handle instanceof DisposableHandle) {
            disposable = (DisposableHandle)handle;
         } else {
            disposable = null;
         }

         if (disposable != null) {
            disposable.dispose();
         }
      }
   }
}
