/*
 * Provides compareWith, an inline alias that returns the receiver's compareTo result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.internal.InlineOnly

@InlineOnly
@SinceKotlin("1.6")
public inline fun <T> Comparable<T>.compareWith(other: T): Int = compareTo(other)
