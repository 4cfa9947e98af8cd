/*
 * Forwards a post list click, together with its flag and int, to the product details fragment's
 * onItemClickedPageDetail.
 */
package app.ui

import com.obvomex.baselibrary.custompost.AMSPostListValue

class PostClickHandler(private val fragment: ProductDetailsFragment, private val kind: Int) :
    (AMSPostListValue, Boolean, Int) -> Unit {
    override fun invoke(
        value: AMSPostListValue,
        overrideHalfScoop: Boolean,
        updateExpanded: Int
    ) {
        // Both branches make the same call, so kind does not change the outcome.
        when (kind) {
            0 -> fragment.onItemClickedPageDetail(value, overrideHalfScoop, updateExpanded)
            else -> fragment.onItemClickedPageDetail(value, overrideHalfScoop, updateExpanded)
        }
    }

}
