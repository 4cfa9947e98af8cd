/*
 * Continuation frame for ShopUtils.loadBitmap. It saves the resumed result and re-enters
 * loadBitmap with null arguments, so the method must restore its state from this frame.
 */
package app.theme;

public final class LoadBitmapContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final ShopUtils owner;

   public LoadBitmapContinuation(ShopUtils ownerVar, kotlin.coroutines.jvm.internal.ContinuationImpl completionVar) {
      super(completionVar);
      this.owner = ownerVar;
   }

   @Override
   public final Object invokeSuspend(Object resultVar) {
      this.label |= Integer.MIN_VALUE;
      this.result = resultVar;
      return this.owner.loadBitmap(null, null, this);
   }
}
