/*
 * Refreshing only suspends until the owner's load call returns.
 */
package app.iconpack

internal class ComponentRefresher(
    private val owner: AppListRepository
) {
    suspend fun refresh() {
        owner.load()
    }
}
