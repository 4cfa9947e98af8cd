package androidx.window.embedding;

import android.util.Pair;

import java.util.Set;
import java.util.function.Predicate;

import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

/**
 * The constructor takes receiver before arg but stores them as b and c; kinds 0 and 1 need an
 * EmbeddingAdapter and a Set, any other kind an Evaluator and an Element.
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
            case 0:
                return EmbeddingAdapter.a((EmbeddingAdapter) this.b, (Set) this.c, (Pair) item);
            case 1:
                return EmbeddingAdapter.d((EmbeddingAdapter) this.b, (Set) this.c, (Pair) item);
            default:
                // Any kind other than 0 or 1 lands here, so the item must be an Element.
                return Evaluator.a((Evaluator) this.b, (Element) this.c, (Element) item);
        }
    }
}
