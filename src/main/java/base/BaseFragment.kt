/*
 * Base for screens that inflate a view binding, get a view model from a repository-backed factory,
 * and route the system back button into overridable navigation handling. onCreate registers the
 * back callback and opens the database and network manager, onCreateView then builds the binding
 * and view model, and onViewCreated, only under HomeActivity, observes the activity-scoped
 * NetworkViewModel and posts onInitialize. The back callback is removed on pause or hide and
 * registered again on resume or show, so only a visible, resumed fragment intercepts back. Helpers
 * that act on the host check or cast its type, skipping the work or printing the exception when it
 * is not the expected activity.
 */
package base

import app.obrilix.android.R
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.obrilix.android.base.AppDatabase
import app.obrilix.android.network.API
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.NetworkManager
import app.obrilix.android.network.RemoteDataSource
import app.obrilix.android.ui.activities.AuthActivity
import app.obrilix.android.ui.activities.HomeActivity
import app.obrilix.android.ui.activities.MainActivity
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.utils.NetworkViewModel
import com.obvomex.baselibrary.viewFragment.OnSubFragmentVisibleListener
import io.sentry.android.core.SentryLogcatAdapter
import app.theme.ShopUtils
import app.theme.ThemeColors
import app.ui.CartFragment
import app.ui.CustomChatFragment
import app.ui.StartupFragment

/**
 * Subclasses supply the binding, the view model class, the repository and the Application;
 * onCreateView casts the first two to B and VM unchecked, so a mismatch only fails later where the
 * value is used as that type.
 */
abstract class BaseFragment<VM : ViewModel, B : ViewBinding, R : BaseRepository> : Fragment(),
    OnSubFragmentVisibleListener {

    var isHiddenFlag = false

    // Network changes reach onNetworkAvailable/onNetworkLost only while this is true.
    var observeNetwork = true

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException, and the same holds for viewModel.
     */
    lateinit var binding: B

    lateinit var viewModel: VM

    // Kotlin callers read the view model as getViewModel(); Java keeps the property getter.
    @JvmName("requireViewModel")
    fun getViewModel(): VM = viewModel

    // Kotlin callers read the binding as getBinding(); Java keeps the property getter.
    @JvmName("requireBinding")
    fun getBinding(): B = binding
    /**
     * database and networkManager are assigned in onCreate, so they are ready before onCreateView
     * and any subclass view code.
     */
    lateinit var database: AppDatabase

    lateinit var networkManager: NetworkManager

    /**
     * Created once in onCreate and reused: the lifecycle methods below remove and re-add this same
     * instance instead of making new ones.
     */
    var backPressCallback: OnBackPressedCallback? = null

    val remoteDataSource = RemoteDataSource()
    abstract fun getApplication2(): Application

    // Return types are the widest the screens declare (ViewBinding?, Class<*>, BaseRepository);
    // onCreateView casts the results to B and VM.
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding?


    abstract fun getViewModelClass(): Class<*>

    abstract fun getRepository(): BaseRepository

    /**
     * Final so every screen goes through the same binding and view model setup; subclasses
     * customise it only through the abstract providers.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        //  Initialize binding
        binding = inflateBinding(inflater, container) as B
        // getRepository and getApplication2 are called on every view creation, even when a view
        // model already exists.
        val factory = ViewModelFactory(getRepository(), getApplication2())
        // The provider is scoped to this fragment, so after a view is recreated the existing view
        // model is returned and the factory is not used again.
        viewModel = ViewModelProvider(this, factory)[getViewModelClass() as Class<VM>]

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //  Attach dispatcher for back button behaviour
        backPressCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleNavigationArguments()
            }
        }
        // Tied to this fragment's lifecycle; the dispatcher gives a back press to the most
        // recently added enabled callback first, so adding this one puts the fragment on top.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback!!)
        database = AppDatabase.getDatabase(requireContext())
        networkManager = NetworkManager(requireContext())
    }

    final override fun onDestroy() {
        super.onDestroy()
        SentryLogcatAdapter.e("BaseFragment", javaClass.name + " -> DESTROYED")
        // Drops the callback explicitly so it cannot keep handling back presses for a destroyed
        // fragment.
        backPressCallback?.remove()
    }

    override fun onDetach() {
        super.onDetach()
        SentryLogcatAdapter.e("BaseFragment", javaClass.name + " -> DETACHED")
    }
    /**
     * Hiding a fragment does not pause it, so this hook is what keeps a hidden fragment from
     * intercepting back.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Enable back dispatcher only when visible
        if (!hidden) {
            backPressCallback?.let {
                requireActivity().onBackPressedDispatcher.addCallback(this, it)
            }
        } else {
            // Disable callback
            backPressCallback?.remove()
        }
    }
    override fun onPause() {
        super.onPause()
        ShopUtils.currencyCode = ""
        SentryLogcatAdapter.e("BaseFragment", javaClass.name + " -> PAUSED")

        // Removed on pause; onResume adds it back only if the fragment is still visible.
        backPressCallback?.remove()
    }

    override fun onResume() {
        super.onResume()
        ShopUtils.currencyCode = javaClass.name
        SentryLogcatAdapter.e("BaseFragment", javaClass.name + " -> RESUMED")
        //  Only attach if added
        if (isAdded && !isHidden) {
            backPressCallback?.let {
                requireActivity().onBackPressedDispatcher.addCallback(this, it)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        SentryLogcatAdapter.e("BaseFragment", javaClass.name + " -> STARTED")
    }

    override fun onStop() {
        super.onStop()
        SentryLogcatAdapter.e("BaseFragment", javaClass.name + " -> STOPPED")
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SentryLogcatAdapter.e("BaseFragment", javaClass.name + " -> VIEW CREATED")

        // Under any other host the network observer is not attached and onInitialize is never
        // called.
        if (isAdded && requireActivity() is HomeActivity) {
            val networkViewModel = ViewModelProvider(requireActivity())[NetworkViewModel::class.java]
            // Observing with viewLifecycleOwner ends delivery when the view is destroyed, so a
            // recreated view registers a new observer instead of stacking old ones.
            networkViewModel?.networkConnection?.observe(
                this.viewLifecycleOwner,
                DelegatingObserver(androidx.room.e(this, 6), 0)
            )

            // Posting runs onInitialize on a later main-thread turn, after any subclass code that
            // follows super.onViewCreated has finished.
            view.post {
                onInitialize()
            }
        }

    }
    /**
     * The chat float is hidden while the chat screen itself is visible and shown for every other
     * screen; nothing happens outside HomeActivity.
     */
    override fun onVisibleAgain() {
        Log.d(javaClass.name,"Visible-------------------------------")
        if(this is CustomChatFragment){
            if (requireActivity() is HomeActivity) (requireActivity() as HomeActivity).updateChatFloatVisibility(
                View.GONE
            )
        }else{
            if (requireActivity() is HomeActivity) (requireActivity() as HomeActivity).updateChatFloatVisibility(
                View.VISIBLE

            )
        }

        if(this is CartFragment){
            if (requireActivity() is HomeActivity) (requireActivity()
                    as HomeActivity).updateBottomBarVisibility()
        }
    }

    open fun onInitialize() {}

    // Called when connectivity drops while observeNetwork is true.
    open fun onNetworkLost() {}

    open fun onSetup() {}

    /**
     * Trace: no arguments or no "fromBottom" key removes this fragment from HomeActivity;
     * "fromBottom" false does the same; true asks HomeActivity to confirm exit or finishes a
     * MainActivity task. Any exception skips onAfterNavigation and is only printed.
     */
    open fun handleNavigationArguments() {
        val args = arguments
        try {
            if (args != null && args.containsKey("fromBottom")) {
                val data = args.getBoolean("fromBottom")
                if (isAdded) {
                    if (!data) {
                        notifyHomeActivity()
                    } else {
                         // If the host is neither activity, both casts fail and the second
                         // exception reaches the outer catch.
                         try{
                             if (requireActivity() is HomeActivity) (requireActivity() as HomeActivity).confirmExit()
                               else (requireActivity() as MainActivity).finishAffinity()
                         }catch(e: Exception){
                           (requireActivity() as MainActivity).finishAffinity()
                         }
                    }

                }
            } else {
                notifyHomeActivity()
            }
            // Runs after both branches, including when the fragment is no longer added and nothing
            // was done.
            onAfterNavigation()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    open fun onAfterNavigation() {}

    fun notifyHomeActivity() {
        if (isAdded && requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).removeFragment(this)
        }
    }

    fun navigateBack(context: Context?) {
        if (isAdded && context is HomeActivity) {
            context.refreshMenu()
        }
    }

    fun updateHomeState(context: Context?) {
        if (isAdded && context is HomeActivity) {
            context.updateBottomBarVisibility()
        }
    }

    // ---------- NETWORK CHECK ----------
    fun ensureLoggedIn(context: Context?, fragment: BaseFragment<*, *, *>): Boolean {
        // The fragment is recorded on every call, whether or not the network check passes.
        ApiData.getInstance().setLastUsedFragment(fragment)

        // Falls back to this fragment's own context when none is given, which throws if the
        // fragment is not attached.
        if (!ShopUtils.isNetworkAvailable(context ?: requireContext())) {
            // With offline mode on or the APPETIZE_BUILD flag set, no screen is shown, but false
            // is still returned.
            if ((requireActivity() is HomeActivity) && !ThemeColors.offlineModeEnabled && !API.APPETIZE_BUILD) {
                (requireActivity() as HomeActivity).addFragment(StartupFragment(), true)
                (requireActivity() as HomeActivity).refreshMenu()
            }
            return false
        }
        return true
    }

    /**
     * ensureLoggedIn always runs first, so its side effects happen even in offline mode. Example:
     * offline with offlineModeEnabled true gives false, then true overall.
     */
    fun checkAccess(context: Context?, fragment: BaseFragment<*, *, *>): Boolean {
        return ensureLoggedIn(context, fragment) || ThemeColors.offlineModeEnabled
    }

    // ---------- TITLE BAR ----------
    fun setTitleBar(leftButton: AMSTitleBar.LeftButtonType, fragment: Fragment) {
        try {
            // Casts without checking; under any other host the ClassCastException is caught and
            // printed.
            if (isAdded) (requireActivity() as HomeActivity).onTitleBarLeftClick(
                leftButton, fragment
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * HomeActivity and AuthActivity show the fragment through their own methods; MainActivity adds
     * it to main_container on the back stack. A null fragment on the last two paths throws and is
     * caught.
     */
    fun openFragment(fragment: Fragment?) {

            try {
                if (isAdded) {
                    if (requireActivity() is HomeActivity) {
                        (requireActivity() as HomeActivity).addFragment(fragment, true)
                    } else if (requireActivity() is MainActivity) {
                        val fragmentManager =
                            (requireActivity() as MainActivity).supportFragmentManager
                        val transaction = fragmentManager.beginTransaction()
                        transaction.add(R.id.main_container, fragment!!)
                        transaction.addToBackStack(null)
                        // Skipping commit after state is saved avoids an IllegalStateException,
                        // but the transaction is then dropped.
                        if (!fragmentManager.isStateSaved()) transaction.commit()
                    } else if (requireActivity() is AuthActivity)  (requireActivity() as AuthActivity).showFragment(fragment!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }



    }

}
