/*
 * Runs one of three actions on a ProductDetailsFragment, chosen by the type given at construction:
 * type 0 hides the bottom view, type 1 fills the variation list from the product view model, and
 * any other value shows the bottom view. Type 1 clears each variant attribute's default value,
 * then fills it from either the view model's selectedVariant string or the product's
 * default_attributes, and records each chosen pair in availableOptions. On the default path it
 * also asks the view model to build a selection that may drive matchVariations. It ends by
 * installing an ItemListAdapter for the attributes and revealing the add-to-cart controls unless
 * buttonBackgroundDisabled is set.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentProductDetailsBinding
import app.viewmodels.ProductViewModel
import base.ItemListAdapter
import io.sentry.android.core.SentryLogcatAdapter

/**
 * The casts of fragment.binding and fragment.productViewModel below need the fragment to hold a
 * FragmentProductDetailsBinding and a ProductViewModel; any other types throw ClassCastException.
 */
class ProductDetailsActions(
    private val fragment: ProductDetailsFragment,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                (fragment.binding as FragmentProductDetailsBinding).bottomView.root.visibility =
                    View.GONE
            }
            1 -> {
                val vm = fragment.productViewModel as ProductViewModel
                // Logs the current selectedOptions through Sentry's logcat adapter at error level
                // before any attribute is changed.
                SentryLogcatAdapter.e(
                    ProductDetailsFragment::class.java.name,
                    "Array of attributes is ----------------------${vm.selectedOptions}"
                )
                val attributesList = vm.getVariantAttributes()
                // With no variant attributes, the loop and adapter setup are skipped and the
                // variation list is hidden instead.
                if (attributesList.isNotEmpty()) {
                    for (i in attributesList.indices) {
                        val attribute = attributesList[i]
                        // Clearing first means an attribute with no match in either source ends up
                        // with an empty default value rather than a stale one.
                        attribute.defaultSelectedValue = ""
                        if (vm.selectedVariant != null && !vm.selectedVariant.isNullOrEmpty()) {
                            // selectedVariant is read as comma-separated name:value pairs. For
                            // example, "Color: Red,Size: M" gives an attribute named "Color" the
                            // value "Red" and adds the pair ("Color", "Red") to availableOptions;
                            // the name match ignores case.
                            val parts = vm.selectedVariant!!.split(",")
                            for (part in parts) {
                                val values = part.split(":")
                                if (values.isNotEmpty()) {
                                    if (attribute.name.toString()
                                            .equals(values.first().trim().toString(), true)
                                    ) {
                                        // A part without a colon has no second element, so
                                        // values[1] throws; the exception is printed and the
                                        // attribute keeps its empty default for that part.
                                        try {
                                            attribute.defaultSelectedValue = values[1].trim()
                                            vm.availableOptions.add(
                                                Pair(
                                                    attribute.name.toString(),
                                                    attribute.defaultSelectedValue
                                                )
                                            )
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                        } else if (!vm.getProduct().default_attributes.isNullOrEmpty()) {
                            // This default path runs only when selectedVariant is null or empty,
                            // and it matches the default attribute by exact, case-sensitive name.
                            val resultVariation =
                                vm.getProduct().default_attributes!!.filter { default ->
                                    default.name == attribute.name
                                }

                            if (resultVariation.isNotEmpty()) {
                                // Option text is compared after removing hyphens, spaces, dots and
                                // parentheses and upper-casing. A default of "x-large" therefore
                                // selects an option written "X Large", since both become "XLARGE";
                                // the first such option wins.
                                val options = attribute.options.filter { item ->
                                    item.replace("[- .()]".toRegex(), "").uppercase() == resultVariation.first().option.replace(
                                        "[- .()]".toRegex(), ""
                                    ).uppercase()
                                }
                                if (options.isNotEmpty()) {
                                    attribute.defaultSelectedValue = options.first()
                                    vm.availableOptions.add(
                                        Pair(
                                            attribute.name.toString(),
                                            attribute.defaultSelectedValue
                                        )
                                    )
                                }
                            }
                            // buildSelection is called once per attribute on this path, whether or
                            // not a default matched. matchVariations runs with position 0 only
                            // when the first element of the result is true, and the third element
                            // is cast to a list of string pairs.
                            val m = vm.buildSelection(fragment.requireContext())
                            if (m.first) {
                                fragment.matchVariations(
                                    0,
                                    m.third as ArrayList<Pair<String, String>>?,
                                    vm.selectedOptions
                                )
                            }
                        }
                    }
                    (fragment.binding as FragmentProductDetailsBinding).rvVariations.visibility =
                        View.VISIBLE
                    // Every type 1 call builds a new adapter that replaces any earlier one, with a
                    // VariationClickListener bound to this fragment, and shows the list in a
                    // vertical LinearLayoutManager with nested scrolling turned off.
                    fragment.variationAdapter = ItemListAdapter(
                        R.layout.item_product_variants,
                        attributesList,
                        false, VariationClickListener(fragment, 1)
                    )
                    (fragment.binding as FragmentProductDetailsBinding).rvVariations.layoutManager =
                        LinearLayoutManager(
                            fragment.requireContext()
                        )
                    (fragment.binding as FragmentProductDetailsBinding).rvVariations.adapter =
                        fragment.variationAdapter
                    (fragment.binding as FragmentProductDetailsBinding).rvVariations.isNestedScrollingEnabled =
                        false
                } else {
                    (fragment.binding as FragmentProductDetailsBinding).rvVariations.visibility =
                        View.GONE
                }
                // Enable the add to cart button after variations are loaded
                if (!fragment.buttonBackgroundDisabled) {
                    (fragment.binding as FragmentProductDetailsBinding).btnAddCart.visibility =
                        View.VISIBLE
                    (fragment.binding as FragmentProductDetailsBinding).acvAddCartBackground.visibility =
                        View.VISIBLE
                }

            }
            else -> {
                (fragment.binding as FragmentProductDetailsBinding).bottomView.root.visibility =
                    View.VISIBLE
            }
        }
    }
}
