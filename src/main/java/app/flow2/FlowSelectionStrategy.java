/*
 * Abstract strategy that tries a selection for an ItemSelectCallback and gathers its waiting
 * continuations.
 */
package app.flow2;

import kotlin.coroutines.Continuation;

public abstract class FlowSelectionStrategy {
    public abstract boolean trySelect(ItemSelectCallback cb);
    public abstract Continuation[] collectWaiters(ItemSelectCallback cb);
}
