/*
 * Builds the app's view models from one shared repository and an optional Application, for use by
 * ViewModelProvider. create checks the requested class against each known view model in turn and
 * takes the first branch whose class is assignable to it. That branch casts the repository to the
 * concrete type its view model needs. A caller must pair each view model with a factory holding
 * the matching repository type. It must also pass a non-null Application for the three view models
 * that take one. Otherwise construction fails at runtime, with a ClassCastException or
 * NullPointerException, rather than at compile time.
 */
package base

import base.BaseRepository

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import api.requests.AccountApiHolder
import api.requests.ApiDataSource
import api.requests.ApiDataSourceLite
import api.requests.AppRepository
import api.requests.BillingRepository
import api.requests.BookmarkRepository
import api.requests.BookmarkRepository2
import api.requests.BookmarkRepository3
import api.requests.CheckoutRepository
import api.requests.ContentRepository
import api.requests.CouponApiHolder
import api.requests.GuestApiRepository
import api.requests.InitRepository
import api.requests.ListRepository
import api.requests.LoginApiHolder
import api.requests.MainRepository
import api.requests.MenuRepository
import api.requests.MiscApiHolder
import api.requests.MyAppsRepository
import api.requests.OrderRepository
import api.requests.PageRepository
import api.requests.PostListDataSource
import api.requests.ProductRepository
import api.requests.RemoteRepository
import api.requests.ReviewApiHolder
import api.requests.RewardsApiHolder
import api.requests.ShippingRepository
import api.requests.ShopRepository
import api.requests.UserApiRepository
import api.requests.UserProfileApiHolder

import app.viewmodels.AccountViewModel
import app.viewmodels.DetailViewModel
import app.viewmodels.SingleValueViewModel
import viewmodels.UserProfileViewModel
import viewmodels.PostViewModel as BookmarkViewModel
import app.viewmodels.CartViewModel2
import app.viewmodels.CartViewModel
import app.viewmodels.CategoryViewModel
import app.viewmodels.ReviewViewModel
import app.viewmodels.DashboardViewModel
import app.viewmodels.PostViewModel
import app.viewmodels.CountryStatesViewModel
import app.viewmodels.FilteredProductListViewModel
import app.viewmodels.CountryViewModel
import app.viewmodels.WishListViewModel2
import app.viewmodels.CheckoutViewModel
import app.viewmodels.ListViewModel
import app.viewmodels.PagingViewModel
import app.viewmodels.SearchPagingViewModel
import app.viewmodels.PagedListViewModel
import app.viewmodels.OrdersViewModel
import app.viewmodels.CheckoutViewModel2
import app.viewmodels.PostsViewModel
import app.viewmodels.UrlViewModel
import app.viewmodels.ProductViewModel
import app.viewmodels.WishListViewModel
import app.viewmodels.PagedSearchViewModel
import app.viewmodels.RewardsViewModel
import app.viewmodels.EmptyViewModel
import app.viewmodels.ShippingViewModel
import app.viewmodels.ShopViewModel

/**
 * The repository is typed only as BaseRepository, and each branch narrows it with a cast that is
 * checked only at runtime. A factory instance can therefore serve only the view models whose
 * repository type it actually holds.
 */
class ViewModelFactory(
    val repository: BaseRepository,
    val application: Application?
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The suppression covers the final cast of the built instance to T, which the compiler cannot
     * verify because T is erased at runtime.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Branch order matters. isAssignableFrom(X) is true when the requested class is X or a
        // supertype of X, so a request for a class that several listed view models extend is
        // answered by whichever is listed first. A class that matches no branch ends in
        // IllegalArgumentException.
        return when {
            // application!! throws if the factory was built with a null Application, so this view
            // model needs a factory that was given one.
            modelClass.isAssignableFrom(ShopViewModel::class.java) -> ShopViewModel(
                repository as InitRepository,
                application!!
            )
            modelClass.isAssignableFrom(PagingViewModel::class.java) -> PagingViewModel(
                repository as MyAppsRepository
            )
            modelClass.isAssignableFrom(ListViewModel::class.java) -> ListViewModel(
                repository as MenuRepository
            )
            modelClass.isAssignableFrom(PagedListViewModel::class.java) -> PagedListViewModel(
                repository as ContentRepository
            )
            modelClass.isAssignableFrom(PostsViewModel::class.java) -> PostsViewModel(
                repository as BookmarkRepository3
            )
            // This branch also needs a non-null Application.
            modelClass.isAssignableFrom(CheckoutViewModel::class.java) -> CheckoutViewModel(
                repository as LoginApiHolder,
                application!!
            )
            modelClass.isAssignableFrom(CountryViewModel::class.java) -> CountryViewModel(
                repository as GuestApiRepository
            )
            modelClass.isAssignableFrom(CartViewModel::class.java) -> CartViewModel(
                repository as ApiDataSourceLite
            )
            modelClass.isAssignableFrom(EmptyViewModel::class.java) -> {
                // The repository is only type-checked; the view model takes no arguments
                repository as MiscApiHolder
                EmptyViewModel().also { MutableLiveData<Any>() }
            }
            modelClass.isAssignableFrom(PostViewModel::class.java) -> PostViewModel(
                repository as BookmarkRepository
            )
            // One view model serves both the webview and the custom page screens.
            modelClass.isAssignableFrom(ReviewViewModel::class.java) -> ReviewViewModel(
                repository as PageRepository
            )

            modelClass.isAssignableFrom(WishListViewModel2::class.java) -> WishListViewModel2(
                repository as ApiDataSource
            )
            modelClass.isAssignableFrom(CategoryViewModel::class.java) -> CategoryViewModel(
                repository as PostListDataSource
            )
            modelClass.isAssignableFrom(ProductViewModel::class.java) -> ProductViewModel(
                repository as ProductRepository
            )
            // WishListViewModel and FilteredProductListViewModel both cast to UserApiRepository,
            // so one factory holding that repository can build either.
            modelClass.isAssignableFrom(WishListViewModel::class.java) -> WishListViewModel(
                repository as UserApiRepository
            )
            modelClass.isAssignableFrom(UrlViewModel::class.java) -> UrlViewModel(
                repository as ShopRepository
            )
            modelClass.isAssignableFrom(PagedSearchViewModel::class.java) -> PagedSearchViewModel(
                repository as ReviewApiHolder
            )
            modelClass.isAssignableFrom(UserProfileViewModel::class.java) -> UserProfileViewModel(
                repository as BillingRepository
            )
            modelClass.isAssignableFrom(ShippingViewModel::class.java) -> ShippingViewModel(
                repository as ShippingRepository
            )
            modelClass.isAssignableFrom(CartViewModel2::class.java) -> CartViewModel2(
                repository as MainRepository
            )
            modelClass.isAssignableFrom(SingleValueViewModel::class.java) -> SingleValueViewModel(
                repository as CouponApiHolder
            )
            modelClass.isAssignableFrom(RewardsViewModel::class.java) -> RewardsViewModel(
                repository as RewardsApiHolder
            )
            modelClass.isAssignableFrom(CountryStatesViewModel::class.java) -> CountryStatesViewModel(
                repository as CheckoutRepository
            )
            modelClass.isAssignableFrom(DetailViewModel::class.java) -> DetailViewModel(
                repository as UserProfileApiHolder
            )
            modelClass.isAssignableFrom(AccountViewModel::class.java) -> AccountViewModel(
                repository as AccountApiHolder
            )
            modelClass.isAssignableFrom(AccountViewModel::class.java) -> AccountViewModel(
                repository as AccountApiHolder
            )
            modelClass.isAssignableFrom(CheckoutViewModel2::class.java) -> {
                // The repository is bound to a local first because, inside apply, an unqualified
                // repository would refer to the view model's own property rather than the
                // factory's.
                val paymentsRepository = repository as OrderRepository
                // CheckoutViewModel2 takes no constructor arguments, so its repository and its
                // four LiveData holders are assigned here. All five are set before any caller
                // receives the instance.
                CheckoutViewModel2().apply {
                    this.repository = paymentsRepository
                    paymentMethodResponse = MutableLiveData()
                    result = MutableLiveData()
                    details = MutableLiveData()
                    status = MutableLiveData()
                }
            }
            modelClass.isAssignableFrom(SearchPagingViewModel::class.java) -> SearchPagingViewModel(
                repository as ListRepository
            )
            // The filtered product list shares UserApiRepository with the plain product list,
            // so both factories must be given that repository type.
            modelClass.isAssignableFrom(FilteredProductListViewModel::class.java) -> FilteredProductListViewModel(
                repository as UserApiRepository
            )
            // Like the Shop and Checkout branches, this throws if the factory's Application is
            // null.
            modelClass.isAssignableFrom(DashboardViewModel::class.java) -> DashboardViewModel(
                repository as RemoteRepository,
                application!!
            )
            // BookmarkViewModel is the import alias for viewmodels.PostViewModel, a different
            // class from the app.viewmodels.PostViewModel matched earlier, so each gets its own
            // repository type.
            modelClass.isAssignableFrom(BookmarkViewModel::class.java) -> BookmarkViewModel(
                repository as BookmarkRepository2
            )
            modelClass.isAssignableFrom(OrdersViewModel::class.java) -> OrdersViewModel(
                repository as AppRepository
            )

            else -> throw IllegalArgumentException("------ViewModel Class not found!")
        } as T
    }
}
