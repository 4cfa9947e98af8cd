package base

import base.BaseRepository

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import repository.AdditionalFieldRepository
import repository.AddressRepository
import repository.ApplyCouponRepository
import repository.BillingRepository
import repository.BookmarkRepository
import repository.CartRepository
import repository.CategoryRepository
import repository.CustomPageRepository
import repository.DefaultErrorRepository
import repository.DetailsRepository
import repository.FieldEditorRepository
import repository.ForgotPasswordRepository
import repository.HomeRepository
import repository.LoginRepository
import repository.MenuRepository
import repository.MyAppsRepository
import repository.MyOrdersRepository
import repository.PageListRepository
import repository.PaymentsRepository
import repository.PostListRepository
import repository.ProductCategoryRepository
import repository.ProductDetailsRepository
import repository.ProductListRepository
import repository.ProfileRepository
import repository.ReviewsRepository
import repository.RewardsRepository
import repository.SettingsRepository
import repository.ShippingRepository
import repository.SplashRepository
import repository.WebviewRepository

import viewmodel.AdditionalFieldViewModel
import viewmodel.AddressViewModel
import viewmodel.ApplyCouponViewModel
import viewmodel.BillingViewModel
import viewmodel.BookmarkViewModel
import app.viewmodels.CartViewModel
import app.viewmodels.CategoryViewModel
import viewmodel.CustomPageViewModel
import app.viewmodels.CustomSearchViewModel
import viewmodel.DefaultErrorViewModel
import viewmodel.DetailsViewModel
import viewmodel.FieldEditorViewModel
import app.viewmodels.FilteredProductListViewModel
import viewmodel.ForgotPasswordViewModel
import viewmodel.HomeViewModel
import viewmodel.LoginViewModel
import viewmodel.MenuViewModel
import viewmodel.MyAppsViewModel
import viewmodel.MyOrdersViewModel
import viewmodel.PageListViewModel
import viewmodel.PaymentsViewModel
import viewmodel.PostListViewModel
import viewmodel.ProductCategoryViewModel
import viewmodel.ProductDetailsViewModel
import viewmodel.ProductListViewModel
import viewmodel.ProfileViewModel
import viewmodel.ReviewsViewModel
import app.viewmodels.RewardsViewModel
import viewmodel.SettingsViewModel
import app.viewmodels.ShippingViewModel
import viewmodel.SplashViewModel
import viewmodel.WebviewViewModel

class ViewModelFactory(
    val repository: BaseRepository,
    val application: Application?
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The result of the when is cast to T unchecked; the branch chosen by isAssignableFrom keeps
     * the cast sound.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {

        // Branches are checked in order and isAssignableFrom also matches supertypes, so a request
        // for a base class takes the first matching subclass branch.
        return when {
            // The cast throws ClassCastException when the factory holds a repository of another
            // type, so each factory instance serves only the view models of its repository.
            modelClass.isAssignableFrom(SplashViewModel::class.java) -> SplashViewModel(
                repository as SplashRepository,
                application!!
            )
            modelClass.isAssignableFrom(MyAppsViewModel::class.java) -> MyAppsViewModel(
                repository as MyAppsRepository
            )
            modelClass.isAssignableFrom(MenuViewModel::class.java) -> MenuViewModel(
                repository as MenuRepository
            )
            modelClass.isAssignableFrom(PageListViewModel::class.java) -> PageListViewModel(
                repository as PageListRepository
            )
            modelClass.isAssignableFrom(PostListViewModel::class.java) -> PostListViewModel(
                repository as PostListRepository
            )
            modelClass.isAssignableFrom(LoginViewModel::class.java) -> LoginViewModel(
                repository as LoginRepository,
                application!!
            )
            modelClass.isAssignableFrom(ForgotPasswordViewModel::class.java) -> ForgotPasswordViewModel(
                repository as ForgotPasswordRepository
            )
            modelClass.isAssignableFrom(ProfileViewModel::class.java) -> ProfileViewModel(
                repository as ProfileRepository
            )
            modelClass.isAssignableFrom(SettingsViewModel::class.java) -> {
                // The repository is only type-checked; the view model takes no arguments
                repository as SettingsRepository
                // The also block builds a MutableLiveData that is never stored, so the returned
                // view model is the plain no-argument instance.
                SettingsViewModel().also { MutableLiveData<Any>() }
            }
            modelClass.isAssignableFrom(DetailsViewModel::class.java) -> DetailsViewModel(
                repository as DetailsRepository
            )
            modelClass.isAssignableFrom(WebviewViewModel::class.java) -> WebviewViewModel(
                repository as WebviewRepository
            )
            modelClass.isAssignableFrom(CustomPageViewModel::class.java) -> CustomPageViewModel(
                repository as CustomPageRepository
            )
            // No repository can back the custom search view model
            modelClass.isAssignableFrom(CustomSearchViewModel::class.java) -> throw ClassCastException()

            modelClass.isAssignableFrom(HomeViewModel::class.java) -> HomeViewModel(
                repository as HomeRepository
            )
            modelClass.isAssignableFrom(CategoryViewModel::class.java) -> CategoryViewModel(
                repository as CategoryRepository
            )
            modelClass.isAssignableFrom(ProductDetailsViewModel::class.java) -> ProductDetailsViewModel(
                repository as ProductDetailsRepository
            )
            modelClass.isAssignableFrom(ProductListViewModel::class.java) -> ProductListViewModel(
                repository as ProductListRepository
            )
            modelClass.isAssignableFrom(ProductCategoryViewModel::class.java) -> ProductCategoryViewModel(
                repository as ProductCategoryRepository
            )
            modelClass.isAssignableFrom(ReviewsViewModel::class.java) -> ReviewsViewModel(
                repository as ReviewsRepository
            )
            modelClass.isAssignableFrom(BillingViewModel::class.java) -> BillingViewModel(
                repository as BillingRepository
            )
            modelClass.isAssignableFrom(ShippingViewModel::class.java) -> ShippingViewModel(
                repository as ShippingRepository
            )
            modelClass.isAssignableFrom(CartViewModel::class.java) -> CartViewModel(
                repository as CartRepository
            )
            modelClass.isAssignableFrom(ApplyCouponViewModel::class.java) -> ApplyCouponViewModel(
                repository as ApplyCouponRepository
            )
            modelClass.isAssignableFrom(RewardsViewModel::class.java) -> RewardsViewModel(
                repository as RewardsRepository
            )
            modelClass.isAssignableFrom(FieldEditorViewModel::class.java) -> FieldEditorViewModel(
                repository as FieldEditorRepository
            )
            modelClass.isAssignableFrom(AddressViewModel::class.java) -> AddressViewModel(
                repository as AddressRepository
            )
            modelClass.isAssignableFrom(AdditionalFieldViewModel::class.java) -> AdditionalFieldViewModel(
                repository as AdditionalFieldRepository
            )
            // This repeats the branch above, which always matches first, so this one is never
            // reached.
            modelClass.isAssignableFrom(AdditionalFieldViewModel::class.java) -> AdditionalFieldViewModel(
                repository as AdditionalFieldRepository
            )
            // Payments is built with a no-argument constructor and then filled in, so every
            // LiveData must be set here before the instance is handed out.
            modelClass.isAssignableFrom(PaymentsViewModel::class.java) -> {
                val paymentsRepository = repository as PaymentsRepository
                PaymentsViewModel().apply {
                    this.repository = paymentsRepository
                    responseData = MutableLiveData()
                    resultData = MutableLiveData()
                    statusData = MutableLiveData()
                    errorData = MutableLiveData()
                }
            }
            modelClass.isAssignableFrom(MyOrdersViewModel::class.java) -> MyOrdersViewModel(
                repository as MyOrdersRepository
            )
            // The filtered product list shares ProductListRepository with the plain product list,
            // so both factories must be given that repository type.
            modelClass.isAssignableFrom(FilteredProductListViewModel::class.java) -> FilteredProductListViewModel(
                repository as ProductListRepository
            )
            // Needs a non-null application, like Splash and Login.
            modelClass.isAssignableFrom(DefaultErrorViewModel::class.java) -> DefaultErrorViewModel(
                repository as DefaultErrorRepository,
                application!!
            )
            modelClass.isAssignableFrom(BookmarkViewModel::class.java) -> BookmarkViewModel(
                repository as BookmarkRepository
            )

            else -> throw IllegalArgumentException("------ViewModel Class not found!")
        } as T
    }
}
