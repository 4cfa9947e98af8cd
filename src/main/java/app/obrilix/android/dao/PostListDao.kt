/*
 * Blocking Room queries over the posts and custom_post tables. They upsert lists and read pages
 * cut by LIMIT and OFFSET, filtered by rest_base, by a taxonomy id found inside the taxonomyMap
 * text, or by a search term matched with LIKE against title, excerpt, slug and content. Free-form
 * searches take raw SQL from the caller, and posts can also be fetched by a list of ids.
 */
package app.obrilix.android.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Upsert
import androidx.sqlite.db.SupportSQLiteQuery
import app.obrilix.android.entity.CustomPostEntity
import app.obrilix.android.entity.PostListEntity

@Dao
interface PostListDao {

    @Upsert
    fun insertPosts(list:List<PostListEntity>)

    @Upsert
    fun insertCustomPosts(list:List<CustomPostEntity>)

    /**
     * There is no ORDER BY, so the order of rows, and which rows land on a given offset, follows
     * SQLite's scan order.
     */
    @Query("SELECT * FROM posts LIMIT :limit OFFSET :offset")
    fun getPosts(limit:Int,offset:Int):List<PostListEntity>

    /**
     * taxonomyMap's id lists are matched against the id as a whole element, and results are paged
     * by limit and offset.
     */
    @Query("SELECT * FROM posts WHERE replace(replace(taxonomyMap, '[', ','), ']', ',') LIKE '%,' || :id || ',%'  LIMIT :limit OFFSET :offset")
    fun getPostsId(id:Int,limit:Int,offset:Int):List<PostListEntity>

    @Query("SELECT * FROM custom_post WHERE rest_base = :id LIMIT :limit OFFSET :offset")
    fun getCustomPosts(id:String,limit:Int,offset:Int):List<CustomPostEntity>

    /**
     * Brackets become commas so every id sits between commas; for example, taxonomyMap "[3,12]"
     * becomes ",3,12,", which matches id 12 through '%,12,%', while id 1 does not match.
     */
    @Query("SELECT * FROM custom_post WHERE rest_base = :rest AND replace(replace(taxonomyMap, '[', ','), ']', ',') LIKE '%,' || :id || ',%'  LIMIT :limit OFFSET :offset")
    fun getCustomPostsId(rest:String,id:Int,limit:Int,offset:Int):List<CustomPostEntity>

    /**
     * The caller supplies the whole SQL and its bind arguments. observedEntities declares that the
     * query reads the posts table.
     */
    @RawQuery(observedEntities = [PostListEntity::class])
    fun getSearchPosts(query: SupportSQLiteQuery): List<PostListEntity>

    /**
     * Room expands postIds into one placeholder per id inside the IN list.
     */
    @Query("SELECT * FROM posts WHERE post_id IN (:postIds)")
    suspend fun getPostsByIds(postIds: List<Long>): List<PostListEntity>?

    @Query("SELECT * FROM custom_post WHERE rest_base = :rest AND replace(replace(taxonomyMap, '[', ','), ']', ',') LIKE '%,' || :id || ',%'  AND (title LIKE '%' || :searchValue || '%' OR excerpt LIKE '%' || :searchValue || '%' OR slug LIKE '%' || :searchValue || '%' OR content LIKE '%' || :searchValue || '%') LIMIT :limit OFFSET :offset")
    fun getCustomSearchPostsId(searchValue:String,rest:String,id:Int,limit:Int,offset:Int):List<CustomPostEntity>

    /**
     * This is the raw-SQL counterpart for custom_post and is declared as observing that table.
     */
    @RawQuery(observedEntities = [CustomPostEntity::class])
    fun getCustomSearchPosts(query: SupportSQLiteQuery): List<CustomPostEntity>
}
