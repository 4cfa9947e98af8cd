package app.obrilix.android.base

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import app.obrilix.android.entity.AsyncDashboardEntity
import app.obrilix.android.entity.CategoryEntity
import app.obrilix.android.entity.PagesEntity
import app.obrilix.android.entity.PostListEntity
import app.obrilix.android.entity.PrimaryMenuEntity
import app.obrilix.android.network.models.asyncDashboard.Style
import app.obrilix.android.network.models.commonModel.Title
import app.obrilix.android.network.models.customMenu.CustomMenuItem
import app.obrilix.android.network.models.productCategory.Children
import com.google.gson.Gson
import database.SessionRestoreJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The offline cache: the database opens through getDatabase and each cached kind of row comes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val gson = Gson()

    @After
    fun close() {
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    @Test
    fun cachedRowsComeBackFromTheDatabase() = runBlocking(Dispatchers.IO) {
        val db = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext())
        assertTrue(db === AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()))

        val post = PostListEntity(postId = "7", date = "2024-01-01", featuredImage = "", format = "standard",
            link = "/p/7", modified = "2024-01-02", slug = "p7", status = "publish", sticky = false,
            title = "Post 7", type = "post", taxonomyMap = hashMapOf("categories" to listOf(3, 4)))
        db.getPostListDao().insertPosts(listOf(post))
        val posts = db.getPostListDao().getPostsId(4, 10, 0)
        assertEquals(listOf("Post 7"), posts.map { it.title })
        assertEquals(4, posts[0].taxonomyMap["categories"]!![1])

        db.getCommonDao().insertPages(listOf(PagesEntity("11", Title("About"), "publish", 0, "page", "about")))
        assertEquals("About", db.getCommonDao().getAllPages()!!.single().title.rendered)

        val child = gson.fromJson("""{"term_id":5,"name":"Shoes"}""", Children::class.java)
        db.getCommonDao().insertCategories(listOf(CategoryEntity(2, "Clothes", "0", listOf(child))))
        assertEquals("Shoes", db.getCommonDao().getAllCategories()!!.single().children.single().name)

        val sub = gson.fromJson("""{"ID":9,"title":"Sale","object":"page","object_id":"12","children":[]}""",
            CustomMenuItem::class.java)
        db.getMenuDao().insertPrimaryMenuList(listOf(PrimaryMenuEntity("8", "Shop", "custom", "page", "10", "page", "/shop", listOf(sub))))
        val menu = db.getMenuDao().getPrimaryMenu().single()
        assertEquals("Sale", menu.children.single().title)

        val style = gson.fromJson("""{"blog_categories_columns":2,"blog_categories_shape":"round"}""", Style::class.java)
        db.getAsyncDashboardDao().insertData(listOf(AsyncDashboardEntity("banners", 1, "Banners", "1", style, emptyList())))
        val row = db.getAsyncDashboardDao().getData().single()
        assertEquals("Banners", row.label)
        assertEquals(2, row.style.blog_categories_columns)
    }

    @Test
    fun aVersionOneDatabaseOpensAfterTheMigration() = runBlocking(Dispatchers.IO) {
        val context = ApplicationProvider.getApplicationContext<Application>()
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("app_database").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE pages (page_id TEXT PRIMARY KEY, title TEXT)")
            it.version = 1
        }
        val db = AppDatabase.getDatabase(context)
        db.getCommonDao().insertPages(listOf(PagesEntity("11", Title("About"), "publish", 0, "page", "about")))
        assertEquals("about", db.getCommonDao().getAllPages()!!.single().slug)
    }

    @Test
    fun sessionResetEmptiesTheOfflineCache() = runBlocking(Dispatchers.IO) {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db = AppDatabase.getDatabase(context)
        db.getCommonDao().insertPages(listOf(PagesEntity("11", Title("About"), "publish", 0, "page", "about")))
        SessionRestoreJob(context).invoke(this)
        assertTrue(db.getCommonDao().getAllPages()!!.isEmpty())
    }
}
