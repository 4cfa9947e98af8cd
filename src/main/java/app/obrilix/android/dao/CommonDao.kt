/*
 * Suspend Room queries that cache pages, page details, categories, taxonomy, custom posts and blog
 * categories, so Room runs them off the caller's thread. Upserts write lists or single rows. Reads
 * return whole tables, rows filtered by page_id or rest_base, or pages cut with LIMIT and OFFSET.
 * Bookmarks are flags in the posts table: one query reads rows with is_bookmarked = 1, and another
 * sets the flag to the given Int for a batch of post ids passed as an IN list.
 */
package app.obrilix.android.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import app.obrilix.android.entity.AllBlogCategoryEntity
import app.obrilix.android.entity.BlogCategoryEntity
import app.obrilix.android.entity.CategoryEntity
import app.obrilix.android.entity.CustomPostEntity
import app.obrilix.android.entity.MainTaxonomyEntity
import app.obrilix.android.entity.PageDetailsEntity
import app.obrilix.android.entity.PagesEntity
import app.obrilix.android.entity.PostListEntity

@Dao
interface CommonDao {

    /**
     * Each upsert inserts new rows and updates rows whose primary key already exists, so a
     * refetched list can be written again without clearing the table first.
     */
    @Upsert
    suspend fun insertPages(list:List<PagesEntity>)

    @Upsert
    suspend fun insertPageDetails(page: PageDetailsEntity)

    @Upsert
    suspend fun insertCategories(list:List<CategoryEntity>)

    @Upsert
    suspend fun insertTaxonomy(list:List<MainTaxonomyEntity>)

    @Upsert
    suspend fun insertCustomPost(list:List<CustomPostEntity>)

    @Upsert
    suspend fun insertBlogCategories(list:List<BlogCategoryEntity>)

    @Upsert
    suspend fun insertAllBlogCategories(list:List<AllBlogCategoryEntity>)

    /**
     * The return type is nullable, but for a List result Room returns an empty list when no rows
     * match.
     */
    @Query("SELECT * FROM categories")
    suspend fun getAllCategories():List<CategoryEntity>?

    @Query("SELECT * from pages")
    suspend fun getAllPages():List<PagesEntity>?

    @Query("SELECT * from pages LIMIT :limit OFFSET :offset")
    suspend fun getAllPagesPaging(limit:Int,offset:Int):List<PagesEntity>?

    @Query("SELECT * from custom_post WHERE rest_base = :id LIMIT :limit OFFSET :offset")
    suspend fun getAllCustomPost(id:String,limit:Int,offset:Int):List<CustomPostEntity>?

    @Query("SELECT * FROM page_details WHERE page_id = :id")
    suspend fun getPageDetails(id:String):List<PageDetailsEntity>?

    @Query("SELECT * from main_taxonomy WHERE rest_base = :id LIMIT :limit OFFSET :offset")
    suspend fun getTaxonomy(id:String,limit:Int,offset:Int):List<MainTaxonomyEntity>?

    @Query("SELECT * from blog_categories")
    suspend fun getBlogCategories():List<BlogCategoryEntity>?

    @Query("SELECT * from all_blog_categories")
    suspend fun getAllBlogCategories():List<AllBlogCategoryEntity>?

    @Query("SELECT * FROM posts WHERE is_bookmarked = 1")
    suspend fun getBookmarkPosts():List<PostListEntity>?

    @Query("UPDATE posts SET is_bookmarked = :isAdded WHERE post_id IN (:id)")
    suspend fun updateBookmark(id: ArrayList<Long>, isAdded: Int)
}
