/*
 * Shows a product's reviews page: a star-rating summary, an optional write-review button and a
 * list of reviews that can be pulled to refresh. When the view is created it reads the selected
 * product, the store's default data and its settings, then requests the star summary and the
 * reviews through the view model. Each time the star summary arrives as a success, the Compose
 * content is rebuilt from it. A pull gesture or the activity-wide refresh trigger runs
 * refreshReviews, which stamps a new timestamp into the shared params and requests both again. The
 * rebuilt content then reloads the paged list once, keyed on that timestamp.
 */
package app.ui

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.viewbinding.ViewBinding
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentReviewsNewBinding
import app.obrilix.android.dao.SwitchLambda
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.models.asyncDashboard.Value
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.reviewRating.ReviewRatingData
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import base.BaseFragment
import api.requests.ReviewApiHolder
import app.theme.ShopUtils
import app.theme.ThemeColors
import app.viewmodels.CartStateHolder
import app.viewmodels.PagedSearchViewModel
import java.util.Locale

/**
 * The base class supplies viewModel, binding and remoteDataSource from the three overrides below:
 * the view model class, the inflated binding and the repository built on the network API.
 */
class ReviewsFragmentNew() :
    BaseFragment<PagedSearchViewModel, FragmentReviewsNewBinding, ReviewApiHolder>() {

    /**
     * Scoped to the host activity, so other screens in the same activity share it and can ask this
     * page to refresh through its refreshTrigger.
     */
    private val sharedViewModel: CartStateHolder by activityViewModels()
    /**
     * Must be assigned in onViewCreated before getProductId, the fetch methods or CreateUi run;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mSelectedProduct: Value
    lateinit var defaultData: DefaultData

    /**
     * Theme colors are read once, when the fragment instance is constructed, and stay fixed for
     * its lifetime.
     */
    private val defaultBackgroundColor = AMSThemeColorUtils.getDefaultBackgroundColor()
    private val productDetailBorderColor = AMSThemeColorUtils.getProductDetailBorderColor()
    val productDetailPrimaryColor = AMSThemeColorUtils.getProductDetailPrimaryColor()
    val productDetailSecondaryColor = AMSThemeColorUtils.getProductDetailSecondaryColor()
    val productDetailSecondary2Color = AMSThemeColorUtils.getProductDetailSecondary2Color()
    val productItemBackColor = AMSThemeColorUtils.getProductItemBackColor()
    /**
     * Used only when the theme's heading or paragraph font lookup returns null.
     */
    val fontFamily: FontFamily =
        FontFamily(
            Font(R.font.poppins_medium, FontWeight.Medium),
            Font(R.font.poppins_bold, FontWeight.Bold)
        )

    // True when the store does not require verification, so the review button is shown
    private var verificationRequired: Boolean = true
    /**
     * Set from the store settings in onViewCreated but not read elsewhere in this class.
     */
    var verificationLabelEnabled: Boolean = false
    /**
     * Controls whether the star icon is drawn next to the average rating. It turns false if the
     * rating setting is present with any value other than the string "yes".
     */
    private var showRatingIcon = true
    /**
     * Plain fields, not Compose state: CreateUi gets their values at the moment setContent is
     * called, so a later change shows only after the next star summary arrives.
     */
    var reviewsRequested = false
    var reviewsRefreshing: Boolean = false
    /**
     * Holds the last successful star summary; it is written here and not read anywhere in this
     * class.
     */
    var ratingData: ReviewRatingData? = null
    var reviews: List<Any>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the first element of the pair returned for the selected product is used.
        mSelectedProduct = ApiData.instance.getSelectedProduct().first
        // Throws if no default data is stored, and the next statement throws if the reviews
        // endpoint URL is missing, so the screen needs both.
        defaultData = ApiData.instance.getDefaultData(requireContext())!!
        viewModel.apiUrl =
            defaultData.api_version_info?.api_ams_wc_get_product_reviews?.apiUrl!!
        // The view model keeps this map. refreshReviews later overwrites its timestamp in place,
        // and CreateUi keys its reload effect on that entry.
        viewModel.params = hashMapOf("timestamp" to System.currentTimeMillis(),"product_id" to getProductId())
        val amsTitleBar = binding.amsTitleBar
        amsTitleBar.setLeftButton(AMSTitleBar.LeftButtonType.BACK)
        amsTitleBar.setTitleBarHeading(amsTitleBar.resources.getString(R.string.reviews))
        amsTitleBar.setTitleBarListener {
            // Skipped if the fragment is already detached from its activity.
            activity?.applicationContext?.let { it1 -> navigateBack(it1) }
        }

        binding.newReviewRoot.setBackgroundColor(defaultBackgroundColor.toArgb())

        // Each setting is matched by id and must be a String to count. If an id appears twice, the
        // later entry wins. Verification stays required, meaning the write-review button is shown,
        // unless the setting is absent or its value is exactly "no"; any other value hides the
        // button.
        ApiData.instance.getSettingsData(requireContext())?.forEach {
            when (it.id) {
                "woocommerce_enable_review_rating" -> showRatingIcon = (it.value is String && it.value == "yes")
                "woocommerce_review_rating_verification_label" -> verificationLabelEnabled = (it.value is String && it.value == "yes")
                "woocommerce_review_rating_verification_required" -> verificationRequired = (it.value is String && it.value == "no")
            }
        }

        // The star request goes out unconditionally, while fetchReviews sends nothing when there
        // is no network.
        fetchStarRatings()
        fetchReviews()

        // LiveData passes a value it already holds to a new observer, so if the trigger was set
        // before this view existed, a refresh runs right away.
        sharedViewModel.refreshTrigger.observe(viewLifecycleOwner) {
            refreshReviews()
        }

        viewModel.reviewsData.observe(viewLifecycleOwner) {
            // This only changes the field; the spinner state reaches the UI only through the next
            // setContent call in the star-ratings observer.
            reviewsRefreshing = false
        }
        viewModel.starRatingsData.observe(viewLifecycleOwner) {
            // Any emission, including a failure, hides the spinner, but the content is replaced
            // only on a Success whose value is a ReviewRatingData.
            binding.progressBar.visibility = View.GONE
            // The star summary is in: the page shows it above the paged reviews.
            ((it as? app.obrilix.android.network.Resource.Success<*>)?.value as? ReviewRatingData)?.let { data ->
                ratingData = data
                // setContent replaces the whole composition on each success. It passes the current
                // flags, so after a refresh reviewsRequested is true and the paging reload effect
                // runs.
                binding.composeLayout.setContent { CreateUi(data, reviewsRequested, reviews, reviewsRefreshing) { refreshReviews() } }
            }
        }
    }

    /**
     * The order matters: the timestamp is updated before the star request, so when its result
     * rebuilds the UI, the LaunchedEffect sees a new key and refreshes the paged list.
     */
    fun refreshReviews() {
        reviewsRequested = true
        // The pull-refresh spinner is set to show only when a network is available, since
        // fetchReviews sends nothing offline.
        reviewsRefreshing = ShopUtils.isNetworkAvailable(requireContext())
        viewModel.params["timestamp"] = System.currentTimeMillis()
        // Re-reads the id in case the selected product changed since the params were first built.
        viewModel.params["product_id"] = getProductId()
        fetchStarRatings()
        fetchReviews()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding =
        FragmentReviewsNewBinding.inflate(inflater, container, false)

    override fun getViewModelClass(): Class<PagedSearchViewModel> = PagedSearchViewModel::class.java

    override fun getRepository(): ReviewApiHolder =
        ReviewApiHolder(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun getApplication2(): Application {
        return requireActivity().application
    }

    // region UI

    @Composable
    fun CreateStarRating(rating: Int, progress: Float, count: Int) {
        // Lays out one histogram row: star number, tinted star icon, a fixed 140 dp bar and the
        // count. The weighted spacer pushes the count to the right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                rating.toString(),
                modifier = Modifier.width(5.dp),
                color = productDetailSecondary2Color,
                fontSize = 10.sp,
                fontFamily = AMSFontUtils.getCurrentParagraphFont() ?: fontFamily,
                fontWeight = FontWeight.Medium,
            )
            Image(
                painter = painterResource(id = R.drawable.new_ratings_dummy),
                contentDescription = "Dummy Star",
                modifier = Modifier
                    .padding(horizontal = 3.3.dp, vertical = 0.dp), colorFilter = ColorFilter.tint(
                    color = productDetailSecondaryColor
                )
            )

            // progress is expected as a fraction from 0 to 1 of all star ratings.
            LinearProgressIndicator(
                progress = progress,
                modifier = Modifier
                    .padding(horizontal = 2.7.dp, vertical = 0.dp)
                    .width(140.dp),
                color = Color(176, 176, 176)
            )

            Spacer(modifier = Modifier.weight(1f))

            Text(
                count.toString(),
                color = productDetailSecondary2Color,
                fontSize = 10.sp,
                fontFamily = AMSFontUtils.getCurrentParagraphFont() ?: fontFamily,
                fontWeight = FontWeight.Medium,
            )
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun CreateUi(
        ratingData: ReviewRatingData,
        reviewsRequested: Boolean,
        reviews: List<Any>?,
        reviewRefreshing: Boolean,
        reviewRefresh: () -> Unit,
    ) {
        // Collects the view model's paged reviews flow; items load as the list reads positions.
        val reviewsList = viewModel.reviewsFlow.collectAsLazyPagingItems()

        // reviewsRequested is only set to true after a pull-to-refresh or a shared refresh
        // trigger. Only then is the paging source told to reload. The effect is keyed on the
        // request timestamp, so it runs again for each refresh.
        if (reviewsRequested) {
            LaunchedEffect(viewModel.params["timestamp"]) {
                reviewsList.refresh()
            }
        }

        // Swiping down calls reviewRefresh, which is refreshReviews as passed from the fragment.
        val state =
            rememberPullRefreshState(reviewRefreshing, reviewRefresh)
        Box(Modifier.fillMaxSize().pullRefresh(state)) {
            Column(
                Modifier
                    .fillMaxSize()
                    .background(defaultBackgroundColor)
            ) {
                // Header band: the left 45% holds the average and the review count, and the right
                // 55% holds the five histogram rows.
                Row(modifier = Modifier.background(productItemBackColor)) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 20.dp)
                    ) {
                        Column(
                            modifier = Modifier
                                .weight(0.45f)
                                .padding(
                                    horizontal = 41.dp,
                                    vertical = 22.3.dp
                                ),
                            verticalArrangement = Arrangement.Center
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                val ratingString = mSelectedProduct.average_rating
                                // The average comes from the product, not from ratingData. For
                                // example, an average_rating of "4.25" is shown as 4.3, and a
                                // missing value is shown as 0.0.
                                val rating = parseAverage(ratingString)
                                // remember has no key, so the initial text stays for the life of
                                // this composition. The translation callback then replaces it with
                                // the localized text.
                                var ratingText by remember { mutableStateOf(rating.toString()) }
                                // This call sits in the composable body, so it runs again on every
                                // recomposition of this row.
                                AMSLanguageUtils.downloadLanguageModel(rating.toString()) { ratingText = it }
                                Text(
                                    text = ratingText,
                                    color = productDetailPrimaryColor,
                                    fontSize = 24.sp,
                                    fontFamily = AMSFontUtils.getCurrentHeadingFont() ?: fontFamily,
                                    fontWeight = FontWeight.Bold
                                )

                                if (showRatingIcon) {
                                    Image(
                                        painter = painterResource(id = R.drawable.new_rating),
                                        contentDescription = "Rating",
                                        modifier = Modifier.padding(horizontal = 3.5.dp, vertical = 0.dp)
                                    )
                                }

                            }
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center
                            ) {
                                var reviewCount by remember {
                                    // Formats the total count into the localized review-count
                                    // string. This remembered value is only the fallback shown
                                    // until the translation callback sets reviewCount.
                                    mutableStateOf(getString(R.string.reviews_count, ratingData.total_star_ratings))
                                }
                                AMSLanguageUtils.downloadLanguageStaticModel(
                                    getString(R.string.reviews_count, ratingData.total_star_ratings)
                                ) { reviewCount = it }
                                Text(
                                    reviewCount,
                                    modifier = Modifier
                                        .padding(
                                            start = 0.dp,
                                            top = 0.dp,
                                            end = 10.dp,
                                            bottom = 0.dp
                                        ),
                                    color = productDetailSecondaryColor,
                                    fontSize = 12.sp,
                                    fontFamily = AMSFontUtils.getCurrentParagraphFont() ?: fontFamily,
                                    fontWeight = FontWeight.Medium,
                                )
                            }
                        }
                        Column(
                            modifier = Modifier
                                .weight(0.55f)
                        ) {
                            // Float division gives each bar's share. For example, 3 five-star
                            // ratings out of 12 yields 0.25, a quarter-filled bar labeled 3.
                            CreateStarRating(5, (ratingData.five_star_ratings.toFloat() / ratingData.total_star_ratings), (ratingData.five_star_ratings))
                            CreateStarRating(4 ,(ratingData.four_star_ratings.toFloat() / ratingData.total_star_ratings), (ratingData.four_star_ratings))
                            CreateStarRating(3 ,(ratingData.three_star_ratings.toFloat() / ratingData.total_star_ratings), (ratingData.three_star_ratings))
                            CreateStarRating(2 ,(ratingData.two_star_ratings.toFloat() / ratingData.total_star_ratings), (ratingData.two_star_ratings))
                            CreateStarRating(1 ,(ratingData.one_star_ratings.toFloat() / ratingData.total_star_ratings), (ratingData.one_star_ratings))
                        }
                    }
                }
                // The button is shown unless the verification setting is exactly "no"; its click
                // handler is empty.
                if (verificationRequired) {
                    Box(
                        modifier = Modifier
                            .padding(9.dp)
                            .fillMaxWidth()
                            .background(
                                color = AMSThemeColorUtils.getDefaultImageColor(),
                                shape = RoundedCornerShape(6.dp)
                            )
                            .border(
                                width = 1.dp,
                                color = productDetailBorderColor,
                                shape = RoundedCornerShape(6.dp)
                            )
                            .clickable {

                            }
                            .clip(RoundedCornerShape(6.dp))
                    ) {
                        var text by remember { mutableStateOf(getString(R.string.write_review)) }
                        AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.write_review)) { text = it }
                        // The color in style and the color argument both set the text color;
                        // Compose uses the explicit color argument over the style's color.
                        Text(
                            text = text,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(11.3.dp),
                            color = productDetailSecondaryColor,
                            style = TextStyle(
                                color = AMSThemeColorUtils.getButtonTextColor(
                                    ThemeColors.getButtonTextColor().colorList?.get(0)
                                ),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = AMSFontUtils.getCurrentParagraphFont() ?: fontFamily,
                            )
                        )
                    }
                }

                // A non-null reviews list is rendered directly. Otherwise the branch after ?:
                // renders the paged items.
                reviews?.let { it ->
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(
                            start = 0.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 100.dp
                        )
                    ) {
                        SwitchLambda(it, this@ReviewsFragmentNew).invoke(this)
                    }
                }?:
                kotlin.run {
                    // Bottom padding of 100 dp leaves room below the last review.
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(
                            start = 0.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 100.dp
                        )
                    ) {
                        // Each card reads reviewsList[index], which tells the paging library which
                        // position is being viewed and drives loading of the next page.
                        SwitchLambda(23, reviewsList, this@ReviewsFragmentNew).invoke(this)
                    }
                }
            }

            // Drawn after the Column inside the same Box, so the indicator overlays the top of the
            // content.
            PullRefreshIndicator(refreshing = reviewRefreshing, state = state, modifier = Modifier.align(
                Alignment.TopCenter))
        }


    }

    // Rounds the average rating to one decimal place, 0.0 when missing or invalid
    private fun parseAverage(arg: String?): Double {
        // Stays 0.0 for null, empty or unparsable input. For example, "abc" throws
        // NumberFormatException, which is caught and printed.
        var result = 0.0
        if (!arg.isNullOrEmpty()) {
            try {
                result = String.format(Locale.US, "%.1f", arg.toDouble()).toDouble()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return result
    }

    // endregion

    fun getProductId(): Long{
        // A non-null, non-zero parent_id takes precedence. For example, parent_id 42 with id 7
        // gives 42, while parent_id 0 or null with id 7 gives 7. If both are absent, the !! on id
        // throws.
        return if (mSelectedProduct.parent_id != null && mSelectedProduct.parent_id!=0L) mSelectedProduct.parent_id!! else mSelectedProduct.id!!
    }

    /**
     * Sends the product id only; the timestamp kept in viewModel.params is not included in this
     * request.
     */
    fun fetchReviews(){
        // Offline, no request is made, so reviewsData does not emit from this call.
        if (ShopUtils.isNetworkAvailable(requireContext())) {
            viewModel.getProductReviews(
                defaultData.api_version_info?.api_ams_wc_get_product_reviews?.apiUrl!!,
                hashMapOf("product_id" to getProductId())
            )
        }
    }

    fun fetchStarRatings(){
        // The spinner is hidden again by the starRatingsData observer when a result arrives.
        binding.progressBar.visibility = View.VISIBLE
        // Throws if the star-ratings endpoint URL is missing from the default data.
        viewModel.getStarRatings(
            defaultData.api_version_info?.api_ams_wc_get_product_reviews_star_ratings?.apiUrl!!,
            hashMapOf("product_id" to getProductId())
        )
    }
}
