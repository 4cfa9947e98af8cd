// Stand-in for the vendor UI library (com.obvomex.baselibrary): settings of an AMSWebView.
package com.obvomex.baselibrary.model

class AMSWebViewModel {
    /** Pull-to-refresh on the page. */
    var isSwipeRefresh: Boolean = true
    /** "1" shows the web view's own header. */
    var homeHeader: String = "0"
}
