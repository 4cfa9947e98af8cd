/*
 * Room's implementation of AsyncDashboardDao, which runs each call as a blocking operation on the
 * RoomDatabase. Writes go through one upsert adapter that binds an entity's six columns and stores
 * style and value as text produced by JsonConverter. Reads step through the result set row by row
 * and parse those two columns back with the same converter. insertData and deleteData run in a
 * write transaction, while getData runs read-only outside one. The converter and the adapter are
 * built once in init and shared by every call.
 */
package app.obrilix.android.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import app.obrilix.android.entity.AsyncDashboardEntity
import app.obrilix.android.network.models.asyncDashboard.Style
import app.obrilix.android.network.models.asyncDashboard.Value
import app.theme.JsonConverter

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
public class AsyncDashboardDao_Impl(
  db: RoomDatabase,
) : AsyncDashboardDao {
  private val db: RoomDatabase

  /**
   * This one instance turns style and value into strings on write and parses them on read, so both
   * directions rely on the same converter.
   */
  private val commonTypeConverter: JsonConverter

  private val upsertAdapter: EntityUpsertAdapter<AsyncDashboardEntity>
  init {
    this.db = db
    this.commonTypeConverter = JsonConverter()
    // An upsert first runs the INSERT; if that fails on a uniqueness conflict, Room runs the
    // UPDATE below for that entity instead. A row with an existing item_type is therefore
    // overwritten rather than duplicated.
    this.upsertAdapter = EntityUpsertAdapter<AsyncDashboardEntity>(object : EntityInsertAdapter<AsyncDashboardEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `async_dashboard` (`item_type`,`enable`,`label`,`position`,`style`,`value`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AsyncDashboardEntity) {
        // Nullable text columns bind SQL NULL explicitly, and label and position follow the same
        // pattern.
        if (entity.itemType == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.itemType)
        }
        // enable is an Int stored as an SQLite integer, and getData reads it back with
        // getLong().toInt().
        statement.bindLong(2, entity.enable.toLong())
        if (entity.label == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.label)
        }
        if (entity.position == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.position)
        }
        // style and value are always bound as text, never NULL, because the converter calls return
        // a non-null String.
        val _tmp: String = commonTypeConverter.someObjectToJson(entity.style)
        statement.bindText(5, _tmp)
        val _tmp_1: String = commonTypeConverter.youtubeToJson(entity.value)
        statement.bindText(6, _tmp_1)
      }
    }, object : EntityDeleteOrUpdateAdapter<AsyncDashboardEntity>() {
      // Parameters 1 to 6 repeat the INSERT bindings, and parameter 7 binds item_type again for
      // the WHERE clause that finds the existing row.
      protected override fun createQuery(): String = "UPDATE `async_dashboard` SET `item_type` = ?,`enable` = ?,`label` = ?,`position` = ?,`style` = ?,`value` = ? WHERE `item_type` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AsyncDashboardEntity) {
        if (entity.itemType == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.itemType)
        }
        statement.bindLong(2, entity.enable.toLong())
        if (entity.label == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.label)
        }
        if (entity.position == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.position)
        }
        val _tmp: String = commonTypeConverter.someObjectToJson(entity.style)
        statement.bindText(5, _tmp)
        val _tmp_1: String = commonTypeConverter.youtubeToJson(entity.value)
        statement.bindText(6, _tmp_1)
        if (entity.itemType == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, entity.itemType)
        }
      }
    })
  }

  public override fun insertData(list: List<AsyncDashboardEntity>) {
    // The arguments mean not read-only and in a transaction, so the whole list is upserted at once
    // and an exception on any entity rolls back the rest.
    return performBlocking(db, false, true) { _connection ->
      upsertAdapter.upsert(_connection, list)
    }
  }

  public override fun getData(): List<AsyncDashboardEntity> {
    val _sql: String = "SELECT * FROM async_dashboard"
    // This read runs read-only and outside a transaction, and the statement is closed in finally
    // even if a lookup or conversion throws.
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are resolved by name once, before stepping, and getColumnIndexOrThrow
        // throws if the table lacks any of these columns.
        val _columnIndexOfItemType: Int = getColumnIndexOrThrow(_stmt, "item_type")
        val _columnIndexOfEnable: Int = getColumnIndexOrThrow(_stmt, "enable")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfStyle: Int = getColumnIndexOrThrow(_stmt, "style")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _result: MutableList<AsyncDashboardEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AsyncDashboardEntity
          val _tmpItemType: String?
          if (_stmt.isNull(_columnIndexOfItemType)) {
            _tmpItemType = null
          } else {
            _tmpItemType = _stmt.getText(_columnIndexOfItemType)
          }
          val _tmpEnable: Int
          _tmpEnable = _stmt.getLong(_columnIndexOfEnable).toInt()
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          }
          val _tmpPosition: String?
          if (_stmt.isNull(_columnIndexOfPosition)) {
            _tmpPosition = null
          } else {
            _tmpPosition = _stmt.getText(_columnIndexOfPosition)
          }
          val _tmpStyle: Style?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfStyle)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfStyle)
          }
          // Because of the !!, a row with NULL in style throws a NullPointerException and aborts
          // the whole read; value, item_type, label and position are handled the same way below.
          _tmpStyle = commonTypeConverter.getStyleFromString(_tmp!!)
          val _tmpValue: List<Value>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfValue)
          }
          _tmpValue = commonTypeConverter.getListOfValueFromString(_tmp_1!!)
          _item = AsyncDashboardEntity(_tmpItemType!!,_tmpEnable,_tmpLabel!!,_tmpPosition!!,_tmpStyle,_tmpValue)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteData() {
    val _sql: String = "DELETE FROM async_dashboard"
    // This clears every row in one write transaction, and a single step() runs the DELETE because
    // it returns no rows.
    return performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because JsonConverter is constructed directly in init, so no converter
     * instance has to be supplied to the database builder.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
