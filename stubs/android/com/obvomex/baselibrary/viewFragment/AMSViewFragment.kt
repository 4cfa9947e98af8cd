// Stand-in for the vendor UI library (com.obvomex.baselibrary): the container that hosts the home
// screen's fragments, one stack per bottom-bar tab; only the top of the selected tab is shown.
package com.obvomex.baselibrary.viewFragment

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

class AMSViewFragment @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var fragmentManager: FragmentManager? = null
    private val stacks = HashMap<Int, ArrayList<Fragment>>()
    private var selectedTab = 0

    init {
        if (id == NO_ID) id = generateViewId()
    }

    fun init(manager: FragmentManager) {
        fragmentManager = manager
    }

    /** Before init the container holds no screens, so there is nothing to commit. */
    private fun transaction(block: FragmentTransaction.() -> Unit) {
        fragmentManager?.beginTransaction()?.apply(block)?.commitAllowingStateLoss()
    }

    /** The first screen of a tab; it stays hidden until its tab is selected. */
    fun setRootFragment(tab: Int, fragment: Fragment) {
        stacks[tab] = arrayListOf(fragment)
        transaction {
            add(id, fragment)
            if (tab != selectedTab) hide(fragment)
        }
    }

    fun selectTab(tab: Int) {
        selectedTab = tab
        transaction {
            stacks.forEach { (t, stack) ->
                stack.forEach { if (t == tab && it === stack.last()) show(it) else hide(it) }
            }
        }
    }

    /** Pushes a screen on a tab; without addToStack it takes the place of the tab's top screen. */
    fun addSubFragment(tab: Int, fragment: Fragment, addToStack: Boolean) {
        val stack = stacks.getOrPut(tab) { ArrayList() }
        val top = stack.lastOrNull()
        transaction {
            if (top != null) {
                if (!addToStack && stack.size > 1) remove(top) else hide(top)
            }
            add(id, fragment)
        }
        if (top != null && !addToStack && stack.size > 1) stack.remove(top)
        stack.add(fragment)
    }

    /** Pops a screen; the tab's root stays. The screen below is shown and told it is visible again. */
    fun removeSubFragment(tab: Int, fragment: Fragment) {
        val stack = stacks[tab] ?: return
        if (stack.firstOrNull() === fragment || !stack.remove(fragment)) return
        val top = stack.last()
        transaction {
            remove(fragment)
            show(top)
        }
        (top as? OnSubFragmentVisibleListener)?.onVisibleAgain()
    }

    fun removeAllSubViewFragment(tab: Int) {
        val stack = stacks[tab] ?: return
        if (stack.size <= 1) return
        val removed = stack.subList(1, stack.size).toList()
        stack.removeAll(removed.toSet())
        transaction {
            removed.forEach { remove(it) }
            if (tab == selectedTab) show(stack.first())
        }
    }

    fun getCurrentFragment(tab: Int): Fragment? = stacks[tab]?.lastOrNull()

    fun getRootFragment(tab: Int): Fragment? = stacks[tab]?.firstOrNull()

    fun getSubFragmentCount(tab: Int): Int = stacks[tab]?.size ?: 0
}
