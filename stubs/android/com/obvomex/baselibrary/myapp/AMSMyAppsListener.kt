// Stand-in for the vendor UI library (com.obvomex.baselibrary): what the "my apps" view reports to the app.
package com.obvomex.baselibrary.myapp

interface AMSMyAppsListener {
    /** An app of the list was tapped. */
    fun onItemClick(positionItem: Any)

    /** The search field was submitted. */
    fun onSearchFinished(searchKeyword: String)

    /** The logout button was tapped. */
    fun onLogoutClick()
}
