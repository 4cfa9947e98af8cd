/*
 * Blocking Room access for post details. Lists of post_details and custom_post_details rows are
 * upserted and looked up by post_id, and the matching custom_post row can also be read by post_id.
 */
package app.obrilix.android.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import app.obrilix.android.entity.CustomPostDetailsEntity
import app.obrilix.android.entity.CustomPostEntity
import app.obrilix.android.entity.PostDetailsEntity

@Dao
interface PostDetailsDao {

    @Upsert
    fun insertPost(list:List<PostDetailsEntity>)

    /**
     * The result is a list, empty when no row has this post_id, rather than a single entity.
     */
    @Query("SELECT * FROM post_details WHERE post_id = :id")
    fun getPostDetails(id:Int):List<PostDetailsEntity>

    @Upsert
    fun insertCustomPost(list: List<CustomPostDetailsEntity>)

    @Query("SELECT * FROM custom_post_details WHERE post_id = :id")
    fun getCustomPostDetails(id:Int):List<CustomPostDetailsEntity>

    @Query("SELECT * FROM custom_post WHERE post_id = :id")
    fun getCustomPostDetailsMain(id:Int):List<CustomPostEntity>
}
