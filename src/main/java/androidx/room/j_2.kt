/*
 * Runs one of several no-argument actions on a captured object, chosen by the integer fixed at
 * construction. Cases 4–6 return the capture itself or an iterator over it. Cases 7–9 and the
 * fallback drive activity or fragment navigation and return Unit. Cases 10–19 read a renderer's
 * fields and build the matching adapter, so each call creates a new adapter from the renderer's
 * values at that moment. The capture must have the type its case casts to, or the call throws
 * ClassCastException.
 */
package androidx.room

import androidx.fragment.app.Fragment

import adapters.BannerAdapter
import adapters.BlogAdapter
import adapters.CategoryAdapter
import adapters.GridAdapter
import adapters.MyAppsAdapter
import adapters.PageAdapter
import adapters.PostAdapter
import adapters.ProductAdapter
import adapters.ProductListAdapter
import adapters.TextAdapter
import app.obrilix.android.ui.activities.AuthActivity
import app.obrilix.android.ui.activities.HomeActivity
import app.obrilix.android.ui.activities.MainActivity
import fragments.ExitFragment
import app.ui.MyAppsFragment
import app.ui.WishListFragment
import renderers.BannerRenderer
import renderers.BlogRenderer
import renderers.CategoryRenderer
import renderers.GridRenderer
import renderers.MyAppsRenderer
import renderers.PageRenderer
import renderers.PostRenderer
import renderers.ProductListRenderer
import renderers.ProductRenderer
import renderers.TextRenderer

// No-argument function over a captured value whose body is selected by [assign].
class j_2(
    private val capture: Object,
    private val assign: Int
) : Function0<Object> {
    override fun invoke(): Object {
        when (assign) {
            4 -> {
                // Iterates the array's elements in index order.
                return (capture as Array<*>).iterator() as Object
            }

            5 -> {
                return (capture as List<*>).iterator() as Object
            }

            6 -> {
                return capture
            }

            7 -> {
                // The branch depends on which fragment is current when the function runs, not when
                // it was created.
                val activity = capture as AuthActivity
                val current = activity.currentFragment
                // Refresh the list in place when the apps screen is already shown.
                if (current is MyAppsFragment) {
                    current.binding.amsMyApp.onRefreshApps()
                } else {
                    activity.showMyApps()
                }
                return Unit as Object
            }

            8 -> {
                val activity = capture as MainActivity
                // Haptic feedback is triggered on the allAps view first, then the all-apps screen
                // is opened.
                activity.allAps.performHapticFeedback(0)
                activity.openAllApps()
                return Unit as Object
            }

            // finishAffinity closes the host activity together with the activities below it in the
            // task that share its affinity.
            9 -> {
                (capture as ExitFragment).requireActivity().finishAffinity()
                return Unit as Object
            }

            10 -> {
                val renderer = capture as GridRenderer
                // Arguments are positional, so their order must match GridAdapter's constructor;
                // swapping two fields of the same type would compile but feed the wrong values.
                return GridAdapter(
                    renderer.section,
                    renderer.title,
                    renderer.settings,
                    renderer.listener,
                    renderer.showTitle,
                    renderer.showViewAll,
                    renderer.isHorizontal,
                    renderer.items,
                    renderer.selectedItems,
                    renderer.subtitle
                ) as Object
            }

            11 -> {
                val renderer = capture as CategoryRenderer
                // This adapter receives the renderer's styles rather than an item list.
                return CategoryAdapter(
                    renderer.section,
                    renderer.title,
                    renderer.settings,
                    renderer.listener,
                    renderer.styles
                ) as Object
            }

            12 -> {
                val renderer = capture as BannerRenderer
                // Interval, auto-scroll and indicator settings are copied from the renderer when
                // the adapter is built; later changes on the renderer do not reach this adapter
                // instance.
                return BannerAdapter(
                    renderer.section,
                    renderer.title,
                    renderer.settings,
                    renderer.interval,
                    renderer.autoScroll,
                    renderer.showIndicator,
                    renderer.items
                ) as Object
            }

            13 -> {
                val renderer = capture as MyAppsRenderer
                // The apps adapter needs only section, title and listener, with no settings.
                return MyAppsAdapter(
                    renderer.section,
                    renderer.title,
                    renderer.listener
                ) as Object
            }

            14 -> {
                val renderer = capture as PageRenderer
                return PageAdapter(
                    renderer.section,
                    renderer.title,
                    renderer.settings,
                    renderer.subtitle,
                    renderer.listener
                ) as Object
            }

            15 -> {
                val renderer = capture as BlogRenderer
                return BlogAdapter(
                    renderer.section,
                    renderer.title,
                    renderer.settings,
                    renderer.listener
                ) as Object
            }

            16 -> {
                val renderer = capture as PostRenderer
                // The !! makes a null defaultData throw NullPointerException here, so the adapter
                // is never built without default data; cases 17 and 19 share this rule.
                return PostAdapter(
                    renderer.section,
                    renderer.title,
                    renderer.settings,
                    renderer.defaultData!!,
                    renderer.listener,
                    renderer.showTitle,
                    renderer.showViewAll
                ) as Object
            }

            17 -> {
                val renderer = capture as ProductRenderer
                // Same non-null requirement on defaultData as the post case.
                return ProductAdapter(
                    renderer.section,
                    renderer.title,
                    renderer.settings,
                    renderer.defaultData!!,
                    renderer.listener,
                    renderer.showTitle,
                    renderer.showViewAll
                ) as Object
            }

            18 -> {
                val renderer = capture as TextRenderer
                return TextAdapter(
                    renderer.section,
                    renderer.title,
                    renderer.settings
                ) as Object
            }

            19 -> {
                val renderer = capture as ProductListRenderer
                // Same as the product case, with the subtitle added as the last argument.
                return ProductListAdapter(
                    renderer.section,
                    renderer.title,
                    renderer.settings,
                    renderer.defaultData!!,
                    renderer.listener,
                    renderer.showTitle,
                    renderer.showViewAll,
                    renderer.subtitle
                ) as Object
            }

            else -> {
                // requireActivity throws IllegalStateException if the fragment is not attached,
                // and the cast throws if the host is not a HomeActivity.
                val activity = (capture as Fragment).requireActivity() as HomeActivity
                // A fresh ProductListFragment is created on every call, so repeated invocations
                // open separate instances.
                val fragment = ProductListFragment()
                activity.openFragment(fragment, true)
                return Unit as Object
            }
        }
    }
}
