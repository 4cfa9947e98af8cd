/*
 * Stores posts in two SQLite tables, posts and custom_post, and reads them back as PostListEntity
 * and CustomPostEntity objects through a Room database. Writes go through two upsert adapters
 * built once in the constructor. Each adapter pairs an INSERT with an UPDATE keyed on post_id, and
 * each call writes a whole list inside one transaction. Reads prepare a statement, bind arguments
 * by position, step through the rows and rebuild each entity column by column. One shared
 * converter turns content, excerpt, embedded and taxonomyMap into stored text and back. Every
 * method blocks the caller except getPostsByIds, which suspends.
 */
package app.obrilix.android.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.obrilix.android.entity.CustomPostEntity;
import app.obrilix.android.entity.PostListEntity;
import app.obrilix.android.network.models.commonModel.Content;
import app.obrilix.android.network.models.commonModel.Excerpt;
import app.obrilix.android.network.models.postDetailResponse.Embedded;
import app.theme.JsonConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Implements PostListDao over a RoomDatabase given at construction. Every field is final and set
 * in the constructor, and every statement is prepared and closed inside a single method call, so
 * instances carry no state from one call to the next.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PostListDao_Impl implements PostListDao {
  // Every read and write runs against this database; DBUtil takes a connection from it for the
  // length of each lambda below.
  private final RoomDatabase __db;

  // Writes PostListEntity rows into posts and is reused by every insertPosts call. Reuse works
  // because each bind sets every placeholder of its statement: 17 for the insert and 18 for the
  // update.
  private final EntityUpsertAdapter<PostListEntity> __upsertAdapterOfPostListEntity;

  // Writes CustomPostEntity rows into custom_post and is reused by every insertCustomPosts call.
  // Its binds cover 19 placeholders for the insert and 20 for the update.
  private final EntityUpsertAdapter<CustomPostEntity> __upsertAdapterOfCustomPostEntity;

  // A single converter instance serves all binds and reads in this class. It turns Content,
  // Excerpt, Embedded and the taxonomy map into the text stored in their columns, and parses that
  // text back when rows are read.
  private final JsonConverter __commonTypeConverter = new JsonConverter();

  // Builds both upsert adapters up front. Each adapter has an insert half and an update half, and
  // their bind methods must stay in step with the column lists in their SQL strings.
  public PostListDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Upsert for posts: Room's adapter runs the INSERT below for each entity. If that insert fails
    // on a unique constraint, such as a post_id that already exists, the adapter runs the UPDATE
    // for that entity instead, so the existing row is overwritten rather than duplicated.
    this.__upsertAdapterOfPostListEntity = new EntityUpsertAdapter<PostListEntity>(new EntityInsertAdapter<PostListEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final PostListEntity entity) {
        // Placeholders are numbered from 1 in the order of the column list in createQuery, so
        // post_id is 1 and is_bookmarked is 17. A nullable field binds SQL NULL instead of a
        // value.
        if (entity.getPostId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPostId());
        }
        // author is boxed here. Unboxing it into bindLong widens it to a 64-bit integer, and a
        // null author stores NULL.
        if (entity.getAuthor() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getAuthor());
        }
        // content has no null branch, so the converter's text goes straight to bindText. The
        // converter therefore has to return a string for every entity. The same holds for excerpt
        // at placeholder 5 and embedded at placeholder 15.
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
        // SQLite has no boolean type, so sticky is stored as 1 for true and 0 for false. The
        // readers map any nonzero value back to true.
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
        // The whole taxonomy map is stored as one text value, and the term queries search that
        // text. If the converter returns null, the column gets NULL, and such a row never matches
        // a term query, because replace and LIKE on NULL give NULL rather than true.
        final HashMap<String, List<Integer>> __tmpTaxonomyMap = entity.getTaxonomyMap();
        final String _tmp_4 = __commonTypeConverter.taxonomyMapToJson(__tmpTaxonomyMap);
        if (_tmp_4 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_4);
        }
        // For posts, is_bookmarked is nullable, so an absent flag stays NULL here and reads back
        // as null. In custom_post the same flag is always bound as a number.
        if (entity.isBookmarked() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.isBookmarked());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // The 17 columns named here and the 17 bind calls above must match one for one. Adding a
        // column means adding it here, in both bind methods and in every reader below.
        return "INSERT INTO `posts` (`post_id`,`author`,`content`,`date`,`excerpt`,`featured_image`,`format`,`link`,`modified`,`slug`,`status`,`sticky`,`title`,`type`,`embedded`,`taxonomyMap`,`is_bookmarked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeleteOrUpdateAdapter<PostListEntity>() {
      // Update half of the posts upsert. It binds the same 17 values as the insert, then binds
      // post_id again as placeholder 18 for the WHERE clause.
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PostListEntity entity) {
        if (entity.getPostId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPostId());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getAuthor());
        }
        // The update repeats the insert's conversions, so both halves store the same text for the
        // same entity. A change to either bind method has to be mirrored in the other, or a post's
        // stored form would depend on whether it was new.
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
        final HashMap<String, List<Integer>> __tmpTaxonomyMap = entity.getTaxonomyMap();
        final String _tmp_4 = __commonTypeConverter.taxonomyMapToJson(__tmpTaxonomyMap);
        if (_tmp_4 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_4);
        }
        if (entity.isBookmarked() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.isBookmarked());
        }
        // Placeholder 18 selects the row to change. It carries the same post_id as placeholder 1,
        // so every column of the matched row is rewritten while its key stays the same.
        if (entity.getPostId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getPostId());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // Finds the row to overwrite by post_id alone; every other column, post_id included, is
        // then set from the entity.
        return "UPDATE `posts` SET `post_id` = ?,`author` = ?,`content` = ?,`date` = ?,`excerpt` = ?,`featured_image` = ?,`format` = ?,`link` = ?,`modified` = ?,`slug` = ?,`status` = ?,`sticky` = ?,`title` = ?,`type` = ?,`embedded` = ?,`taxonomyMap` = ?,`is_bookmarked` = ? WHERE `post_id` = ?";
      }
    });
    // Upsert for custom_post, with the same insert-then-update flow as posts. It adds two text
    // columns, rest_base and post_type, at placeholders 17 and 18, and moves is_bookmarked to 19.
    this.__upsertAdapterOfCustomPostEntity = new EntityUpsertAdapter<CustomPostEntity>(new EntityInsertAdapter<CustomPostEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CustomPostEntity entity) {
        if (entity.getPostId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPostId());
        }
        // Custom posts keep author as a Long and bind it without narrowing. The posts readers
        // rebuild the same column as an Integer instead.
        if (entity.getAuthor() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getAuthor());
        }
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
        final HashMap<String, List<Integer>> __tmpTaxonomyMap = entity.getTaxonomyMap();
        final String _tmp_4 = __commonTypeConverter.taxonomyMapToJson(__tmpTaxonomyMap);
        if (_tmp_4 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_4);
        }
        // The rest_base queries filter on this value. A row stored with NULL here never matches
        // them, because rest_base = ? is never true against NULL.
        if (entity.getRest_base() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getRest_base());
        }
        if (entity.getPost_type() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getPost_type());
        }
        // is_bookmarked is bound with no null branch, so every custom_post row gets a number in
        // this column.
        statement.bindLong(19, entity.isBookmarked());
      }

      @Override
      @NonNull
      public String createQuery() {
        // Nineteen columns and nineteen placeholders, in the same order as the binds above.
        return "INSERT INTO `custom_post` (`post_id`,`author`,`content`,`date`,`excerpt`,`featured_image`,`format`,`link`,`modified`,`slug`,`status`,`sticky`,`title`,`type`,`embedded`,`taxonomyMap`,`rest_base`,`post_type`,`is_bookmarked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    }, new EntityDeleteOrUpdateAdapter<CustomPostEntity>() {
      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CustomPostEntity entity) {
        if (entity.getPostId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPostId());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getAuthor());
        }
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
        final HashMap<String, List<Integer>> __tmpTaxonomyMap = entity.getTaxonomyMap();
        final String _tmp_4 = __commonTypeConverter.taxonomyMapToJson(__tmpTaxonomyMap);
        if (_tmp_4 == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, _tmp_4);
        }
        if (entity.getRest_base() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getRest_base());
        }
        if (entity.getPost_type() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getPost_type());
        }
        statement.bindLong(19, entity.isBookmarked());
        // Placeholder 20 repeats post_id for the WHERE clause, so the matched row keeps its key
        // while its other 19 columns are rewritten.
        if (entity.getPostId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getPostId());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE `custom_post` SET `post_id` = ?,`author` = ?,`content` = ?,`date` = ?,`excerpt` = ?,`featured_image` = ?,`format` = ?,`link` = ?,`modified` = ?,`slug` = ?,`status` = ?,`sticky` = ?,`title` = ?,`type` = ?,`embedded` = ?,`taxonomyMap` = ?,`rest_base` = ?,`post_type` = ?,`is_bookmarked` = ? WHERE `post_id` = ?";
      }
    });
  }

  // Lists the type converters that the database must supply from outside. The list is empty
  // because the only converter this class uses is created in its own field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs the upsert with performBlocking's flags set to not read-only and in a transaction. The
  // whole list is therefore written as one unit: if any entity throws an error that the upsert
  // does not handle, the transaction rolls back and none of the list is kept. The calling thread
  // waits until the write is done.
  @Override
  public void insertPosts(final List<PostListEntity> posts) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __upsertAdapterOfPostListEntity.upsert(_connection, posts);
      return null;
    });
  }

  // Writes custom posts the same way insertPosts writes posts: the whole list in one blocking
  // write transaction.
  @Override
  public void insertCustomPosts(final List<CustomPostEntity> customPosts) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __upsertAdapterOfCustomPostEntity.upsert(_connection, customPosts);
      return null;
    });
  }

  // Returns one page of custom posts whose rest_base equals restBase. The read is read-only, runs
  // outside a transaction, and blocks the caller until the list is built.
  @Override
  public List<CustomPostEntity> getCustomPosts(final String restBase, final int limit,
      final int offset) {
    // Paging example: with limit 20 and offset 40, the first 40 matching rows are skipped and at
    // most the next 20 are returned. With no ORDER BY, SQLite does not promise a row order, so
    // pages follow whatever order the scan yields. In SQLite a negative limit means no limit.
    final String _sql = "SELECT * FROM custom_post WHERE rest_base = ? LIMIT ? OFFSET ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // The statement is closed in finally, so it is released even when binding, a column lookup
      // or a converter throws.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (restBase == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, restBase);
        }
        // limit and offset are ints bound as 64-bit integers. SQLite applies OFFSET after the
        // WHERE filter, so the offset counts matching rows, not all rows of the table.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, limit);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, offset);
        // Each column position is looked up once, before stepping, and reused for every row. Each
        // lookup throws if the result lacks that column name, so a schema without one of these
        // columns fails at once instead of returning partly filled entities.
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
        final int _columnIndexOfTaxonomyMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taxonomyMap");
        final int _columnIndexOfRestBase = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rest_base");
        final int _columnIndexOfPostType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "post_type");
        final int _columnIndexOfIsBookmarked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_bookmarked");
        // An empty table, or a page past the end, returns an empty list, never null.
        final List<CustomPostEntity> _result = new ArrayList<CustomPostEntity>();
        while (_stmt.step()) {
          final CustomPostEntity _item;
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          // author comes back as a full 64-bit Long, matching the Long that the custom entity
          // holds.
          final Long _tmpAuthor;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getLong(_columnIndexOfAuthor);
          }
          // content is read as nullable text and handed to the converter either way. How a NULL
          // column becomes a Content object is left to stringToContent.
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
          // sticky is read with no NULL check. SQLite reads a NULL integer as 0, so a NULL sticky
          // becomes false.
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
          // Each row costs four converter parses: content, excerpt, embedded and taxonomyMap. The
          // parsed objects belong to the new entity alone.
          _tmpEmbedded = __commonTypeConverter.stringToEmbedded(_tmp_3);
          final HashMap<String, List<Integer>> _tmpTaxonomyMap;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfTaxonomyMap)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfTaxonomyMap);
          }
          _tmpTaxonomyMap = __commonTypeConverter.stringToTaxonomyMap(_tmp_4);
          final String _tmpRestBase;
          if (_stmt.isNull(_columnIndexOfRestBase)) {
            _tmpRestBase = null;
          } else {
            _tmpRestBase = _stmt.getText(_columnIndexOfRestBase);
          }
          final String _tmpPostType;
          if (_stmt.isNull(_columnIndexOfPostType)) {
            _tmpPostType = null;
          } else {
            _tmpPostType = _stmt.getText(_columnIndexOfPostType);
          }
          // is_bookmarked is also read with no NULL check, so a stored NULL arrives as 0. The cast
          // keeps only the low 32 bits of the stored integer.
          final int _tmpIsBookmarked;
          _tmpIsBookmarked = (int) (_stmt.getLong(_columnIndexOfIsBookmarked));
          // Constructor arguments are passed by position in the order of the insert's columns.
          // Swapping two of the same type, such as date and modified, would still compile but
          // would put values in the wrong fields.
          _item = new CustomPostEntity(_tmpPostId,_tmpAuthor,_tmpContent,_tmpDate,_tmpExcerpt,_tmpFeaturedImage,_tmpFormat,_tmpLink,_tmpModified,_tmpSlug,_tmpStatus,_tmpSticky,_tmpTitle,_tmpType,_tmpEmbedded,_tmpTaxonomyMap,_tmpRestBase,_tmpPostType,_tmpIsBookmarked);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // The same page query as getCustomPosts, plus one filter: the row's taxonomy lists must contain
  // term. The rows are mapped to entities in the same way.
  @Override
  public List<CustomPostEntity> getCustomPostsId(final String restBase, final int term,
      final int limit, final int offset) {
    // The term is bound as an integer, and SQLite turns it into text for the concatenation. The
    // brackets of the stored JSON arrays are turned into commas, so term 5 gives the pattern
    // '%,5,%', which matches 5 as a whole list element but not 15 or 52.
    final String _sql = "SELECT * FROM custom_post WHERE rest_base = ? AND replace(replace(taxonomyMap, '[', ','), ']', ',') LIKE '%,' || ? || ',%'  LIMIT ? OFFSET ?";
    // Read-only and outside a transaction; the caller is blocked until the list is built.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (restBase == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, restBase);
        }
        _argIndex = 2;
        // The term fills the second placeholder, the one inside the LIKE pattern. limit and offset
        // follow as 3 and 4, in their textual order in the SQL.
        _stmt.bindLong(_argIndex, term);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, limit);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, offset);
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
        final int _columnIndexOfTaxonomyMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taxonomyMap");
        final int _columnIndexOfRestBase = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rest_base");
        final int _columnIndexOfPostType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "post_type");
        final int _columnIndexOfIsBookmarked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_bookmarked");
        final List<CustomPostEntity> _result = new ArrayList<CustomPostEntity>();
        // Each call to step moves to the next matching row, and the loop ends when step returns
        // false after the last one.
        while (_stmt.step()) {
          final CustomPostEntity _item;
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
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
          final HashMap<String, List<Integer>> _tmpTaxonomyMap;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfTaxonomyMap)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfTaxonomyMap);
          }
          // The taxonomy text that passed the filter is parsed back into a map, so each returned
          // entity carries its full taxonomy map.
          _tmpTaxonomyMap = __commonTypeConverter.stringToTaxonomyMap(_tmp_4);
          final String _tmpRestBase;
          if (_stmt.isNull(_columnIndexOfRestBase)) {
            _tmpRestBase = null;
          } else {
            _tmpRestBase = _stmt.getText(_columnIndexOfRestBase);
          }
          final String _tmpPostType;
          if (_stmt.isNull(_columnIndexOfPostType)) {
            _tmpPostType = null;
          } else {
            _tmpPostType = _stmt.getText(_columnIndexOfPostType);
          }
          final int _tmpIsBookmarked;
          _tmpIsBookmarked = (int) (_stmt.getLong(_columnIndexOfIsBookmarked));
          _item = new CustomPostEntity(_tmpPostId,_tmpAuthor,_tmpContent,_tmpDate,_tmpExcerpt,_tmpFeaturedImage,_tmpFormat,_tmpLink,_tmpModified,_tmpSlug,_tmpStatus,_tmpSticky,_tmpTitle,_tmpType,_tmpEmbedded,_tmpTaxonomyMap,_tmpRestBase,_tmpPostType,_tmpIsBookmarked);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Runs a query built by the caller and maps its rows to CustomPostEntity objects. The SQL text
  // and its arguments come from the SupportSQLiteQuery and are used exactly as given.
  @Override
  public List<CustomPostEntity> getCustomSearchPosts(final SupportSQLiteQuery query) {
    // copyFrom captures the query's SQL and its bound arguments, so they can be applied to a
    // statement prepared later inside the lambda. getSql and the binding function read from that
    // copy.
    final RoomRawQuery sqLiteQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = sqLiteQuery.getSql();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Applies the caller's arguments to the new statement, in the positions the caller chose.
        // Nothing here checks how many there are or what types they have.
        sqLiteQuery.getBindingFunction().invoke(_stmt);
        final List<CustomPostEntity> _result = new ArrayList<CustomPostEntity>();
        while (_stmt.step()) {
          final CustomPostEntity _item;
          // Rows are mapped by the lenient converter instead of fixed column indexes, because a
          // raw query may select fewer columns, or list them in another order. A column the query
          // leaves out becomes a default value rather than an error.
          _item = __entityStatementConverter_appObrilixAndroidEntityCustomPostEntity(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Combines the term filter of getCustomPostsId with a text search over four columns, paged by
  // limit and offset.
  @Override
  public List<CustomPostEntity> getCustomSearchPostsId(final String query, final String restBase,
      final int term, final int limit, final int offset) {
    // The term is matched as a whole element of the taxonomy lists, and the query, bound once as
    // ?3, is searched for in the title, excerpt, slug and content. The placeholders are numbered
    // in textual order: rest_base, term, query, limit, offset.
    final String _sql = "SELECT * FROM custom_post WHERE rest_base = ? AND replace(replace(taxonomyMap, '[', ','), ']', ',') LIKE '%,' || ? || ',%'  AND (title LIKE '%' || ?3 || '%' OR excerpt LIKE '%' || ?3 || '%' OR slug LIKE '%' || ?3 || '%' OR content LIKE '%' || ?3 || '%') LIMIT ? OFFSET ?";
    // SQLite's LIKE ignores case for ASCII letters by default, so a query of 'news' also matches
    // 'News'. A % or _ in the query acts as a wildcard, because the query is concatenated into the
    // pattern unescaped. content and excerpt are matched against their stored converter text.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (restBase == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, restBase);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, term);
        _argIndex = 3;
        // A null query binds NULL. Each LIKE is then NULL, so no row passes the filter.
        if (query == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, query);
        }
        _argIndex = 4;
        // A bare ? after ?3 takes the number one past the largest used so far. That is why limit
        // and offset land on indexes 4 and 5.
        _stmt.bindLong(_argIndex, limit);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, offset);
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
          final HashMap<String, List<Integer>> _tmpTaxonomyMap;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfTaxonomyMap)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfTaxonomyMap);
          }
          _tmpTaxonomyMap = __commonTypeConverter.stringToTaxonomyMap(_tmp_4);
          final String _tmpRestBase;
          if (_stmt.isNull(_columnIndexOfRestBase)) {
            _tmpRestBase = null;
          } else {
            _tmpRestBase = _stmt.getText(_columnIndexOfRestBase);
          }
          final String _tmpPostType;
          if (_stmt.isNull(_columnIndexOfPostType)) {
            _tmpPostType = null;
          } else {
            _tmpPostType = _stmt.getText(_columnIndexOfPostType);
          }
          final int _tmpIsBookmarked;
          _tmpIsBookmarked = (int) (_stmt.getLong(_columnIndexOfIsBookmarked));
          _item = new CustomPostEntity(_tmpPostId,_tmpAuthor,_tmpContent,_tmpDate,_tmpExcerpt,_tmpFeaturedImage,_tmpFormat,_tmpLink,_tmpModified,_tmpSlug,_tmpStatus,_tmpSticky,_tmpTitle,_tmpType,_tmpEmbedded,_tmpTaxonomyMap,_tmpRestBase,_tmpPostType,_tmpIsBookmarked);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Pages through posts with no filter. The same limit and offset rules apply as in the
  // custom-post queries, and the read stays outside a transaction.
  @Override
  public List<PostListEntity> getPosts(final int limit, final int offset) {
    final String _sql = "SELECT * FROM posts LIMIT ? OFFSET ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, limit);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, offset);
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
        final int _columnIndexOfTaxonomyMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taxonomyMap");
        final int _columnIndexOfIsBookmarked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_bookmarked");
        final List<PostListEntity> _result = new ArrayList<PostListEntity>();
        while (_stmt.step()) {
          final PostListEntity _item;
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          // posts keep author as an Integer, so the cast narrows the stored 64-bit value and keeps
          // only its low 32 bits. For example, a stored 4294967297 would come back as 1.
          final Integer _tmpAuthor;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = (int) (_stmt.getLong(_columnIndexOfAuthor));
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
          final HashMap<String, List<Integer>> _tmpTaxonomyMap;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfTaxonomyMap)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfTaxonomyMap);
          }
          _tmpTaxonomyMap = __commonTypeConverter.stringToTaxonomyMap(_tmp_4);
          // Unlike custom_post, posts check is_bookmarked for NULL, so an unset flag comes back as
          // null rather than 0.
          final Integer _tmpIsBookmarked;
          if (_stmt.isNull(_columnIndexOfIsBookmarked)) {
            _tmpIsBookmarked = null;
          } else {
            _tmpIsBookmarked = (int) (_stmt.getLong(_columnIndexOfIsBookmarked));
          }
          // Each row becomes a new entity, and nothing is cached between calls. Two calls
          // therefore return separate objects for the same stored row.
          _item = new PostListEntity(_tmpPostId,_tmpAuthor,_tmpContent,_tmpDate,_tmpExcerpt,_tmpFeaturedImage,_tmpFormat,_tmpLink,_tmpModified,_tmpSlug,_tmpStatus,_tmpSticky,_tmpTitle,_tmpType,_tmpEmbedded,_tmpTaxonomyMap,_tmpIsBookmarked);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Pages through posts whose taxonomy lists contain term. Arguments are bound in the order term,
  // limit, offset.
  @Override
  public List<PostListEntity> getPostsId(final int term, final int limit, final int offset) {
    // Element test on the JSON text of taxonomyMap, with array brackets turned into commas. A term
    // of 7 becomes '%,7,%' and matches only rows whose serialized lists contain 7 as a whole
    // element, not inside other numbers or keys.
    final String _sql = "SELECT * FROM posts WHERE replace(replace(taxonomyMap, '[', ','), ']', ',') LIKE '%,' || ? || ',%'  LIMIT ? OFFSET ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, term);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, limit);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, offset);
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
        final int _columnIndexOfTaxonomyMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taxonomyMap");
        final int _columnIndexOfIsBookmarked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_bookmarked");
        final List<PostListEntity> _result = new ArrayList<PostListEntity>();
        while (_stmt.step()) {
          final PostListEntity _item;
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          final Integer _tmpAuthor;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = (int) (_stmt.getLong(_columnIndexOfAuthor));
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
          final HashMap<String, List<Integer>> _tmpTaxonomyMap;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfTaxonomyMap)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfTaxonomyMap);
          }
          _tmpTaxonomyMap = __commonTypeConverter.stringToTaxonomyMap(_tmp_4);
          final Integer _tmpIsBookmarked;
          if (_stmt.isNull(_columnIndexOfIsBookmarked)) {
            _tmpIsBookmarked = null;
          } else {
            _tmpIsBookmarked = (int) (_stmt.getLong(_columnIndexOfIsBookmarked));
          }
          _item = new PostListEntity(_tmpPostId,_tmpAuthor,_tmpContent,_tmpDate,_tmpExcerpt,_tmpFeaturedImage,_tmpFormat,_tmpLink,_tmpModified,_tmpSlug,_tmpStatus,_tmpSticky,_tmpTitle,_tmpType,_tmpEmbedded,_tmpTaxonomyMap,_tmpIsBookmarked);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Raw-query counterpart for posts. It runs the caller's SQL and maps each row through the
  // lenient PostListEntity converter, so the query may select any subset of the posts columns.
  @Override
  public List<PostListEntity> getSearchPosts(final SupportSQLiteQuery query) {
    final RoomRawQuery sqLiteQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery();
    final String _sql = sqLiteQuery.getSql();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The caller's arguments are bound before the first step. Any placeholder left unbound is
        // read by SQLite as NULL.
        sqLiteQuery.getBindingFunction().invoke(_stmt);
        final List<PostListEntity> _result = new ArrayList<PostListEntity>();
        while (_stmt.step()) {
          final PostListEntity _item;
          _item = __entityStatementConverter_appObrilixAndroidEntityPostListEntity(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Loads the posts whose post_id is in postIds, as a suspending call. The returned Object is
  // either the result list or the coroutine suspension marker; in the second case the list is
  // delivered through $completion.
  @Override
  public Object getPostsByIds(final List<Long> postIds,
      final Continuation<? super List<PostListEntity>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM posts WHERE post_id IN (");
    // Adds one placeholder per id: for ids [3, 8, 12] the SQL becomes SELECT * FROM posts WHERE
    // post_id IN (?,?,?). The size is read here, before the lambda runs, so the list must keep its
    // length until binding is done. An empty list gives IN (), which SQLite accepts and which
    // matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, postIds.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // performSuspending runs a read-only block outside a transaction, like the blocking reads, but
    // without holding the calling thread while it waits.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Ids are bound in list order to placeholders 1 through n. A null id binds NULL, and an IN
        // test never matches a NULL entry, so that entry adds no row. Duplicate ids do not
        // duplicate rows, since IN only tests membership.
        for (Long _id : postIds) {
          if (_id == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _id);
          }
          _argIndex++;
        }
        // posts has no rest_base or post_type columns, so only 17 names are looked up here,
        // against 19 for custom_post.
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
        final int _columnIndexOfTaxonomyMap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taxonomyMap");
        final int _columnIndexOfIsBookmarked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_bookmarked");
        final List<PostListEntity> _result = new ArrayList<PostListEntity>();
        // Rows come back in the order SQLite finds them, not in the order of postIds. An id with
        // no stored row is simply missing from the result.
        while (_stmt.step()) {
          final PostListEntity _item;
          final String _tmpPostId;
          if (_stmt.isNull(_columnIndexOfPostId)) {
            _tmpPostId = null;
          } else {
            _tmpPostId = _stmt.getText(_columnIndexOfPostId);
          }
          final Integer _tmpAuthor;
          if (_stmt.isNull(_columnIndexOfAuthor)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = (int) (_stmt.getLong(_columnIndexOfAuthor));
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
          final HashMap<String, List<Integer>> _tmpTaxonomyMap;
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfTaxonomyMap)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfTaxonomyMap);
          }
          _tmpTaxonomyMap = __commonTypeConverter.stringToTaxonomyMap(_tmp_4);
          final Integer _tmpIsBookmarked;
          if (_stmt.isNull(_columnIndexOfIsBookmarked)) {
            _tmpIsBookmarked = null;
          } else {
            _tmpIsBookmarked = (int) (_stmt.getLong(_columnIndexOfIsBookmarked));
          }
          _item = new PostListEntity(_tmpPostId,_tmpAuthor,_tmpContent,_tmpDate,_tmpExcerpt,_tmpFeaturedImage,_tmpFormat,_tmpLink,_tmpModified,_tmpSlug,_tmpStatus,_tmpSticky,_tmpTitle,_tmpType,_tmpEmbedded,_tmpTaxonomyMap,_tmpIsBookmarked);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Maps the current row of a caller-built statement to a CustomPostEntity. getColumnIndex returns
  // -1 for a column the query did not select. A missing column then gives null for object fields,
  // false for sticky and 0 for is_bookmarked, so a partial SELECT still yields an entity.
  private CustomPostEntity __entityStatementConverter_appObrilixAndroidEntityCustomPostEntity(
      @NonNull final SQLiteStatement statement) {
    // The indexes are looked up again on every call, because this helper runs once per stepped row
    // and keeps no cache between calls.
    final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndex(statement, "post_id");
    final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndex(statement, "author");
    final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndex(statement, "content");
    final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndex(statement, "date");
    final int _columnIndexOfExcerpt = SQLiteStatementUtil.getColumnIndex(statement, "excerpt");
    final int _columnIndexOfFeaturedImage = SQLiteStatementUtil.getColumnIndex(statement, "featured_image");
    final int _columnIndexOfFormat = SQLiteStatementUtil.getColumnIndex(statement, "format");
    final int _columnIndexOfLink = SQLiteStatementUtil.getColumnIndex(statement, "link");
    final int _columnIndexOfModified = SQLiteStatementUtil.getColumnIndex(statement, "modified");
    final int _columnIndexOfSlug = SQLiteStatementUtil.getColumnIndex(statement, "slug");
    final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndex(statement, "status");
    final int _columnIndexOfSticky = SQLiteStatementUtil.getColumnIndex(statement, "sticky");
    final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndex(statement, "title");
    final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndex(statement, "type");
    final int _columnIndexOfEmbedded = SQLiteStatementUtil.getColumnIndex(statement, "embedded");
    final int _columnIndexOfTaxonomyMap = SQLiteStatementUtil.getColumnIndex(statement, "taxonomyMap");
    final int _columnIndexOfRestBase = SQLiteStatementUtil.getColumnIndex(statement, "rest_base");
    final int _columnIndexOfPostType = SQLiteStatementUtil.getColumnIndex(statement, "post_type");
    final int _columnIndexOfIsBookmarked = SQLiteStatementUtil.getColumnIndex(statement, "is_bookmarked");
    final CustomPostEntity _result;
    final String _tmpPostId;
    // The -1 test comes first, so isNull and getText are never called with the index of a missing
    // column.
    if (_columnIndexOfPostId == -1 || statement.isNull(_columnIndexOfPostId)) {
      _tmpPostId = null;
    } else {
      _tmpPostId = statement.getText(_columnIndexOfPostId);
    }
    final Long _tmpAuthor;
    if (_columnIndexOfAuthor == -1 || statement.isNull(_columnIndexOfAuthor)) {
      _tmpAuthor = null;
    } else {
      _tmpAuthor = statement.getLong(_columnIndexOfAuthor);
    }
    final Content _tmpContent;
    final String _tmp;
    // For the converted columns the checks are nested. A missing column and a NULL column both
    // reach stringToContent as null, so absence and NULL produce the same Content.
    if (_columnIndexOfContent == -1) {
      _tmp = null;
    } else {
      if (statement.isNull(_columnIndexOfContent)) {
        _tmp = null;
      } else {
        _tmp = statement.getText(_columnIndexOfContent);
      }
    }
    _tmpContent = __commonTypeConverter.stringToContent(_tmp);
    final String _tmpDate;
    if (_columnIndexOfDate == -1 || statement.isNull(_columnIndexOfDate)) {
      _tmpDate = null;
    } else {
      _tmpDate = statement.getText(_columnIndexOfDate);
    }
    final Excerpt _tmpExcerpt;
    final String _tmp_1;
    if (_columnIndexOfExcerpt == -1) {
      _tmp_1 = null;
    } else {
      if (statement.isNull(_columnIndexOfExcerpt)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = statement.getText(_columnIndexOfExcerpt);
      }
    }
    _tmpExcerpt = __commonTypeConverter.stringToExcerpt(_tmp_1);
    final String _tmpFeaturedImage;
    if (_columnIndexOfFeaturedImage == -1 || statement.isNull(_columnIndexOfFeaturedImage)) {
      _tmpFeaturedImage = null;
    } else {
      _tmpFeaturedImage = statement.getText(_columnIndexOfFeaturedImage);
    }
    final String _tmpFormat;
    if (_columnIndexOfFormat == -1 || statement.isNull(_columnIndexOfFormat)) {
      _tmpFormat = null;
    } else {
      _tmpFormat = statement.getText(_columnIndexOfFormat);
    }
    final String _tmpLink;
    if (_columnIndexOfLink == -1 || statement.isNull(_columnIndexOfLink)) {
      _tmpLink = null;
    } else {
      _tmpLink = statement.getText(_columnIndexOfLink);
    }
    final String _tmpModified;
    if (_columnIndexOfModified == -1 || statement.isNull(_columnIndexOfModified)) {
      _tmpModified = null;
    } else {
      _tmpModified = statement.getText(_columnIndexOfModified);
    }
    final String _tmpSlug;
    if (_columnIndexOfSlug == -1 || statement.isNull(_columnIndexOfSlug)) {
      _tmpSlug = null;
    } else {
      _tmpSlug = statement.getText(_columnIndexOfSlug);
    }
    final String _tmpStatus;
    if (_columnIndexOfStatus == -1 || statement.isNull(_columnIndexOfStatus)) {
      _tmpStatus = null;
    } else {
      _tmpStatus = statement.getText(_columnIndexOfStatus);
    }
    final boolean _tmpSticky;
    // A missing sticky column defaults to false. A sticky column that is present but NULL also
    // reads as false, since getLong gives 0 for NULL.
    if (_columnIndexOfSticky == -1) {
      _tmpSticky = false;
    } else {
      final int _tmp_2;
      _tmp_2 = (int) (statement.getLong(_columnIndexOfSticky));
      _tmpSticky = _tmp_2 != 0;
    }
    final String _tmpTitle;
    if (_columnIndexOfTitle == -1 || statement.isNull(_columnIndexOfTitle)) {
      _tmpTitle = null;
    } else {
      _tmpTitle = statement.getText(_columnIndexOfTitle);
    }
    final String _tmpType;
    if (_columnIndexOfType == -1 || statement.isNull(_columnIndexOfType)) {
      _tmpType = null;
    } else {
      _tmpType = statement.getText(_columnIndexOfType);
    }
    final Embedded _tmpEmbedded;
    final String _tmp_3;
    if (_columnIndexOfEmbedded == -1) {
      _tmp_3 = null;
    } else {
      if (statement.isNull(_columnIndexOfEmbedded)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = statement.getText(_columnIndexOfEmbedded);
      }
    }
    _tmpEmbedded = __commonTypeConverter.stringToEmbedded(_tmp_3);
    final HashMap<String, List<Integer>> _tmpTaxonomyMap;
    final String _tmp_4;
    if (_columnIndexOfTaxonomyMap == -1) {
      _tmp_4 = null;
    } else {
      if (statement.isNull(_columnIndexOfTaxonomyMap)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = statement.getText(_columnIndexOfTaxonomyMap);
      }
    }
    _tmpTaxonomyMap = __commonTypeConverter.stringToTaxonomyMap(_tmp_4);
    final String _tmpRestBase;
    if (_columnIndexOfRestBase == -1 || statement.isNull(_columnIndexOfRestBase)) {
      _tmpRestBase = null;
    } else {
      _tmpRestBase = statement.getText(_columnIndexOfRestBase);
    }
    final String _tmpPostType;
    if (_columnIndexOfPostType == -1 || statement.isNull(_columnIndexOfPostType)) {
      _tmpPostType = null;
    } else {
      _tmpPostType = statement.getText(_columnIndexOfPostType);
    }
    final int _tmpIsBookmarked;
    // A missing is_bookmarked column defaults to 0. When the column is present, a NULL value also
    // reads as 0, because it is read without an isNull check.
    if (_columnIndexOfIsBookmarked == -1) {
      _tmpIsBookmarked = 0;
    } else {
      _tmpIsBookmarked = (int) (statement.getLong(_columnIndexOfIsBookmarked));
    }
    _result = new CustomPostEntity(_tmpPostId,_tmpAuthor,_tmpContent,_tmpDate,_tmpExcerpt,_tmpFeaturedImage,_tmpFormat,_tmpLink,_tmpModified,_tmpSlug,_tmpStatus,_tmpSticky,_tmpTitle,_tmpType,_tmpEmbedded,_tmpTaxonomyMap,_tmpRestBase,_tmpPostType,_tmpIsBookmarked);
    return _result;
  }

  // PostListEntity counterpart of the converter above, used by getSearchPosts. It has no rest_base
  // or post_type, and it keeps is_bookmarked nullable.
  private PostListEntity __entityStatementConverter_appObrilixAndroidEntityPostListEntity(
      @NonNull final SQLiteStatement statement) {
    final int _columnIndexOfPostId = SQLiteStatementUtil.getColumnIndex(statement, "post_id");
    final int _columnIndexOfAuthor = SQLiteStatementUtil.getColumnIndex(statement, "author");
    final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndex(statement, "content");
    final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndex(statement, "date");
    final int _columnIndexOfExcerpt = SQLiteStatementUtil.getColumnIndex(statement, "excerpt");
    final int _columnIndexOfFeaturedImage = SQLiteStatementUtil.getColumnIndex(statement, "featured_image");
    final int _columnIndexOfFormat = SQLiteStatementUtil.getColumnIndex(statement, "format");
    final int _columnIndexOfLink = SQLiteStatementUtil.getColumnIndex(statement, "link");
    final int _columnIndexOfModified = SQLiteStatementUtil.getColumnIndex(statement, "modified");
    final int _columnIndexOfSlug = SQLiteStatementUtil.getColumnIndex(statement, "slug");
    final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndex(statement, "status");
    final int _columnIndexOfSticky = SQLiteStatementUtil.getColumnIndex(statement, "sticky");
    final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndex(statement, "title");
    final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndex(statement, "type");
    final int _columnIndexOfEmbedded = SQLiteStatementUtil.getColumnIndex(statement, "embedded");
    final int _columnIndexOfTaxonomyMap = SQLiteStatementUtil.getColumnIndex(statement, "taxonomyMap");
    final int _columnIndexOfIsBookmarked = SQLiteStatementUtil.getColumnIndex(statement, "is_bookmarked");
    final PostListEntity _result;
    final String _tmpPostId;
    if (_columnIndexOfPostId == -1 || statement.isNull(_columnIndexOfPostId)) {
      _tmpPostId = null;
    } else {
      _tmpPostId = statement.getText(_columnIndexOfPostId);
    }
    // author is narrowed to an int here, as in the fixed posts queries, and is null when the
    // column is missing or NULL.
    final Integer _tmpAuthor;
    if (_columnIndexOfAuthor == -1 || statement.isNull(_columnIndexOfAuthor)) {
      _tmpAuthor = null;
    } else {
      _tmpAuthor = (int) (statement.getLong(_columnIndexOfAuthor));
    }
    final Content _tmpContent;
    final String _tmp;
    if (_columnIndexOfContent == -1) {
      _tmp = null;
    } else {
      if (statement.isNull(_columnIndexOfContent)) {
        _tmp = null;
      } else {
        _tmp = statement.getText(_columnIndexOfContent);
      }
    }
    _tmpContent = __commonTypeConverter.stringToContent(_tmp);
    final String _tmpDate;
    if (_columnIndexOfDate == -1 || statement.isNull(_columnIndexOfDate)) {
      _tmpDate = null;
    } else {
      _tmpDate = statement.getText(_columnIndexOfDate);
    }
    final Excerpt _tmpExcerpt;
    final String _tmp_1;
    if (_columnIndexOfExcerpt == -1) {
      _tmp_1 = null;
    } else {
      if (statement.isNull(_columnIndexOfExcerpt)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = statement.getText(_columnIndexOfExcerpt);
      }
    }
    _tmpExcerpt = __commonTypeConverter.stringToExcerpt(_tmp_1);
    final String _tmpFeaturedImage;
    if (_columnIndexOfFeaturedImage == -1 || statement.isNull(_columnIndexOfFeaturedImage)) {
      _tmpFeaturedImage = null;
    } else {
      _tmpFeaturedImage = statement.getText(_columnIndexOfFeaturedImage);
    }
    final String _tmpFormat;
    if (_columnIndexOfFormat == -1 || statement.isNull(_columnIndexOfFormat)) {
      _tmpFormat = null;
    } else {
      _tmpFormat = statement.getText(_columnIndexOfFormat);
    }
    final String _tmpLink;
    if (_columnIndexOfLink == -1 || statement.isNull(_columnIndexOfLink)) {
      _tmpLink = null;
    } else {
      _tmpLink = statement.getText(_columnIndexOfLink);
    }
    final String _tmpModified;
    if (_columnIndexOfModified == -1 || statement.isNull(_columnIndexOfModified)) {
      _tmpModified = null;
    } else {
      _tmpModified = statement.getText(_columnIndexOfModified);
    }
    final String _tmpSlug;
    if (_columnIndexOfSlug == -1 || statement.isNull(_columnIndexOfSlug)) {
      _tmpSlug = null;
    } else {
      _tmpSlug = statement.getText(_columnIndexOfSlug);
    }
    final String _tmpStatus;
    if (_columnIndexOfStatus == -1 || statement.isNull(_columnIndexOfStatus)) {
      _tmpStatus = null;
    } else {
      _tmpStatus = statement.getText(_columnIndexOfStatus);
    }
    final boolean _tmpSticky;
    if (_columnIndexOfSticky == -1) {
      _tmpSticky = false;
    } else {
      final int _tmp_2;
      _tmp_2 = (int) (statement.getLong(_columnIndexOfSticky));
      _tmpSticky = _tmp_2 != 0;
    }
    final String _tmpTitle;
    if (_columnIndexOfTitle == -1 || statement.isNull(_columnIndexOfTitle)) {
      _tmpTitle = null;
    } else {
      _tmpTitle = statement.getText(_columnIndexOfTitle);
    }
    final String _tmpType;
    if (_columnIndexOfType == -1 || statement.isNull(_columnIndexOfType)) {
      _tmpType = null;
    } else {
      _tmpType = statement.getText(_columnIndexOfType);
    }
    final Embedded _tmpEmbedded;
    final String _tmp_3;
    if (_columnIndexOfEmbedded == -1) {
      _tmp_3 = null;
    } else {
      if (statement.isNull(_columnIndexOfEmbedded)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = statement.getText(_columnIndexOfEmbedded);
      }
    }
    _tmpEmbedded = __commonTypeConverter.stringToEmbedded(_tmp_3);
    final HashMap<String, List<Integer>> _tmpTaxonomyMap;
    final String _tmp_4;
    if (_columnIndexOfTaxonomyMap == -1) {
      _tmp_4 = null;
    } else {
      if (statement.isNull(_columnIndexOfTaxonomyMap)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = statement.getText(_columnIndexOfTaxonomyMap);
      }
    }
    _tmpTaxonomyMap = __commonTypeConverter.stringToTaxonomyMap(_tmp_4);
    final Integer _tmpIsBookmarked;
    // A missing column and a NULL value both give null here, so the nullable flag keeps its unset
    // state.
    if (_columnIndexOfIsBookmarked == -1 || statement.isNull(_columnIndexOfIsBookmarked)) {
      _tmpIsBookmarked = null;
    } else {
      _tmpIsBookmarked = (int) (statement.getLong(_columnIndexOfIsBookmarked));
    }
    // Arguments follow the posts column order, as in the fixed readers. When every column is
    // present, both paths build equal entities from the same row.
    _result = new PostListEntity(_tmpPostId,_tmpAuthor,_tmpContent,_tmpDate,_tmpExcerpt,_tmpFeaturedImage,_tmpFormat,_tmpLink,_tmpModified,_tmpSlug,_tmpStatus,_tmpSticky,_tmpTitle,_tmpType,_tmpEmbedded,_tmpTaxonomyMap,_tmpIsBookmarked);
    return _result;
  }
}
