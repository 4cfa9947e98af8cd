/*
 * A Thread subclass whose run invokes the lambda passed at construction.
 */
package threads

class FunctionThread ( val operation : () -> Unit ) : Thread() {
    override fun run() { operation() }
}
