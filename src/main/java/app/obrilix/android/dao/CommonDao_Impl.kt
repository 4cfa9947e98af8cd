/*
 * Stores and reads back pages, page details, categories, blog categories, custom posts and
 * taxonomy rows through Room's SQLite driver API. Seven upsert adapters are built once in init,
 * and matching suspend queries rebuild entity objects column by column. Every write runs through
 * performSuspending as a writable transaction, and every read runs read-only without one. Title,
 * content, excerpt, embedded data and the taxonomy map pass through one shared JsonConverter as
 * text columns, while children lists go through a new Gson instance each time. The bookmark query
 * and update work on a posts table that none of these adapters writes.
 */
package app.obrilix.android.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.obrilix.android.entity.AllBlogCategoryEntity
import app.obrilix.android.entity.BlogCategoryEntity
import app.obrilix.android.entity.CategoryEntity
import app.obrilix.android.entity.CustomPostEntity
import app.obrilix.android.entity.MainTaxonomyEntity
import app.obrilix.android.entity.PageDetailsEntity
import app.obrilix.android.entity.PagesEntity
import app.obrilix.android.entity.PostListEntity
import app.obrilix.android.network.models.blogCategories.BlogCategoriesItem
import app.obrilix.android.network.models.commonModel.Content
import app.obrilix.android.network.models.commonModel.Excerpt
import app.obrilix.android.network.models.commonModel.Title
import app.obrilix.android.network.models.postDetailResponse.Embedded
import app.obrilix.android.network.models.productCategory.Children
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.theme.JsonConverter

/**
 * Takes the RoomDatabase through its constructor and keeps it for every call. All SQL text,
 * parameter binding and column mapping for CommonDao sit in this class. A change to an entity's
 * columns must therefore be made in three places: the adapter's INSERT text, its UPDATE text, and
 * the matching SELECT mapping. Placeholder numbers must follow the column order written in each
 * SQL string.
 */
@Suppress("ktlint:standard:filename", "ktlint:standard:class-naming", "RedundantVisibilityModifier")
class CommonDao_Impl(
    __db: RoomDatabase,
) : CommonDao {
    /**
     * Database handed to performSuspending on every call. It supplies the connection the prepared
     * statements run on. It is assigned once in init from the constructor parameter of the same
     * name.
     */
    private val __db: RoomDatabase

    /**
     * Single converter instance shared by all adapters and queries. It turns title, content,
     * excerpt, embedded and taxonomy-map values into text for binding, and parses that text back
     * when rows are read. Both directions go through this one object, so a change to the text it
     * writes must still parse on the read side.
     */
    private val __commonTypeConverter: JsonConverter = JsonConverter()

    /**
     * Upsert adapter for the pages table. Its insert half and update half are built in init and
     * combined, so a row whose page_id already exists is updated in place instead of making the
     * write fail.
     */
    private val __upsertAdapterOfPagesEntity: EntityUpsertAdapter<PagesEntity>

    /**
     * Same insert-then-update pairing for page_details. It adds the content and link columns to
     * the page columns and is also keyed by page_id.
     */
    private val __upsertAdapterOfPageDetailsEntity: EntityUpsertAdapter<PageDetailsEntity>

    /**
     * Writes the categories table, keyed by the numeric term_id. The children list is stored as
     * Gson JSON text rather than through the shared converter.
     */
    private val __upsertAdapterOfCategoryEntity: EntityUpsertAdapter<CategoryEntity>

    /**
     * Writes blog_categories, keyed by a text term_id, with parent stored as an integer column.
     */
    private val __upsertAdapterOfBlogCategoryEntity: EntityUpsertAdapter<BlogCategoryEntity>

    /**
     * Writes all_blog_categories. It repeats the blog category columns and adds a children list
     * serialised with Gson.
     */
    private val __upsertAdapterOfAllBlogCategoryEntity: EntityUpsertAdapter<AllBlogCategoryEntity>

    /**
     * Writes custom_post rows keyed by post_id. With nineteen columns it is the widest adapter
     * here, and it mixes converter output, nullable text and integer flags.
     */
    private val __upsertAdapterOfCustomPostEntity: EntityUpsertAdapter<CustomPostEntity>

    /**
     * Writes main_taxonomy rows keyed by the text id column, including rest_base, which
     * getTaxonomy later filters on.
     */
    private val __upsertAdapterOfMainTaxonomyEntity: EntityUpsertAdapter<MainTaxonomyEntity>

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so
     * __commonTypeConverter already holds its instance when these adapters are created. The
     * adapters only call it at bind time in any case. Each val field is assigned exactly once
     * here.
     */
    init {
        this.__db = __db
        // EntityUpsertAdapter first runs the insert adapter for each entity. When SQLite rejects
        // the insert with a unique or primary-key constraint error, it runs the update adapter for
        // that same entity instead. Any other error is thrown on to the caller.
        this.__upsertAdapterOfPagesEntity =
            EntityUpsertAdapter<PagesEntity>(
                object : EntityInsertAdapter<PagesEntity>() {
                    // Six placeholders in column order. bind below must fill indexes 1 to 6 in
                    // exactly this order, because SQLite matches the values by position, not by
                    // name.
                    protected override fun createQuery(): String =
                        "INSERT INTO `pages` (`page_id`,`title`,`status`,`parent_id`,`type`,`slug`) VALUES (?,?,?,?,?,?)"

                    // Maps a PagesEntity onto the insert placeholders. Nullable text fields are
                    // written as SQL NULL, not as an empty string, so a later read sees isNull as
                    // true for them.
                    protected override fun bind(
                        statement: SQLiteStatement,
                        entity: PagesEntity,
                    ) {
                        // page_id is the key the update half matches on, so a NULL here also
                        // decides the update path: that path can never find this row.
                        if (entity.page_id == null) {
                            statement.bindNull(1)
                        } else {
                            statement.bindText(1, entity.page_id)
                        }
                        // Title is bound through bindText with the converter's output, so on this
                        // path the title column holds the converter's serialised text and is not
                        // written as NULL.
                        statement.bindText(2, __commonTypeConverter.titleToJson(entity.title))
                        if (entity.status == null) {
                            statement.bindNull(3)
                        } else {
                            statement.bindText(3, entity.status)
                        }
                        // parent_id is an Int widened to a long with no null check, so this column
                        // always receives a number. For example, parent_id 12 is stored as the
                        // integer 12.
                        statement.bindLong(4, entity.parent_id.toLong())
                        if (entity.type == null) {
                            statement.bindNull(5)
                        } else {
                            statement.bindText(5, entity.type)
                        }
                        if (entity.slug == null) {
                            statement.bindNull(6)
                        } else {
                            statement.bindText(6, entity.slug)
                        }
                    }
                },
                object : EntityDeleteOrUpdateAdapter<PagesEntity>() {
                    // Seven placeholders: six SET values plus the WHERE key. The same page_id is
                    // bound twice, so the SET of page_id writes back the value the WHERE clause
                    // matched.
                    protected override fun createQuery(): String =
                        "UPDATE `pages` SET `page_id` = ?,`title` = ?,`status` = ?,`parent_id` = ?,`type` = ?,`slug` = ? WHERE `page_id` = ?"

                    // Fills the SET values in the same order as the insert binding, then appends
                    // the key at the last index. Keeping both bind methods aligned is what lets
                    // the upsert switch paths without changing the stored values.
                    protected override fun bind(
                        statement: SQLiteStatement,
                        entity: PagesEntity,
                    ) {
                        if (entity.page_id == null) {
                            statement.bindNull(1)
                        } else {
                            statement.bindText(1, entity.page_id)
                        }
                        // Uses the same converter call as the insert path. An update therefore
                        // rewrites title with fresh serialised text, even when the title has not
                        // changed.
                        statement.bindText(2, __commonTypeConverter.titleToJson(entity.title))
                        if (entity.status == null) {
                            statement.bindNull(3)
                        } else {
                            statement.bindText(3, entity.status)
                        }
                        statement.bindLong(4, entity.parent_id.toLong())
                        if (entity.type == null) {
                            statement.bindNull(5)
                        } else {
                            statement.bindText(5, entity.type)
                        }
                        if (entity.slug == null) {
                            statement.bindNull(6)
                        } else {
                            statement.bindText(6, entity.slug)
                        }
                        // Index 7 is the WHERE key. If page_id is null, the clause becomes page_id
                        // = NULL, which SQL never evaluates as true, so no row is updated.
                        if (entity.page_id == null) {
                            statement.bindNull(7)
                        } else {
                            statement.bindText(7, entity.page_id)
                        }
                    }
                },
            )
        // Page details pair: the insert writes eight columns, and the update sets the same eight
        // and matches on page_id. Upsert behaviour is the same as for pages.
        this.__upsertAdapterOfPageDetailsEntity =
            EntityUpsertAdapter<PageDetailsEntity>(
                object : EntityInsertAdapter<PageDetailsEntity>() {
                    // Eight columns. Index 7 is content and index 8 is link, appended after the
                    // page columns. getPageDetails reads these columns back by name, not by
                    // position.
                    protected override fun createQuery(): String =
                        "INSERT INTO `page_details` (`page_id`,`title`,`status`,`parent_id`,`type`,`slug`,`content`,`link`) VALUES (?,?,?,?,?,?,?,?)"

                    protected override fun bind(
                        statement: SQLiteStatement,
                        entity: PageDetailsEntity,
                    ) {
                        if (entity.page_id == null) {
                            statement.bindNull(1)
                        } else {
                            statement.bindText(1, entity.page_id)
                        }
                        // Title goes through the converter exactly as it does for the pages table,
                        // so both tables store titles in the same text form and both reads parse
                        // them with stringToTitle.
                        statement.bindText(2, __commonTypeConverter.titleToJson(entity.title))
                        if (entity.status == null) {
                            statement.bindNull(3)
                        } else {
                            statement.bindText(3, entity.status)
                        }
                        statement.bindLong(4, entity.parent_id.toLong())
                        if (entity.type == null) {
                            statement.bindNull(5)
                        } else {
                            statement.bindText(5, entity.type)
                        }
                        if (entity.slug == null) {
                            statement.bindNull(6)
                        } else {
                            statement.bindText(6, entity.slug)
                        }
                        // Content is serialised by the converter and always bound as text.
                        // getPageDetails parses it back with stringToContent and requires a
                        // non-null result there.
                        statement.bindText(7, __commonTypeConverter.contentToJson(entity.content))
                        if (entity.link == null) {
                            statement.bindNull(8)
                        } else {
                            statement.bindText(8, entity.link)
                        }
                    }
                },
                object : EntityDeleteOrUpdateAdapter<PageDetailsEntity>() {
                    // Nine placeholders: eight SET values and the page_id key at index 9.
                    protected override fun createQuery(): String =
                        "UPDATE `page_details` SET `page_id` = ?,`title` = ?,`status` = ?,`parent_id` = ?,`type` = ?,`slug` = ?,`content` = ?,`link` = ? WHERE `page_id` = ?"

                    protected override fun bind(
                        statement: SQLiteStatement,
                        entity: PageDetailsEntity,
                    ) {
                        // Bindings 1 to 8 repeat the insert order. Only the trailing key at index
                        // 9 is new.
                        if (entity.page_id == null) {
                            statement.bindNull(1)
                        } else {
                            statement.bindText(1, entity.page_id)
                        }
                        statement.bindText(2, __commonTypeConverter.titleToJson(entity.title))
                        if (entity.status == null) {
                            statement.bindNull(3)
                        } else {
                            statement.bindText(3, entity.status)
                        }
                        statement.bindLong(4, entity.parent_id.toLong())
                        if (entity.type == null) {
                            statement.bindNull(5)
                        } else {
                            statement.bindText(5, entity.type)
                        }
                        if (entity.slug == null) {
                            statement.bindNull(6)
                        } else {
                            statement.bindText(6, entity.slug)
                        }
                        statement.bindText(7, __commonTypeConverter.contentToJson(entity.content))
                        if (entity.link == null) {
                            statement.bindNull(8)
                        } else {
                            statement.bindText(8, entity.link)
                        }
                        // Key for the WHERE clause. It is the same value bound at index 1, so the
                        // row keeps its page_id after the update.
                        if (entity.page_id == null) {
                            statement.bindNull(9)
                        } else {
                            statement.bindText(9, entity.page_id)
                        }
                    }
                },
            )
        // Categories pair. The key is a numeric term_id bound with bindLong, so on this table a
        // key can never be written as NULL.
        this.__upsertAdapterOfCategoryEntity =
            EntityUpsertAdapter<CategoryEntity>(
                object : EntityInsertAdapter<CategoryEntity>() {
                    // Four columns. children comes last and is the only column whose value is
                    // built with Gson inside bind.
                    protected override fun createQuery(): String =
                        "INSERT INTO `categories` (`term_id`,`name`,`parent`,`children`) VALUES (?,?,?,?)"

                    protected override fun bind(
                        statement: SQLiteStatement,
                        entity: CategoryEntity,
                    ) {
                        // term_id has no null check and is converted with toLong, so a value such
                        // as 42 is stored unchanged as the integer 42.
                        statement.bindLong(1, entity.term_id.toLong())
                        if (entity.name == null) {
                            statement.bindNull(2)
                        } else {
                            statement.bindText(2, entity.name)
                        }
                        // parent is text in this table, unlike the integer parent column of the
                        // two blog category tables.
                        if (entity.parent == null) {
                            statement.bindNull(3)
                        } else {
                            statement.bindText(3, entity.parent)
                        }
                        // A new Gson is created for every bound entity, and the children list is
                        // written as JSON text. Gson writes a null reference as the four-character
                        // text null, so this column receives text on every write.
                        val _tmp: String
                        val _stringGson: Gson = Gson()
                        _tmp = _stringGson.toJson(entity.children)
                        statement.bindText(4, _tmp)
                    }
                },
                object : EntityDeleteOrUpdateAdapter<CategoryEntity>() {
                    // Five placeholders: the four SET values plus term_id at index 5 for the WHERE
                    // clause.
                    protected override fun createQuery(): String =
                        "UPDATE `categories` SET `term_id` = ?,`name` = ?,`parent` = ?,`children` = ? WHERE `term_id` = ?"

                    protected override fun bind(
                        statement: SQLiteStatement,
                        entity: CategoryEntity,
                    ) {
                        statement.bindLong(1, entity.term_id.toLong())
                        if (entity.name == null) {
                            statement.bindNull(2)
                        } else {
                            statement.bindText(2, entity.name)
                        }
                        if (entity.parent == null) {
                            statement.bindNull(3)
                        } else {
                            statement.bindText(3, entity.parent)
                        }
                        // Serialises children again on the update path, so a changed child list
                        // replaces the stored JSON as a whole rather than being merged with it.
                        val _tmp: String
                        val _stringGson: Gson = Gson()
                        _tmp = _stringGson.toJson(entity.children)
                        statement.bindText(4, _tmp)
                        // WHERE key. It is the same number bound at index 1, so the term_id of the
                        // row does not change.
                        statement.bindLong(5, entity.term_id.toLong())
                    }
                },
            )
        // Blog categories pair, keyed by a text term_id. Nulls are allowed on every text column at
        // write time.
        this.__upsertAdapterOfBlogCategoryEntity =
            EntityUpsertAdapter<BlogCategoryEntity>(
                object : EntityInsertAdapter<BlogCategoryEntity>() {
                    // Six columns. parent at index 3 is the only integer column, and the rest are
                    // bound as text or NULL.
                    protected override fun createQuery(): String =
                        "INSERT INTO `blog_categories` (`term_id`,`name`,`parent`,`link`,`taxonomy`,`slug`) VALUES (?,?,?,?,?,?)"

                    protected override fun bind(
                        statement: SQLiteStatement,
                        entity: BlogCategoryEntity,
                    ) {
                        if (entity.term_id == null) {
                            statement.bindNull(1)
                        } else {
                            statement.bindText(1, entity.term_id)
                        }
                        if (entity.name == null) {
                            statement.bindNull(2)
                        } else {
                            statement.bindText(2, entity.name)
                        }
                        // parent is widened from Int to long with no null check. A top-level value
                        // such as 0 is stored as 0, not as NULL.
                        statement.bindLong(3, entity.parent.toLong())
                        if (entity.link == null) {
                            statement.bindNull(4)
                        } else {
                            statement.bindText(4, entity.link)
                        }
                        if (entity.taxonomy == null) {
                            statement.bindNull(5)
                        } else {
                            statement.bindText(5, entity.taxonomy)
                        }
                        if (entity.slug == null) {
                            statement.bindNull(6)
                        } else {
                            statement.bindText(6, entity.slug)
                        }
                    }
                },
                object : EntityDeleteOrUpdateAdapter<BlogCategoryEntity>() {
                    // Seven placeholders. term_id is bound at index 1 for SET and again at index 7
                    // for WHERE.
                    protected override fun createQuery(): String =
                        "UPDATE `blog_categories` SET `term_id` = ?,`name` = ?,`parent` = ?,`link` = ?,`taxonomy` = ?,`slug` = ? WHERE `term_id` = ?"

                    protected override fun bind(
                        statement: SQLiteStatement,
                        entity: BlogCategoryEntity,
                    ) {
                        if (entity.term_id == null) {
                            statement.bindNull(1)
                        } else {
                            statement.bindText(1, entity.term_id)
                        }
                        if (entity.name == null) {
                            statement.bindNull(2)
                        } else {
                            statement.bindText(2, entity.name)
                        }
                        statement.bindLong(3, entity.parent.toLong())
                        if (entity.link == null) {
                            statement.bindNull(4)
                        } else {
                            statement.bindText(4, entity.link)
                        }
                        if (entity.taxonomy == null) {
                            statement.bindNull(5)
                        } else {
                            statement.bindText(5, entity.taxonomy)
                        }
                        if (entity.slug == null) {
                            statement.bindNull(6)
                        } else {
                            statement.bindText(6, entity.slug)
                        }
                        // A null term_id turns the WHERE clause into term_id = NULL, which matches
                        // no row, so the update changes nothing for such an entity.
                        if (entity.term_id == null) {
                            statement.bindNull(7)
                        } else {
                            statement.bindText(7, entity.term_id)
                        }
                    }
                },
            )
        // All-blog-categories pair. It has the same six columns as blog_categories plus a
        // Gson-serialised children list at index 7.
        this.__upsertAdapterOfAllBlogCategoryEntity =
            EntityUpsertAdapter<AllBlogCategoryEntity>(
                object : EntityInsertAdapter<AllBlogCategoryEntity>() {
                    // Column order places children after slug. The SELECT mapping in
                    // getAllBlogCategories reads each column by name, not by this position.
                    protected override fun createQuery(): String =
                        "INSERT INTO `all_blog_categories` (`term_id`,`name`,`parent`,`link`,`taxonomy`,`slug`,`children`) VALUES (?,?,?,?,?,?,?)"

                    protected override fun bind(
                        statement: SQLiteStatement,
                        entity: AllBlogCategoryEntity,
                    ) {
                        if (entity.term_id == null) {
                            statement.bindNull(1)
                        } else {
                            statement.bindText(1, entity.term_id)
                        }
                        if (entity.name == null) {
                            statement.bindNull(2)
                        } else {
                            statement.bindText(2, entity.name)
                        }
                        // parent is stored as an integer without a null check, exactly as in the
                        // blog_categories adapter.
                        statement.bindLong(3, entity.parent.toLong())
                        if (entity.link == null) {
                            statement.bindNull(4)
                        } else {
                            statement.bindText(4, entity.link)
                        }
                        if (entity.taxonomy == null) {
                            statement.bindNull(5)
                        } else {
                            statement.bindText(5, entity.taxonomy)
                        }
                        if (entity.slug == null) {
                            statement.bindNull(6)
                        } else {
                            statement.bindText(6, entity.slug)
                        }
                        // Children are written as Gson JSON, and a new Gson is created for each
                        // entity. getAllBlogCategories parses this text with a TypeToken of
                        // ArrayList<BlogCategoriesItem>, so the element type must stay compatible
                        // with that class.
                        val _tmp: String
                        val _stringGson: Gson = Gson()
                        _tmp = _stringGson.toJson(entity.children)
                        statement.bindText(7, _tmp)
                    }
                },
                object : EntityDeleteOrUpdateAdapter<AllBlogCategoryEntity>() {
                    // Eight placeholders: seven SET values and the term_id key at index 8.
                    protected override fun createQuery(): String =
                        "UPDATE `all_blog_categories` SET `term_id` = ?,`name` = ?,`parent` = ?,`link` = ?,`taxonomy` = ?,`slug` = ?,`children` = ? WHERE `term_id` = ?"

                    protected override fun bind(
                        statement: SQLiteStatement,
                        entity: AllBlogCategoryEntity,
                    ) {
                        if (entity.term_id == null) {
                            statement.bindNull(1)
                        } else {
                            statement.bindText(1, entity.term_id)
                        }
                        if (entity.name == null) {
                            statement.bindNull(2)
                        } else {
                            statement.bindText(2, entity.name)
                        }
                        statement.bindLong(3, entity.parent.toLong())
                        if (entity.link == null) {
                            statement.bindNull(4)
                        } else {
                            statement.bindText(4, entity.link)
                        }
                        if (entity.taxonomy == null) {
                            statement.bindNull(5)
                        } else {
                            statement.bindText(5, entity.taxonomy)
                        }
                        if (entity.slug == null) {
                            statement.bindNull(6)
                        } else {
                            statement.bindText(6, entity.slug)
                        }
                        // The update rewrites the whole children JSON, which replaces the list
                        // stored earlier.
                        val _tmp: String
                        val _stringGson: Gson = Gson()
                        _tmp = _stringGson.toJson(entity.children)
                        statement.bindText(7, _tmp)
                        // WHERE key. It must be bound after children so that index 8 lines up with
                        // the trailing placeholder in the UPDATE text.
                        if (entity.term_id == null) {
                            statement.bindNull(8)
                        } else {
                            statement.bindText(8, entity.term_id)
                        }
                    }
                },
            )
        // Custom post pair, keyed by post_id. The bookmark flag is stored in this table too, but
        // updateBookmark and getBookmarkPosts act on the separate posts table.
        this.__upsertAdapterOfCustomPostEntity =
            EntityUpsertAdapter<CustomPostEntity>(
                object : EntityInsertAdapter<CustomPostEntity>() {
                    // Nineteen placeholders, numbered 1 to 19 in the order of the column list.
                    // Adding a column means renumbering every later bind in both the insert and
                    // update halves.
                    protected override fun createQuery(): String =
                        "INSERT INTO `custom_post` (`post_id`,`author`,`content`,`date`,`excerpt`,`featured_image`,`format`,`link`,`modified`,`slug`,`status`,`sticky`,`title`,`type`,`embedded`,`taxonomyMap`,`rest_base`,`post_type`,`is_bookmarked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                    // Binds a CustomPostEntity value by value. Three fields go through the
                    // converter, sticky becomes 0 or 1, and each nullable text or number becomes
                    // NULL when absent.
                    protected override fun bind(
                        statement: SQLiteStatement,
                        entity: CustomPostEntity,
                    ) {
                        if (entity.postId == null) {
                            statement.bindNull(1)
                        } else {
                            statement.bindText(1, entity.postId)
                        }
                        // author is an optional Long. A missing author is stored as NULL and read
                        // back as null by getAllCustomPost rather than as 0.
                        if (entity.author == null) {
                            statement.bindNull(2)
                        } else {
                            statement.bindLong(2, entity.author)
                        }
                        // Content and excerpt at indexes 3 and 5 are always bound as converter
                        // text. The read side requires both to parse to non-null values.
                        statement.bindText(3, __commonTypeConverter.contentToJson(entity.content))
                        if (entity.date == null) {
                            statement.bindNull(4)
                        } else {
                            statement.bindText(4, entity.date)
                        }
                        statement.bindText(5, __commonTypeConverter.excerptToJson(entity.excerpt))
                        if (entity.featuredImage == null) {
                            statement.bindNull(6)
                        } else {
                            statement.bindText(6, entity.featuredImage)
                        }
                        if (entity.format == null) {
                            statement.bindNull(7)
                        } else {
                            statement.bindText(7, entity.format)
                        }
                        if (entity.link == null) {
                            statement.bindNull(8)
                        } else {
                            statement.bindText(8, entity.link)
                        }
                        if (entity.modified == null) {
                            statement.bindNull(9)
                        } else {
                            statement.bindText(9, entity.modified)
                        }
                        if (entity.slug == null) {
                            statement.bindNull(10)
                        } else {
                            statement.bindText(10, entity.slug)
                        }
                        if (entity.status == null) {
                            statement.bindNull(11)
                        } else {
                            statement.bindText(11, entity.status)
                        }
                        // sticky is stored as an integer: true becomes 1 and false becomes 0. The
                        // read side treats any non-zero value as true.
                        val _tmp: Int = if (entity.sticky) 1 else 0
                        statement.bindLong(12, _tmp.toLong())
                        if (entity.title == null) {
                            statement.bindNull(13)
                        } else {
                            statement.bindText(13, entity.title)
                        }
                        if (entity.type == null) {
                            statement.bindNull(14)
                        } else {
                            statement.bindText(14, entity.type)
                        }
                        // Embedded data is always bound as text through the converter.
                        // getAllCustomPost later parses it with stringToEmbedded.
                        statement.bindText(15, __commonTypeConverter.embeddedToJson(entity.embedded))
                        // taxonomyMapToJson is declared to return a nullable String. A null result
                        // is written as SQL NULL, so the column may be empty on this path.
                        val _tmpTaxonomyMap: String? = __commonTypeConverter.taxonomyMapToJson(entity.taxonomyMap)
                        if (_tmpTaxonomyMap == null) {
                            statement.bindNull(16)
                        } else {
                            statement.bindText(16, _tmpTaxonomyMap)
                        }
                        // rest_base is the value getAllCustomPost filters on. A row stored with
                        // NULL here never matches that query's rest_base = ? condition.
                        if (entity.rest_base == null) {
                            statement.bindNull(17)
                        } else {
                            statement.bindText(17, entity.rest_base)
                        }
                        if (entity.post_type == null) {
                            statement.bindNull(18)
                        } else {
                            statement.bindText(18, entity.post_type)
                        }
                        // isBookmarked is an Int widened to a long with no null check, so the
                        // column always gets a number such as 0 or 1.
                        statement.bindLong(19, entity.isBookmarked.toLong())
                    }
                },
                object : EntityDeleteOrUpdateAdapter<CustomPostEntity>() {
                    // Twenty placeholders: nineteen SET values and post_id at index 20 for the
                    // WHERE clause.
                    protected override fun createQuery(): String =
                        "UPDATE `custom_post` SET `post_id` = ?,`author` = ?,`content` = ?,`date` = ?,`excerpt` = ?,`featured_image` = ?,`format` = ?,`link` = ?,`modified` = ?,`slug` = ?,`status` = ?,`sticky` = ?,`title` = ?,`type` = ?,`embedded` = ?,`taxonomyMap` = ?,`rest_base` = ?,`post_type` = ?,`is_bookmarked` = ? WHERE `post_id` = ?"

                    protected override fun bind(
                        statement: SQLiteStatement,
                        entity: CustomPostEntity,
                    ) {
                        // Bindings 1 to 19 must match the insert half one for one, because the
                        // upsert may use either half for the same entity.
                        if (entity.postId == null) {
                            statement.bindNull(1)
                        } else {
                            statement.bindText(1, entity.postId)
                        }
                        if (entity.author == null) {
                            statement.bindNull(2)
                        } else {
                            statement.bindLong(2, entity.author)
                        }
                        statement.bindText(3, __commonTypeConverter.contentToJson(entity.content))
                        if (entity.date == null) {
                            statement.bindNull(4)
                        } else {
                            statement.bindText(4, entity.date)
                        }
                        statement.bindText(5, __commonTypeConverter.excerptToJson(entity.excerpt))
                        if (entity.featuredImage == null) {
                            statement.bindNull(6)
                        } else {
                            statement.bindText(6, entity.featuredImage)
                        }
                        if (entity.format == null) {
                            statement.bindNull(7)
                        } else {
                            statement.bindText(7, entity.format)
                        }
                        if (entity.link == null) {
                            statement.bindNull(8)
                        } else {
                            statement.bindText(8, entity.link)
                        }
                        if (entity.modified == null) {
                            statement.bindNull(9)
                        } else {
                            statement.bindText(9, entity.modified)
                        }
                        if (entity.slug == null) {
                            statement.bindNull(10)
                        } else {
                            statement.bindText(10, entity.slug)
                        }
                        if (entity.status == null) {
                            statement.bindNull(11)
                        } else {
                            statement.bindText(11, entity.status)
                        }
                        // The same 1/0 mapping as on insert, so an update never changes how sticky
                        // is encoded.
                        val _tmp: Int = if (entity.sticky) 1 else 0
                        statement.bindLong(12, _tmp.toLong())
                        if (entity.title == null) {
                            statement.bindNull(13)
                        } else {
                            statement.bindText(13, entity.title)
                        }
                        if (entity.type == null) {
                            statement.bindNull(14)
                        } else {
                            statement.bindText(14, entity.type)
                        }
                        statement.bindText(15, __commonTypeConverter.embeddedToJson(entity.embedded))
                        // The converter is called again for the update. A null result clears the
                        // stored taxonomyMap to NULL.
                        val _tmpTaxonomyMap: String? = __commonTypeConverter.taxonomyMapToJson(entity.taxonomyMap)
                        if (_tmpTaxonomyMap == null) {
                            statement.bindNull(16)
                        } else {
                            statement.bindText(16, _tmpTaxonomyMap)
                        }
                        if (entity.rest_base == null) {
                            statement.bindNull(17)
                        } else {
                            statement.bindText(17, entity.rest_base)
                        }
                        if (entity.post_type == null) {
                            statement.bindNull(18)
                        } else {
                            statement.bindText(18, entity.post_type)
                        }
                        statement.bindLong(19, entity.isBookmarked.toLong())
                        // WHERE key. A null postId matches no row, since post_id = NULL is never
                        // true.
                        if (entity.postId == null) {
                            statement.bindNull(20)
                        } else {
                            statement.bindText(20, entity.postId)
                        }
                    }
                },
            )
        // Main taxonomy pair. Every column is text and may be NULL, and id is the key for the
        // update path.
        this.__upsertAdapterOfMainTaxonomyEntity =
            EntityUpsertAdapter<MainTaxonomyEntity>(
                object : EntityInsertAdapter<MainTaxonomyEntity>() {
                    // Six text columns. rest_base at index 6 is the column getTaxonomy filters and
                    // pages by.
                    protected override fun createQuery(): String =
                        "INSERT INTO `main_taxonomy` (`id`,`slug`,`name`,`taxonomy`,`link`,`rest_base`) VALUES (?,?,?,?,?,?)"

                    protected override fun bind(
                        statement: SQLiteStatement,
                        entity: MainTaxonomyEntity,
                    ) {
                        if (entity.id == null) {
                            statement.bindNull(1)
                        } else {
                            statement.bindText(1, entity.id)
                        }
                        if (entity.slug == null) {
                            statement.bindNull(2)
                        } else {
                            statement.bindText(2, entity.slug)
                        }
                        if (entity.name == null) {
                            statement.bindNull(3)
                        } else {
                            statement.bindText(3, entity.name)
                        }
                        if (entity.taxonomy == null) {
                            statement.bindNull(4)
                        } else {
                            statement.bindText(4, entity.taxonomy)
                        }
                        if (entity.link == null) {
                            statement.bindNull(5)
                        } else {
                            statement.bindText(5, entity.link)
                        }
                        if (entity.rest_base == null) {
                            statement.bindNull(6)
                        } else {
                            statement.bindText(6, entity.rest_base)
                        }
                    }
                },
                object : EntityDeleteOrUpdateAdapter<MainTaxonomyEntity>() {
                    // Seven placeholders. id appears at index 1 in SET and at index 7 in WHERE.
                    protected override fun createQuery(): String =
                        "UPDATE `main_taxonomy` SET `id` = ?,`slug` = ?,`name` = ?,`taxonomy` = ?,`link` = ?,`rest_base` = ? WHERE `id` = ?"

                    protected override fun bind(
                        statement: SQLiteStatement,
                        entity: MainTaxonomyEntity,
                    ) {
                        if (entity.id == null) {
                            statement.bindNull(1)
                        } else {
                            statement.bindText(1, entity.id)
                        }
                        if (entity.slug == null) {
                            statement.bindNull(2)
                        } else {
                            statement.bindText(2, entity.slug)
                        }
                        if (entity.name == null) {
                            statement.bindNull(3)
                        } else {
                            statement.bindText(3, entity.name)
                        }
                        if (entity.taxonomy == null) {
                            statement.bindNull(4)
                        } else {
                            statement.bindText(4, entity.taxonomy)
                        }
                        if (entity.link == null) {
                            statement.bindNull(5)
                        } else {
                            statement.bindText(5, entity.link)
                        }
                        if (entity.rest_base == null) {
                            statement.bindNull(6)
                        } else {
                            statement.bindText(6, entity.rest_base)
                        }
                        // A null id matches no row here, because id = NULL is never true in SQL.
                        if (entity.id == null) {
                            statement.bindNull(7)
                        } else {
                            statement.bindText(7, entity.id)
                        }
                    }
                },
            )
    }

    /**
     * Runs the upsert inside one writable transaction (read-only false, in-transaction true). If
     * any row throws, the rows already written by the same call are rolled back with it. An empty
     * list writes nothing.
     */
    public override suspend fun insertPages(entity: List<PagesEntity>) {
        return performSuspending(__db, false, true) { _connection -> __upsertAdapterOfPagesEntity.upsert(_connection, entity) }
    }

    /**
     * Upserts a single page_details row in its own transaction. An existing page_id updates that
     * row, and a new one inserts it.
     */
    public override suspend fun insertPageDetails(entity: PageDetailsEntity) {
        return performSuspending(__db, false, true) { _connection -> __upsertAdapterOfPageDetailsEntity.upsert(_connection, entity) }
    }

    /**
     * Writes all categories in one transaction. A duplicate term_id inside the list upserts the
     * same row twice, so the later entity's values remain.
     */
    public override suspend fun insertCategories(entity: List<CategoryEntity>) {
        return performSuspending(__db, false, true) { _connection -> __upsertAdapterOfCategoryEntity.upsert(_connection, entity) }
    }

    /**
     * Upserts the blog category list atomically. The whole batch succeeds, or none of it stays
     * when an error is thrown.
     */
    public override suspend fun insertBlogCategories(entity: List<BlogCategoryEntity>) {
        return performSuspending(__db, false, true) { _connection ->
            __upsertAdapterOfBlogCategoryEntity.upsert(
                _connection,
                entity,
            )
        }
    }

    /**
     * Same transactional upsert for all_blog_categories. Each element's children are serialised
     * during its own bind call.
     */
    public override suspend fun insertAllBlogCategories(entity: List<AllBlogCategoryEntity>) {
        return performSuspending(__db, false, true) { _connection ->
            __upsertAdapterOfAllBlogCategoryEntity.upsert(
                _connection,
                entity,
            )
        }
    }

    /**
     * Writes the custom posts in one transaction. Posts already present by post_id are updated,
     * including their is_bookmarked value from the entity.
     */
    public override suspend fun insertCustomPost(entity: List<CustomPostEntity>) {
        return performSuspending(__db, false, true) { _connection ->
            __upsertAdapterOfCustomPostEntity.upsert(
                _connection,
                entity,
            )
        }
    }

    /**
     * Upserts taxonomy rows in one transaction. Later getTaxonomy calls see them once the
     * transaction has committed.
     */
    public override suspend fun insertTaxonomy(entity: List<MainTaxonomyEntity>) {
        return performSuspending(__db, false, true) { _connection ->
            __upsertAdapterOfMainTaxonomyEntity.upsert(
                _connection,
                entity,
            )
        }
    }

    /**
     * Reads every pages row in read-only mode without a transaction and rebuilds a PagesEntity for
     * each one. Rows come back in whatever order SQLite scans the table.
     */
    public override suspend fun getAllPages(): List<PagesEntity> {
        // SELECT * leaves column positions unknown in advance, so each one is looked up by name
        // below. Reordering table columns does not affect the mapping.
        val _sql: String = "SELECT * from pages"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // try/finally closes the prepared statement on every path, including when a NULL
            // column makes the mapping throw part-way through the rows.
            try {
                // getColumnIndexOrThrow throws an IllegalArgumentException if the result has no
                // such column. A renamed column therefore fails here, before any row is read.
                val _columnIndexOfPageId: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "page_id",
                    )
                val _columnIndexOfTitle: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "title",
                    )
                val _columnIndexOfStatus: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "status",
                    )
                val _columnIndexOfParentId: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "parent_id",
                    )
                val _columnIndexOfType: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "type",
                    )
                val _columnIndexOfSlug: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "slug",
                    )
                // Rows are collected into this list. It is returned as the lambda's value, which
                // performSuspending hands back to the caller.
                val _result: MutableList<PagesEntity> = mutableListOf()
                // step returns true while another row is available. An empty table leaves the loop
                // at once and the method returns an empty list.
                while (_stmt.step()) {
                    val _item: PagesEntity
                    val _tmpPageId: String?
                    if (_stmt.isNull(_columnIndexOfPageId)) {
                        _tmpPageId = null
                    } else {
                        _tmpPageId = _stmt.getText(_columnIndexOfPageId)
                    }
                    val _tmpTitle: Title
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfTitle)
                    }
                    // Title text must be present and must parse. A NULL column fails the first !!,
                    // and a null converter result fails the second, each with a
                    // NullPointerException that ends the whole query.
                    _tmpTitle = __commonTypeConverter.stringToTitle(_tmp!!)!!
                    val _tmpStatus: String?
                    if (_stmt.isNull(_columnIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    }
                    // parent_id is read without a null check. SQLite returns 0 from getLong for a
                    // NULL column, and values beyond Int range wrap: a stored 4294967297 becomes
                    // 1.
                    val _tmpParent_id: Int = _stmt.getLong(_columnIndexOfParentId).toInt()
                    val _tmpType: String?
                    if (_stmt.isNull(_columnIndexOfType)) {
                        _tmpType = null
                    } else {
                        _tmpType = _stmt.getText(_columnIndexOfType)
                    }
                    val _tmpSlug: String?
                    if (_stmt.isNull(_columnIndexOfSlug)) {
                        _tmpSlug = null
                    } else {
                        _tmpSlug = _stmt.getText(_columnIndexOfSlug)
                    }
                    // status, type and slug must be non-null in every row. A NULL in any of them
                    // makes its !! throw, and the query returns no list.
                    _item =
                        PagesEntity(
                            _tmpPageId!!,
                            _tmpTitle,
                            _tmpStatus!!,
                            _tmpParent_id,
                            _tmpType!!,
                            _tmpSlug!!,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns every page_details row whose page_id equals the argument. An unknown id yields an
     * empty list.
     */
    public override suspend fun getPageDetails(pageId: String): List<PageDetailsEntity> {
        val _sql: String = "SELECT * FROM page_details WHERE page_id = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // The id is bound as a parameter, not spliced into the SQL, so any quotes or other
                // characters in it are compared literally.
                if (pageId == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindText(1, pageId)
                }
                // Lookups start after binding. The result column set does not depend on the bound
                // value, so this order only matters for readability.
                val _columnIndexOfPageId: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "page_id",
                    )
                val _columnIndexOfTitle: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "title",
                    )
                val _columnIndexOfStatus: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "status",
                    )
                val _columnIndexOfParentId: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "parent_id",
                    )
                val _columnIndexOfType: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "type",
                    )
                val _columnIndexOfSlug: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "slug",
                    )
                val _columnIndexOfContent: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "content",
                    )
                val _columnIndexOfLink: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "link",
                    )
                val _result: MutableList<PageDetailsEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: PageDetailsEntity
                    val _tmpPageId: String?
                    if (_stmt.isNull(_columnIndexOfPageId)) {
                        _tmpPageId = null
                    } else {
                        _tmpPageId = _stmt.getText(_columnIndexOfPageId)
                    }
                    val _tmpTitle: Title
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfTitle)
                    }
                    // Title parsing needs both a non-null column and a non-null converter result,
                    // just as in getAllPages.
                    _tmpTitle = __commonTypeConverter.stringToTitle(_tmp!!)!!
                    val _tmpStatus: String?
                    if (_stmt.isNull(_columnIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    }
                    val _tmpParent_id: Int = _stmt.getLong(_columnIndexOfParentId).toInt()
                    val _tmpType: String?
                    if (_stmt.isNull(_columnIndexOfType)) {
                        _tmpType = null
                    } else {
                        _tmpType = _stmt.getText(_columnIndexOfType)
                    }
                    val _tmpSlug: String?
                    if (_stmt.isNull(_columnIndexOfSlug)) {
                        _tmpSlug = null
                    } else {
                        _tmpSlug = _stmt.getText(_columnIndexOfSlug)
                    }
                    val _tmpContent: Content
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfContent)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfContent)
                    }
                    // Content is parsed with stringToContent. A NULL content column, or text the
                    // converter maps to null, throws, because the entity takes a non-null Content.
                    _tmpContent = __commonTypeConverter.stringToContent(_tmp_1!!)!!
                    val _tmpLink: String?
                    if (_stmt.isNull(_columnIndexOfLink)) {
                        _tmpLink = null
                    } else {
                        _tmpLink = _stmt.getText(_columnIndexOfLink)
                    }
                    // link is the eighth constructor argument. A NULL link column throws here, so
                    // every matching row must have a link.
                    _item =
                        PageDetailsEntity(
                            _tmpPageId!!,
                            _tmpTitle,
                            _tmpStatus!!,
                            _tmpParent_id,
                            _tmpType!!,
                            _tmpSlug!!,
                            _tmpContent,
                            _tmpLink!!,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Reads the whole categories table. Each row's children text is parsed back into a list of
     * Children.
     */
    public override suspend fun getAllCategories(): List<CategoryEntity> {
        val _sql: String = "SELECT * FROM categories"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfTermId: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "term_id",
                    )
                val _columnIndexOfName: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "name",
                    )
                val _columnIndexOfParent: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "parent",
                    )
                val _columnIndexOfChildren: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "children",
                    )
                val _result: MutableList<CategoryEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: CategoryEntity
                    val _tmpTerm_id: Long
                    // term_id is read as a Long with no null check. The adapter always writes a
                    // number there, so a row written through it is read back unchanged.
                    _tmpTerm_id = _stmt.getLong(_columnIndexOfTermId)
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpParent: String?
                    if (_stmt.isNull(_columnIndexOfParent)) {
                        _tmpParent = null
                    } else {
                        _tmpParent = _stmt.getText(_columnIndexOfParent)
                    }
                    val _tmpChildren: List<Children>
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfChildren)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfChildren)
                    }
                    // Parsing with a TypeToken of ArrayList<Children> keeps the element type at
                    // runtime. Any exception while parsing, such as malformed text, is caught and
                    // replaced by an empty list, so a bad children column does not fail the query.
                    _tmpChildren =
                        try {
                            val _stringGson: Gson = Gson()
                            _stringGson.fromJson(
                                _tmp,
                                object : TypeToken<ArrayList<Children>>() {}.type,
                            )
                        } catch (_ex: Exception) {
                            ArrayList<Children>()
                        }
                    // name and parent must both be non-null text. Unlike children, a NULL in
                    // either column throws rather than falling back to a default.
                    _item =
                        CategoryEntity(
                            _tmpTerm_id,
                            _tmpName!!,
                            _tmpParent!!,
                            _tmpChildren,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Reads all blog_categories rows into BlogCategoryEntity objects, with no filter and no
     * ordering.
     */
    public override suspend fun getBlogCategories(): List<BlogCategoryEntity> {
        val _sql: String = "SELECT * from blog_categories"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfTermId: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "term_id",
                    )
                val _columnIndexOfName: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "name",
                    )
                val _columnIndexOfParent: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "parent",
                    )
                val _columnIndexOfLink: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "link",
                    )
                val _columnIndexOfTaxonomy: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "taxonomy",
                    )
                val _columnIndexOfSlug: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "slug",
                    )
                val _result: MutableList<BlogCategoryEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: BlogCategoryEntity
                    val _tmpTerm_id: String?
                    if (_stmt.isNull(_columnIndexOfTermId)) {
                        _tmpTerm_id = null
                    } else {
                        _tmpTerm_id = _stmt.getText(_columnIndexOfTermId)
                    }
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    // parent comes back through getLong and is narrowed to Int. A NULL column
                    // reads as 0, and out-of-range values wrap as described for parent_id.
                    val _tmpParent: Int = _stmt.getLong(_columnIndexOfParent).toInt()
                    val _tmpLink: String?
                    if (_stmt.isNull(_columnIndexOfLink)) {
                        _tmpLink = null
                    } else {
                        _tmpLink = _stmt.getText(_columnIndexOfLink)
                    }
                    val _tmpTaxonomy: String?
                    if (_stmt.isNull(_columnIndexOfTaxonomy)) {
                        _tmpTaxonomy = null
                    } else {
                        _tmpTaxonomy = _stmt.getText(_columnIndexOfTaxonomy)
                    }
                    val _tmpSlug: String?
                    if (_stmt.isNull(_columnIndexOfSlug)) {
                        _tmpSlug = null
                    } else {
                        _tmpSlug = _stmt.getText(_columnIndexOfSlug)
                    }
                    // term_id, name, link, taxonomy and slug must all be non-null. Any NULL among
                    // them throws and aborts the whole read.
                    _item =
                        BlogCategoryEntity(
                            _tmpTerm_id!!,
                            _tmpName!!,
                            _tmpParent,
                            _tmpLink!!,
                            _tmpTaxonomy!!,
                            _tmpSlug!!,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Reads all_blog_categories. It maps the same columns as getBlogCategories and adds the nested
     * children list.
     */
    public override suspend fun getAllBlogCategories(): List<AllBlogCategoryEntity> {
        val _sql: String = "SELECT * from all_blog_categories"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfTermId: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "term_id",
                    )
                val _columnIndexOfName: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "name",
                    )
                val _columnIndexOfParent: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "parent",
                    )
                val _columnIndexOfLink: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "link",
                    )
                val _columnIndexOfTaxonomy: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "taxonomy",
                    )
                val _columnIndexOfSlug: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "slug",
                    )
                val _columnIndexOfChildren: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "children",
                    )
                val _result: MutableList<AllBlogCategoryEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: AllBlogCategoryEntity
                    val _tmpTerm_id: String?
                    if (_stmt.isNull(_columnIndexOfTermId)) {
                        _tmpTerm_id = null
                    } else {
                        _tmpTerm_id = _stmt.getText(_columnIndexOfTermId)
                    }
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpParent: Int = _stmt.getLong(_columnIndexOfParent).toInt()
                    val _tmpLink: String?
                    if (_stmt.isNull(_columnIndexOfLink)) {
                        _tmpLink = null
                    } else {
                        _tmpLink = _stmt.getText(_columnIndexOfLink)
                    }
                    val _tmpTaxonomy: String?
                    if (_stmt.isNull(_columnIndexOfTaxonomy)) {
                        _tmpTaxonomy = null
                    } else {
                        _tmpTaxonomy = _stmt.getText(_columnIndexOfTaxonomy)
                    }
                    val _tmpSlug: String?
                    if (_stmt.isNull(_columnIndexOfSlug)) {
                        _tmpSlug = null
                    } else {
                        _tmpSlug = _stmt.getText(_columnIndexOfSlug)
                    }
                    val _tmpChildren: List<BlogCategoriesItem>
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfChildren)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfChildren)
                    }
                    // Children text is parsed into ArrayList<BlogCategoriesItem>. Text that fails
                    // to parse yields an empty list instead of an error.
                    _tmpChildren =
                        try {
                            val _stringGson: Gson = Gson()
                            _stringGson.fromJson(
                                _tmp,
                                object : TypeToken<ArrayList<BlogCategoriesItem>>() {}.type,
                            )
                        } catch (_ex: Exception) {
                            ArrayList<BlogCategoriesItem>()
                        }
                    // The children value is passed on as parsed. Every other text field requires a
                    // non-null column.
                    _item =
                        AllBlogCategoryEntity(
                            _tmpTerm_id!!,
                            _tmpName!!,
                            _tmpParent,
                            _tmpLink!!,
                            _tmpTaxonomy!!,
                            _tmpSlug!!,
                            _tmpChildren,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns one page of custom posts whose rest_base equals the argument. limit and offset
     * choose the page.
     */
    public override suspend fun getAllCustomPost(
        restBase: String,
        limit: Int,
        offset: Int,
    ): List<CustomPostEntity> {
        // The statement has no ORDER BY, so which rows fall into a given page follows SQLite's own
        // scan order.
        val _sql: String = "SELECT * from custom_post WHERE rest_base = ? LIMIT ? OFFSET ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // rest_base is bound as text at index 1. A row stored with NULL rest_base never
                // matches it.
                if (restBase == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindText(1, restBase)
                }
                // LIMIT then OFFSET. For example, limit 20 and offset 40 skip 40 matching rows and
                // return up to the next 20. In SQLite a negative limit means no upper bound.
                _stmt.bindLong(2, limit.toLong())
                _stmt.bindLong(3, offset.toLong())
                val _columnIndexOfPostId: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "post_id",
                    )
                val _columnIndexOfAuthor: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "author",
                    )
                val _columnIndexOfContent: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "content",
                    )
                val _columnIndexOfDate: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "date",
                    )
                val _columnIndexOfExcerpt: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "excerpt",
                    )
                val _columnIndexOfFeaturedImage: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "featured_image",
                    )
                val _columnIndexOfFormat: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "format",
                    )
                val _columnIndexOfLink: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "link",
                    )
                val _columnIndexOfModified: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "modified",
                    )
                val _columnIndexOfSlug: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "slug",
                    )
                val _columnIndexOfStatus: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "status",
                    )
                val _columnIndexOfSticky: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "sticky",
                    )
                val _columnIndexOfTitle: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "title",
                    )
                val _columnIndexOfType: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "type",
                    )
                val _columnIndexOfEmbedded: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "embedded",
                    )
                val _columnIndexOfTaxonomyMap: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "taxonomyMap",
                    )
                val _columnIndexOfRestBase: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "rest_base",
                    )
                val _columnIndexOfPostType: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "post_type",
                    )
                val _columnIndexOfIsBookmarked: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "is_bookmarked",
                    )
                val _result: MutableList<CustomPostEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: CustomPostEntity
                    val _tmpPostId: String?
                    if (_stmt.isNull(_columnIndexOfPostId)) {
                        _tmpPostId = null
                    } else {
                        _tmpPostId = _stmt.getText(_columnIndexOfPostId)
                    }
                    // author stays null when the column is NULL. Otherwise the long is kept as is,
                    // matching the adapter's nullable Long binding.
                    val _tmpAuthor: Long?
                    if (_stmt.isNull(_columnIndexOfAuthor)) {
                        _tmpAuthor = null
                    } else {
                        _tmpAuthor = _stmt.getLong(_columnIndexOfAuthor)
                    }
                    val _tmpContent: Content
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfContent)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfContent)
                    }
                    // Content must be stored text that the converter parses to a non-null value,
                    // or this row throws.
                    _tmpContent = __commonTypeConverter.stringToContent(_tmp!!)!!
                    val _tmpDate: String?
                    if (_stmt.isNull(_columnIndexOfDate)) {
                        _tmpDate = null
                    } else {
                        _tmpDate = _stmt.getText(_columnIndexOfDate)
                    }
                    val _tmpExcerpt: Excerpt
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfExcerpt)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfExcerpt)
                    }
                    // Excerpt follows the same rule as content: a NULL column or a null parse
                    // result throws.
                    _tmpExcerpt = __commonTypeConverter.stringToExcerpt(_tmp_1!!)!!
                    val _tmpFeaturedImage: String?
                    if (_stmt.isNull(_columnIndexOfFeaturedImage)) {
                        _tmpFeaturedImage = null
                    } else {
                        _tmpFeaturedImage = _stmt.getText(_columnIndexOfFeaturedImage)
                    }
                    val _tmpFormat: String?
                    if (_stmt.isNull(_columnIndexOfFormat)) {
                        _tmpFormat = null
                    } else {
                        _tmpFormat = _stmt.getText(_columnIndexOfFormat)
                    }
                    val _tmpLink: String?
                    if (_stmt.isNull(_columnIndexOfLink)) {
                        _tmpLink = null
                    } else {
                        _tmpLink = _stmt.getText(_columnIndexOfLink)
                    }
                    val _tmpModified: String?
                    if (_stmt.isNull(_columnIndexOfModified)) {
                        _tmpModified = null
                    } else {
                        _tmpModified = _stmt.getText(_columnIndexOfModified)
                    }
                    val _tmpSlug: String?
                    if (_stmt.isNull(_columnIndexOfSlug)) {
                        _tmpSlug = null
                    } else {
                        _tmpSlug = _stmt.getText(_columnIndexOfSlug)
                    }
                    val _tmpStatus: String?
                    if (_stmt.isNull(_columnIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    }
                    // sticky is rebuilt from the integer column. 0 gives false and any other value
                    // gives true, so a stored 2 also reads as true.
                    val _tmpSticky: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfSticky).toInt()
                    _tmpSticky = _tmp_2 != 0
                    val _tmpTitle: String?
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    }
                    val _tmpType: String?
                    if (_stmt.isNull(_columnIndexOfType)) {
                        _tmpType = null
                    } else {
                        _tmpType = _stmt.getText(_columnIndexOfType)
                    }
                    val _tmpEmbedded: Embedded
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfEmbedded)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfEmbedded)
                    }
                    // Embedded text is parsed back with stringToEmbedded, and the result must be
                    // non-null.
                    _tmpEmbedded = __commonTypeConverter.stringToEmbedded(_tmp_3!!)!!
                    val _tmpTaxonomyMap: HashMap<String, List<Int>>
                    val _tmp_4: String?
                    if (_stmt.isNull(_columnIndexOfTaxonomyMap)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getText(_columnIndexOfTaxonomyMap)
                    }
                    // taxonomyMap must hold text that the converter parses to a map. A NULL column
                    // or a null result throws NullPointerException here.
                    _tmpTaxonomyMap = __commonTypeConverter.stringToTaxonomyMap(_tmp_4!!)!!
                    val _tmpRestBase: String?
                    if (_stmt.isNull(_columnIndexOfRestBase)) {
                        _tmpRestBase = null
                    } else {
                        _tmpRestBase = _stmt.getText(_columnIndexOfRestBase)
                    }
                    val _tmpPostType: String?
                    if (_stmt.isNull(_columnIndexOfPostType)) {
                        _tmpPostType = null
                    } else {
                        _tmpPostType = _stmt.getText(_columnIndexOfPostType)
                    }
                    // isBookmarked is read without a null check, so a NULL column reads as 0.
                    val _tmpIsBookmarked: Int
                    _tmpIsBookmarked = _stmt.getLong(_columnIndexOfIsBookmarked).toInt()
                    // Nineteen constructor arguments in entity order. author is the only nullable
                    // one passed as is; the other optional columns are asserted non-null.
                    _item =
                        CustomPostEntity(
                            _tmpPostId!!,
                            _tmpAuthor,
                            _tmpContent,
                            _tmpDate!!,
                            _tmpExcerpt,
                            _tmpFeaturedImage!!,
                            _tmpFormat!!,
                            _tmpLink!!,
                            _tmpModified!!,
                            _tmpSlug!!,
                            _tmpStatus!!,
                            _tmpSticky,
                            _tmpTitle!!,
                            _tmpType!!,
                            _tmpEmbedded,
                            _tmpTaxonomyMap,
                            _tmpRestBase!!,
                            _tmpPostType!!,
                            _tmpIsBookmarked,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns one page of main_taxonomy rows for a rest_base. The binding is the same as in
     * getAllCustomPost.
     */
    public override suspend fun getTaxonomy(
        restBase: String,
        limit: Int,
        offset: Int,
    ): List<MainTaxonomyEntity> {
        // No ORDER BY here either, so page contents depend on SQLite's scan order.
        val _sql: String = "SELECT * from main_taxonomy WHERE rest_base = ? LIMIT ? OFFSET ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                if (restBase == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindText(1, restBase)
                }
                // limit binds to the first integer placeholder and offset to the second. Swapping
                // them would change which rows are returned.
                _stmt.bindLong(2, limit.toLong())
                _stmt.bindLong(3, offset.toLong())
                val _columnIndexOfId: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "id",
                    )
                val _columnIndexOfSlug: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "slug",
                    )
                val _columnIndexOfName: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "name",
                    )
                val _columnIndexOfTaxonomy: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "taxonomy",
                    )
                val _columnIndexOfLink: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "link",
                    )
                val _columnIndexOfRestBase: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "rest_base",
                    )
                val _result: MutableList<MainTaxonomyEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: MainTaxonomyEntity
                    val _tmpId: String?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getText(_columnIndexOfId)
                    }
                    val _tmpSlug: String?
                    if (_stmt.isNull(_columnIndexOfSlug)) {
                        _tmpSlug = null
                    } else {
                        _tmpSlug = _stmt.getText(_columnIndexOfSlug)
                    }
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpTaxonomy: String?
                    if (_stmt.isNull(_columnIndexOfTaxonomy)) {
                        _tmpTaxonomy = null
                    } else {
                        _tmpTaxonomy = _stmt.getText(_columnIndexOfTaxonomy)
                    }
                    val _tmpLink: String?
                    if (_stmt.isNull(_columnIndexOfLink)) {
                        _tmpLink = null
                    } else {
                        _tmpLink = _stmt.getText(_columnIndexOfLink)
                    }
                    val _tmpRest_base: String?
                    if (_stmt.isNull(_columnIndexOfRestBase)) {
                        _tmpRest_base = null
                    } else {
                        _tmpRest_base = _stmt.getText(_columnIndexOfRestBase)
                    }
                    // All six columns are asserted non-null. A taxonomy row stored with any NULL
                    // column makes this read throw.
                    _item =
                        MainTaxonomyEntity(
                            _tmpId!!,
                            _tmpSlug!!,
                            _tmpName!!,
                            _tmpTaxonomy!!,
                            _tmpLink!!,
                            _tmpRest_base!!,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Paged variant of getAllPages. It uses the same column mapping with LIMIT and OFFSET bound as
     * integers.
     */
    public override suspend fun getAllPagesPaging(
        limit: Int,
        offset: Int,
    ): List<PagesEntity> {
        val _sql: String = "SELECT * from pages LIMIT ? OFFSET ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Only two placeholders in this SQL, so limit takes index 1 and offset index 2.
                // For example, limit 10 and offset 0 give at most the first ten rows.
                _stmt.bindLong(1, limit.toLong())
                _stmt.bindLong(2, offset.toLong())
                val _columnIndexOfPageId: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "page_id",
                    )
                val _columnIndexOfTitle: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "title",
                    )
                val _columnIndexOfStatus: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "status",
                    )
                val _columnIndexOfParentId: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "parent_id",
                    )
                val _columnIndexOfType: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "type",
                    )
                val _columnIndexOfSlug: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "slug",
                    )
                val _result: MutableList<PagesEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: PagesEntity
                    val _tmpPageId: String?
                    if (_stmt.isNull(_columnIndexOfPageId)) {
                        _tmpPageId = null
                    } else {
                        _tmpPageId = _stmt.getText(_columnIndexOfPageId)
                    }
                    val _tmpTitle: Title
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfTitle)
                    }
                    // Title parsing has the same non-null requirements as in getAllPages.
                    _tmpTitle = __commonTypeConverter.stringToTitle(_tmp!!)!!
                    val _tmpStatus: String?
                    if (_stmt.isNull(_columnIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    }
                    val _tmpParent_id: Int = _stmt.getLong(_columnIndexOfParentId).toInt()
                    val _tmpType: String?
                    if (_stmt.isNull(_columnIndexOfType)) {
                        _tmpType = null
                    } else {
                        _tmpType = _stmt.getText(_columnIndexOfType)
                    }
                    val _tmpSlug: String?
                    if (_stmt.isNull(_columnIndexOfSlug)) {
                        _tmpSlug = null
                    } else {
                        _tmpSlug = _stmt.getText(_columnIndexOfSlug)
                    }
                    _item =
                        PagesEntity(
                            _tmpPageId!!,
                            _tmpTitle,
                            _tmpStatus!!,
                            _tmpParent_id,
                            _tmpType!!,
                            _tmpSlug!!,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Reads from the posts table, not custom_post. The filter is is_bookmarked = 1 exactly, so a
     * row holding any other non-zero value, such as 2, is not returned.
     */
    public override suspend fun getBookmarkPosts(): List<PostListEntity> {
        val _sql: String = "SELECT * FROM posts WHERE is_bookmarked = 1"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfPostId: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "post_id",
                    )
                val _columnIndexOfAuthor: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "author",
                    )
                val _columnIndexOfContent: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "content",
                    )
                val _columnIndexOfDate: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "date",
                    )
                val _columnIndexOfExcerpt: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "excerpt",
                    )
                val _columnIndexOfFeaturedImage: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "featured_image",
                    )
                val _columnIndexOfFormat: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "format",
                    )
                val _columnIndexOfLink: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "link",
                    )
                val _columnIndexOfModified: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "modified",
                    )
                val _columnIndexOfSlug: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "slug",
                    )
                val _columnIndexOfStatus: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "status",
                    )
                val _columnIndexOfSticky: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "sticky",
                    )
                val _columnIndexOfTitle: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "title",
                    )
                val _columnIndexOfType: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "type",
                    )
                val _columnIndexOfEmbedded: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "embedded",
                    )
                val _columnIndexOfTaxonomyMap: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "taxonomyMap",
                    )
                val _columnIndexOfIsBookmarked: Int =
                    getColumnIndexOrThrow(
                        _stmt,
                        "is_bookmarked",
                    )
                val _result: MutableList<PostListEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: PostListEntity
                    val _tmpPostId: String?
                    if (_stmt.isNull(_columnIndexOfPostId)) {
                        _tmpPostId = null
                    } else {
                        _tmpPostId = _stmt.getText(_columnIndexOfPostId)
                    }
                    // author is narrowed to Int here. A large stored value wraps the same way
                    // parent_id does, and NULL stays null.
                    val _tmpAuthor: Int?
                    if (_stmt.isNull(_columnIndexOfAuthor)) {
                        _tmpAuthor = null
                    } else {
                        _tmpAuthor = _stmt.getLong(_columnIndexOfAuthor).toInt()
                    }
                    val _tmpContent: Content
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfContent)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfContent)
                    }
                    _tmpContent = __commonTypeConverter.stringToContent(_tmp!!)!!
                    val _tmpDate: String?
                    if (_stmt.isNull(_columnIndexOfDate)) {
                        _tmpDate = null
                    } else {
                        _tmpDate = _stmt.getText(_columnIndexOfDate)
                    }
                    val _tmpExcerpt: Excerpt
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfExcerpt)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfExcerpt)
                    }
                    _tmpExcerpt = __commonTypeConverter.stringToExcerpt(_tmp_1!!)!!
                    val _tmpFeaturedImage: String?
                    if (_stmt.isNull(_columnIndexOfFeaturedImage)) {
                        _tmpFeaturedImage = null
                    } else {
                        _tmpFeaturedImage = _stmt.getText(_columnIndexOfFeaturedImage)
                    }
                    val _tmpFormat: String?
                    if (_stmt.isNull(_columnIndexOfFormat)) {
                        _tmpFormat = null
                    } else {
                        _tmpFormat = _stmt.getText(_columnIndexOfFormat)
                    }
                    val _tmpLink: String?
                    if (_stmt.isNull(_columnIndexOfLink)) {
                        _tmpLink = null
                    } else {
                        _tmpLink = _stmt.getText(_columnIndexOfLink)
                    }
                    val _tmpModified: String?
                    if (_stmt.isNull(_columnIndexOfModified)) {
                        _tmpModified = null
                    } else {
                        _tmpModified = _stmt.getText(_columnIndexOfModified)
                    }
                    val _tmpSlug: String?
                    if (_stmt.isNull(_columnIndexOfSlug)) {
                        _tmpSlug = null
                    } else {
                        _tmpSlug = _stmt.getText(_columnIndexOfSlug)
                    }
                    val _tmpStatus: String?
                    if (_stmt.isNull(_columnIndexOfStatus)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    }
                    val _tmpSticky: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfSticky).toInt()
                    _tmpSticky = _tmp_2 != 0
                    val _tmpTitle: String?
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    }
                    val _tmpType: String?
                    if (_stmt.isNull(_columnIndexOfType)) {
                        _tmpType = null
                    } else {
                        _tmpType = _stmt.getText(_columnIndexOfType)
                    }
                    // Uses the same Embedded type that getAllCustomPost parses, written with its
                    // full package name.
                    val _tmpEmbedded: app.obrilix.android.network.models.postDetailResponse.Embedded
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfEmbedded)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfEmbedded)
                    }
                    _tmpEmbedded = __commonTypeConverter.stringToEmbedded(_tmp_3!!)!!
                    val _tmpTaxonomyMap: HashMap<String, List<Int>>
                    val _tmp_4: String?
                    if (_stmt.isNull(_columnIndexOfTaxonomyMap)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getText(_columnIndexOfTaxonomyMap)
                    }
                    _tmpTaxonomyMap = __commonTypeConverter.stringToTaxonomyMap(_tmp_4!!)!!
                    // Unlike in getAllCustomPost, a NULL is_bookmarked column becomes null here
                    // rather than 0. Only rows matching the = 1 filter reach this point.
                    val _tmpIsBookmarked: Int?
                    if (_stmt.isNull(_columnIndexOfIsBookmarked)) {
                        _tmpIsBookmarked = null
                    } else {
                        _tmpIsBookmarked = _stmt.getLong(_columnIndexOfIsBookmarked).toInt()
                    }
                    // PostListEntity takes seventeen arguments and has no rest_base or post_type,
                    // so those columns are not looked up for this table.
                    _item =
                        PostListEntity(
                            _tmpPostId!!,
                            _tmpAuthor,
                            _tmpContent,
                            _tmpDate!!,
                            _tmpExcerpt,
                            _tmpFeaturedImage!!,
                            _tmpFormat!!,
                            _tmpLink!!,
                            _tmpModified!!,
                            _tmpSlug!!,
                            _tmpStatus!!,
                            _tmpSticky,
                            _tmpTitle!!,
                            _tmpType!!,
                            _tmpEmbedded,
                            _tmpTaxonomyMap,
                            _tmpIsBookmarked,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Sets is_bookmarked for every posts row whose post_id is in ids. The IN list is built at call
     * time, because its length is not fixed.
     */
    public override suspend fun updateBookmark(
        ids: ArrayList<Long>,
        bookmark: Int,
    ) {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("UPDATE posts SET is_bookmarked = ? WHERE post_id IN (")
        val _inputSize: Int = ids.size
        // appendPlaceholders writes one question mark per id, separated by commas. With two ids
        // the SQL becomes UPDATE posts SET is_bookmarked = ? WHERE post_id IN (?,?).
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // Runs as a writable transaction. If binding or the update throws, no row is changed.
        return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Placeholder numbering follows the SQL text: the bookmark value is first, then
                // each id in list order. For bookmark 1 and ids [5, 9], indexes 1, 2 and 3 receive
                // 1, 5 and 9.
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, bookmark.toLong())
                _argIndex = 2
                // Each id takes the next free index after the bookmark value. Duplicate ids only
                // repeat a match, and the row is still updated once.
                for (_item: Long? in ids) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindLong(_argIndex, _item.toLong())
                    }
                    _argIndex++
                }
                // One step executes the UPDATE. Ids with no matching post_id are passed over by
                // SQL without an error.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * getRequiredConverters returns an empty list, so no converter instance has to be supplied for
     * this DAO when the database is built. The JsonConverter field is created in place instead.
     */
    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
