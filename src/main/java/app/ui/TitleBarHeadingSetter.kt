package app.ui

import com.obvomex.baselibrary.titlebar.AMSTitleBar

/** Sets the given text as the title bar heading. */
class TitleBarHeadingSetter(
    val titleBar: AMSTitleBar,
    val mode: Int
) : (String) -> Unit {

    /**
     * Each call replaces the heading outright; mode plays no part.
     */
    override fun invoke(value: String) {
        titleBar.setTitleBarHeading(value)
    }
}
