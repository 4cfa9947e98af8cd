// Stand-in for the vendor UI library (com.obvomex.baselibrary): one colour stop (hex, alpha, gradient location).
package com.obvomex.baselibrary.model

class AMSColorItem {
    var hex: String? = null
    var alpha: Float? = null
    var location: String? = null
}
