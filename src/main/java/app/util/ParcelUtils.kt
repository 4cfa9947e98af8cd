/*
 * Collects standalone helpers: Parcel read and write of a nullable Parcelable behind an int
 * presence flag, slice comparison and printing for array-backed lists, a Poly1305 one-time
 * authenticator, list finishing and wrapping, a remembered Compose state fed with a pixel limit,
 * and a coroutine starter. computePoly1305Tag reads and writes its 32-bit words through
 * readUInt32LE and writeUInt32LE. The abstract ParcelUtils class declares item-count, reset, FAB
 * and view-animation hooks. Its companion resolves an in-app purchase product id for a module by
 * searching the IAP linkings inside DefaultData.
 */
package app.util

import density.LazyDensityState

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

import app.obrilix.android.network.models.defaultData.BottomMenuItems
import app.obrilix.android.network.models.defaultData.CustomProMenus
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.defaultData.ModuleIdentificationObject

import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.util.Collections

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * Reads the int presence flag that writeParcelable puts first. A nonzero flag makes the creator
 * decode the object from the following bytes; zero means null and nothing more is consumed. Reads
 * must follow the same order as the writes.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> Parcel.readParcelable(creator: Parcelable.Creator<*>): T? {
    return if (readInt() != 0) {
        creator.createFromParcel(this) as T?
    } else {
        null
    }
}

/**
 * Writes 1 and then the object's own data, or only 0 for null, so readParcelable can tell the two
 * cases apart.
 */
inline fun Parcel.writeParcelable(p: Parcelable?, parcelableFlags: Int) {
    if (p != null) {
        writeInt(1)
        p.writeToParcel(this, parcelableFlags)
    } else {
        writeInt(0)
    }
}

/**
 * Compares the slice this[start until start+size] with other using equals. A size mismatch returns
 * false before any element is read, and start+size must not exceed the array size.
 */
fun Array<out Any?>.contentEqualsList(start: Int, size: Int, other: List<Any?>): Boolean {
    if (size != other.size) {
        return false
    }
    for (index in 0 until size) {
        if (this[start + index] != other[index]) {
            return false
        }
    }
    return true
}

fun <T> Array<out T>.arrayToString(
    start: Int,
    size: Int,
    thisCollection: Collection<T>
): String {
    // The capacity is only a first guess of two brackets plus about three chars per element; the
    // builder grows as needed.
    val sb = StringBuilder(2 + size * 3)
    sb.append("[")
    for (i in 0 until size) {
        if (i > 0) {
            sb.append(", ")
        }
        val element = this[start + i]
        // The identity check keeps a collection that contains itself from recursing into its own
        // toString. For example, the elements "a" and the collection itself give "[a, (this
        // Collection)]".
        if (element === thisCollection) sb.append("(this Collection)") else sb.append(element)
    }
    sb.append("]")
    return sb.toString()
}

fun <T> StringBuilder.appendElement(
    element: T,
    transform: ((T) -> CharSequence)?
) {
    // Branch order matters: a transform overrides everything, and null is written as "null" before
    // the type checks run.
    when {
        transform != null -> append(transform(element))
        element == null -> append("null")
        element is CharSequence -> append(element)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

/**
 * Computes the 16-byte Poly1305 tag. h is kept as five 26-bit limbs in Longs and multiplied by r
 * modulo 2^130 − 5 for each 16-byte block, then s (key bytes 16 to 31) is added modulo 2^128. Any
 * key size other than 32 throws IllegalArgumentException.
 */
fun computePoly1305Tag(key: ByteArray, message: ByteArray): ByteArray {
    require(key.size == 32) { "The key length in bytes must be 32." }

    // Constant r is first 16 bytes of the key
    val r0 = readUInt32LE(key, 0) and 0x3ffffffL
    // Each limb takes 26 bits from an overlapping 32-bit read: offset 3 shifted right by 2 starts
    // at bit 26, offset 6 shifted by 4 starts at bit 52, and so on. The masks also clear the bits
    // that Poly1305 requires cleared in r.
    val r1 = (readUInt32LE(key, 3) shr 2) and 0x3ffff03L
    val r2 = (readUInt32LE(key, 6) shr 4) and 0x3ffc0ffL
    val r3 = (readUInt32LE(key, 9) shr 6) and 0x3f03fffL
    val r4 = (readUInt32LE(key, 12) shr 8) and 0x00fffffL

    // Because 2^130 is congruent to 5 modulo p, any product landing at or above 2^130 folds back
    // times 5. These premultiplied values therefore replace r wherever limb indices wrap.
    val s1 = r1 * 5L
    val s2 = r2 * 5L
    val s3 = r3 * 5L
    val s4 = r4 * 5L

    // Accumulator h is set to zero
    var h0 = 0L
    var h1 = 0L
    var h2 = 0L
    var h3 = 0L
    var h4 = 0L

    val block = ByteArray(17) // add extra byte to avoid manually setting bit afterwards

    var i = 0
    while (i < message.size) {
        // The last block may be short. For a 20-byte message, the second pass copies 4 bytes, sets
        // block[4] to 1 and zeros indices 5 to 16, so stale bytes from the first block never leak
        // in. An empty message skips the loop.
        val blockSize = 16.coerceAtMost(message.size - i)
        message.copyInto(block, 0, i, i + blockSize)
        block[blockSize] = 1 // add extra bit
        if (blockSize != block.size - 1) {
            block.fill(0, blockSize + 1)
        }

        // n number is computed by adding 2^128 to the above number and
        // interpreted as a little-endian number and is added to the accumulator h
        val n0 = readUInt32LE(block, 0) and 0x3ffffffL
        val n1 = (readUInt32LE(block, 3) shr 2) and 0x3ffffffL
        val n2 = (readUInt32LE(block, 6) shr 4) and 0x3ffffffL
        val n3 = (readUInt32LE(block, 9) shr 6) and 0x3ffffffL
        // block[16] is 1 only for a full 16-byte block, which places the 2^128 bit at bit 24 of
        // the top limb. For short blocks, the padding 1 already sits inside the lower bytes.
        val n4 = ((readUInt32LE(block, 12) shr 8) and 0x3ffffffL) or (block[16].toLong() shl 24)

        // Add the n number
        h0 += n0
        h1 += n1
        h2 += n2
        h3 += n3
        h4 += n4

        // Multiply by r, carrying each limb into the next
        val d0 = h0 * r0 + h1 * s4 + h2 * s3 + h3 * s2 + h4 * s1
        val d1 = h0 * r1 + h1 * r0 + h2 * s4 + h3 * s3 + h4 * s2 + (d0 shr 26)
        val d2 = h0 * r2 + h1 * r1 + h2 * r0 + h3 * s4 + h4 * s3 + (d1 shr 26)
        val d3 = h0 * r3 + h1 * r2 + h2 * r1 + h3 * r0 + h4 * s4 + (d2 shr 26)
        val d4 = h0 * r4 + h1 * r3 + h2 * r2 + h3 * r1 + h4 * r0 + (d3 shr 26)

        // Clear the high bits of the accumulator
        h2 = d2 and 0x3ffffffL
        h3 = d3 and 0x3ffffffL
        h4 = d4 and 0x3ffffffL

        // Carry extra 5 bits that would have been added from 2^130 (modulo)
        h0 = (d4 shr 26) * 5L + (d0 and 0x3ffffffL)

        // Carry extra bit
        h1 = (d1 and 0x3ffffffL) + (h0 shr 26)

        // Clear high bits
        h0 = h0 and 0x3ffffffL

        i += 16
    }

    // Fully carry the accumulator
    h2 += h1 shr 26
    h1 = h1 and 0x3ffffffL

    h3 += h2 shr 26
    h2 = h2 and 0x3ffffffL

    h4 += h3 shr 26
    h3 = h3 and 0x3ffffffL

    // Overflow past bit 130 in h4 folds back into h0 times 5, the same reduction used inside the
    // loop.
    h0 += (h4 shr 26) * 5L
    h1 += h0 shr 26

    h0 = h0 and 0x3ffffffL
    h4 = h4 and 0x3ffffffL

    // Compute the fully carried h modulo p

    var g0 = h0 + 5L
    var g1 = h1 + (g0 shr 26)
    var g2 = h2 + (g1 shr 26)
    var g3 = h3 + (g2 shr 26)
    var g4 = h4 + (g3 shr 26) - (1L shl 26)

    g0 = g0 and 0x3ffffffL
    g1 = g1 and 0x3ffffffL
    g2 = g2 and 0x3ffffffL
    g3 = g3 and 0x3ffffffL

    // carry is all ones when g is negative, i.e. h is already below p
    val carry = g4 shr 63
    val mask = carry.inv()

    // The masks select h or g without branching on the value.
    h0 = h0 and carry or (g0 and mask)
    h1 = h1 and carry or (g1 and mask)
    h2 = h2 and carry or (g2 and mask)
    h3 = h3 and carry or (g3 and mask)
    h4 = h4 and carry or (g4 and mask)

    // Clear the high bits
    h0 = h0 and 0x3ffffffL
    h1 = h1 and 0x3ffffffL
    h2 = h2 and 0x3ffffffL
    h3 = h3 and 0x3ffffffL
    h4 = h4 and 0x3ffffffL


    // Rejoin h and add s number
    var finalH0 = (h0 or (h1 shl 26)) and 0xffffffffL
    var finalH1 = (h1 shr 6 or (h2 shl 20)) and 0xffffffffL
    var finalH2 = (h2 shr 12 or (h3 shl 14)) and 0xffffffffL
    var finalH3 = (h3 shr 18 or (h4 shl 8)) and 0xffffffffL

    finalH0 += readUInt32LE(key, 16)
    // Adding s carries from word to word via shr 32, and the last carry is masked off, giving the
    // sum modulo 2^128. The lower words keep their overflow bits, but writeUInt32LE stores only
    // their low 32.
    finalH1 += readUInt32LE(key, 20) + (finalH0 shr 32)
    finalH2 += readUInt32LE(key, 24) + (finalH1 shr 32)
    finalH3 += readUInt32LE(key, 28) + (finalH2 shr 32)
    finalH3 = finalH3 and 0xffffffffL

    val result = ByteArray(16)
    writeUInt32LE(result, 0, finalH0)
    writeUInt32LE(result, 4, finalH1)
    writeUInt32LE(result, 8, finalH2)
    writeUInt32LE(result, 12, finalH3)

    return result
}

/**
 * Stores the low 32 bits of value little-endian at offset to offset+3. For example, 0x1_0403_0201
 * writes 01 02 03 04 and the top bit is lost.
 */
fun writeUInt32LE(data: ByteArray, offset: Int, value: Long) {
    var value = value
    for (i in 0..3) {
        data[offset + i] = (value and 0xffL).toByte()
        value = value shr 8
    }
}

/**
 * Reads four bytes little-endian as an unsigned value in a Long, so bytes 01 02 03 04 give
 * 0x04030201. Masking each byte with 0xff stops sign extension from negative bytes.
 */
fun readUInt32LE(x: ByteArray, offset: Int): Long {
    val firstTwoBytes = (x[offset + 0].toInt() and 0xff) or (x[offset + 1].toInt() and 0xff shl 8)
    val lastTwoBytes = (x[offset + 2].toInt() and 0xff) or (x[offset + 3].toInt() and 0xff shl 8)
    return (firstTwoBytes or (lastTwoBytes shl 16)).toLong() and 0xffffffffL
}

/**
 * Starts with room for 10 elements; finishSink turns the list into the read-only result.
 */
fun newBufferedSink(): MutableList<Any?> = ArrayList(10)

/**
 * The list is made read-only either way. An empty list returns the shared empty list instead of
 * itself.
 */
fun MutableList<Any?>.finishSink(): List<Any?> =
    if (size <= 0) emptyList() else Collections.unmodifiableList(this)

/**
 * The returned list is a fixed-size view over the entries array, not a copy.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun <T : Enum<T>> createEnumEntries(entries: Array<out T>): List<T> =
    entries.asList()

/**
 * Returns an immutable list, so add or set throws UnsupportedOperationException.
 */
inline fun <T> singletonList(element: T): List<T> = Collections.singletonList(element)

@Composable
fun LazyListState.rememberLazyDensityState(
    zoomValues: (Int, Int) -> Float,
    maxLimit: Dp
): LazyDensityState<Int, Int, Any> {
    // Keyed on the list state and zoomValues, so a new LazyDensityState is built when either
    // changes; otherwise it is kept across recompositions.
    val state = remember(this, zoomValues) { LazyDensityState(this, zoomValues) }
    // The Dp limit is converted with the current density on every recomposition and pushed into
    // densityPx. A density change therefore updates the limit without rebuilding the state.
    val maxPx = with(LocalDensity.current) { maxLimit.roundToPx() }
    state.densityPx.value = maxPx
    return state
}

fun clearAt(index: Int, array: Array<Any?>) {
    // Only an index at or past the end is skipped; a negative index still throws.
    if (index < array.size) {
        array[index] = null
    }
}

fun Array<Any?>.fillNull(fromIndex: Int, toIndex: Int) {
    // The range is half-open, so toIndex itself is left alone, and fromIndex >= toIndex clears
    // nothing.
    for (index in fromIndex until toIndex) {
        this[index] = null
    }
}

// Starts the block on its intercepted continuation; a failure is reported to the completion and rethrown
@Suppress("UNCHECKED_CAST")
fun startCoroutineCancellable(
    block: (Any?, Any?) -> Any?,
    receiver: Any?,
    completion: Continuation<Any?>
) {
    // intercepted() sends the first resume through the completion context's interceptor, so the
    // body can be dispatched rather than run inline. Resuming with Unit starts it.
    try {
        (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion)
            .intercepted()
            .resumeWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        throw e
    }
}

/**
 * Subclasses supply the item count, the per-view animator and the margin offset; onReset and
 * onFabBound default to doing nothing.
 */
abstract class ParcelUtils {
    abstract fun getItemCount(): Int

    open fun onReset() {}

    open fun onFabBound(fab: FloatingActionButton) {}

    abstract fun animateView(view: View, translationX: Int): ViewPropertyAnimator

    abstract fun computeMarginOffset(child: View, params: ViewGroup.MarginLayoutParams): Int

    companion object {
        /**
         * JvmStatic exposes the lookup as a static method for Java callers. It returns null when
         * data, or any link in the theme chain down to iap_linkings, is null.
         */
        @JvmStatic
        fun findProductId(moduleType: String, data: DefaultData?, specificData: Any?): String? {
            val iapLinkings = data?.theme?.subscription_add_ons?.iap?.iap_linkings
            if (iapLinkings == null) {
                return null
            }
            // Each simple module type returns the first linking with the same module_type. An
            // unknown moduleType falls through to null.
            when (moduleType) {
                "app_launch" -> return iapLinkings.find { it.module_type == "app_launch" }?.product_id
                "home_screen" -> return iapLinkings.find { it.module_type == "home_screen" }?.product_id
                "bookmark" -> return iapLinkings.find { it.module_type == "bookmark" }?.product_id
                "wishlist" -> return iapLinkings.find { it.module_type == "wishlist" }?.product_id
                "side_menu" -> {
                    // A select_all linking is returned whatever specificData holds, ahead of any
                    // per-item match.
                    val selectAllLinking = iapLinkings.find { it.module_type == "side_menu" && it.select_all == true }
                    if (selectAllLinking != null) {
                        return selectAllLinking.product_id
                    }
                    // Without a CustomProMenus carrying an iap_product_id, the branch falls
                    // through and the function returns null.
                    val sideMenuId = (specificData as? CustomProMenus)?.iap_product_id
                    if (sideMenuId != null) {
                        val linking = iapLinkings.find { it.module_type == "side_menu" && it.iap_product_id == sideMenuId }
                        return linking?.product_id
                    }
                }
                "product_category_list" -> return iapLinkings.find { it.module_type == "product_category_list" }?.product_id
                "chat" -> return iapLinkings.find { it.module_type == "chat" }?.product_id
                "cart" -> return iapLinkings.find { it.module_type == "cart" }?.product_id
                "bottom_menu" -> {
                    val selectAllLinking = iapLinkings.find { it.module_type == "bottom_menu" && it.select_all == true }
                    if (selectAllLinking != null) {
                        return selectAllLinking.product_id
                    }
                    // Same rule as the side menu, matched against a BottomMenuItems id.
                    val bottomMenuId = (specificData as? BottomMenuItems)?.iap_product_id
                    if (bottomMenuId != null) {
                        val linking = iapLinkings.find { it.module_type == "bottom_menu" && it.iap_product_id == bottomMenuId }
                        return linking?.product_id
                    }
                }
                "dynamic_options" -> {
                    val currentObj = specificData as? Map<*, *>
                    if (currentObj != null) {
                        val slug = currentObj["slug"] as? String
                        val restBase = currentObj["rest_base"] as? String
                        val postType = currentObj["post_type"] as? String
                        val itemType = currentObj["item_type"] as? String
                        val itemId = currentObj["item_id"]
                        // item_id may arrive as a Long, an Int or a numeric string. For example,
                        // "007" parses to 7, while "7 " with a trailing space gives null and can
                        // only match through select_all.
                        val currentItemId = when (itemId) {
                            is Long -> itemId
                            is Int -> itemId.toLong()
                            is String -> itemId.toLongOrNull()
                            else -> null
                        }

                        // A candidate must match all four identity fields, and a null field
                        // matches only a null field.
                        val candidates = iapLinkings.filter {
                            it.module_type == "dynamic_options" &&
                                it.module_identification_object?.let { m: ModuleIdentificationObject ->
                                    m.slug == slug &&
                                        m.rest_base == restBase &&
                                        m.post_type == postType &&
                                        m.item_type == itemType
                                } == true
                        }

                        // Candidates are checked in list order, so an earlier per-item match wins
                        // over a later select_all.
                        for (linking in candidates) {
                            if (linking.select_all == true) {
                                return linking.product_id
                            }
                            val includedModules = linking.included_module_id_array
                            // Ids are compared as trimmed strings against the parsed number, so "
                            // 7" in the array matches item 7 but "007" never does.
                            if (currentItemId != null && includedModules != null && includedModules.any { id: String -> id.trim() == currentItemId.toString() }) {
                                return linking.product_id
                            }
                        }
                    }
                }
                "settings" -> {
                    val selectAllLinking = iapLinkings.find { it.module_type == "settings" && it.select_all == true }
                    if (selectAllLinking != null) {
                        return selectAllLinking.product_id
                    }
                    // The deeplink and the array ids are both trimmed and lowercased, so " Privacy
                    // " matches "privacy". A blank deeplink falls through to null.
                    val deeplink = (specificData as? String)?.trim()?.lowercase()
                    if (!deeplink.isNullOrEmpty()) {
                        val linking = iapLinkings.find { it.module_type == "settings" && it.included_module_id_array?.any { id: String -> id.trim().lowercase() == deeplink } == true }
                        return linking?.product_id
                    }
                }
                "web_view" -> {
                    val url = specificData as? String
                    if (url != null) {
                        // The URL must equal module_value exactly, with no trimming or case
                        // folding.
                        val linking = iapLinkings.find { it.module_type == "web_view" && it.module_value == url }
                        return linking?.product_id
                    }
                }
            }

            return null
        }
    }

}
