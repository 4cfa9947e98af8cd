package androidx.room.paging

import android.view.View

import fragments.ItemClickHandler

// Single-argument function over two captured values and an int, body selected by [assign].
public class a_2(
    private val value:
    Int,
    private val capture: Object,
    private val assign: Int,
    private val extra: Object,

 ) : Function1<Object, Object> {
    /**
     * value, capture and extra are fixed at construction; only p1 changes per call, and the branch
     * decides how capture and extra are cast.
     */
    public override operator fun invoke(p1: Object): Object {
        when (assign) {
            else -> {
                // The view is only type-checked; the handler gets the stored int and list, not the
                // clicked view.
                p1 as View
                (capture as ItemClickHandler).invoke(
                    value,
                    this.extra as ArrayList<*>
                )
                return Unit as Object
            }
        }
    }
}
