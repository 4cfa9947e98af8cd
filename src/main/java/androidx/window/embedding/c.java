package androidx.window.embedding;

import java.util.function.Predicate;

import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

/**
 * The constructor takes receiver before arg but stores them as b and c: an Evaluator and the root
 * Element. The library's kinds 0 and 1 (split-pair rules) are dropped: nothing builds them.
 */
public final class c implements Predicate {
    // selects which predicate test() evaluates
    public final int a;
    public final Object c;
    public final Object b;

    public c(int kind, Object receiver, Object arg) {
        this.a = kind;
        this.b = receiver;
        this.c = arg;
    }

    @Override
    public final boolean test(Object item) {
        switch (this.a) {
            default:
                // The item must be an Element.
                return ((Evaluator) this.b).matches((Element) this.c, (Element) item);
        }
    }
}
