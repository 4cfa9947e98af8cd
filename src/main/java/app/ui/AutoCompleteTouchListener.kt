/*
 * Handles touches on an AutoCompleteTextView in a CheckoutFieldEditorFragment, or passes them to
 * AMSPageDetailView, choosing the behaviour by index. Index 0 tries to hide the soft keyboard,
 * focuses the input and opens its dropdown, and always consumes the touch. Index 1 opens the
 * dropdown only when the fragment's view model has states for the chosen country. Any other index
 * hands the owner, input string, view and event to AMSPageDetailView.a and returns its result.
 */
package app.ui

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import com.obvomex.baselibrary.custompages.AMSPageDetailView

class AutoCompleteTouchListener(
    private val index: Int,
    private val owner: Any,
    private val input: Any
) : View.OnTouchListener {

    /**
     * Builds the index-1 variant, whose dropdown depends on the states being available.
     */
    constructor(
        input: AutoCompleteTextView,
        owner: CheckoutFieldEditorFragment
    ) : this(1, owner, input)

    override fun onTouch(
        view: View,
        event: MotionEvent
    ): Boolean {
        when (index) {
            0 -> {
                hideKeyboard(owner as CheckoutFieldEditorFragment)
                val input = input as AutoCompleteTextView
                input.requestFocus()
                input.showDropDown()
                return true
            }
            1 -> {
                val input = input as AutoCompleteTextView
                input.requestFocus()

                val owner = owner as CheckoutFieldEditorFragment
                val states = owner.getViewModel().getStatesForCountry()
                // The pair's first element is read as the state list. When it is null or empty,
                // returning false lets the text view handle the touch itself, so the field can be
                // typed into.
                if (!(states?.first as? List<*>).isNullOrEmpty()){
                    hideKeyboard(owner)
                    input.showDropDown()
                    return true
                }
                return false
            }
            else -> return AMSPageDetailView.a(owner as AMSPageDetailView, input as String, view, event)
        }
    }

    // Hides the soft keyboard when the fragment has a view and is attached to an activity
    private fun hideKeyboard(fragment: Fragment) {
        val root = fragment.view ?: return
        val activity = fragment.activity ?: return
        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(root.windowToken, 0)
    }
}
