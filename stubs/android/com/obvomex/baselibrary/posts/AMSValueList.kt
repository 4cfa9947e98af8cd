// Stand-in for the vendor UI library (com.obvomex.baselibrary): one sorting option (name, chosen or not).
package com.obvomex.baselibrary.posts

class AMSValueList(val index: Int, val sortName: String, val sortCheck: Boolean)
