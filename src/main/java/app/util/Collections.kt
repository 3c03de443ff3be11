package app.util

/** A fixed-size list view of the array; writes to one show in the other. */
fun <T> arrayAsList(array: Array<T>): List<T> = array.asList()

/** The collection seen only as an Iterable, for the lazy searches over it. */
fun <T> toIterable(collection: Collection<T>): Iterable<T> = collection.asIterable()
