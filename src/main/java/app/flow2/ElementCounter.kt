package app.flow2

import kotlin.coroutines.CoroutineContext

// Folding step that counts the elements of a coroutine context.
object ElementCounter : (Int, CoroutineContext.Element) -> Int {
    /**
     * Ignores the element itself, so folding a context from zero yields its element count.
     */
    override fun invoke(acc: Int, element: CoroutineContext.Element): Int = acc + 1
}
