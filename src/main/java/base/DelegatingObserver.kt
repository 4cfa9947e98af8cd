package base

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import app.observers.AnimationResultCallback
import app.ui.FragmentResultHandler
import app.ui.MyOrdersFragmentCallback
import app.ui.OrderDetailsUpdater
import app.ui.PaymentMethodsObserver
import app.ui.PremiumOrderDetailsCallback
import app.ui.ShippingResultHandler
import app.ui.SwitchCallback

/**
 * Wraps one listener in a LiveData Observer; kind picks which listener type function is cast to,
 * so a kind that does not match the real type of function throws ClassCastException on the first
 * call.
 */
class DelegatingObserver(val function: Function1<*, *>, val kind: Int) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        // Kinds 0 and 3 to 6 share one type; any kind above 15 falls through to
        // ShippingResultHandler.
        return when (kind) {
            0 -> function as androidx.room.e
            1 -> function as AnimationResultCallback
            2 -> function as FragmentResultHandler
            3 -> function as androidx.room.e
            4 -> function as androidx.room.e
            5 -> function as androidx.room.e
            6 -> function as androidx.room.e
            7 -> function as Function1<Any?, Unit>
            8 -> function as SwitchCallback
            9 -> function as MyOrdersFragmentCallback
            10 -> function as SwitchCallback
            11 -> function as OrderDetailsUpdater
            12 -> function as SwitchCallback
            13 -> function as PaymentMethodsObserver
            14 -> function as PremiumOrderDetailsCallback
            15 -> function as SwitchCallback
            else -> function as ShippingResultHandler
        }
    }

    /**
     * Two wrappers are equal when their delegates are equal, whatever their kind, so removing an
     * observer with a fresh wrapper around the same function still finds the registered one.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            // The other side must be both an Observer and a FunctionAdapter; a plain Observer is
            // never equal, even when it wraps the same function.
            0 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            1 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            2 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            3 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            4 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            5 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            6 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            7 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            8 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            9 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            10 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            11 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            12 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            13 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            14 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            15 -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            else -> other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        }
    }

    /**
     * Hashes the delegate alone to stay consistent with equals; two wrappers equal under equals
     * then land in the same hash bucket.
     */
    override fun hashCode(): Int {
        return when (kind) {
            0 -> getFunctionDelegate().hashCode()
            1 -> getFunctionDelegate().hashCode()
            2 -> getFunctionDelegate().hashCode()
            3 -> getFunctionDelegate().hashCode()
            4 -> getFunctionDelegate().hashCode()
            5 -> getFunctionDelegate().hashCode()
            6 -> getFunctionDelegate().hashCode()
            7 -> getFunctionDelegate().hashCode()
            8 -> getFunctionDelegate().hashCode()
            9 -> getFunctionDelegate().hashCode()
            10 -> getFunctionDelegate().hashCode()
            11 -> getFunctionDelegate().hashCode()
            12 -> getFunctionDelegate().hashCode()
            13 -> getFunctionDelegate().hashCode()
            14 -> getFunctionDelegate().hashCode()
            15 -> getFunctionDelegate().hashCode()
            else -> getFunctionDelegate().hashCode()
        }
    }

    /**
     * Forwards the emitted value unchanged, null included; the unchecked generic casts mean a
     * wrong value type fails inside the listener, not here.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (function as androidx.room.e).invoke(value)
            1 -> (function as AnimationResultCallback).invoke(value)
            2 -> (function as FragmentResultHandler).invoke(value as Any)
            3 -> (function as androidx.room.e).invoke(value)
            4 -> (function as androidx.room.e).invoke(value)
            5 -> (function as androidx.room.e).invoke(value)
            6 -> (function as androidx.room.e).invoke(value)
            7 -> (function as Function1<Any?, Unit>).invoke(value)
            8 -> (function as SwitchCallback).invoke(value)
            9 -> (function as MyOrdersFragmentCallback).invoke(value)
            10 -> (function as SwitchCallback).invoke(value)
            11 -> (function as OrderDetailsUpdater).invoke(value)
            12 -> (function as SwitchCallback).invoke(value)
            13 -> (function as PaymentMethodsObserver).invoke(value)
            14 -> (function as PremiumOrderDetailsCallback).invoke(value)
            15 -> (function as SwitchCallback).invoke(value)
            else -> (function as ShippingResultHandler).invoke(value)
        }
    }
}
