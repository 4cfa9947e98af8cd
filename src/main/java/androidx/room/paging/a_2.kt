package androidx.room.paging

import android.content.ContentValues
import android.view.View

import androidx.room.RoomRawQuery
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

import app.obrilix.android.dao.CommonDao_Impl
import fragments.ItemClickHandler

// Single-argument function over two captured values and an int, body selected by [assign].
public class a_2(
    private val value:
    Int,
    private val capture: Object,
    private val assign: Int,
    private val extra: Object,

 ) : Function1<Object, Object> {
    /**
     * value, capture and extra are fixed at construction; only p1 changes per call, and the branch
     * decides how capture and extra are cast.
     */
    public override operator fun invoke(p1: Object): Object {
        when (assign) {
            0 -> {
                return LimitOffsetPagingSource.a(
                    this.capture as RoomRawQuery,
                    this.extra as LimitOffsetPagingSource<*>,
                    value,
                    p1 as SQLiteConnection
                ) as Object
            }

            1 -> {
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.f(
                    capture as String,
                    value,
                    this.extra as ContentValues,
                    p1 as SupportSQLiteDatabase
                ) as Object
            }

            2 -> {
                return CommonDao_Impl.lambdaUpdateBookmark(
                    capture as String,
                    value,
                    this.extra as ArrayList<*>,
                    p1 as SQLiteConnection
                ) as Object
            }

            else -> {
                // The view is only type-checked; the handler gets the stored int and list, not the
                // clicked view.
                p1 as View
                (capture as ItemClickHandler).invoke(
                    value,
                    this.extra as ArrayList<*>
                )
                return Unit as Object
            }
        }
    }

    /**
     * Convenience form for branch 0: puts the query in capture and the paging source in extra,
     * matching the casts in that branch.
     */
    public constructor(
        query: RoomRawQuery,
        source: LimitOffsetPagingSource<*>,
        value: Int
    ) : this(
        value,
        query as Object,
        0,
        source as Object
    )

}
