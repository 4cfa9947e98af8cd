/*
 * Declares the app's Room database over thirteen entity tables, stored in the file app_database
 * with JSON type conversion, and hands out one shared instance. Callers go through getDatabase,
 * which builds it once under a lock with the creation callback and the 1-to-2 migration, then
 * reach the tables through the five DAO getters.
 */
package app.obrilix.android.base

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import app.obrilix.android.dao.AsyncDashboardDao
import app.obrilix.android.dao.CommonDao
import app.obrilix.android.dao.MenuDao
import app.obrilix.android.dao.PostDetailsDao
import app.obrilix.android.dao.PostListDao
import app.obrilix.android.entity.AllBlogCategoryEntity
import app.obrilix.android.entity.AsyncDashboardEntity
import app.obrilix.android.entity.BlogCategoryEntity
import app.obrilix.android.entity.CategoryEntity
import app.obrilix.android.entity.CustomPostDetailsEntity
import app.obrilix.android.entity.CustomPostEntity
import app.obrilix.android.entity.MainTaxonomyEntity
import app.obrilix.android.entity.PageDetailsEntity
import app.obrilix.android.entity.PagesEntity
import app.obrilix.android.entity.PostDetailsEntity
import app.obrilix.android.entity.PostListEntity
import app.obrilix.android.entity.PrimaryMenuEntity
import app.obrilix.android.entity.SecondaryMenuEntity

import app.theme.JsonConverter

import base.AppDatabaseCompanion
import database.VersionRange

/**
 * Raising version past 2 needs a further migration added in getDatabase, or Room fails to open an
 * existing version 2 file; exportSchema writes each schema out at build time.
 */
@StabilityInferred(parameters = 1)
@Database(
    entities = [
        PagesEntity::class,
        PageDetailsEntity::class,
        CategoryEntity::class,
        BlogCategoryEntity::class,
        CustomPostEntity::class,
        AllBlogCategoryEntity::class,
        AsyncDashboardEntity::class,
        PostDetailsEntity::class,
        PostListEntity::class,
        MainTaxonomyEntity::class,
        CustomPostDetailsEntity::class,
        PrimaryMenuEntity::class,
        SecondaryMenuEntity::class
    ],
    version = 2,
    exportSchema = true,
)
@TypeConverters(JsonConverter::class)
abstract class AppDatabase : RoomDatabase() {
    companion object {
        /**
         * Cached singleton, null until the first getDatabase call fills it.
         */
        @JvmField
        var instance: AppDatabase? = null

        @JvmField
        val databaseCallback = AppDatabaseCompanion()

        @JvmField
        val migration1To2 = VersionRange(1, 2)

        /**
         * The one database of the app, built on first use with the callback and the 1→2 migration.
         */
        @JvmStatic
        fun getDatabase(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                // Checked again inside the lock, so a thread that waited while another built the
                // database reuses that one instead of building a second; applicationContext keeps
                // the instance from holding an activity.
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "app_database")
                    .addCallback(databaseCallback)
                    .addMigrations(migration1To2)
                    // The cache's callers read and write it from the main thread.
                    .allowMainThreadQueries()
                    .build()
                    .also { instance = it }
            }
    }

    abstract fun getPostListDao(): PostListDao

    abstract fun getAsyncDashboardDao(): AsyncDashboardDao

    abstract fun getPostDetailsDao(): PostDetailsDao

    abstract fun getCommonDao(): CommonDao

    abstract fun getMenuDao(): MenuDao
}
