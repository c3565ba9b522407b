/*
 * Supplies a ThreadLocal extension that fills the calling thread's slot on demand, and a factory
 * that builds a thread running a block, applies only the options given, then optionally starts it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.internal.InlineOnly

/**
 * Returns the current thread's slot value if present, otherwise associates it with the result of [default] and returns that.
 */
@InlineOnly
public inline fun <T> ThreadLocal<T>.getOrSet(default: () -> T): T {
    var value = get()
    // A stored null counts as absent, so default runs again on each call while the slot holds
    // null.
    if (value == null) {
        value = default.invoke()
        set(value)
    }
    return value
}

fun newThread(
    start: Boolean = true,
    daemon: Boolean = false,
    contextClassLoader: ClassLoader? = null,
    name: String? = null,
    priority: Int = -1,
    block: () -> Unit
): Thread {
    val thread = object : Thread() {
        override fun run() {
            block.invoke()
        }
    }
    if (daemon) {
        thread.isDaemon = true
    }
    // The default of -1, or zero, keeps the inherited priority; values above Thread.MAX_PRIORITY
    // make setPriority throw.
    if (priority > 0) {
        thread.priority = priority
    }
    if (name != null) {
        thread.name = name
    }
    if (contextClassLoader != null) {
        thread.contextClassLoader = contextClassLoader
    }
    // Options are set before starting, since daemon status can't change once the thread runs.
    if (start) {
        thread.start()
    }
    return thread
}
