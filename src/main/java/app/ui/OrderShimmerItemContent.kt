/*
 * Draws one order shimmer placeholder per lazy-list item call, using a shared counter so the rows
 * composed receive consecutive indices.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Ref

class OrderShimmerItemContent(
    val itemContent: MyOrdersFragment,
    val index: Ref.IntRef
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int
    ) {
        // Skip when nothing changed since the last composition
        if ((p4 and 0x81) == 128 && p3.skipping) {
            p3.skipToGroupEnd()
        } else {
            // The counter advances only when the row is actually composed, so a skipped call
            // reuses the same index.
            itemContent.createOrderMainShimmer(index.element, p3, 0)
            index.element++
        }
    }
}
