package androidx.room;

import kotlin.Unit;

import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Every kind passes a Boolean to the wrapped function and returns Unit. The library's kind 0 (a
 * RoomRawQuery binding) is dropped: nothing in the app builds it.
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
            // Kinds 1 through 10 and the default share identical bodies, so any nonzero kind
            // behaves the same.
            case 1:
                ((Boolean) value).booleanValue();
                this.d.invoke(value);
                // The delegate's own return value is ignored; callers always get Unit for these
                // kinds.
                return Unit.INSTANCE;
            case 2:
                ((Boolean) value).booleanValue();
                this.d.invoke(value);
                return Unit.INSTANCE;
            case 3:
                ((Boolean) value).booleanValue();
                this.d.invoke(value);
                return Unit.INSTANCE;
            case 4:
                ((Boolean) value).booleanValue();
                this.d.invoke(value);
                return Unit.INSTANCE;
            case 5:
                ((Boolean) value).booleanValue();
                this.d.invoke(value);
                return Unit.INSTANCE;
            case 6:
                ((Boolean) value).booleanValue();
                this.d.invoke(value);
                return Unit.INSTANCE;
            case 7:
                ((Boolean) value).booleanValue();
                this.d.invoke(value);
                return Unit.INSTANCE;
            case 8:
                ((Boolean) value).booleanValue();
                this.d.invoke(value);
                return Unit.INSTANCE;
            case 9:
                ((Boolean) value).booleanValue();
                this.d.invoke(value);
                return Unit.INSTANCE;
            case 10:
                ((Boolean) value).booleanValue();
                this.d.invoke(value);
                return Unit.INSTANCE;
            default:
                ((Boolean) value).booleanValue();
                this.d.invoke(value);
                return Unit.INSTANCE;
        }
    }
}
