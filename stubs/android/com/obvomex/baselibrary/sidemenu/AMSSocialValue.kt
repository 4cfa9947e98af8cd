// Stand-in for the vendor UI library (com.obvomex.baselibrary): one social link of the side menu.
package com.obvomex.baselibrary.sidemenu

class AMSSocialValue(val iconPath: String?, val url: String)
