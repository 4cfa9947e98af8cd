// Stand-in for the vendor UI library (com.obvomex.baselibrary): the options of the sorting sheet.
package com.obvomex.baselibrary.posts

class AMSSortingValue {
    @JvmField var sortingList: List<AMSValueList> = emptyList()
    fun setSortingList(list: List<AMSValueList>) { sortingList = list }
}
