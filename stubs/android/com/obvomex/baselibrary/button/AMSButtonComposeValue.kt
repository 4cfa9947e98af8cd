// Stand-in for the vendor UI library (com.obvomex.baselibrary): what an AMSButtonComposeView shows.
package com.obvomex.baselibrary.button

class AMSButtonComposeValue {
    var buttonText: String = ""
}
