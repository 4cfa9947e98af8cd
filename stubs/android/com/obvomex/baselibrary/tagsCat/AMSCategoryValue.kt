// Stand-in for the vendor UI library (com.obvomex.baselibrary): look of the product-category list.
package com.obvomex.baselibrary.tagsCat

class AMSCategoryValue {
    var uiType = 0
    var uiLayout = 1
    var hasBackground = false
    var showImage = false
    var showRefresh = false
}
