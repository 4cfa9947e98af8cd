/*
 * Holds a DAO, a list and a selector so that one insert can run later on whatever connection
 * invoke receives. The list reaches the chosen static insert unchanged. Kinds 0 to 4 pick
 * taxonomy, blog categories, categories, custom posts and all blog categories. Any other kind,
 * negative values included, inserts pages.
 */
package app.obrilix.android.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Connection callback that stores a list through the CommonDao_Impl operation selected by kind. */
public final class CommonDaoListFunction implements Function1<SQLiteConnection, Object> {
  public final int kind;

  public final CommonDao_Impl dao;

  /**
   * Raw List, so element types are not checked here; the selected insert receives it exactly as
   * stored.
   */
  public final List items;

  public CommonDaoListFunction(CommonDao_Impl dao, List items, int kind) {
    this.kind = kind;
    this.dao = dao;
    this.items = items;
  }

  @Override
  public final Object invoke(SQLiteConnection connection) {
    switch (this.kind) {
      case 0:
        return CommonDao_Impl.lambdaInsertTaxonomy(this.dao, this.items, connection);
      case 1:
        return CommonDao_Impl.lambdaInsertBlogCategories(this.dao, this.items, connection);
      case 2:
        return CommonDao_Impl.lambdaInsertCategories(this.dao, this.items, connection);
      case 3:
        return CommonDao_Impl.lambdaInsertCustomPost(this.dao, this.items, connection);
      case 4:
        return CommonDao_Impl.lambdaInsertAllBlogCategories(this.dao, this.items, connection);
      default:
        return CommonDao_Impl.lambdaInsertPages(this.dao, this.items, connection);
    }
  }
}
