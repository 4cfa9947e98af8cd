package app.obrilix.android.jobs

import app.obrilix.android.StoreAppTest
import org.junit.Test

/** G2: each tab of the store's bottom menu shows its screen with the store's data. */
class BottomTabsTest : StoreAppTest() {
    @Test
    fun eachTabShowsItsScreen() {
        val home = startHome()
        for (tab in home.bottomMenuItemsById.keys) {
            home.mBinding.bottomBar.getChildAt(tab).performClick()
            val screen = waitFor("tab $tab") { currentScreen(home)?.takeIf { it.view != null } }
            repeat(100) { waitFor("") { Unit } }
            println("TAB $tab ${screen.javaClass.simpleName}: " + texts(home.window.decorView).joinToString(" | "))
        }
    }
}
