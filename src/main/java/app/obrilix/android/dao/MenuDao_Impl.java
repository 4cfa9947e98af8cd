/*
 * Reads and writes the two menu tables through the Room database given to the constructor. Writes
 * go through one upsert adapter per table: each inserts a row and, on a primary-key conflict, runs
 * the UPDATE keyed on menu_id instead, all inside one write transaction per call. Reads select
 * every row and rebuild entities column by column. The stored children text is turned back into a
 * list of CustomMenuItem by the same JsonConverter that serialises it on the way in.
 */
package app.obrilix.android.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import app.obrilix.android.entity.PrimaryMenuEntity;
import app.obrilix.android.entity.SecondaryMenuEntity;
import app.obrilix.android.network.models.customMenu.CustomMenuItem;

import app.theme.JsonConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MenuDao_Impl implements MenuDao {
  // Database that every query and upsert runs against, through DBUtil.performBlocking.
  private final RoomDatabase __db;

  // One converter shared by all four binders and both reads; children is stored as the text it
  // produces.
  private final JsonConverter __commonTypeConverter = new JsonConverter();

  // Built once in the constructor. It pairs the INSERT adapter with the UPDATE adapter, so a row
  // whose menu_id already exists is updated instead of failing the insert.
  private final EntityUpsertAdapter<PrimaryMenuEntity> __upsertAdapterOfPrimaryMenuEntity;

  private final EntityUpsertAdapter<SecondaryMenuEntity> __upsertAdapterOfSecondaryMenuEntity;

  public MenuDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The insert and update adapters must bind the same eight columns at the same positions, since
    // both describe one entity.
    this.__upsertAdapterOfPrimaryMenuEntity = new EntityUpsertAdapter<PrimaryMenuEntity>(new EntityInsertAdapter<PrimaryMenuEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // Eight placeholders, filled 1 to 8 by bind in the listed column order.
        return "INSERT INTO `primary_menu` (`menu_id`,`title`,`type`,`object`,`object_id`,`post_type`,`url`,`children`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PrimaryMenuEntity entity) {
        // A missing string field is bound as null. Every primary_menu column is declared NOT NULL,
        // so SQLite rejects a row with any null field.
        if (entity.getMenuId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getMenuId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTitle());
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getType());
        }
        if (entity.getObject() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getObject());
        }
        if (entity.getObjectId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getObjectId());
        }
        if (entity.getPostType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getPostType());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getUrl());
        }
        // getClass throws NullPointerException if the converter reference is null; its result is
        // discarded.
        __commonTypeConverter.getClass();
        // children is stored as the text listToJson makes from the entity's list.
        final String _tmp = __commonTypeConverter.listToJson(entity.getChildren());
        statement.bindText(8, _tmp);
      }
    }, new EntityDeleteOrUpdateAdapter<PrimaryMenuEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // Sets all eight columns and finds the row through a ninth placeholder that holds the key.
        return "UPDATE `primary_menu` SET `menu_id` = ?,`title` = ?,`type` = ?,`object` = ?,`object_id` = ?,`post_type` = ?,`url` = ?,`children` = ? WHERE `menu_id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PrimaryMenuEntity entity) {
        if (entity.getMenuId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getMenuId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTitle());
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getType());
        }
        if (entity.getObject() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getObject());
        }
        if (entity.getObjectId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getObjectId());
        }
        if (entity.getPostType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getPostType());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getUrl());
        }
        __commonTypeConverter.getClass();
        final String _tmp = __commonTypeConverter.listToJson(entity.getChildren());
        statement.bindText(8, _tmp);
        // The ninth binding repeats menu_id for the WHERE clause. Because position 1 gets the same
        // value, the key itself never changes during an update.
        if (entity.getMenuId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getMenuId());
        }
      }
    });
    // Same pair of adapters for secondary_menu, with the same eight-column layout and bind
    // positions.
    this.__upsertAdapterOfSecondaryMenuEntity = new EntityUpsertAdapter<SecondaryMenuEntity>(new EntityInsertAdapter<SecondaryMenuEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT INTO `secondary_menu` (`menu_id`,`title`,`type`,`object`,`object_id`,`post_type`,`url`,`children`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SecondaryMenuEntity entity) {
        if (entity.getMenuId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getMenuId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTitle());
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getType());
        }
        if (entity.getObject() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getObject());
        }
        if (entity.getObjectId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getObjectId());
        }
        if (entity.getPostType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getPostType());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getUrl());
        }
        __commonTypeConverter.getClass();
        final String _tmp = __commonTypeConverter.listToJson(entity.getChildren());
        statement.bindText(8, _tmp);
      }
    }, new EntityDeleteOrUpdateAdapter<SecondaryMenuEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // Mirrors the primary_menu update: menu_id is bound at position 1 and again at 9.
        return "UPDATE `secondary_menu` SET `menu_id` = ?,`title` = ?,`type` = ?,`object` = ?,`object_id` = ?,`post_type` = ?,`url` = ?,`children` = ? WHERE `menu_id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SecondaryMenuEntity entity) {
        if (entity.getMenuId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getMenuId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTitle());
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getType());
        }
        if (entity.getObject() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getObject());
        }
        if (entity.getObjectId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getObjectId());
        }
        if (entity.getPostType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getPostType());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getUrl());
        }
        __commonTypeConverter.getClass();
        final String _tmp = __commonTypeConverter.listToJson(entity.getChildren());
        statement.bindText(8, _tmp);
        if (entity.getMenuId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getMenuId());
        }
      }
    });
  }

  // Returns every primary_menu row as an entity, or an empty list when the table has no rows.
  @Override
  public List<PrimaryMenuEntity> getPrimaryMenu() {
    final String _sql = "SELECT * FROM primary_menu";
    // true, false requests a read-only connection without a transaction, and the call blocks until
    // the lambda's result is returned.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // The statement is closed in finally, whether mapping succeeds or throws.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up once by name, so the column order of SELECT * does not
        // matter. A missing column throws before any row is read.
        final int _cursorIndexOfMenuId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "menu_id");
        final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _cursorIndexOfObject = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "object");
        final int _cursorIndexOfObjectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "object_id");
        final int _cursorIndexOfPostType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "post_type");
        final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _cursorIndexOfChildren = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "children");
        final List<PrimaryMenuEntity> _result = new ArrayList<PrimaryMenuEntity>();
        // step advances one row and returns false after the last one, which ends the loop.
        while (_stmt.step()) {
          final String _tmpMenuId;
          // Each value is checked for null before it is read, and a null column becomes a null
          // field.
          if (_stmt.isNull(_cursorIndexOfMenuId)) {
            _tmpMenuId = null;
          } else {
            _tmpMenuId = _stmt.getText(_cursorIndexOfMenuId);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          }
          final String _tmpType;
          if (_stmt.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_cursorIndexOfType);
          }
          final String _tmpObject;
          if (_stmt.isNull(_cursorIndexOfObject)) {
            _tmpObject = null;
          } else {
            _tmpObject = _stmt.getText(_cursorIndexOfObject);
          }
          final String _tmpObjectId;
          if (_stmt.isNull(_cursorIndexOfObjectId)) {
            _tmpObjectId = null;
          } else {
            _tmpObjectId = _stmt.getText(_cursorIndexOfObjectId);
          }
          final String _tmpPostType;
          if (_stmt.isNull(_cursorIndexOfPostType)) {
            _tmpPostType = null;
          } else {
            _tmpPostType = _stmt.getText(_cursorIndexOfPostType);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_cursorIndexOfUrl);
          }
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfChildren)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfChildren);
          }
          __commonTypeConverter.getClass();
          // The stored children text, or null, goes to stringToMenuItemList to rebuild the child
          // items.
          final List<CustomMenuItem> _tmpChildren = __commonTypeConverter.stringToMenuItemList(_tmp);
          // Arguments follow the constructor's order: menu id, title, type, object, object id,
          // post type, url, children.
          _result.add(new PrimaryMenuEntity(_tmpMenuId,_tmpTitle,_tmpType,_tmpObject,_tmpObjectId,_tmpPostType,_tmpUrl,_tmpChildren));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Same read as getPrimaryMenu but against secondary_menu; rows are built as PrimaryMenuEntity,
  // the list type this method returns.
  @Override
  public List<PrimaryMenuEntity> getSecondaryMenu() {
    final String _sql = "SELECT * FROM secondary_menu";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _cursorIndexOfMenuId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "menu_id");
        final int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _cursorIndexOfObject = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "object");
        final int _cursorIndexOfObjectId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "object_id");
        final int _cursorIndexOfPostType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "post_type");
        final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _cursorIndexOfChildren = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "children");
        final List<PrimaryMenuEntity> _result = new ArrayList<PrimaryMenuEntity>();
        while (_stmt.step()) {
          final String _tmpMenuId;
          if (_stmt.isNull(_cursorIndexOfMenuId)) {
            _tmpMenuId = null;
          } else {
            _tmpMenuId = _stmt.getText(_cursorIndexOfMenuId);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_cursorIndexOfTitle);
          }
          final String _tmpType;
          if (_stmt.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_cursorIndexOfType);
          }
          final String _tmpObject;
          if (_stmt.isNull(_cursorIndexOfObject)) {
            _tmpObject = null;
          } else {
            _tmpObject = _stmt.getText(_cursorIndexOfObject);
          }
          final String _tmpObjectId;
          if (_stmt.isNull(_cursorIndexOfObjectId)) {
            _tmpObjectId = null;
          } else {
            _tmpObjectId = _stmt.getText(_cursorIndexOfObjectId);
          }
          final String _tmpPostType;
          if (_stmt.isNull(_cursorIndexOfPostType)) {
            _tmpPostType = null;
          } else {
            _tmpPostType = _stmt.getText(_cursorIndexOfPostType);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_cursorIndexOfUrl);
          }
          final String _tmp;
          if (_stmt.isNull(_cursorIndexOfChildren)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_cursorIndexOfChildren);
          }
          __commonTypeConverter.getClass();
          final List<CustomMenuItem> _tmpChildren = __commonTypeConverter.stringToMenuItemList(_tmp);
          _result.add(new PrimaryMenuEntity(_tmpMenuId,_tmpTitle,_tmpType,_tmpObject,_tmpObjectId,_tmpPostType,_tmpUrl,_tmpChildren));
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertPrimaryMenuList(final List<PrimaryMenuEntity> primaryMenuLists) {
    // A null list throws NullPointerException before any database work starts.
    if (primaryMenuLists == null) throw new NullPointerException();
    // false, true requests a writable connection inside one transaction, so the whole list is
    // stored together or rolled back if an exception escapes.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Each entity is inserted, or updated by menu_id if that key exists. When the list holds two
      // entries with the same key, the later entry's values remain.
      __upsertAdapterOfPrimaryMenuEntity.upsert(_connection, primaryMenuLists);
      return null;
    });
  }

  @Override
  public void insertSecondaryMenuList(final List<SecondaryMenuEntity> secondaryMenuLists) {
    // Same null guard and single-transaction upsert as insertPrimaryMenuList, applied to
    // secondary_menu.
    if (secondaryMenuLists == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __upsertAdapterOfSecondaryMenuEntity.upsert(_connection, secondaryMenuLists);
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty: this DAO needs no converter classes from the database because it constructs its own
    // JsonConverter.
    return Collections.emptyList();
  }
}
