/*
 * Loads one menu as a CustomMenu, choosing its source by connectivity. When online it fetches from
 * the API and, if ThemeColors.offlineModeEnabled is set, copies each item into the primary or
 * secondary cache chosen by isPrimary before returning the fetched menu. When offline it reads
 * that same cache back and rebuilds CustomMenuItem objects, returning an empty CustomMenu when
 * caching is off or nothing is stored. A menu cached with one isPrimary value is only found again
 * by a call with that same value.
 */
package api.requests

import app.obrilix.android.entity.PrimaryMenuEntity
import app.obrilix.android.entity.SecondaryMenuEntity
import app.obrilix.android.network.models.customMenu.CustomMenu
import app.obrilix.android.network.models.customMenu.CustomMenuItem
import app.theme.ThemeColors

class LoadMenuCall(
    private val repository: MenuRepository,
    private val menuType: String,
    private val language: String,
    private val isPrimary: Boolean,
) : suspend () -> CustomMenu {
    /**
     * Never returns null: every offline miss yields an empty CustomMenu, while an exception from
     * getMenuData reaches the caller because nothing here catches it.
     */
    override suspend fun invoke(): CustomMenu {
        // Connectivity is checked once up front, so a connection that drops during the request
        // does not fall back to the cache.
        return if (repository.networkManager.isConnectedToInternet()) {
            // Fetch menu data from the API
            val menu = repository.api.getMenuData(
                menus = menuType, headers = repository.buildHeaders(), language = language
            )

            // If offline mode is enabled, cache menu items
            if (ThemeColors.offlineModeEnabled) {
                // The primary and secondary branches copy the same fields; isPrimary alone picks
                // the entity class and DAO method, so both mappings must change together with
                // CustomMenuItem.
                if (isPrimary) {
                    // ID is stored as a string and turned back with toInt on the offline path,
                    // e.g. an item with ID 42 is cached as "42" and restored as 42.
                    val entities = menu.map { item ->
                        PrimaryMenuEntity(
                            menuId = item.ID.toString(),
                            title = item.title,
                            type = item.type,
                            `object` = item.`object`,
                            objectId = item.object_id,
                            postType = item.post_type,
                            url = item.url,
                            children = item.children
                        )
                    }
                    // If getMenuDao returns null the insert is skipped with no error, and the
                    // fetched menu is still returned.
                    repository.database.getMenuDao()?.insertPrimaryMenuList(entities)
                } else {
                    val entities = menu.map { item ->
                        SecondaryMenuEntity(
                            menuId = item.ID.toString(),
                            title = item.title,
                            type = item.type,
                            `object` = item.`object`,
                            objectId = item.object_id,
                            postType = item.post_type,
                            url = item.url,
                            children = item.children
                        )
                    }
                    repository.database.getMenuDao()?.insertSecondaryMenuList(entities)
                }
            }
            // The API result is returned as fetched, whether or not caching ran.
            menu
        } else {
            // With offline mode off the cache is never read, even if rows from earlier runs
            // remain.
            if (ThemeColors.offlineModeEnabled) {
                // Retrieve cached menu items
                val cachedMenu = if (isPrimary) {
                    repository.database.getMenuDao()?.getPrimaryMenu()
                } else {
                    repository.database.getMenuDao()?.getSecondaryMenu()
                }
                // A null DAO, a null result and an empty list all lead to the empty-menu branch.
                if (!cachedMenu.isNullOrEmpty()) {
                    // A stored menuId that is not a decimal integer makes toInt throw here.
                    val offlineMenu = CustomMenu()
                    // Convert cached entities back to CustomMenuItem objects
                    val customMenuItems = cachedMenu.map { entity ->
                        CustomMenuItem(
                            entity.menuId.toInt(),
                            title = entity.title,
                            type = entity.type,
                            `object` = entity.`object`,
                            object_id = entity.objectId,
                            post_type = entity.postType,
                            url = entity.url,
                            children = entity.children
                        )
                    }
                    // Add converted items to the offline menu
                    offlineMenu.addAll(customMenuItems)
                    // The rebuilt menu keeps the rows in the order the DAO returned them.
                    offlineMenu
                } else {
                    // Return an empty menu if no cached data is available
                    CustomMenu()
                }
            } else {
                // Offline mode is not enabled, return an empty menu
                CustomMenu()
            }
        }
    }
}
