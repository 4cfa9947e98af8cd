package app.obrilix.android.base;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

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

import base.RoomSchemaDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation that lists the tables for invalidation and clearing and lazily
 * creates one DAO per type.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  public static final int INITIAL_VALUE;

  // Each DAO field is volatile so the unlocked null check in its getter sees a fully built
  // instance published by another thread.
  public volatile PostListDao_Impl postListDaoImpl;

  public volatile MenuDao_Impl menuDaoImpl;

  public volatile PostDetailsDao_Impl postDetailsDaoImpl;

  public volatile CommonDao_Impl commonDaoImpl;

  public volatile AsyncDashboardDao_Impl asyncDashboardDaoImpl;

  static {
    // Never read within this class.
    INITIAL_VALUE = 0;
  }

  @Override
  @NonNull
  public final RoomOpenDelegateMarker createOpenDelegate() {
    // Schema creation and validation are handed to RoomSchemaDelegate, which receives this
    // database.
    return new RoomSchemaDelegate(this);
  }

  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // These thirteen table names must match the entity tables; a table left out here never
    // notifies observers when it changes.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "pages","page_details","categories","blog_categories","custom_post","all_blog_categories","async_dashboard","post_details","posts","main_taxonomy","custom_post_details","primary_menu","secondary_menu");
  }

  @Override
  public final void clearAllTables() {
    // Passing false means no foreign key handling is requested while the tables are cleared; the
    // table list must stay in step with the invalidation tracker above.
    super.performClear(false, "pages","page_details","categories","blog_categories","custom_post","all_blog_categories","async_dashboard","post_details","posts","main_taxonomy","custom_post_details","primary_menu","secondary_menu");
  }

  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // One entry per DAO interface, keyed by interface and valued with the converters its
    // implementation requires.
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
    // Empty because no auto-migrations are declared.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public final List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations, so the spec map passed in is ignored.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public final PostListDao getPostListDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check under the lock stops two threads from each creating one.
    if (postListDaoImpl != null) {
      return postListDaoImpl;
    } else {
      synchronized(this) {
        if(postListDaoImpl == null) {
          postListDaoImpl = new PostListDao_Impl(this);
        }
        return postListDaoImpl;
      }
    }
  }

  @Override
  public final MenuDao getMenuDao() {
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
}
