/*
 * Lists recent blog posts as bordered cards with an image, a title and an optional publish date.
 * The adapter only creates RecentBlogViewHolder instances and passes each post to setView, which
 * does all the binding. The holder remembers its pending image request and the post it last bound,
 * so work left over from an earlier bind is cancelled or ignored when the view is recycled. A
 * debounced tap sends the post to onBlogSelected.
 */
package product.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.obrilix.android.databinding.LayoutItemRecentBlogsBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.models.asyncDashboard.Value
import app.theme.ShopUtils
import app.ui.HomeFragmentCallback
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSViewUtils

class RecentBlogsAdapter(
    private val context: Context,
    private val recentBlogs: List<Value>,
    private val onBlogSelected: HomeFragmentCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return recentBlogs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as RecentBlogViewHolder).setView(
            context,
            recentBlogs[position],
            onBlogSelected
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            LayoutItemRecentBlogsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecentBlogViewHolder(binding)
    }
}

class RecentBlogViewHolder(val binding: LayoutItemRecentBlogsBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * imageDisposable is the last enqueued image request. boundBlog is the post most recently
     * passed to setView and is compared by identity in the title callback.
     */
    private var imageDisposable: coil.request.Disposable? = null
    private var boundBlog: Value? = null

    fun setView(
        context: Context,
        recentBlog: Value,
        onBlogSelected: HomeFragmentCallback
    ) {
        val defaultData = ApiData.getInstance().getDefaultData(context)

        // A new drawable is built on every bind: a rectangle with 20px corners, filled with the
        // block color and outlined with a 3px stroke in the separator color.
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(AMSThemeColorUtils.homeBlockColor.toArgb())
        drawable.setStroke(3, AMSThemeColorUtils.homeSepartor.toArgb())
        drawable.cornerRadius = 20f

        binding.cvParent.background = drawable

        // With no image URL, any earlier request is disposed so it cannot later draw another
        // post's image into this recycled view, and the placeholder is shown.
        if (recentBlog.featuredImageSource.isNullOrEmpty()) {
            imageDisposable?.dispose()
            imageDisposable = null
            binding.ivRecentBlog.setImageResource(AMSThemeColorUtils.placeHolderImage)
        } else {
            val imageLoader = Coil.imageLoader(binding.ivRecentBlog.context)
            // The placeholder shows while loading and also on error, and the loaded image gets
            // 10px rounded corners.
            val request = ImageRequest.Builder(binding.ivRecentBlog.context)
                .data(recentBlog.featuredImageSource)
                .target(binding.ivRecentBlog)
                .placeholder(AMSThemeColorUtils.placeHolderImage)
                .transformations(RoundedCornersTransformation(10f))
                .error(
                    ResourcesCompat.getDrawable(
                        context.resources,
                        AMSThemeColorUtils.placeHolderImage,
                        null
                    )
                )
                .build()

            imageDisposable = imageLoader.enqueue(request)
        }

        binding.tvRecentBlogTitle.text =
            Html.fromHtml(recentBlog.title.rendered ?: "", Html.FROM_HTML_MODE_LEGACY).toString()

        boundBlog = recentBlog
        // The callback only writes the title if this holder still shows the same post, so a late
        // result for a previous binding does not overwrite the current title.
        AMSLanguageUtils.downloadLanguageModel(
            Html.fromHtml(recentBlog.title.rendered ?: "", Html.FROM_HTML_MODE_LEGACY).toString()
        ) { langText ->
            if (boundBlog === recentBlog) {
                binding.tvRecentBlogTitle.text = langText
            }
        }

        binding.tvRecentBlogTitle.setTextColor(AMSThemeColorUtils.defaultPrimaryColor.toArgb())
        val show_publish_date = defaultData.theme?.app_settings?.post_settings?.show_publish_date_for_listing
        // Only a value of exactly 1 shows the date. Null or any other value clears the text, so a
        // recycled holder does not keep an older post's date.
        if (show_publish_date == 1) {

            val formattedDate = ShopUtils.formatDate(recentBlog.date, ShopUtils.convertPhpDateFormat(defaultData.date_format ?: "F j, Y"))
            binding.tvRecentBlogDate.text = formattedDate

        } else {
            binding.tvRecentBlogDate.text = null
        }

        if (AMSFontUtils.hasDynamicFonts) {
            binding.tvRecentBlogTitle.typeface = AMSFontUtils.currentHeadingTypeface
            binding.tvRecentBlogDate.typeface = AMSFontUtils.currentParagraphTypeface
        }

        AMSViewUtils.setDebouncedClickListener(binding.cvParent) {
            onBlogSelected(recentBlog)
        }
    }
}
