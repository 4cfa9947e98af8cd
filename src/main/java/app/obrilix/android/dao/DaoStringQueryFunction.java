/*
 * Pairs a SQL string and two ints with a target for a custom post read. Kind 0 sends them to
 * CommonDao_Impl, and any other kind to PostListDao_Impl, with target cast to the matching type.
 * The constructor takes sql, limitValue, postIn, kind, target, a different order from the fields,
 * and the query receives sql, limitValue, postIn in that order.
 */
package app.obrilix.android.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/** Connection callback that runs a custom post query on the DAO selected by kind. */
public final class DaoStringQueryFunction implements Function1<SQLiteConnection, Object> {
    public final int kind;
    public final Object target;
    public final String sql;
    public final int limitValue;
    public final int postIn;

    public DaoStringQueryFunction(String sql, int limitValue, int postIn, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.sql = sql;
        this.limitValue = limitValue;
        this.postIn = postIn;
    }

    @Override
    public final Object invoke(SQLiteConnection connection) {
        switch (this.kind) {
            case 0:
                return CommonDao_Impl.lambdaGetAllCustomPost((CommonDao_Impl) this.target, this.sql, this.limitValue, this.postIn, connection);
            default:
                return PostListDao_Impl.queryCustomPostsWithSql((PostListDao_Impl) this.target, this.sql, this.limitValue, this.postIn, connection);
        }
    }
}
