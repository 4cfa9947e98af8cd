/*
 * Implements the app's Room database: it supplies a schema delegate that creates, drops and
 * validates thirteen tables, an invalidation tracker and a table-clearing call over the same
 * thirteen names, and DAO implementations built on first use. Room calls createOpenDelegate when
 * it opens the file. The nested RoomSchemaDelegate then creates tables on a fresh file, runs its
 * hooks around migrations, checks every table against its expected shape in onValidateSchema, and
 * starts the invalidation tracker in onOpen. Each DAO getter builds its implementation once under
 * the database lock and returns that same instance afterwards. Each DAO receives this database and
 * runs its statements through it.
 */
package app.obrilix.android.base;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.RoomOpenDelegateMarker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import app.obrilix.android.dao.AsyncDashboardDao;
import app.obrilix.android.dao.AsyncDashboardDao_Impl;
import app.obrilix.android.dao.CommonDao;
import app.obrilix.android.dao.CommonDao_Impl;
import app.obrilix.android.dao.MenuDao;
import app.obrilix.android.dao.MenuDao_Impl;
import app.obrilix.android.dao.PostDetailsDao;
import app.obrilix.android.dao.PostDetailsDao_Impl;
import app.obrilix.android.dao.PostListDao;
import app.obrilix.android.dao.PostListDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The table lists in createInvalidationTracker, clearAllTables, createAllTables, dropAllTables and
 * onValidateSchema all name the same thirteen tables. Adding, renaming or removing a table means
 * changing all five places. Changing a column means keeping its CREATE statement and its expected
 * TableInfo.Column entry in step.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Constant 0, assigned in the static initializer rather than at its declaration; onOpen copies
  // it into a local variable.
  public static final int INITIAL_VALUE;

  // Cached DAO instance, null until getPostListDao first runs. volatile lets the unlocked null
  // check in the getter see an instance that another thread fully built inside synchronized(this).
  public volatile PostListDao_Impl postListDaoImpl;

  // Filled once by getMenuDao under the same lazy, locked pattern as postListDaoImpl.
  public volatile MenuDao_Impl menuDaoImpl;

  // Filled once by getPostDetailsDao; stays null until that getter is first called.
  public volatile PostDetailsDao_Impl postDetailsDaoImpl;

  // Filled once by getCommonDao; stays null until that getter is first called.
  public volatile CommonDao_Impl commonDaoImpl;

  // Filled once by getAsyncDashboardDao; stays null until that getter is first called.
  public volatile AsyncDashboardDao_Impl asyncDashboardDaoImpl;

  static {
    // The static block is the only writer; the field is final, so its value is fixed at 0 after
    // class loading.
    INITIAL_VALUE = 0;
  }

  @Override
  @NonNull
  public final RoomOpenDelegateMarker createOpenDelegate() {
    // A new delegate is made on each call. It holds this database so that onOpen can reach its
    // invalidation tracker, and it carries the schema version and the identity hashes that Room
    // compares when opening.
    return new RoomSchemaDelegate(this);
  }

  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table is mapped to a shadow table and no database views are
    // declared. The tracker therefore watches only the thirteen table names passed below.
    final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // A table missing from this list cannot be observed through the tracker, so a new table must
    // be added here as well as in createAllTables.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "pages","page_details","categories","blog_categories","custom_post","all_blog_categories","async_dashboard","post_details","posts","main_taxonomy","custom_post_details","primary_menu","secondary_menu");
  }

  @Override
  public final void clearAllTables() {
    // Deletes all rows from the thirteen tables and keeps their structure. false tells Room there
    // are no foreign keys to account for, which matches the empty foreign-key sets in
    // onValidateSchema.
    super.performClear(false, "pages","page_details","categories","blog_categories","custom_post","all_blog_categories","async_dashboard","post_details","posts","main_taxonomy","custom_post_details","primary_menu","secondary_menu");
  }

  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each of the five DAO interfaces to the converter classes its implementation needs the
    // database to supply. MenuDao_Impl reports an empty list because it constructs its own
    // JsonConverter.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PostListDao.class, PostListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MenuDao.class, MenuDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PostDetailsDao.class, PostDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommonDao.class, CommonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AsyncDashboardDao.class, AsyncDashboardDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty set: no auto-migration spec classes are declared, so Room has none to instantiate.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public final List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so an empty list is returned whatever specs map is passed
    // in.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public final PostListDao getPostListDao() {
    // Fast path that skips the lock once the DAO exists. The volatile field means a non-null read
    // here sees a fully constructed instance.
    if (postListDaoImpl != null) {
      return postListDaoImpl;
    } else {
      // The second null check under the lock ensures two threads that both passed the first check
      // still create only one PostListDao_Impl. Without it, each thread could build and return its
      // own instance.
      synchronized(this) {
        if(postListDaoImpl == null) {
          // The DAO receives this database and runs every statement through it.
          postListDaoImpl = new PostListDao_Impl(this);
        }
        return postListDaoImpl;
      }
    }
  }

  @Override
  public final MenuDao getMenuDao() {
    // Same double-checked pattern as getPostListDao, so at most one MenuDao_Impl exists per
    // database instance.
    if (menuDaoImpl != null) {
      return menuDaoImpl;
    } else {
      synchronized(this) {
        if(menuDaoImpl == null) {
          menuDaoImpl = new MenuDao_Impl(this);
        }
        return menuDaoImpl;
      }
    }
  }

  @Override
  public final PostDetailsDao getPostDetailsDao() {
    // Same double-checked pattern; the first caller builds the PostDetailsDao_Impl and every later
    // caller gets that instance.
    if (postDetailsDaoImpl != null) {
      return postDetailsDaoImpl;
    } else {
      synchronized(this) {
        if(postDetailsDaoImpl == null) {
          postDetailsDaoImpl = new PostDetailsDao_Impl(this);
        }
        return postDetailsDaoImpl;
      }
    }
  }

  @Override
  public final CommonDao getCommonDao() {
    // Same double-checked pattern; the CommonDao_Impl is created lazily, once, under
    // synchronized(this).
    if (commonDaoImpl != null) {
      return commonDaoImpl;
    } else {
      synchronized(this) {
        if(commonDaoImpl == null) {
          commonDaoImpl = new CommonDao_Impl(this);
        }
        return commonDaoImpl;
      }
    }
  }

  @Override
  public final AsyncDashboardDao getAsyncDashboardDao() {
    // Same double-checked pattern; the lock is taken only while asyncDashboardDaoImpl is still
    // null.
    if (asyncDashboardDaoImpl != null) {
      return asyncDashboardDaoImpl;
    } else {
      synchronized(this) {
        if(asyncDashboardDaoImpl == null) {
          asyncDashboardDaoImpl = new AsyncDashboardDao_Impl(this);
        }
        return asyncDashboardDaoImpl;
      }
    }
  }

// Schema handler for one open: Room asks it to create tables, drop them, run hooks around
// migration and validate the schema. It reaches back into the outer database only in onOpen.
public static final class RoomSchemaDelegate extends RoomOpenDelegate {
    /**
     * The database whose invalidation tracker onOpen starts on each opened connection.
     */
    public final AppDatabase_Impl database;

    public RoomSchemaDelegate(AppDatabase_Impl appDatabase_Impl) {
        // Schema version 2 and two identity hashes. The first string must equal the identity_hash
        // that createAllTables writes into room_master_table. If one changes without the other,
        // the stored schema identity and the expected one disagree.
        super(2, "be7f2c83ab86fd416375b55d8afcd895", "8ae109b89a1357db08a10f1953123f19");
        this.database = appDatabase_Impl;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // IF NOT EXISTS turns each statement into a no-op for a table that already exists. Column
        // types and NOT NULL flags must match the TableInfo.Column entries in onValidateSchema.
        // For example, pages has six NOT NULL columns with page_id as primary key, mirrored there
        // by notNull true on every column and primary-key position 1 on page_id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `pages` (`page_id` TEXT NOT NULL, `title` TEXT NOT NULL, `status` TEXT NOT NULL, `parent_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `slug` TEXT NOT NULL, PRIMARY KEY(`page_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `page_details` (`page_id` TEXT NOT NULL, `title` TEXT NOT NULL, `status` TEXT NOT NULL, `parent_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `slug` TEXT NOT NULL, `content` TEXT NOT NULL, `link` TEXT NOT NULL, PRIMARY KEY(`page_id`))");
        // categories keys on an INTEGER term_id and stores parent as TEXT. blog_categories and
        // all_blog_categories do the reverse: a TEXT term_id and an INTEGER parent.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `categories` (`term_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `parent` TEXT NOT NULL, `children` TEXT NOT NULL, PRIMARY KEY(`term_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `blog_categories` (`term_id` TEXT NOT NULL, `name` TEXT NOT NULL, `parent` INTEGER NOT NULL, `link` TEXT NOT NULL, `taxonomy` TEXT NOT NULL, `slug` TEXT NOT NULL, PRIMARY KEY(`term_id`))");
        // custom_post leaves author, content, excerpt and embedded nullable, and makes
        // is_bookmarked NOT NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `custom_post` (`post_id` TEXT NOT NULL, `author` INTEGER, `content` TEXT, `date` TEXT NOT NULL, `excerpt` TEXT, `featured_image` TEXT NOT NULL, `format` TEXT NOT NULL, `link` TEXT NOT NULL, `modified` TEXT NOT NULL, `slug` TEXT NOT NULL, `status` TEXT NOT NULL, `sticky` INTEGER NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `embedded` TEXT, `taxonomyMap` TEXT NOT NULL, `rest_base` TEXT NOT NULL, `post_type` TEXT NOT NULL, `is_bookmarked` INTEGER NOT NULL, PRIMARY KEY(`post_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `all_blog_categories` (`term_id` TEXT NOT NULL, `name` TEXT NOT NULL, `parent` INTEGER NOT NULL, `link` TEXT NOT NULL, `taxonomy` TEXT NOT NULL, `slug` TEXT NOT NULL, `children` TEXT NOT NULL, PRIMARY KEY(`term_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `async_dashboard` (`item_type` TEXT NOT NULL, `enable` INTEGER NOT NULL, `label` TEXT NOT NULL, `position` TEXT NOT NULL, `style` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`item_type`))");
        // post_details makes author NOT NULL and has neither taxonomyMap nor is_bookmarked, unlike
        // posts.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `post_details` (`post_id` TEXT NOT NULL, `author` INTEGER NOT NULL, `content` TEXT, `date` TEXT NOT NULL, `excerpt` TEXT, `featured_image` TEXT NOT NULL, `format` TEXT NOT NULL, `link` TEXT NOT NULL, `modified` TEXT NOT NULL, `slug` TEXT NOT NULL, `status` TEXT NOT NULL, `sticky` INTEGER NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `embedded` TEXT, PRIMARY KEY(`post_id`))");
        // posts allows null in author and in is_bookmarked, so rows here can differ from
        // custom_post on both.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `posts` (`post_id` TEXT NOT NULL, `author` INTEGER, `content` TEXT, `date` TEXT NOT NULL, `excerpt` TEXT, `featured_image` TEXT NOT NULL, `format` TEXT NOT NULL, `link` TEXT NOT NULL, `modified` TEXT NOT NULL, `slug` TEXT NOT NULL, `status` TEXT NOT NULL, `sticky` INTEGER NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `embedded` TEXT, `taxonomyMap` TEXT NOT NULL, `is_bookmarked` INTEGER, PRIMARY KEY(`post_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `main_taxonomy` (`id` TEXT NOT NULL, `slug` TEXT NOT NULL, `name` TEXT NOT NULL, `taxonomy` TEXT NOT NULL, `link` TEXT NOT NULL, `rest_base` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `custom_post_details` (`post_id` TEXT NOT NULL, `author` INTEGER NOT NULL, `content` TEXT, `date` TEXT NOT NULL, `excerpt` TEXT, `featured_image` TEXT NOT NULL, `format` TEXT NOT NULL, `link` TEXT NOT NULL, `modified` TEXT NOT NULL, `slug` TEXT NOT NULL, `status` TEXT NOT NULL, `sticky` INTEGER NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `embedded` TEXT, `post_type` TEXT NOT NULL, PRIMARY KEY(`post_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `primary_menu` (`menu_id` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `object` TEXT NOT NULL, `object_id` TEXT NOT NULL, `post_type` TEXT NOT NULL, `url` TEXT NOT NULL, `children` TEXT NOT NULL, PRIMARY KEY(`menu_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `secondary_menu` (`menu_id` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `object` TEXT NOT NULL, `object_id` TEXT NOT NULL, `post_type` TEXT NOT NULL, `url` TEXT NOT NULL, `children` TEXT NOT NULL, PRIMARY KEY(`menu_id`))");
        // Room's bookkeeping table; it is created here and left untouched by dropAllTables.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, rewritten each time with the same hash
        // string that the constructor passes to super.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'be7f2c83ab86fd416375b55d8afcd895')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        // Drops only the thirteen data tables. IF EXISTS means a table that is already absent is
        // not an error, and room_master_table survives.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `pages`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `page_details`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `categories`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `blog_categories`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `custom_post`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `all_blog_categories`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `async_dashboard`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `post_details`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `posts`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `main_taxonomy`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `custom_post_details`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `primary_menu`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `secondary_menu`");
    }

    /**
     * No work after table creation; createAllTables has already written the identity row.
     */
    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        int defaultIndex = AppDatabase_Impl.INITIAL_VALUE;
        // Connects the outer database's invalidation tracker to this connection each time the
        // database opens, so writes to the thirteen tracked tables reach observers.
        this.database.internalInitInvalidationTracker(connection);
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        // Removes any FTS sync triggers before a migration starts changing tables.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    /**
     * Checks the thirteen tables one at a time in a fixed order, pages first and secondary_menu
     * last. Each step builds the expected TableInfo, reads the actual one from the connection, and
     * moves on only when the two match. The first mismatch fills str and falls out of the nesting
     * to the single false result, so later tables are never read.
     */
    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Mismatch message; every path that reaches the final return assigns it first.
        String str;
        // Capacity 6 equals the number of pages columns. Each key must equal the name of the
        // column it describes.
        HashMap hashMap = new HashMap(6);
        // Arguments are the column name, SQL type, NOT NULL flag, position in the primary key (1
        // for the key column, 0 otherwise) and a null default value.
        hashMap.put("page_id", new TableInfo.Column("page_id", "TEXT", true, 1, null, 1));
        hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        hashMap.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        hashMap.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0, null, 1));
        hashMap.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        // adds the last column to the map and yields the table's foreign-key set
        hashMap.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, 1));
        // No foreign keys are expected. The empty set passed after it is the expected index set,
        // so a table that gained an index or a foreign key would no longer match.
        HashSet foreignKeys = new HashSet(0);
        TableInfo tableInfo = new TableInfo("pages", hashMap, foreignKeys, new HashSet(0));
        // TableInfo.read inspects the live table through the connection. A table that does not
        // exist reads back with no columns and therefore fails the comparison.
        TableInfo read = TableInfo.read(connection, "pages");
        // Each nested if repeats this build, read and compare pattern for the next table.
        if (tableInfo.equals(read)) {
            // page_details repeats the six pages columns and adds content and link, eight in
            // total.
            HashMap hashMap2 = new HashMap(8);
            hashMap2.put("page_id", new TableInfo.Column("page_id", "TEXT", true, 1, null, 1));
            hashMap2.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            hashMap2.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
            hashMap2.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0, null, 1));
            hashMap2.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
            hashMap2.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, 1));
            hashMap2.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
            hashMap2.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
            HashSet foreignKeys2 = new HashSet(0);
            TableInfo tableInfo2 = new TableInfo("page_details", hashMap2, foreignKeys2, new HashSet(0));
            TableInfo read2 = TableInfo.read(connection, "page_details");
            if (tableInfo2.equals(read2)) {
                // categories has four columns: an INTEGER term_id as primary key, plus name,
                // parent and children, all TEXT.
                HashMap hashMap3 = new HashMap(4);
                hashMap3.put("term_id", new TableInfo.Column("term_id", "INTEGER", true, 1, null, 1));
                hashMap3.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap3.put("parent", new TableInfo.Column("parent", "TEXT", true, 0, null, 1));
                hashMap3.put("children", new TableInfo.Column("children", "TEXT", true, 0, null, 1));
                HashSet foreignKeys3 = new HashSet(0);
                TableInfo tableInfo3 = new TableInfo("categories", hashMap3, foreignKeys3, new HashSet(0));
                TableInfo read3 = TableInfo.read(connection, "categories");
                if (tableInfo3.equals(read3)) {
                    // blog_categories uses the same key name as categories but as TEXT, with an
                    // INTEGER parent; six columns.
                    HashMap hashMap4 = new HashMap(6);
                    hashMap4.put("term_id", new TableInfo.Column("term_id", "TEXT", true, 1, null, 1));
                    hashMap4.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                    hashMap4.put("parent", new TableInfo.Column("parent", "INTEGER", true, 0, null, 1));
                    hashMap4.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
                    hashMap4.put("taxonomy", new TableInfo.Column("taxonomy", "TEXT", true, 0, null, 1));
                    hashMap4.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, 1));
                    HashSet foreignKeys4 = new HashSet(0);
                    TableInfo tableInfo4 = new TableInfo("blog_categories", hashMap4, foreignKeys4, new HashSet(0));
                    TableInfo read4 = TableInfo.read(connection, "blog_categories");
                    if (tableInfo4.equals(read4)) {
                        // custom_post has 19 columns. notNull false on author, content, excerpt
                        // and embedded matches the columns written without NOT NULL in
                        // createAllTables.
                        HashMap hashMap5 = new HashMap(19);
                        hashMap5.put("post_id", new TableInfo.Column("post_id", "TEXT", true, 1, null, 1));
                        hashMap5.put("author", new TableInfo.Column("author", "INTEGER", false, 0, null, 1));
                        hashMap5.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                        hashMap5.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                        hashMap5.put("excerpt", new TableInfo.Column("excerpt", "TEXT", false, 0, null, 1));
                        hashMap5.put("featured_image", new TableInfo.Column("featured_image", "TEXT", true, 0, null, 1));
                        hashMap5.put("format", new TableInfo.Column("format", "TEXT", true, 0, null, 1));
                        hashMap5.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
                        hashMap5.put("modified", new TableInfo.Column("modified", "TEXT", true, 0, null, 1));
                        hashMap5.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, 1));
                        hashMap5.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                        hashMap5.put("sticky", new TableInfo.Column("sticky", "INTEGER", true, 0, null, 1));
                        hashMap5.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                        hashMap5.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                        hashMap5.put("embedded", new TableInfo.Column("embedded", "TEXT", false, 0, null, 1));
                        hashMap5.put("taxonomyMap", new TableInfo.Column("taxonomyMap", "TEXT", true, 0, null, 1));
                        hashMap5.put("rest_base", new TableInfo.Column("rest_base", "TEXT", true, 0, null, 1));
                        hashMap5.put("post_type", new TableInfo.Column("post_type", "TEXT", true, 0, null, 1));
                        // is_bookmarked is NOT NULL here but nullable in posts, so entries must
                        // not be copied between the two tables unchanged.
                        hashMap5.put("is_bookmarked", new TableInfo.Column("is_bookmarked", "INTEGER", true, 0, null, 1));
                        HashSet foreignKeys5 = new HashSet(0);
                        TableInfo tableInfo5 = new TableInfo("custom_post", hashMap5, foreignKeys5, new HashSet(0));
                        TableInfo read5 = TableInfo.read(connection, "custom_post");
                        if (tableInfo5.equals(read5)) {
                            // all_blog_categories has the six blog_categories columns plus
                            // children, seven in total.
                            HashMap hashMap6 = new HashMap(7);
                            hashMap6.put("term_id", new TableInfo.Column("term_id", "TEXT", true, 1, null, 1));
                            hashMap6.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                            hashMap6.put("parent", new TableInfo.Column("parent", "INTEGER", true, 0, null, 1));
                            hashMap6.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
                            hashMap6.put("taxonomy", new TableInfo.Column("taxonomy", "TEXT", true, 0, null, 1));
                            hashMap6.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, 1));
                            hashMap6.put("children", new TableInfo.Column("children", "TEXT", true, 0, null, 1));
                            HashSet foreignKeys6 = new HashSet(0);
                            TableInfo tableInfo6 = new TableInfo("all_blog_categories", hashMap6, foreignKeys6, new HashSet(0));
                            TableInfo read6 = TableInfo.read(connection, "all_blog_categories");
                            if (tableInfo6.equals(read6)) {
                                // async_dashboard keys on item_type, and value is its only
                                // nullable column.
                                HashMap hashMap7 = new HashMap(6);
                                hashMap7.put("item_type", new TableInfo.Column("item_type", "TEXT", true, 1, null, 1));
                                hashMap7.put("enable", new TableInfo.Column("enable", "INTEGER", true, 0, null, 1));
                                hashMap7.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
                                hashMap7.put("position", new TableInfo.Column("position", "TEXT", true, 0, null, 1));
                                hashMap7.put("style", new TableInfo.Column("style", "TEXT", true, 0, null, 1));
                                hashMap7.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
                                HashSet foreignKeys7 = new HashSet(0);
                                TableInfo tableInfo7 = new TableInfo("async_dashboard", hashMap7, foreignKeys7, new HashSet(0));
                                TableInfo read7 = TableInfo.read(connection, "async_dashboard");
                                if (tableInfo7.equals(read7)) {
                                    // post_details has 15 columns, with author required, unlike
                                    // posts and custom_post.
                                    HashMap hashMap8 = new HashMap(15);
                                    hashMap8.put("post_id", new TableInfo.Column("post_id", "TEXT", true, 1, null, 1));
                                    hashMap8.put("author", new TableInfo.Column("author", "INTEGER", true, 0, null, 1));
                                    hashMap8.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                                    hashMap8.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                                    hashMap8.put("excerpt", new TableInfo.Column("excerpt", "TEXT", false, 0, null, 1));
                                    hashMap8.put("featured_image", new TableInfo.Column("featured_image", "TEXT", true, 0, null, 1));
                                    hashMap8.put("format", new TableInfo.Column("format", "TEXT", true, 0, null, 1));
                                    hashMap8.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
                                    hashMap8.put("modified", new TableInfo.Column("modified", "TEXT", true, 0, null, 1));
                                    hashMap8.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, 1));
                                    hashMap8.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                                    hashMap8.put("sticky", new TableInfo.Column("sticky", "INTEGER", true, 0, null, 1));
                                    hashMap8.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                                    hashMap8.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                                    hashMap8.put("embedded", new TableInfo.Column("embedded", "TEXT", false, 0, null, 1));
                                    HashSet foreignKeys8 = new HashSet(0);
                                    TableInfo tableInfo8 = new TableInfo("post_details", hashMap8, foreignKeys8, new HashSet(0));
                                    TableInfo read8 = TableInfo.read(connection, "post_details");
                                    if (tableInfo8.equals(read8)) {
                                        // posts has 17 columns: the 15 of post_details plus
                                        // taxonomyMap and a nullable is_bookmarked. author is
                                        // nullable here.
                                        HashMap hashMap9 = new HashMap(17);
                                        hashMap9.put("post_id", new TableInfo.Column("post_id", "TEXT", true, 1, null, 1));
                                        hashMap9.put("author", new TableInfo.Column("author", "INTEGER", false, 0, null, 1));
                                        hashMap9.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                                        hashMap9.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                                        hashMap9.put("excerpt", new TableInfo.Column("excerpt", "TEXT", false, 0, null, 1));
                                        hashMap9.put("featured_image", new TableInfo.Column("featured_image", "TEXT", true, 0, null, 1));
                                        hashMap9.put("format", new TableInfo.Column("format", "TEXT", true, 0, null, 1));
                                        hashMap9.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
                                        hashMap9.put("modified", new TableInfo.Column("modified", "TEXT", true, 0, null, 1));
                                        hashMap9.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, 1));
                                        hashMap9.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                                        hashMap9.put("sticky", new TableInfo.Column("sticky", "INTEGER", true, 0, null, 1));
                                        hashMap9.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                                        hashMap9.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                                        hashMap9.put("embedded", new TableInfo.Column("embedded", "TEXT", false, 0, null, 1));
                                        hashMap9.put("taxonomyMap", new TableInfo.Column("taxonomyMap", "TEXT", true, 0, null, 1));
                                        hashMap9.put("is_bookmarked", new TableInfo.Column("is_bookmarked", "INTEGER", false, 0, null, 1));
                                        HashSet foreignKeys9 = new HashSet(0);
                                        TableInfo tableInfo9 = new TableInfo("posts", hashMap9, foreignKeys9, new HashSet(0));
                                        TableInfo read9 = TableInfo.read(connection, "posts");
                                        if (tableInfo9.equals(read9)) {
                                            // main_taxonomy is the only table whose key column is
                                            // named id.
                                            HashMap hashMap10 = new HashMap(6);
                                            hashMap10.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                            hashMap10.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, 1));
                                            hashMap10.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                                            hashMap10.put("taxonomy", new TableInfo.Column("taxonomy", "TEXT", true, 0, null, 1));
                                            hashMap10.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
                                            hashMap10.put("rest_base", new TableInfo.Column("rest_base", "TEXT", true, 0, null, 1));
                                            HashSet foreignKeys10 = new HashSet(0);
                                            TableInfo tableInfo10 = new TableInfo("main_taxonomy", hashMap10, foreignKeys10, new HashSet(0));
                                            TableInfo read10 = TableInfo.read(connection, "main_taxonomy");
                                            if (tableInfo10.equals(read10)) {
                                                // custom_post_details has 16 columns: the 15 of
                                                // post_details plus post_type.
                                                HashMap hashMap11 = new HashMap(16);
                                                hashMap11.put("post_id", new TableInfo.Column("post_id", "TEXT", true, 1, null, 1));
                                                hashMap11.put("author", new TableInfo.Column("author", "INTEGER", true, 0, null, 1));
                                                hashMap11.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                                                hashMap11.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                                                hashMap11.put("excerpt", new TableInfo.Column("excerpt", "TEXT", false, 0, null, 1));
                                                hashMap11.put("featured_image", new TableInfo.Column("featured_image", "TEXT", true, 0, null, 1));
                                                hashMap11.put("format", new TableInfo.Column("format", "TEXT", true, 0, null, 1));
                                                hashMap11.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
                                                hashMap11.put("modified", new TableInfo.Column("modified", "TEXT", true, 0, null, 1));
                                                hashMap11.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, 1));
                                                hashMap11.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                                                hashMap11.put("sticky", new TableInfo.Column("sticky", "INTEGER", true, 0, null, 1));
                                                hashMap11.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                                                hashMap11.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                                                hashMap11.put("embedded", new TableInfo.Column("embedded", "TEXT", false, 0, null, 1));
                                                hashMap11.put("post_type", new TableInfo.Column("post_type", "TEXT", true, 0, null, 1));
                                                HashSet foreignKeys11 = new HashSet(0);
                                                TableInfo tableInfo11 = new TableInfo("custom_post_details", hashMap11, foreignKeys11, new HashSet(0));
                                                TableInfo read11 = TableInfo.read(connection, "custom_post_details");
                                                if (tableInfo11.equals(read11)) {
                                                    // primary_menu has eight TEXT NOT NULL columns keyed
                                                    // on menu_id. children holds the text that
                                                    // JsonConverter.listToJson produces in MenuDao_Impl.
                                                    HashMap hashMap12 = new HashMap(8);
                                                    hashMap12.put("menu_id", new TableInfo.Column("menu_id", "TEXT", true, 1, null, 1));
                                                    hashMap12.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                                                    hashMap12.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                                                    hashMap12.put("object", new TableInfo.Column("object", "TEXT", true, 0, null, 1));
                                                    hashMap12.put("object_id", new TableInfo.Column("object_id", "TEXT", true, 0, null, 1));
                                                    hashMap12.put("post_type", new TableInfo.Column("post_type", "TEXT", true, 0, null, 1));
                                                    hashMap12.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                                                    hashMap12.put("children", new TableInfo.Column("children", "TEXT", true, 0, null, 1));
                                                    HashSet foreignKeys12 = new HashSet(0);
                                                    TableInfo tableInfo12 = new TableInfo("primary_menu", hashMap12, foreignKeys12, new HashSet(0));
                                                    TableInfo read12 = TableInfo.read(connection, "primary_menu");
                                                    if (tableInfo12.equals(read12)) {
                                                        // secondary_menu has exactly the same shape as
                                                        // primary_menu but is checked as its own table.
                                                        HashMap hashMap13 = new HashMap(8);
                                                        hashMap13.put("menu_id", new TableInfo.Column("menu_id", "TEXT", true, 1, null, 1));
                                                        hashMap13.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                                                        hashMap13.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                                                        hashMap13.put("object", new TableInfo.Column("object", "TEXT", true, 0, null, 1));
                                                        hashMap13.put("object_id", new TableInfo.Column("object_id", "TEXT", true, 0, null, 1));
                                                        hashMap13.put("post_type", new TableInfo.Column("post_type", "TEXT", true, 0, null, 1));
                                                        hashMap13.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                                                        hashMap13.put("children", new TableInfo.Column("children", "TEXT", true, 0, null, 1));
                                                        HashSet foreignKeys13 = new HashSet(0);
                                                        TableInfo tableInfo13 = new TableInfo("secondary_menu", hashMap13, foreignKeys13, new HashSet(0));
                                                        TableInfo read13 = TableInfo.read(connection, "secondary_menu");
                                                        // Last check: a mismatch here sets the message, and
                                                        // a match is the only path that leads to a valid
                                                        // result.
                                                        if (!tableInfo13.equals(read13)) {
                                                            // The message names the table and its entity class
                                                            // and prints both descriptions, so a log shows which
                                                            // columns differ.
                                                            str = "secondary_menu(app.obrilix.android.entity.SecondaryMenuEntity).\n Expected:\n" + tableInfo13 + "\n Found:\n" + read13;
                                                        } else {
                                                            // Reached only when all thirteen comparisons
                                                            // matched, so no message is needed.
                                                            return new RoomOpenDelegate.ValidationResult(true, null);
                                                        }
                                                    } else {
                                                        str = "primary_menu(app.obrilix.android.entity.PrimaryMenuEntity).\n Expected:\n" + tableInfo12 + "\n Found:\n" + read12;
                                                    }
                                                } else {
                                                    str = "custom_post_details(app.obrilix.android.entity.CustomPostDetailsEntity).\n Expected:\n" + tableInfo11 + "\n Found:\n" + read11;
                                                }
                                            } else {
                                                str = "main_taxonomy(app.obrilix.android.entity.MainTaxonomyEntity).\n Expected:\n" + tableInfo10 + "\n Found:\n" + read10;
                                            }
                                        } else {
                                            str = "posts(app.obrilix.android.entity.PostListEntity).\n Expected:\n" + tableInfo9 + "\n Found:\n" + read9;
                                        }
                                    } else {
                                        str = "post_details(app.obrilix.android.entity.PostDetailsEntity).\n Expected:\n" + tableInfo8 + "\n Found:\n" + read8;
                                    }
                                } else {
                                    str = "async_dashboard(app.obrilix.android.entity.AsyncDashboardEntity).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7;
                                }
                            } else {
                                str = "all_blog_categories(app.obrilix.android.entity.AllBlogCategoryEntity).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6;
                            }
                        } else {
                            str = "custom_post(app.obrilix.android.entity.CustomPostEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5;
                        }
                    } else {
                        str = "blog_categories(app.obrilix.android.entity.BlogCategoryEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4;
                    }
                } else {
                    str = "categories(app.obrilix.android.entity.CategoryEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3;
                }
            } else {
                str = "page_details(app.obrilix.android.entity.PageDetailsEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2;
            }
        } else {
            // First table in the chain; a mismatch here stops validation before any other table is
            // read.
            str = "pages(app.obrilix.android.entity.PagesEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read;
        }
        // Single exit for every mismatch: false, plus the message built for the first table that
        // differed.
        return new RoomOpenDelegate.ValidationResult(false, str);
    }
}
}
