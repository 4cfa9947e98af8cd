/*
 * Shows blog categories as styled items whose text color, background and corner shape all come
 * from the dashboard Style passed in. Each bind sets the category name from its HTML-stripped text
 * and lets a language callback replace it, then applies colors and the corner radius. A tap,
 * debounced through AMSViewUtils, sends the category id as a string and its raw name to
 * onCategorySelected.
 */
package product.adapter

import android.content.Context
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.RecyclerView
import app.obrilix.android.databinding.LayoutItemBlogCategoriesBinding
import app.obrilix.android.network.models.asyncDashboard.Style
import app.obrilix.android.network.models.asyncDashboard.Value
import app.theme.ThemeColors
import app.ui.BlogCategoryClickHandler
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSViewUtils

class BlogCategoriesAdapter2(
    private val context: Context,
    private val categories: ArrayList<Value>,
    private val style: Style,
    private val onCategorySelected: BlogCategoryClickHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val categoryHolder = holder as BlogCategoryViewHolder
        val blog = categories[position]
        val binding = categoryHolder.binding

        binding.tvCategory.text =
            Html.fromHtml(blog.name ?: "", Html.FROM_HTML_MODE_LEGACY).toString()
        AMSLanguageUtils.downloadLanguageModel(
            Html.fromHtml(blog.name ?: "", Html.FROM_HTML_MODE_LEGACY).toString()
        ) { langText ->
            binding.tvCategory.text = langText
        }

        if (AMSFontUtils.hasDynamicFonts) {
            binding.tvCategory.typeface = AMSFontUtils.currentParagraphTypeface
        }

        // Text color comes from the first entry of the color model built from the text color
        // object's app_data, passed together with the plain blog_categories_text_color value to
        // getHomeBlogCatTextColor.
        val textColorObject = style.blog_categories_text_color_object
        val colorList = ThemeColors.createColorModel(textColorObject?.app_data).colorList
        val textColor = AMSThemeColorUtils.getHomeBlogCatTextColor(
            colorList?.get(0),
            style.blog_categories_text_color
        )
        binding.tvCategory.setTextColor(textColor.toArgb())

        // Without an app_data color object, the plain background color string tints the card
        // cvImage, and an empty or null string leaves it as it was. With one, a non-empty colors
        // list builds a background on acvCategoryBg instead.
        val bgAppData = style.blog_categories_bg_color_object?.app_data
        if (bgAppData == null) {
            val bgColor = style.blog_categories_bg_color
            if (!bgColor.isNullOrEmpty()) {
                binding.cvImage.setCardBackgroundColor(
                    AMSThemeColorUtils.getHomeBlogCatBackColor(bgColor).toArgb()
                )
            }
        } else {
            val colors = bgAppData.colors
            if (!colors.isNullOrEmpty()) {
                binding.acvCategoryBg.createBackgroundColor(
                    AMSThemeColorUtils.getHomeBlogCatBackColor(ThemeColors.createColorModel(bgAppData))
                )
            }
        }

        // Shapes map to radii in dp, converted to pixels with the display density: at density 2.0,
        // round_corner's 10dp becomes 20px and circular_corner's 100dp becomes 200px. Any other
        // shape leaves the radius unchanged.
        when (style.blog_categories_shape) {
            "circular_corner" -> binding.cvImage.radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                100f,
                context.resources?.displayMetrics
            )

            "sharp_corner" -> binding.cvImage.radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                0f,
                context.resources?.displayMetrics
            )

            "round_corner" -> binding.cvImage.radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                context.resources?.displayMetrics
            )
        }

        AMSViewUtils.setDebouncedClickListener(binding.clBlogCategory) {
            // The id is sent as text and the name as stored, without the HTML stripping used for
            // display.
            onCategorySelected(blog.id.toString(), blog.name)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = LayoutItemBlogCategoriesBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BlogCategoryViewHolder(binding)
    }
}
