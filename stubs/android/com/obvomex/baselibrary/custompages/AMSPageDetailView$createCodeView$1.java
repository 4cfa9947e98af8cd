// Stand-in for the vendor UI library (com.obvomex.baselibrary): draws the code snippets an
// AMSPageDetailView has waiting (the app's DispatchRunnable calls it by this name).
package com.obvomex.baselibrary.custompages;

public final class AMSPageDetailView$createCodeView$1 {
    private AMSPageDetailView$createCodeView$1() {}

    public static void applyCodeView(AMSPageDetailView v) {
        for (String code : v.pendingCode) v.addCodeBlock(code);
        v.pendingCode.clear();
    }
}
