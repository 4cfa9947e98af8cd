package app.obrilix.android.interfaces

interface Scrollable {
    fun scrollToTop()
}
