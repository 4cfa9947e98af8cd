// Stand-in for the vendor UI library (com.obvomex.baselibrary): a text handed to another screen in an Intent extra.
package com.obvomex.baselibrary.model

import java.io.Serializable

data class AMSText(val text: String) : Serializable
