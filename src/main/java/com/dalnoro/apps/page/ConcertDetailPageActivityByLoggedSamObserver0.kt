package com.dalnoro.apps.page

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Kotlin function to a LiveData Observer.
 */
internal class ConcertDetailPageActivityByLoggedSamObserver0(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    /**
     * Two adapters are equal when they wrap the same function, so removing an observer works with
     * a fresh wrapper.
     */
    override fun equals(other: Any?): Boolean { return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate() }

    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int { return getFunctionDelegate().hashCode() }
    override fun onChanged(value: Any?) {
        function.invoke(value)

    }
}
