/*
 * Stores and loads post detail rows in a Room-managed SQLite database, for three tables:
 * post_details, custom_post_details and custom_post. The constructor builds one upsert adapter for
 * each of the two writable entity types. The insert methods pass whole lists to these adapters
 * inside a write transaction. The three getters each run a single-parameter SELECT, read columns
 * by name, and turn every result row into one entity. Rich fields such as content, excerpt and
 * embedded data are stored as JSON text, and a single shared JsonConverter converts them in both
 * directions. No method in this class writes to custom_post; it is only read.
 */
package app.obrilix.android.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.obrilix.android.entity.CustomPostDetailsEntity;
import app.obrilix.android.entity.CustomPostEntity;
import app.obrilix.android.entity.PostDetailsEntity;
import app.obrilix.android.network.models.commonModel.Content;
import app.obrilix.android.network.models.commonModel.Excerpt;
import app.obrilix.android.network.models.postDetailResponse.Embedded;
import app.theme.JsonConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the database handle and two prebuilt upsert adapters. Every bind and read path goes
 * through the same converter instance, so a change to the JSON format affects all three tables at
 * once.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PostDetailsDao_Impl implements PostDetailsDao {
  // The database passed to every DBUtil.performBlocking call; each call gets its connection from
  // here, and this field decides whether that connection is read-only and whether it runs in a
  // transaction.
  private final RoomDatabase __db;

  // Upsert adapter for post_details: an insert half and an update half that bind the same entity
  // fields in the same column order.
  private final EntityUpsertAdapter<PostDetailsEntity> __upsertAdapterOfPostDetailsEntity;

  // Field initializers run before the constructor body, so this converter already exists when the
  // anonymous adapters below capture it in their bind methods.
  private final JsonConverter __commonTypeConverter = new JsonConverter();

  // Upsert adapter for custom_post_details. It has the same fifteen columns as post_details plus
  // post_type, which is bound last.
  private final EntityUpsertAdapter<CustomPostDetailsEntity> __upsertAdapterOfCustomPostDetailsEntity;

  // The adapters are built once per DAO instance and reused for every insert call. Only the SQL
  // text and binding logic are fixed here; statements are prepared later on whatever connection
  // the caller supplies.
  public PostDetailsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Room's upsert adapter first runs the INSERT below. If that fails with a unique-key conflict,
    // it runs the UPDATE half for the same entity, so an existing post_id row is rewritten instead
    // of duplicated.
    this.__upsertAdapterOfPostDetailsEntity = new EntityUpsertAdapter<PostDetailsEntity>(new EntityInsertAdapter<PostDetailsEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final PostDetailsEntity entity) {
        // A nullable string field gets bindNull so the column stores SQL NULL; the read path maps
        // it back to a Java null.
        if (entity.getPostId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPostId());
        }
        // author is a primitive long on this entity, so there is no null branch; it is always
        // written as an integer.
        statement.bindLong(2, entity.getAuthor());
        // Content is serialized to JSON text by the shared converter and bound with bindText.
        // Unlike the plain string fields, this line has no null branch, so the converter's output
        // is bound as it is.
        final String _tmp = __commonTypeConverter.contentToJson(entity.getContent());
        statement.bindText(3, _tmp);
        if (entity.getDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDate());
        }
        final String _tmp_1 = __commonTypeConverter.excerptToJson(entity.getExcerpt());
        statement.bindText(5, _tmp_1);
        if (entity.getFeaturedImage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getFeaturedImage());
        }
        if (entity.getFormat() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getFormat());
        }
        if (entity.getLink() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getLink());
        }
        if (entity.getModified() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getModified());
        }
        if (entity.getSlug() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getSlug());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getStatus());
        }
        // The boolean is stored as an integer: true becomes 1 and false becomes 0. The getters
        // read any nonzero value back as true.
        final int _tmp_2 = entity.getSticky() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        if (entity.getTitle() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getTitle());
        }
        if (entity.getType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getType());
        }
        // The embedded object is stored as one JSON text column, the last of the fifteen
        // placeholders.
        final String _tmp_3 = __commonTypeConverter.embeddedToJson(entity.getEmbedded());
        statement.bindText(15, _tmp_3);
      }

      @Override
      @NonNull
      public String createQuery() {
        // The column list fixes what each of the fifteen question marks means. Placeholder n
        // receives whatever bind(...) put at index n.
        return "INSERT INTO `post_details` (`post_id`,`author`,`content`,`date`,`excerpt`,`featured_image`,`format`,`link`,`modified`,`slug`,`status`,`sticky`,`title`,`type`,`embedded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeleteOrUpdateAdapter<PostDetailsEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final PostDetailsEntity entity) {
        if (entity.getPostId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPostId());
        }
        statement.bindLong(2, entity.getAuthor());
        final String _tmp = __commonTypeConverter.contentToJson(entity.getContent());
        statement.bindText(3, _tmp);
        if (entity.getDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDate());
        }
        final String _tmp_1 = __commonTypeConverter.excerptToJson(entity.getExcerpt());
        statement.bindText(5, _tmp_1);
        if (entity.getFeaturedImage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getFeaturedImage());
        }
        if (entity.getFormat() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getFormat());
        }
        if (entity.getLink() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getLink());
        }
        if (entity.getModified() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getModified());
        }
        if (entity.getSlug() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getSlug());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getStatus());
        }
        final int _tmp_2 = entity.getSticky() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        if (entity.getTitle() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getTitle());
        }
        if (entity.getType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getType());
        }
        final String _tmp_3 = __commonTypeConverter.embeddedToJson(entity.getEmbedded());
        statement.bindText(15, _tmp_3);
        // The WHERE key uses the entity's own id, so the row is rewritten in place and its key
        // keeps the same value. If postId is null, the condition post_id = NULL is never true in
        // SQL, so the update matches no row.
        if (entity.getPostId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getPostId());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // Every column, including the key, is overwritten. An update therefore replaces the whole
        // stored row with the entity's current field values and does not merge with the old ones.
        return "UPDATE `post_details` SET `post_id` = ?,`author` = ?,`content` = ?,`date` = ?,`excerpt` = ?,`featured_image` = ?,`format` = ?,`link` = ?,`modified` = ?,`slug` = ?,`status` = ?,`sticky` = ?,`title` = ?,`type` = ?,`embedded` = ? WHERE `post_id` = ?";
      }
    });
    // Same insert-then-update pairing as above, for custom_post_details. The only difference is
    // the extra post_type column.
    this.__upsertAdapterOfCustomPostDetailsEntity = new EntityUpsertAdapter<CustomPostDetailsEntity>(new EntityInsertAdapter<CustomPostDetailsEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final CustomPostDetailsEntity entity) {
        if (entity.getPostId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPostId());
        }
        statement.bindLong(2, entity.getAuthor());
        final String _tmp = __commonTypeConverter.contentToJson(entity.getContent());
        statement.bindText(3, _tmp);
        if (entity.getDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDate());
        }
        final String _tmp_1 = __commonTypeConverter.excerptToJson(entity.getExcerpt());
        statement.bindText(5, _tmp_1);
        if (entity.getFeaturedImage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getFeaturedImage());
        }
        if (entity.getFormat() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getFormat());
        }
        if (entity.getLink() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getLink());
        }
        if (entity.getModified() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getModified());
        }
        if (entity.getSlug() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getSlug());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getStatus());
        }
        final int _tmp_2 = entity.getSticky() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        if (entity.getTitle() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getTitle());
        }
        if (entity.getType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getType());
        }
        final String _tmp_3 = __commonTypeConverter.embeddedToJson(entity.getEmbedded());
        statement.bindText(15, _tmp_3);
        // post_type is nullable and is bound last, matching its position at the end of the INSERT
        // column list.
        if (entity.getPost_type() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getPost_type());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // Sixteen columns and sixteen placeholders. The counts must stay equal to the highest
        // index used in bind.
        return "INSERT INTO `custom_post_details` (`post_id`,`author`,`content`,`date`,`excerpt`,`featured_image`,`format`,`link`,`modified`,`slug`,`status`,`sticky`,`title`,`type`,`embedded`,`post_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeleteOrUpdateAdapter<CustomPostDetailsEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final CustomPostDetailsEntity entity) {
        if (entity.getPostId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPostId());
        }
        statement.bindLong(2, entity.getAuthor());
        final String _tmp = __commonTypeConverter.contentToJson(entity.getContent());
        statement.bindText(3, _tmp);
        if (entity.getDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDate());
        }
        final String _tmp_1 = __commonTypeConverter.excerptToJson(entity.getExcerpt());
        statement.bindText(5, _tmp_1);
        if (entity.getFeaturedImage() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getFeaturedImage());
        }
        if (entity.getFormat() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getFormat());
        }
        if (entity.getLink() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getLink());
        }
        if (entity.getModified() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getModified());
        }
        if (entity.getSlug() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getSlug());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getStatus());
        }
        final int _tmp_2 = entity.getSticky() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        if (entity.getTitle() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getTitle());
        }
        if (entity.getType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getType());
        }
        final String _tmp_3 = __commonTypeConverter.embeddedToJson(entity.getEmbedded());
        statement.bindText(15, _tmp_3);
        if (entity.getPost_type() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getPost_type());
        }
        // The key for the WHERE clause. A null postId again matches no row, because a comparison
        // with NULL is never true.
        if (entity.getPostId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getPostId());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // Replaces all sixteen stored columns of the row whose post_id equals the entity's
        // post_id.
        return "UPDATE `custom_post_details` SET `post_id` = ?,`author` = ?,`content` = ?,`date` = ?,`excerpt` = ?,`featured_image` = ?,`format` = ?,`link` = ?,`modified` = ?,`slug` = ?,`status` = ?,`sticky` = ?,`title` = ?,`type` = ?,`embedded` = ?,`post_type` = ? WHERE `post_id` = ?";
      }
    });
  }

  @Override
  public void insertPost(final List<PostDetailsEntity> postDetails) {
    // The arguments false and true request a writable connection and a transaction. All rows in
    // the list commit together, and an exception thrown partway rolls back rows already written in
    // that call.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __upsertAdapterOfPostDetailsEntity.upsert(_connection, postDetails);
      // The block must return a value for performBlocking, and null stands for "no result" for
      // this void method.
      return null;
    });
  }

  @Override
  public void insertCustomPost(final List<CustomPostDetailsEntity> customPost) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __upsertAdapterOfCustomPostDetailsEntity.upsert(_connection, customPost);
      return null;
    });
  }

  @Override
  public List<PostDetailsEntity> getPostDetails(final int postId) {
    final String _sql = "SELECT * FROM post_details WHERE post_id = ?";
    // The arguments true and false request a read-only connection with no transaction, which is
    // enough for a single SELECT.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The query has one placeholder, so index 1 is the only index. The int id is widened to
        // long for bindLong.
        _stmt.bindLong(_argIndex, postId);
        // SELECT * gives no fixed column order, so each index is looked up by name once, before
        // the row loop. If a named column is missing from the table, the lookup throws instead of
        // reading the wrong data.
        final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "post_id");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfExcerpt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "excerpt");
        final int _columnIndexOfFeaturedImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "featured_image");
        final int _columnIndexOfFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "format");
        final int _columnIndexOfLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "link");
        final int _columnIndexOfModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modified");
        final int _columnIndexOfSlug = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slug");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSticky = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sticky");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfEmbedded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "embedded");
        final List<PostDetailsEntity> _result = new ArrayList<PostDetailsEntity>();
        // Each successful step moves to the next matching row. When step returns false the result
        // set is exhausted and the loop ends, so no matches gives an empty list.
        while (_stmt.step()) {
          final PostDetailsEntity _item;
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          final long _tmpAuthor;
          // Read without an isNull check because the entity field is a primitive long. A NULL in
          // this column would come back from SQLite's integer getter as 0.
          _tmpAuthor = _stmt.getLong(_columnIndexOfAuthor);
          final Content _tmpContent;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfContent);
          }
          // A NULL column reaches the converter as a null string, so what the entity gets in that
          // case depends on stringToContent.
          _tmpContent = __commonTypeConverter.stringToContent(_tmp);
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          final Excerpt _tmpExcerpt;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfExcerpt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfExcerpt);
          }
          _tmpExcerpt = __commonTypeConverter.stringToExcerpt(_tmp_1);
          final String _tmpFeaturedImage;
          if (_stmt.isNull(_columnIndexOfFeaturedImage)) {
            _tmpFeaturedImage = null;
          } else {
            _tmpFeaturedImage = _stmt.getText(_columnIndexOfFeaturedImage);
          }
          final String _tmpFormat;
          if (_stmt.isNull(_columnIndexOfFormat)) {
            _tmpFormat = null;
          } else {
            _tmpFormat = _stmt.getText(_columnIndexOfFormat);
          }
          final String _tmpLink;
          if (_stmt.isNull(_columnIndexOfLink)) {
            _tmpLink = null;
          } else {
            _tmpLink = _stmt.getText(_columnIndexOfLink);
          }
          final String _tmpModified;
          if (_stmt.isNull(_columnIndexOfModified)) {
            _tmpModified = null;
          } else {
            _tmpModified = _stmt.getText(_columnIndexOfModified);
          }
          final String _tmpSlug;
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null;
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug);
          }
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final boolean _tmpSticky;
          final int _tmp_2;
          // Reads the stored integer, truncates it to int, and then any nonzero value means true.
          // For example, 1 gives true, 0 gives false, and a stored 2 would also give true.
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfSticky));
          _tmpSticky = _tmp_2 != 0;
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final Embedded _tmpEmbedded;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfEmbedded)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfEmbedded);
          }
          // Embedded data is decoded from its JSON text the same way as content and excerpt. A
          // NULL column passes null into the converter.
          _tmpEmbedded = __commonTypeConverter.stringToEmbedded(_tmp_3);
          // The constructor arguments follow the entity's parameter order, which is the same as
          // the table's column order here. Swapping two string arguments would compile but mix up
          // fields.
          _item = new PostDetailsEntity(_tmpPostId,_tmpAuthor,_tmpContent,_tmpDate,_tmpExcerpt,_tmpFeaturedImage,_tmpFormat,_tmpLink,_tmpModified,_tmpSlug,_tmpStatus,_tmpSticky,_tmpTitle,_tmpType,_tmpEmbedded);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed in finally, so it is released even when a column lookup or a
        // converter throws during reading.
        _stmt.close();
      }
    });
  }

  @Override
  public List<CustomPostDetailsEntity> getCustomPostDetails(final int postId) {
    final String _sql = "SELECT * FROM custom_post_details WHERE post_id = ?";
    // Also read-only with no transaction: one statement and no writes.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, postId);
        final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "post_id");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfExcerpt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "excerpt");
        final int _columnIndexOfFeaturedImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "featured_image");
        final int _columnIndexOfFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "format");
        final int _columnIndexOfLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "link");
        final int _columnIndexOfModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modified");
        final int _columnIndexOfSlug = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slug");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSticky = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sticky");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfEmbedded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "embedded");
        // The only extra column compared with post_details. It is resolved by name like the
        // others, so a table without post_type makes this lookup throw.
        final int _columnIndexOfPostType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "post_type");
        final List<CustomPostDetailsEntity> _result = new ArrayList<CustomPostDetailsEntity>();
        while (_stmt.step()) {
          final CustomPostDetailsEntity _item;
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          final long _tmpAuthor;
          _tmpAuthor = _stmt.getLong(_columnIndexOfAuthor);
          final Content _tmpContent;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfContent);
          }
          _tmpContent = __commonTypeConverter.stringToContent(_tmp);
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          final Excerpt _tmpExcerpt;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfExcerpt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfExcerpt);
          }
          _tmpExcerpt = __commonTypeConverter.stringToExcerpt(_tmp_1);
          final String _tmpFeaturedImage;
          if (_stmt.isNull(_columnIndexOfFeaturedImage)) {
            _tmpFeaturedImage = null;
          } else {
            _tmpFeaturedImage = _stmt.getText(_columnIndexOfFeaturedImage);
          }
          final String _tmpFormat;
          if (_stmt.isNull(_columnIndexOfFormat)) {
            _tmpFormat = null;
          } else {
            _tmpFormat = _stmt.getText(_columnIndexOfFormat);
          }
          final String _tmpLink;
          if (_stmt.isNull(_columnIndexOfLink)) {
            _tmpLink = null;
          } else {
            _tmpLink = _stmt.getText(_columnIndexOfLink);
          }
          final String _tmpModified;
          if (_stmt.isNull(_columnIndexOfModified)) {
            _tmpModified = null;
          } else {
            _tmpModified = _stmt.getText(_columnIndexOfModified);
          }
          final String _tmpSlug;
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null;
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug);
          }
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final boolean _tmpSticky;
          final int _tmp_2;
          // Same integer-to-boolean rule as the other getters: the value is truncated to int and
          // any nonzero value becomes true.
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfSticky));
          _tmpSticky = _tmp_2 != 0;
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final Embedded _tmpEmbedded;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfEmbedded)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfEmbedded);
          }
          _tmpEmbedded = __commonTypeConverter.stringToEmbedded(_tmp_3);
          final String _tmpPost_type;
          if (_stmt.isNull(_columnIndexOfPostType)) {
            _tmpPost_type = null;
          } else {
            _tmpPost_type = _stmt.getText(_columnIndexOfPostType);
          }
          // Sixteen arguments. post_type is last, matching the extra trailing parameter of
          // CustomPostDetailsEntity.
          _item = new CustomPostDetailsEntity(_tmpPostId,_tmpAuthor,_tmpContent,_tmpDate,_tmpExcerpt,_tmpFeaturedImage,_tmpFormat,_tmpLink,_tmpModified,_tmpSlug,_tmpStatus,_tmpSticky,_tmpTitle,_tmpType,_tmpEmbedded,_tmpPost_type);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<CustomPostEntity> getCustomPostDetailsMain(final int postId) {
    final String _sql = "SELECT * FROM custom_post WHERE post_id = ?";
    // A read-only, non-transactional connection, as in the other two getters.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, postId);
        final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "post_id");
        final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "author");
        final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfExcerpt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "excerpt");
        final int _columnIndexOfFeaturedImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "featured_image");
        final int _columnIndexOfFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "format");
        final int _columnIndexOfLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "link");
        final int _columnIndexOfModified = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modified");
        final int _columnIndexOfSlug = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slug");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSticky = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sticky");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfEmbedded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "embedded");
        // Looked up by the exact mixed-case name taxonomyMap. Any rename of this column has to be
        // matched here, or the lookup throws.
        final int _columnIndexOfTaxonomyMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taxonomyMap");
        final int _columnIndexOfRestBase = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rest_base");
        final int _columnIndexOfPostType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "post_type");
        final int _columnIndexOfIsBookmarked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_bookmarked");
        final List<CustomPostEntity> _result = new ArrayList<CustomPostEntity>();
        while (_stmt.step()) {
          final CustomPostEntity _item;
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          // Unlike the other two getters, author here is a nullable Long. A NULL column stays null
          // instead of becoming 0.
          final Long _tmpAuthor;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getLong(_columnIndexOfAuthor);
          }
          final Content _tmpContent;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfContent);
          }
          _tmpContent = __commonTypeConverter.stringToContent(_tmp);
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          final Excerpt _tmpExcerpt;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfExcerpt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfExcerpt);
          }
          _tmpExcerpt = __commonTypeConverter.stringToExcerpt(_tmp_1);
          final String _tmpFeaturedImage;
          if (_stmt.isNull(_columnIndexOfFeaturedImage)) {
            _tmpFeaturedImage = null;
          } else {
            _tmpFeaturedImage = _stmt.getText(_columnIndexOfFeaturedImage);
          }
          final String _tmpFormat;
          if (_stmt.isNull(_columnIndexOfFormat)) {
            _tmpFormat = null;
          } else {
            _tmpFormat = _stmt.getText(_columnIndexOfFormat);
          }
          final String _tmpLink;
          if (_stmt.isNull(_columnIndexOfLink)) {
            _tmpLink = null;
          } else {
            _tmpLink = _stmt.getText(_columnIndexOfLink);
          }
          final String _tmpModified;
          if (_stmt.isNull(_columnIndexOfModified)) {
            _tmpModified = null;
          } else {
            _tmpModified = _stmt.getText(_columnIndexOfModified);
          }
          final String _tmpSlug;
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmpSlug = null;
          } else {
            _tmpSlug = _stmt.getText(_columnIndexOfSlug);
          }
          final String _tmpStatus;
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus);
          }
          final boolean _tmpSticky;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfSticky));
          _tmpSticky = _tmp_2 != 0;
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final Embedded _tmpEmbedded;
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfEmbedded)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfEmbedded);
          }
          _tmpEmbedded = __commonTypeConverter.stringToEmbedded(_tmp_3);
          final HashMap _tmpTaxonomyMap;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfTaxonomyMap)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfTaxonomyMap);
          }
          // The taxonomy map is stored as JSON text and decoded into a raw HashMap. The key and
          // value types are whatever stringToTaxonomyMap produces; this code does not check them.
          _tmpTaxonomyMap = __commonTypeConverter.stringToTaxonomyMap(_tmp_4);
          final String _tmpRestBase;
          if (_stmt.isNull(_columnIndexOfRestBase)) {
            _tmpRestBase = null;
          } else {
            _tmpRestBase = _stmt.getText(_columnIndexOfRestBase);
          }
          final String _tmpPost_type;
          if (_stmt.isNull(_columnIndexOfPostType)) {
            _tmpPost_type = null;
          } else {
            _tmpPost_type = _stmt.getText(_columnIndexOfPostType);
          }
          final int _tmpIsBookmarked;
          // is_bookmarked is kept as a plain int, not turned into a boolean. A stored value is
          // passed through after truncation to int, so 1 stays 1 and 0 stays 0.
          _tmpIsBookmarked = (int) (_stmt.getLong(_columnIndexOfIsBookmarked));
          // Nineteen arguments in column order, ending with the raw taxonomy map, rest_base,
          // post_type and the int bookmark flag.
          _item = new CustomPostEntity(_tmpPostId,_tmpAuthor,_tmpContent,_tmpDate,_tmpExcerpt,_tmpFeaturedImage,_tmpFormat,_tmpLink,_tmpModified,_tmpSlug,_tmpStatus,_tmpSticky,_tmpTitle,_tmpType,_tmpEmbedded,_tmpTaxonomyMap,_tmpRestBase,_tmpPost_type,_tmpIsBookmarked);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed here on both normal return and exception, matching the other two
        // getters.
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
