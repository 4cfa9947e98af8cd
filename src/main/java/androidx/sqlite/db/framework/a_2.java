package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * b is the SupportSQLiteQuery whose arguments are bound to each new cursor's query. Only the
 * library's own kind-0 factory is kept: nothing in the app builds the other kind.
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
        ((SupportSQLiteQuery) this.b).bindTo(new FrameworkSQLiteProgram(query));
        return new SQLiteCursor(driver, editTable, query);
    }
}
