package androidx.room;

import kotlin.Unit;

import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 runs a statement through RoomRawQuery.b and returns its result; every other kind passes a
 * Boolean to the wrapped function and returns q.a.
 */
public final class h_2 implements Function1 {
    // selects which wrapped call invoke() performs
    public final int c;
    public final Function1 d;

    public h_2(Function1 function, int kind) {
        this.c = kind;
        this.d = function;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.c) {
            case 0:
                return RoomRawQuery.b(this.d, (SQLiteStatement) value);
            // Kinds 1 through 10 and the default share identical bodies, so any nonzero kind
            // behaves the same.
            case 1:
                ((Boolean) value).booleanValue();
                this.d.invoke(value);
                // The delegate's own return value is ignored; callers always get q.a for these
                // kinds.
                return q.a;
            case 2:
                ((Boolean) value).booleanValue();
                this.d.invoke(value);
                return q.a;
            case 3:
                ((Boolean) value).booleanValue();
                this.d.invoke(value);
                return q.a;
            case 4:
                ((Boolean) value).booleanValue();
                this.d.invoke(value);
                return q.a;
            case 5:
                ((Boolean) value).booleanValue();
                this.d.invoke(value);
                return q.a;
            case 6:
                ((Boolean) value).booleanValue();
                this.d.invoke(value);
                return q.a;
            case 7:
                ((Boolean) value).booleanValue();
                this.d.invoke(value);
                return q.a;
            case 8:
                ((Boolean) value).booleanValue();
                this.d.invoke(value);
                return q.a;
            case 9:
                ((Boolean) value).booleanValue();
                this.d.invoke(value);
                return q.a;
            case 10:
                ((Boolean) value).booleanValue();
                this.d.invoke(value);
                return q.a;
            default:
                ((Boolean) value).booleanValue();
                this.d.invoke(value);
                return q.a;
        }
    }
}
