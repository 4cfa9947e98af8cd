// Stand-in for the vendor UI library (com.obvomex.baselibrary): the store the user picked in the merge-app view.
package com.obvomex.baselibrary.mergeapp

import com.obvomex.baselibrary.model.AMSMergeAppModel

interface AMSMergeAppListener {
    fun onItemClick(positionItem: AMSMergeAppModel)
}
