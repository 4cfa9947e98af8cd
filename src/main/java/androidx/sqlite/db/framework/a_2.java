package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * The type of b must match the kind: a SupportSQLiteQuery for 0, a b_2 for anything else, or the
 * cast throws.
 */
public final class a_2 implements SQLiteDatabase.CursorFactory {
    // selects which cursor factory newCursor() delegates to
    public final int a;
    public final Object b;

    public a_2(Object arg, int kind) {
        this.a = kind;
        this.b = arg;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        switch (this.a) {
            case 0:
                return FrameworkSQLiteDatabase.k((SupportSQLiteQuery) this.b, database, driver, editTable, query);
            default:
                // All cursor-factory arguments are forwarded untouched alongside the stored
                // object.
                return FrameworkSQLiteDatabase.f((b_2) this.b, database, driver, editTable, query);
        }
    }
}
