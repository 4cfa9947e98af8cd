/*
 * Toggles one attribute option on the product details screen, using the shared colour reference as
 * the record of whether the option is shown selected. A match with the fragment's reverse text
 * colour clears the option and resets the images. Otherwise, if the option was flagged selected,
 * it becomes the attribute's choice and a variation match is attempted. The view model's option
 * pairs, the attribute and the size state are all changed in place and shared with the fragment.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.obrilix.android.databinding.FragmentProductDetailsBinding
import app.obrilix.android.network.models.asyncDashboard.Attribute
import app.obrilix.android.network.models.productDetail.ProductDetailsImageModel
import app.viewmodels.ProductViewModel
import io.sentry.Sentry
import kotlin.jvm.internal.Ref

class AttributeSelectionAction(currentSelectedColor: Ref.LongRef, own: app.ui.ProductDetailsFragment, attribute: Attribute, option: String, selectedSize: MutableState<String>, isSelected: Boolean) : () -> Unit {
    private val cl = currentSelectedColor
    private val t = own
    private val attr = attribute
    private val opt = option
    private val selSize = selectedSize
    private val wasSelected = isSelected
    override fun invoke() { if (cl.element == t.reverseTextColor.value.toLong()) {
        (t.viewModel as ProductViewModel).availableOptions.remove(Pair(attr.name.toString(), opt))
        // Reverting the colour makes the next tap take the select path.
        cl.element = t.backColor.value.toLong()
        selSize.value = ""
        attr.defaultSelectedValue = ""
        // variationAdapter may still be null before the list is bound; then the refresh is skipped.
        if (t.variationAdapter != null) {
            t.variationAdapter!!.updateDataSet(t.viewModel.product.attributes!!)
        }
        // Image reset errors are reported to Sentry and logged, and the deselection already
        // applied above stays in place.
        try {
            t.adapter.updateImages(t.viewModel.product.images ?: arrayListOf())
            (t.binding as FragmentProductDetailsBinding).viewPager.post(ProductDetailsScrollTask(t, 1))
            t.relatedViewModel.ItemImages.value = ProductDetailsImageModel(0, t.viewModel.product.images ?: arrayListOf())
        } catch (e: Exception) { Sentry.captureException(e); e.printStackTrace() }
    } else {
        if (wasSelected) {
            selSize.value = opt
            attr.defaultSelectedValue = opt
            val existing = t.viewModel.availableOptions.filter { it.first == attr.name.toString() }
            // Only the first pair with this attribute name is dropped, so choosing L after M
            // replaces (name, M) with (name, L).
            if (existing.isNotEmpty()) { (t.viewModel as ProductViewModel).availableOptions.remove(existing[0]) }
            (t.viewModel as ProductViewModel).availableOptions.add(Pair(attr.name.toString(), opt))
            if (t.variationAdapter != null) {
                t.variationAdapter!!.updateDataSet(t.viewModel.product.attributes!!)
            }
            val selection = t.viewModel.buildSelection(t.requireContext())
            // A variation match runs only when the first element of the built selection is true.
            if (selection.first) {
                t.matchVariations(0, selection.third, t.viewModel.selectedOptions)
            }
        }
    } }
}
