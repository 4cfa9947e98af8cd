/*
 * Builds a SemaphoreSegment from the given Long and nullable segment, with 0 as the third
 * argument.
 */
package app.sync

object SemaphoreSegmentCreator : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(p1: Long, p2: SemaphoreSegment?) =
        SemaphoreSegment(p1, p2, 0.also { SemaphoreConstants.segmentSize })
}
