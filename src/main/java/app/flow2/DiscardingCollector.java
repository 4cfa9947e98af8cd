/*
 * A stateless collector that drops every value and returns Unit at once without ever suspending;
 * all callers share the single INSTANCE.
 */
package app.flow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class DiscardingCollector implements FlowCollector {
    @Override
    public final Object emit(Object value, Continuation $completion) {
        return Unit.INSTANCE;
    }

    static {
        DiscardingCollector instance = new DiscardingCollector();
        INSTANCE = instance;
    }

    public static final DiscardingCollector INSTANCE;
}
