/*
 * Receives a text string and rebuilds the given button view with it, creating a fresh
 * AMSButtonComposeValue whose buttonText is that string and passing it to createButtonView.
 */
package product.adapter

import com.obvomex.baselibrary.button.AMSButtonComposeValue
import com.obvomex.baselibrary.button.AMSButtonComposeView

class ButtonTextCallback(val view: AMSButtonComposeView, val kind: Int) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // Every branch, kinds 0 to 4 and any other, runs identical code, so kind has no effect on
        // the result; each call builds a new value object for the view.
        when (this.kind) {
            0 -> {
                val value = AMSButtonComposeValue()
                value.buttonText = it
                this.view.createButtonView(value)
            }
            1 -> {
                val value = AMSButtonComposeValue()
                value.buttonText = it
                this.view.createButtonView(value)
            }
            2 -> {
                val value = AMSButtonComposeValue()
                value.buttonText = it
                this.view.createButtonView(value)
            }
            3 -> {
                val value = AMSButtonComposeValue()
                value.buttonText = it
                this.view.createButtonView(value)
            }
            4 -> {
                val value = AMSButtonComposeValue()
                value.buttonText = it
                this.view.createButtonView(value)
            }
            else -> {
                val value = AMSButtonComposeValue()
                value.buttonText = it
                this.view.createButtonView(value)
            }
        }
    }
}
