/*
 * Lets one class carry three queries that take two int arguments, passed on as firstValue then
 * limitValue. Kind 0 casts target to a SQL String, kind 1 to CommonDao_Impl, and any other kind to
 * PostListDao_Impl for the custom post query. Pairing a kind with a target of another type fails
 * with ClassCastException when invoke runs.
 */
package app.obrilix.android.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/** Connection callback that runs one of several DAO queries, selected by kind. */
public final class DaoQueryFunction implements Function1<SQLiteConnection, Object> {
  public final int kind;

  public final Object target;

  public final int firstValue;

  public final int limitValue;

  public DaoQueryFunction(Object target, int firstValue, int limitValue, int kind) {
    this.kind = kind;
    this.target = target;
    this.firstValue = firstValue;
    this.limitValue = limitValue;
  }

  @Override
  public final Object invoke(SQLiteConnection connection) {
    switch (this.kind) {
      case 0:
        return CommonDao_Impl.lambdaQueryWithSql((String) this.target, this.firstValue, this.limitValue, connection);
      case 1:
        return CommonDao_Impl.lambdaQueryWithInts((CommonDao_Impl) this.target, this.firstValue, this.limitValue, connection);
      default:
        return PostListDao_Impl.queryCustomPosts((PostListDao_Impl) this.target, this.firstValue, this.limitValue, connection);
    }
  }
}
