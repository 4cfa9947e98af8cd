/*
 * Lists pages as tappable rows and passes the selected Value to onPageSelected. Each title is
 * rendered from HTML to plain text, then replaced by its translation when one arrives. Before the
 * asynchronous callback writes anything, it checks that the view is still bound to the same page.
 * Colours come from AMSThemeColorUtils on every bind, and dynamic fonts apply the paragraph
 * typeface.
 */
package product.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.RecyclerView
import app.obrilix.android.databinding.LayoutItemPageBinding
import app.obrilix.android.network.models.asyncDashboard.Value
import app.ui.HomeFragmentCallback
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils

class PageAdapter(
    pagesList: List<Value>,
    private val onPageSelected: HomeFragmentCallback
        ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val pages: List<Value> = pagesList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutItemPageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PageViewHolder
        val pagesModel = pages[position]
        // The tag records which page this view currently shows, so the translation callback below
        // can drop results for a page the view no longer holds.
        viewHolder.binding.tvPageName.tag = pagesModel
        // Converting to a plain String drops HTML styling and decodes entities; a null title gives
        // an empty name.
        viewHolder.binding.tvPageName.text =
            Html.fromHtml(pagesModel.title.rendered ?: "", Html.FROM_HTML_MODE_LEGACY).toString()
        AMSLanguageUtils.downloadLanguageModel( Html.fromHtml(pagesModel.title.rendered ?: "", Html.FROM_HTML_MODE_LEGACY).toString()){ translatedText ->
            viewHolder.binding.tvPageName.post {
                // A recycled view carries a different tag, so a late translation is ignored by
                // identity comparison.
                if (translatedText.isNotEmpty() && viewHolder.binding.tvPageName.tag === pagesModel) {
                    viewHolder.binding.tvPageName.text = translatedText
                }
            }
        }
        viewHolder.binding.tvPageName.setTextColor(AMSThemeColorUtils.getDefaultPrimaryColor().toArgb())
        if (AMSFontUtils.getHasDynamicFonts()) {
            viewHolder.binding.tvPageName.typeface = AMSFontUtils.getCurrentParagraphTypeface()
        }

        viewHolder.binding.viewSeperator.setBackgroundColor(AMSThemeColorUtils.getHomeSepartor().toArgb())
        viewHolder.binding.llPageParent.setBackgroundColor(AMSThemeColorUtils.getHomeBlockColor().toArgb())
        // The whole row is the tap target, and the page captured at bind time goes to the
        // callback.
        viewHolder.binding.llPageParent.setOnClickListener {
            onPageSelected(pagesModel)
        }
    }

    override fun getItemCount(): Int = pages.size
}
