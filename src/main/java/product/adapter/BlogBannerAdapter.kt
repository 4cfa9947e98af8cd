/*
 * Shows blog posts as banner items, each with a featured image, a title and a publish date, and
 * reports a tap on an item to onBlogSelected. Coil loads the image, and BlogImageListener resizes
 * the view once it arrives. Title and date go through AMSLanguageUtils.downloadLanguageModel,
 * whose callbacks are BlogTextSetter objects that write the title for kind 0 and the date for kind
 * 1.
 */
package product.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.RecyclerView
import app.obrilix.android.databinding.LayoutItemBlogBannerBinding
import app.obrilix.android.network.models.asyncDashboard.Value
import app.theme.ThemeColors
import app.theme.ShopUtils
import app.ui.HomeFragmentCallback
import coil.Coil
import coil.request.ImageRequest
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils

class BlogBannerAdapter(
    private val blogs: List<Value>,
    private val onBlogSelected: HomeFragmentCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return blogs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bannerHolder = holder as BlogBannerViewHolder
        val blog = blogs[position]
        val binding = bannerHolder.binding

        // The request targets ivBlog, so Coil draws the result into that view; the listener only
        // adjusts its height.
        val imageLoader = Coil.imageLoader(binding.ivBlog.context)
        val request = ImageRequest.Builder(binding.ivBlog.context)
            .data(blog.featuredImageSource)
            .target(binding.ivBlog)
            .placeholder(AMSThemeColorUtils.placeHolderImage)
            .listener(BlogImageListener(bannerHolder))
            .placeholder(AMSThemeColorUtils.placeHolderImage)
            .build()
        imageLoader.enqueue(request)

        // fromHtml strips tags and decodes entities, so a title rendered as "Tips &amp; Tricks"
        // shows as "Tips & Tricks"; a null title gives an empty string. The plain text is set now
        // and passed on for the language callback to replace.
        binding.tvBlogTitle.text =
            Html.fromHtml(blog.title.rendered ?: "", Html.FROM_HTML_MODE_LEGACY).toString()
        AMSLanguageUtils.downloadLanguageModel(
            Html.fromHtml(blog.title.rendered ?: "", Html.FROM_HTML_MODE_LEGACY).toString(),
            BlogTextSetter(bannerHolder, 0)
        )

        // The date pattern is PHP-style, taken from the default data with "F j, Y" as fallback,
        // and is converted before formatting. Only the callback writes the date view.
        val dateFormat = ThemeColors.defaultData?.date_format ?: "F j, Y"
        AMSLanguageUtils.downloadLanguageModel(
            ShopUtils.formatDate(blog.date, ShopUtils.convertPhpDateFormat(dateFormat)),
            BlogTextSetter(bannerHolder, 1)
        )

        binding.llBlogBannerItem.setBackgroundColor(AMSThemeColorUtils.defaultBackgroundColor.toArgb())
        binding.tvBlogTitle.setTextColor(AMSThemeColorUtils.defaultPrimaryColor.toArgb())

        if (AMSFontUtils.hasDynamicFonts) {
            binding.tvBlogTitle.typeface = AMSFontUtils.currentParagraphTypeface
            binding.tvBlogDate.typeface = AMSFontUtils.currentParagraphTypeface
        }

        binding.llBlogBannerItem.setOnClickListener {
            onBlogSelected(blog)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            LayoutItemBlogBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BlogBannerViewHolder(binding)
    }
}
