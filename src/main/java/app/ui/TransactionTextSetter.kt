/*
 * Writes a received string into one of the home sub-fragment's binding text views, picked by a
 * fixed index.
 */
package app.ui

class TransactionTextSetter(
    private val fragment: HomeSubFragment,
    private val index: Int
) : (String) -> Unit {

    override fun invoke(it: String) {
        // Indexes 1 and 3 both set tvMessage, while index 2 and every index other than 0, 1 and 3
        // set tvTransactionLabel.
        when (index) {
            0 -> fragment.binding.tvHome.text = it
            1 -> fragment.binding.tvMessage.text = it
            2 -> fragment.binding.tvTransactionLabel.text = it
            3 -> fragment.binding.tvMessage.text = it
            else -> fragment.binding.tvTransactionLabel.text = it
        }
    }
}
