/*
 * Models the whole response as a list of items, so a top-level array can be read straight into it.
 */
package app.obrilix.android.network.models.pageDetailResponse

class PageDetailResponse : ArrayList<PageDetailResponseItem>(){
    /**
     * Each override only calls the ArrayList version, so lookups and removal match by element
     * equals.
     */
    override fun contains(element: PageDetailResponseItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: PageDetailResponseItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: PageDetailResponseItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: PageDetailResponseItem): Boolean {
        return super.remove(element)
    }
}
