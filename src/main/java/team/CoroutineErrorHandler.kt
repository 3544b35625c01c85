/*
 * A coroutine exception handler that writes an uncaught coroutine failure to the error log and
 * does not rethrow it.
 */
package team

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Logs a failure of the team dialog's coroutines (such as copying a picked photo) instead of
 * crashing the app.
 */
class CoroutineErrorHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Logs at error level under the TeamEditingDialog tag, with the stack trace of the
        // throwable.
        Log.e("TeamEditingDialog", "Team coroutine failed", exception)
    }
}
