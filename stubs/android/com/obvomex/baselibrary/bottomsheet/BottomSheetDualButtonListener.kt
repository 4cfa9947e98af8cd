// Stand-in for the vendor UI library (com.obvomex.baselibrary): the two buttons of a confirmation sheet.
package com.obvomex.baselibrary.bottomsheet

interface BottomSheetDualButtonListener {
    fun onPositiveButtonClick()
    fun onNegativeButtonClick()
}
