/*
 * Opens a searchable multi-select dialog over a list of MultipleOptionData. On click, the
 * comma-separated names already in the input field are matched against the options and flagged
 * selected. The dialog layout is then inflated from the host fragment, and a RecyclerView shows
 * the options while a FilterQueryListener receives every query change. Cancel dismisses the
 * dialog; Done hands the options and a SwitchLambda built around the input field and the callback
 * to SelectionDoneListener. Both branches follow this path, and the second also recolors the
 * search text, container and buttons from the host's theme colors.
 */
package app.ui

import android.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.framework.OptionCheckboxBinder
import app.obrilix.android.R
import app.obrilix.android.dao.SwitchLambda
import app.obrilix.android.network.models.checkoutFields.MultipleOptionData
import com.obvomex.baselibrary.posts.SelectionDoneListener
import base.BaseFragment
import base.ItemListAdapter

/**
 * Click handler that marks options already named in the input field as selected, then opens a
 * searchable option dialog; variant 0 expects a AdditionalFieldFragment host, any other variant expects
 * a CheckoutFieldEditorFragment.
 */
@Suppress("UNCHECKED_CAST")
class OptionSearchClickListener(
    val searchInput: EditText,
    val options: ArrayList<Any?>,
    val host: BaseFragment<*, *, *>,
    val onSelected: (Any?) -> Any?,
    val variant: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (variant) {
            0 -> {
                // Pre-selection example: for input "Red, Blue", split(",") gives "Red" and "
                // Blue", and trim lets " Blue" match an option named Blue exactly, case included.
                val inputText = searchInput.text.toString()
                if (inputText.isNotEmpty()) {
                    val selectedValues = inputText.split(",")
                    for (value in selectedValues) {
                        val filteredOptions =
                            options.filter {
                                (it as MultipleOptionData).name == value.trim().toString()
                            }
                        // Only the first option with a matching name is flagged, and flags are
                        // only set here, never cleared, so an option that is already selected
                        // stays selected even when its name is absent from the input.
                        if (filteredOptions.isNotEmpty()) {
                            (filteredOptions.first() as MultipleOptionData).isSelected = true
                        }
                    }
                }
                // onSelected must be a CheckoutFieldInputListener in this variant, otherwise the cast
                // throws before any dialog is shown.
                val submitCallback = SwitchLambda(15, searchInput, onSelected as CheckoutFieldInputListener)
                // Throws ClassCastException when variant 0 is used with a host that is not an
                // AdditionalFieldFragment.
                val parentFragment = (host as AdditionalFieldFragment)
                val dialogView =
                    parentFragment.layoutInflater.inflate(R.layout.checkout_option_dialog, null)
                val searchView = dialogView.findViewById<SearchView>(R.id.searchView)
                val optionList = dialogView.findViewById<RecyclerView>(R.id.optionList)
                val btnCancel = dialogView.findViewById<Button>(R.id.cancelButton)
                val btnDone = dialogView.findViewById<Button>(R.id.doneButton)
                // Opens the SearchView expanded, with its query box showing instead of collapsed
                // to an icon, before the dialog is built.
                searchView.isActivated = true
                searchView.queryHint = parentFragment.getString(R.string.search)
                searchView.onActionViewExpanded()
                searchView.isIconified = false
                searchView.isFocusable = false
                searchView.requestFocusFromTouch()
                val builder = AlertDialog.Builder(parentFragment.requireContext())
                builder.setView(dialogView)
                builder.setCancelable(true)
                val alertDialog = builder.create()
                // The dialog is shown before the list gets its layout manager and adapter; the
                // RecyclerView fills in once both are set below.
                alertDialog.show()
                // Each bound row gets a freshly built OptionCheckboxBinder over the full options
                // list, the same list the filter and done listeners receive.
                val optionAdapter = ItemListAdapter(
                    R.layout.options_item_view,
                    options as List<Any>,
                    false,
                    { position, item, list, view -> OptionCheckboxBinder(options, 1).invoke(position, item, list, view) }
                )
                optionList.layoutManager = LinearLayoutManager(parentFragment.requireContext())
                optionList.adapter = optionAdapter
                val searchViewQueryChangeListener = FilterQueryListener(optionList, options, optionAdapter)
                searchView.setOnQueryTextListener(searchViewQueryChangeListener)
                btnCancel.setOnClickListener(DialogDismissListener(alertDialog, 0))
                // Done gives SelectionDoneListener the options with their isSelected flags, the
                // submit callback and the dialog; this branch passes 2 where the other branch
                // passes 4.
                btnDone.setOnClickListener(SelectionDoneListener(options, submitCallback, 2, alertDialog))
            }
            else -> {
                val inputText = searchInput.text.toString()
                if (inputText.isNotEmpty()) {
                    val selectedValues = inputText.split(",")
                    for (value in selectedValues) {
                        val filteredOptions =
                            options.filter {
                                (it as MultipleOptionData).name == value.trim().toString()
                            }
                        if (filteredOptions.isNotEmpty()) {
                            (filteredOptions.first() as MultipleOptionData).isSelected = true
                        }
                    }
                }
                // Unlike variant 0, onSelected is passed without a cast, so any (Any?) -> Any?
                // callback is accepted here.
                val submitCallback = SwitchLambda(17, searchInput, onSelected)
                // Throws ClassCastException when the host is not a CheckoutFieldEditorFragment;
                // its color fields drive all the styling below.
                val parentFragment = (host as CheckoutFieldEditorFragment)
                val dialogView =
                    parentFragment.layoutInflater.inflate(R.layout.checkout_option_dialog, null)
                val searchView = dialogView.findViewById<SearchView>(R.id.searchView)
                val optionList = dialogView.findViewById<RecyclerView>(R.id.optionList)
                val btnCancel = dialogView.findViewById<Button>(R.id.cancelButton)
                val btnDone = dialogView.findViewById<Button>(R.id.doneButton)
                val dialogLayout = dialogView.findViewById<RelativeLayout>(R.id.container_layout)
                searchView.isIconified = false
                // The SearchView's inner text field is looked up by resource name at runtime, so
                // the result is nullable and the recoloring below only runs when it is found.
                val searchPlate: TextView? =
                    searchView.findViewById<android.widget.EditText>(
                        parentFragment.resources.getIdentifier(
                            "search_src_text",
                            "id",
                            "androidx.appcompat"
                        )
                    )
                if (searchPlate != null) {
                    searchPlate.setTextColor(parentFragment.primaryColor.toArgb())
                    searchPlate.setHintTextColor(parentFragment.secondaryColor.toArgb())
                }
                // The container and Cancel share the background color, while Done is inverted:
                // primary color fill with background-colored text.
                val theme = parentFragment.backgroundColor
                dialogLayout.setBackgroundColor(theme.toArgb())
                btnDone.setBackgroundColor(parentFragment.primaryColor.toArgb())
                btnDone.setTextColor(theme.toArgb())
                btnCancel.setTextColor(parentFragment.primaryColor.toArgb())
                btnCancel.setBackgroundColor(theme.toArgb())
                searchView.isActivated = true
                searchView.queryHint = parentFragment.getString(R.string.search)
                searchView.onActionViewExpanded()
                searchView.isIconified = false
                searchView.isFocusable = false
                searchView.requestFocusFromTouch()
                val builder = AlertDialog.Builder(parentFragment.requireContext())
                builder.setView(dialogView)
                builder.setCancelable(true)
                val alertDialog = builder.create()
                alertDialog.show()
                // Rows here are bound by a CartItemActionLambda built from the fragment and the
                // options, not by the checkbox binder used in variant 0.
                val optionAdapter = ItemListAdapter(
                    R.layout.options_item_view,
                    options as List<Any>,
                    false,
                    CartItemActionLambda(
                        parentFragment,
                        options,
                        1
                    )
                )
                optionList.layoutManager = LinearLayoutManager(parentFragment.requireContext())
                optionList.adapter = optionAdapter
                val searchViewQueryChangeListener =
                    FilterQueryListener(optionList, options, optionAdapter)
                searchView.setOnQueryTextListener(searchViewQueryChangeListener)
                btnCancel.setOnClickListener(DialogDismissListener(alertDialog, 1))
                btnDone.setOnClickListener(SelectionDoneListener(options, submitCallback, 4, alertDialog))
            }
        }
    }
}
