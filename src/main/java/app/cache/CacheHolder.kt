/*
 * Holds one least-recently-used cache limited by memory, not by entry count.
 */
package app.cache

import app.main.SizedLruCache

/**
 * Holds a bitmap cache with a budget of [megabytes] MiB; entries are weighed by the bytes their
 * bitmaps allocated (SizedLruCache kind 0), so the budget is memory, not an entry count.
 */
class CacheHolder(megabytes: Int) {
    /**
     * For example, 32 gives a budget of 33,554,432 bytes.
     */
    val cache = SizedLruCache(megabytes * 1024 * 1024, 0)
}
