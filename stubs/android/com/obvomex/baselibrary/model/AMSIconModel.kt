// Stand-in for the vendor UI library (com.obvomex.baselibrary): an icon URL and whether it is drawn black.
package com.obvomex.baselibrary.model

class AMSIconModel @JvmOverloads constructor(val icon: String = "", val isBlack: Boolean = false)
