/*
 * Shows each blog category Value as a card in a RecyclerView and styles every card from the one
 * shared Style. onCreateViewHolder inflates the item binding and wraps it in
 * BlogCategoriesViewHolder. onBindViewHolder then fills that holder with the decoded name, a
 * translation that may arrive later, colors and a corner radius, and it sets a debounced click
 * that reports the category to onBlogSelected.
 */
package product.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.obrilix.android.databinding.LayoutItemBlogCategoriesColumns1Binding
import app.obrilix.android.network.models.asyncDashboard.Style
import app.obrilix.android.network.models.asyncDashboard.Value
import app.theme.ThemeColors
import app.ui.BlogCategoryClickHandler
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSViewUtils

class BlogCategoriesAdapter(
    val context: Context,
    val blogs: ArrayList<Value>,
    val style: Style,
    val onBlogSelected: BlogCategoryClickHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * There is one row per entry of blogs, and each entry is read by index at bind time, so a
     * change to the list needs a matching notify call.
     */
    override fun getItemCount(): Int {
        return blogs.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutItemBlogCategoriesColumns1Binding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BlogCategoriesViewHolder(view)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only BlogCategoriesViewHolder.
        val blogHolder = holder as BlogCategoriesViewHolder
        val blog = blogs[position]
        // Html.fromHtml turns entities and tags into plain text, so "Tips &amp; Tricks" shows as
        // "Tips & Tricks"; a null name gives an empty label.
        blogHolder.binding.tvCategory.text =
            Html.fromHtml(blog.name ?: "", Html.FROM_HTML_MODE_COMPACT).toString()
        // The callback replaces the decoded text later, only while the holder still shows this
        // category.
        blogHolder.binding.tvCategory.tag = blog
        AMSLanguageUtils.downloadLanguageModel(Html.fromHtml(blog.name ?: "", Html.FROM_HTML_MODE_COMPACT).toString()) { translation ->
            if (blogHolder.binding.tvCategory.tag === blog) blogHolder.binding.tvCategory.text = translation
        }

        // Without app_data the plain hex string is used only when non-empty; Color.parseColor
        // throws IllegalArgumentException on a malformed value.
        if (style.blog_categories_text_color_object?.app_data == null) {
            if (style.blog_categories_text_color!=null&&!style.blog_categories_text_color.isEmpty()) {
                blogHolder.binding.tvCategory.setTextColor(Color.parseColor(style.blog_categories_text_color))
            }
        } else {
            // With app_data present, only the first color's hex is applied, with black used when
            // that hex is null, and the plain string field is ignored.
            if (style.blog_categories_text_color_object.app_data.colors != null && !style.blog_categories_text_color_object.app_data.colors.isEmpty()) {
                blogHolder.binding.tvCategory.setTextColor(Color.parseColor(style.blog_categories_text_color_object.app_data.colors?.get(0)?.hex ?: "#000000"))
            }
        }

        // The background follows the same precedence, but the two branches paint different views:
        // the plain hex tints cvImage, while app_data builds a color model for acvCategoryBg.
        if (style.blog_categories_bg_color_object?.app_data == null) {
            if (style.blog_categories_bg_color!=null&&!style.blog_categories_bg_color.isEmpty()) {
                blogHolder.binding.cvImage.setCardBackgroundColor(
                    ColorStateList.valueOf(Color.parseColor(style.blog_categories_bg_color))
                )
            }
        }
        else{
            if (style.blog_categories_bg_color_object.app_data.colors!=null&&!style.blog_categories_bg_color_object.app_data.colors.isEmpty()) {
                blogHolder.binding.acvCategoryBg.createBackgroundColor( ThemeColors.createColorModel(
                    style.blog_categories_bg_color_object.app_data))
            }
        }
        // Radii are given in dp and converted for the screen density, so 10dp becomes 20px at
        // density 2.0. Any other shape value keeps whatever radius the recycled holder already
        // had.
        when(style.blog_categories_shape){
            "round_corner"->
                blogHolder.binding.cvImage.radius=TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    context.resources?.displayMetrics)

            "sharp_corner"->
                blogHolder.binding.cvImage.radius=TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    0f,
                    context.resources?.displayMetrics)

            "circular_corner"->
                blogHolder.binding.cvImage.radius=TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    100f,
                    context.resources?.displayMetrics)
        }

        with(AMSViewUtils) {
            // The listener captures this position's blog and passes its id as a string together
            // with the raw name, not the HTML-decoded text.
            blogHolder.binding.clBlogCategory.setDebouncedClickListener {
                onBlogSelected(blog.id.toString(), blog.name)
            }
        }

    }
}
