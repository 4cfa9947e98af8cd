/*
 * An initially empty, mutable list whose elements are PagesDataItem entries.
 */
package app.obrilix.android.network.models.pagesData

class PagesData: ArrayList<PagesDataItem>()
