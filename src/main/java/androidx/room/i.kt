/*
 * Selects one of several one-argument behaviours by the integer fixed at construction. Each case
 * casts its argument to the type that case expects. It then returns a value derived from it (an
 * iterator, a null test, a name, an id string or a label) or performs a side effect and returns
 * Unit. Any code not listed, including values below 5, falls through to the Attribute label case.
 */
package androidx.room

import app.obrilix.android.network.models.asyncDashboard.Attribute
import app.obrilix.android.network.models.asyncDashboard.Category
import app.obrilix.android.network.models.checkoutFields.MultipleOptionData
import app.theme.ShopUtils

import io.sentry.android.core.SentryLogcatAdapter

// Single-argument function whose body is selected by [assign].
class i(
    private val assign: Int
) : Function1<Object?, Object?> {
    override fun invoke(p1: Object?): Object? {
        // No case checks the argument before casting, so an argument of the wrong type throws
        // ClassCastException.
        when (assign) {
            5 -> {
                return (p1 as Sequence<*>).iterator() as Object
            }

            6 -> {
                return p1
            }

            7 -> {
                // Returns a Boolean that is true only for a null argument, e.g. null gives true
                // and "" gives false.
                return (p1 == null) as Object
            }

            8 -> {
                // Writes a static flag on ShopUtils, so the new value is seen by every reader of
                // that field; a null argument fails the cast.
                ShopUtils.isNetworkAvailable = p1 as Boolean
                return Unit as Object
            }

            9 -> {
                return (p1 as MultipleOptionData).name as Object?
            }

            10 -> {
                // The cast is the whole effect: a non-ArrayList throws, anything else yields Unit.
                p1 as ArrayList<*>
                return Unit as Object
            }

            11 -> {
                return (p1 as MultipleOptionData).name as Object?
            }

            12 -> {
                p1 as Boolean
                return Unit as Object
            }

            13 -> {
                p1 as String
                return Unit as Object
            }

            14 -> {
                // Logged at error level under this tag with the flag appended, e.g. "...success:
                // true".
                SentryLogcatAdapter.e(
                    "BookMarkReSync",
                    "PostCompose: API completed via onBookmarkClicked - success: " + (p1 as Boolean)
                )
                return Unit as Object
            }

            15 -> {
                p1 as String
                return Unit as Object
            }

            16 -> {
                // Converts the numeric id to text, e.g. id 42 gives "42".
                return (p1 as Category).id.toString() as Object
            }

            17 -> {
                return (p1 as Category).name as Object?
            }

            18 -> {
                return (p1 as String) as Object
            }

            else -> {
                val attribute = p1 as Attribute
                // Builds "name: value", e.g. name "Size" and defaultSelectedValue "M" give "Size:
                // M"; a null part appears as the text null.
                return "${attribute.name}: ${attribute.defaultSelectedValue}" as Object
            }
        }
    }
}
