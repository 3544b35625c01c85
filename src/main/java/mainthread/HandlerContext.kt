/*
 * A coroutine dispatcher that runs blocks on the looper of the given Handler by posting them. When
 * invokeImmediately is set and the caller is already on that looper, dispatch is skipped and the
 * block runs in place.
 */
package mainthread

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

// Dispatcher that runs blocks on the handler's looper; invokeImmediately skips the post when already on it.
class HandlerContext(
    private val handler: Handler,
    private val name: String?,
    private val invokeImmediately: Boolean
) : CoroutineDispatcher() {

    /**
     * False only when both hold: invokeImmediately is true and this thread's looper is the
     * handler's. With invokeImmediately false it is always true, so every block is posted.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    /**
     * Without a name, the handler's own text stands in.
     */
    override fun toString(): String = name ?: handler.toString()
}
