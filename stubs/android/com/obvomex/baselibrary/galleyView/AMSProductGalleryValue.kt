// Stand-in for the vendor UI library (com.obvomex.baselibrary): one image of a product gallery and what a tap on it does.
package com.obvomex.baselibrary.galleyView

class AMSProductGalleryValue(val images: List<String>, val position: Int, val onClick: (List<String>, Int) -> Unit)
