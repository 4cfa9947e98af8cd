/*
 * Binds product category cards in a RecyclerView from a list of Value items and one shared Style.
 * For each position, onBindViewHolder sizes the card from the holder's width and the style's
 * column count, layout type and name flag. It then sets image or text-only mode, text colours,
 * HTML-stripped names that a later translation may replace, the background, the corner shape and a
 * debounced click. All presentation choices come from the single Style, so the cards differ only
 * in image, name, id and count. Clicks go to the ProductOrderResultHandler with the item's id,
 * name and count as strings.
 */
package product.adapter

import android.content.Context
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.RecyclerView
import app.obrilix.android.databinding.LayoutItemProductCategoriesBinding
import app.obrilix.android.network.models.asyncDashboard.Style
import app.obrilix.android.network.models.asyncDashboard.Value
import app.ui.ProductOrderResultHandler
import app.theme.ThemeColors
import app.theme.hide
import app.theme.isOne
import app.theme.loadImageWithShimmer
import app.theme.show
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSViewUtils
import product.adapter.ProductCategoryViewHolder.Companion.dpToPx
import product.adapter.ProductCategoryViewHolder.Companion.scaleOffset

/**
 * The constructor's columns is handed to each new holder, while the binding reads its column count
 * from style.product_categories_columns instead.
 */
class ProductCategoriesAdapter(val context: Context, val items: ArrayList<Value>, val style: Style, val columns: Int, val productSelectedListener: ProductOrderResultHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProductCategoryViewHolder(
            LayoutItemProductCategoriesBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), columns
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as ProductCategoryViewHolder).apply {

            val item = items[position]
            val context = context
            val style = style
            val clickLister = productSelectedListener
            // This local columns shadows the constructor parameter, so the height switch below
            // uses the style's count.
            val columns = style.product_categories_columns
            val type = style.product_categories_type
            val showCatTitle = style.show_product_category_name


            // this.width is the holder's width property, and every height formula below starts
            // from it.
            val width=this.width

            // card height from the column count, the layout type and whether the name is shown
            val height = when (columns) {
                // One column: image mode with the name hidden gives width minus dpToPx(26). With
                // the name shown, scaleOffset(16) on that size and dpToPx(20) are added for the
                // title. Text-only and any other type get a fixed dpToPx(60) row.
                1 -> {
                    when (type) {
                        1 -> {
                            when (showCatTitle) {
                                0 -> {
                                    width - dpToPx(context, 26.0f).toInt()
                                }
                                else -> {
                                    var r = (width - dpToPx(context, 26.0f).toInt()).toFloat()
                                    r=r + scaleOffset(16f, r, context)
                                    r=r + dpToPx(context, 20f)
                                    r.toInt()
                                }
                            }

                        }
                        2 -> {
                            dpToPx(context, 60f).toInt()
                        }
                        else -> {
                            dpToPx(context, 60f).toInt()
                        }
                    }
                }
                // Two columns: the width minus dpToPx(36) is split in two. With width 1080 and
                // dpToPx(36) = 108, the card is (1080 - 108) / 2 = 486. In image mode with names
                // shown, scaleOffset(14, 486) and dpToPx(20) are added on top. Integer division
                // drops any remainder before the float steps.
                2 -> {
                    when (type) {
                        1 -> {
                            when (showCatTitle) {
                                0 -> {
                                    (width - dpToPx(context, 36.0f).toInt()) / 2
                                }
                                else -> {
                                    var r = ((width - dpToPx(context, 36.0f).toInt()) / 2).toFloat()
                                    r=r + scaleOffset(14f, r, context)
                                    r=r + dpToPx(context, 20f)
                                    r.toInt()
                                }
                            }

                        }
                        2 -> {
                            (width - dpToPx(context, 36.0f).toInt()) / 2
                        }
                        else -> {
                            (width - dpToPx(context, 36.0f).toInt()) / 2
                        }
                    }


                }
                // Three columns: image mode with the name shown subtracts dpToPx(46), not the 42
                // used without the name, and uses scaleOffset 13. Text-only and other types
                // subtract 36.
                3 -> {
                    when (type) {
                        1 -> {
                            when (showCatTitle) {
                                0 -> {
                                    (width - dpToPx(context, 42.0f).toInt()) / 3
                                }
                                else -> {
                                    var r = ((width - dpToPx(context, 46.0f).toInt()) / 3).toFloat()
                                    r = r + scaleOffset(13f, r, context)
                                    r=r + dpToPx(context, 20f)
                                    r.toInt()
                                }
                            }

                        }
                        2 -> {
                            (width - dpToPx(context, 36.0f).toInt()) / 3
                        }
                        else -> {
                            (width - dpToPx(context, 36.0f).toInt()) / 3
                        }
                    }


                }
                // Four columns: 41 is subtracted, except in image mode with names, which subtracts
                // 56 and uses scaleOffset 12.
                4 -> {
                    when (type) {
                        1 -> {
                            when (showCatTitle) {
                                0 -> {
                                    (width - dpToPx(context, 41.0f).toInt()) / 4
                                }
                                else -> {
                                    var r = ((width - dpToPx(context, 56.0f).toInt()) / 4).toFloat()
                                    r = r + scaleOffset(12f, r, context)
                                    r=r + dpToPx(context, 20f)
                                    r.toInt()
                                }
                            }

                        }
                        2 -> {
                            (width - dpToPx(context, 41.0f).toInt()) / 4
                        }
                        else -> {
                            (width - dpToPx(context, 41.0f).toInt()) / 4
                        }
                    }


                }
                else -> {
                    // Any other column count yields a Float, so height is typed as Number. A width
                    // of 1000 gives about 434.78.
                    width / 2.3f
                }

            }
            // toInt unifies the Int and Float branches, truncating 434.78 to 434. Only the image
            // card's height is set here, not its width.
            binding.cvImage.layoutParams.height = height.toInt()


            // Only types 1 and 2 change visibility and colours here. Any other value leaves them
            // as the layout or an earlier bind set them.
            when (style.product_categories_type) {
                1 -> {
                    //image with text
                    binding.ivProduct.loadImageWithShimmer(item.image?.src.orEmpty())
                    binding.cvImage.strokeWidth=0

                    // In image mode tvCategory1 stays hidden in both cases. The name shows only
                    // through tvCategory2, and only when the flag is one.
                    if (style.show_product_category_name.isOne()) {
                        binding.tvCategory1.hide()
                        binding.tvCategory2.show()
                    } else {
                        binding.tvCategory1.hide()
                        binding.tvCategory2.hide()
                    }
                    // The colour comes from the first entry of the colour model built from the
                    // object form, with the plain categories_text_font_color string also passed to
                    // getHomeBlogCatTextColor.
                    val textColor =
                        ThemeColors.createColorModel(style.categories_text_font_color_object?.app_data).colorList
                    binding.tvCategory1.setTextColor(
                        AMSThemeColorUtils.getHomeBlogCatTextColor(
                            textColor?.get(0), style.categories_text_font_color
                        ).toArgb()
                    )

                    // tvCategory2 copies the default colour tvCategory1 just received, so both
                    // text views match.
                    binding.tvCategory2.setTextColor(binding.tvCategory1.textColors.defaultColor)


                }
                // Text-only mode hides the image and uses tvCategory1 alone. It takes its colour
                // from the solid-text settings rather than the font-colour ones.
                2 -> {
                    //text only
                    binding.ivProduct.visibility = View.GONE
                    binding.tvCategory1.visibility = View.VISIBLE
                    binding.tvCategory2.visibility = View.GONE
                    val textColor =
                        ThemeColors.createColorModel(style.categories_solid_text_color_object?.app_data).colorList

                    binding.tvCategory1.setTextColor(
                        AMSThemeColorUtils.getHomeSectionTextColor(
                            textColor?.get(0), style.categories_solid_text_color
                        ).toArgb()
                    )
                    binding.tvCategory2.setTextColor(binding.tvCategory1.textColors.defaultColor)
                }
            }

            // Html.fromHtml followed by toString strips tags and decodes entities, so "Tea &amp;
            // Coffee" shows as "Tea & Coffee". A null name yields an empty string.
            binding.tvCategory1.text = Html.fromHtml(item.name.orEmpty(), Html.FROM_HTML_MODE_LEGACY).toString()


            // The translation callback may arrive later and overwrite the plain name set just
            // above, but only while the holder is still bound to the same position.
            AMSLanguageUtils.downloadLanguageModel(
                Html.fromHtml(item.name.orEmpty(), Html.FROM_HTML_MODE_LEGACY).toString()
            ){ data ->
                if (bindingAdapterPosition == position) {
                    binding.tvCategory1.text=data
                }
            }

            // Both text views get the same name, and each starts its own translation request,
            // because either one may be the visible one depending on the type.
            binding.tvCategory2.text = Html.fromHtml(item.name.orEmpty(), Html.FROM_HTML_MODE_LEGACY).toString()

            AMSLanguageUtils.downloadLanguageModel(
                Html.fromHtml(item.name.orEmpty(), Html.FROM_HTML_MODE_LEGACY).toString()
            ){ data ->
                if (bindingAdapterPosition == position) {
                    binding.tvCategory2.text=data
                }
            }

            //font
            if (AMSFontUtils.hasDynamicFonts) {
                binding.tvCategory1.typeface = AMSFontUtils.currentParagraphTypeface
                binding.tvCategory2.typeface = AMSFontUtils.currentParagraphTypeface
            }

            // The background colour applies only to non-image types with one to four columns.
            // Without an object-form colour, the plain string tints cvImage if it is non-empty.
            // With an object whose colors list is non-empty, a colour model is built and drawn on
            // acvCategoryBg, a different view.
            if (style.product_categories_type != 1 &&
                (style.product_categories_columns == 1
                        || style.product_categories_columns == 2
                        || style.product_categories_columns == 3
                        || style.product_categories_columns == 4)
            ) {
                if (style.categories_solid_bg_color_object?.app_data == null) {
                    style.categories_solid_bg_color?.let {
                        if (it.isNotEmpty()) {
                            binding.cvImage.setCardBackgroundColor(
                                AMSThemeColorUtils.getHomeBlogCatBackColor(
                                    (style.categories_solid_bg_color)
                                ).toArgb()
                            )
                        }
                    }
                } else {

                    style.categories_solid_bg_color_object?.app_data?.colors?.let {
                        if (it.isNotEmpty()) {
                            binding.acvCategoryBg.createBackgroundColor(
                                AMSThemeColorUtils.getHomeBlogCatBackColor(
                                    ThemeColors.createColorModel(style.categories_solid_bg_color_object?.app_data)
                                )
                            )
                        }
                    }
                }

            }


            // The corner radius is converted from dp to pixels with the display density, so 10 dp
            // at density 3 becomes 30 px. Any other shape string keeps the current radius.
            when (style.product_categories_shape) {
                "round_corner" -> {
                    binding.cvImage.apply {
                        radius = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f,
                            context?.resources?.displayMetrics
                        )
                    }
                }
                "sharp_corner" -> {
                    binding.cvImage.apply {
                        radius = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            0f,
                            context?.resources?.displayMetrics
                        )
                    }
                }
                "circular_corner" -> {
                    binding.cvImage.apply {
                        radius = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            100f,
                            context?.resources?.displayMetrics
                        )
                    }
                }
            }


            with(AMSViewUtils) {
                // The debounced listener passes id and count through toString, and passes the raw
                // name without HTML stripping.
                binding.clProductCategory.setDebouncedClickListener {
                    clickLister.invoke(item.id.toString(), item.name.orEmpty(), item.count.toString())
                }
            }
        }
    }

    /**
     * The count reads the items list directly, so any change to that list has to be reported to
     * the adapter by whoever changes it.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
