/*
 * Shows a fixed list of blog posts as cards, each with a featured image, title, date and click
 * handler. Images load through Coil, and ImageLoadListener loads the placeholder if a request
 * fails. The title is shown stripped of HTML and is then replaced by AMSLanguageUtils callback
 * text, provided the card still shows that post. The card background, text colour and fonts come
 * from the current theme settings on every bind.
 */
package product.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.RecyclerView
import app.obrilix.android.databinding.LayoutItemPopularBlogBinding
import app.obrilix.android.network.models.asyncDashboard.Value
import app.theme.ShopUtils
import app.theme.ThemeColors
import app.ui.HomeFragmentCallback
import coil.Coil
import coil.request.ImageRequest
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSViewUtils.setDebouncedClickListener

class PopularBlogAdapter(
    private val blogs: List<Value>,
    private val blogSelectedListener: HomeFragmentCallback
) : RecyclerView.Adapter<PopularBlogViewHolder>() {

    override fun getItemCount(): Int {
        return blogs.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularBlogViewHolder {
        val binding = LayoutItemPopularBlogBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return PopularBlogViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PopularBlogViewHolder, position: Int) {
        val popularBlog = blogs[position]
        holder.binding.apply {
            val imageLoader = Coil.imageLoader(ivGridPost.context)
            // The placeholder covers the wait while loading; on failure, ImageLoadListener loads
            // the placeholder into the same view as a new request.
            val request = ImageRequest.Builder(ivGridPost.context)
                .data(popularBlog.featuredImageSource)
                .target(ivGridPost)
                .placeholder(AMSThemeColorUtils.placeHolderImage)
                .listener(
                    ImageLoadListener(holder)
                )
                .build()
            imageLoader.enqueue(request)

            tvGridPostDescription.text = Html.fromHtml(
                popularBlog.title.rendered ?: "", Html.FROM_HTML_MODE_COMPACT
            ).toString()
            // The tag guards the callback below: if the holder has been rebound to another post,
            // the late text is dropped instead of overwriting the new title.
            tvGridPostDescription.tag = popularBlog
            AMSLanguageUtils.downloadLanguageModel(
                Html.fromHtml(
                    popularBlog.title.rendered ?: "", Html.FROM_HTML_MODE_COMPACT
                ).toString()
            ) { if (holder.binding.tvGridPostDescription.tag === popularBlog) holder.binding.tvGridPostDescription.text = it }


            tvGridPostDescription.setTextColor(AMSThemeColorUtils.defaultPrimaryColor.toArgb())

            // Without default data, the PHP pattern "F j, Y" is used; ShopUtils converts it before
            // formatting the post date.
            tvGridDate.text = ShopUtils.formatDate(
                popularBlog.date,
                ShopUtils.convertPhpDateFormat(
                    ThemeColors.defaultData?.date_format ?: "F j, Y"
                )
            )
            // Both typefaces are assigned whenever dynamic fonts are on, even if one of them is
            // null.
            if (AMSFontUtils.hasDynamicFonts) {
                tvGridPostDescription.typeface = AMSFontUtils.currentHeadingTypeface
                tvGridDate.typeface = AMSFontUtils.currentParagraphTypeface
            }

            rlPopularBlogParent.setBackgroundColor(AMSThemeColorUtils.homeBlockColor.toArgb())
            // Debounced, so rapid repeat taps do not call the listener several times for one post.
            rlPopularBlogParent.setDebouncedClickListener {
                blogSelectedListener(popularBlog)
            }
        }
    }
}
