/*
 * Wraps one CommonDao_Impl read as a function of a SQLiteConnection. invoke passes the stored DAO
 * and the given connection to the static read picked by kind: 0 reads pages, 1 categories, 2 blog
 * categories. Any other value, negative ones included, falls through to the bookmark read.
 */
package app.obrilix.android.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/** Connection callback that runs the CommonDao_Impl read selected by kind. */
public final class CommonDaoConnectionFunction implements Function1<SQLiteConnection, Object> {
  public final int kind;

  public final CommonDao_Impl dao;

  public CommonDaoConnectionFunction(CommonDao_Impl dao, int kind) {
    this.kind = kind;
    this.dao = dao;
  }

  @Override
  public final Object invoke(SQLiteConnection connection) {
    switch (this.kind) {
      case 0:
        return CommonDao_Impl.lambdaGetAllPages(this.dao, connection);
      case 1:
        return CommonDao_Impl.lambdaGetAllCategories(this.dao, connection);
      case 2:
        return CommonDao_Impl.lambdaGetAllBlogCategories(this.dao, connection);
      default:
        return CommonDao_Impl.lambdaGetBookmarkPosts(this.dao, connection);
    }
  }
}
