// Stand-in for the vendor UI library (com.obvomex.baselibrary): the screens' title bar. A row with a left
// button (back/menu), the title (or a search field) and right buttons (search, cart with its count, wishlist,
// profile, share, a text); taps go to the AMSTitleBarListener, TitleBarListener or lambda the screen set.
package com.obvomex.baselibrary.titlebar

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.toArgb
import app.obrilix.android.R
import coil.load
import com.obvomex.baselibrary.model.AMSColorItem
import com.obvomex.baselibrary.model.AMSColorModel
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSIconUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.colorOf
import com.obvomex.baselibrary.utils.drawableOf
import com.obvomex.baselibrary.utils.firstColor

class AMSTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    enum class LeftButtonType { BACK, MENU, NONE }
    enum class RightButtonType { SEARCH, CART, WISH, PROFILE_ICON, OTHER_TEXT, SHARE, NONE }
    enum class CenterType { SEARCH }

    @JvmField var titleBarListener: AMSTitleBarListener? = null
    private var iconListener: TitleBarListener? = null
    private var onLeft: ((LeftButtonType) -> Unit)? = null
    private var leftType = LeftButtonType.NONE

    private val statusSpace = View(context)
    private val row = LinearLayout(context)
    private val leftButton = ImageView(context)
    private val titleView = TextView(context)
    private val searchField = EditText(context)
    private val searchClear = ImageView(context)
    private val rightButtons = LinearLayout(context)
    private val cartBadge = TextView(context)
    private val otherText = TextView(context)

    private fun dp(v: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v.toFloat(), resources.displayMetrics).toInt()
    private val textColor get() = firstColor(AMSColorUtils.secondaryColor, AMSThemeColorUtils.getDefaultPrimaryColor()).toArgb()

    init {
        orientation = VERTICAL
        addView(statusSpace, LayoutParams(LayoutParams.MATCH_PARENT, 0))
        row.gravity = Gravity.CENTER_VERTICAL
        row.setPadding(dp(8), 0, dp(8), 0)
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, dp(56)))

        leftButton.visibility = GONE
        leftButton.setOnClickListener {
            titleBarListener?.onLeftButtonClick(leftType)
            titleBarListener?.onClickLeftIcon()
            iconListener?.onLeftMenuClick(leftButton)
            onLeft?.invoke(leftType)
        }
        row.addView(leftButton, LayoutParams(dp(40), dp(40)))

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        titleView.setTextColor(textColor)
        titleView.maxLines = 1
        AMSFontUtils.currentHeadingTypeface?.let { titleView.typeface = it }
        row.addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = dp(8) })

        searchField.visibility = GONE
        searchField.maxLines = 1
        searchField.imeOptions = EditorInfo.IME_ACTION_SEARCH
        searchField.inputType = EditorInfo.TYPE_CLASS_TEXT
        searchField.setOnEditorActionListener { v, actionId, event -> handleEditorAction(this, v, actionId, event) }
        searchField.setOnClickListener { titleBarListener?.onSearchBarClicked() }
        row.addView(searchField, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        searchClear.visibility = GONE
        searchClear.contentDescription = "Clear"
        searchClear.setImageResource(R.drawable.menu_search_close)
        searchClear.setOnClickListener {
            searchField.setText("")
            titleBarListener?.onSearchClearClicked()
        }
        row.addView(searchClear, LayoutParams(dp(32), dp(32)))

        row.addView(rightButtons, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        rightButtons.gravity = Gravity.CENTER_VERTICAL
        cartBadge.visibility = GONE
        cartBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        otherText.setTextColor(textColor)

        background = AMSColorUtils.titleBackColorValue?.let { drawableOf(it) }
            ?: drawableOf(null).apply { setColor(AMSThemeColorUtils.getDefaultBackgroundColor().toArgb()) }
    }

    /** Shows the store's icon [key] (AMSIconUtils) in [view], else the bundled [fallback], tinted like the header. */
    private fun showIcon(view: ImageView, key: String, @DrawableRes fallback: Int) {
        val url = AMSIconUtils.icon(key)?.icon
        if (url.isNullOrEmpty()) view.setImageResource(fallback)
        else view.load(url) {
            error(fallback)
            listener(onSuccess = { _, _ -> titleBarListener?.onImageLoaded(true) },
                onError = { _, _ -> titleBarListener?.onImageLoaded(false) })
        }
        val tint = if (AMSIconUtils.headerIconBlack) android.graphics.Color.BLACK
        else firstColor(AMSColorUtils.headerIconColor, AMSThemeColorUtils.getDefaultPrimaryColor()).toArgb()
        view.setColorFilter(tint, PorterDuff.Mode.SRC_IN)
        view.setPadding(dp(8), dp(8), dp(8), dp(8))
    }

    fun setLeftButton(type: LeftButtonType) {
        leftType = type
        leftButton.visibility = if (type == LeftButtonType.NONE) GONE else VISIBLE
        leftButton.contentDescription = type.name
        when (type) {
            LeftButtonType.BACK -> showIcon(leftButton, "HeaderBackIcon", R.drawable.ic_back_product_details)
            LeftButtonType.MENU -> showIcon(leftButton, "HeaderHamburgerIconUrl", R.drawable.menu_list_apps)
            LeftButtonType.NONE -> Unit
        }
    }

    fun setRightButton(type: RightButtonType) = setRightButton(arrayListOf(type))

    fun setRightButton(types: ArrayList<RightButtonType>) {
        rightButtons.removeAllViews()
        (cartBadge.parent as? FrameLayout)?.removeView(cartBadge)
        for (type in types) {
            val view: View = when (type) {
                RightButtonType.NONE -> continue
                RightButtonType.OTHER_TEXT -> otherText
                RightButtonType.CART -> FrameLayout(context).apply {
                    addView(iconButton(type, "HeaderCartIcon", R.drawable.ic_cart_rounded), FrameLayout.LayoutParams(dp(40), dp(40)))
                    addView(cartBadge, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
                }
                RightButtonType.SEARCH -> iconButton(type, "HeaderSearchIcon", R.drawable.ic_search)
                RightButtonType.WISH -> iconButton(type, "HeaderWishlistIcon", R.drawable.ic_heart)
                RightButtonType.PROFILE_ICON -> iconButton(type, "HeaderProfileIcon", R.drawable.ic_profile)
                RightButtonType.SHARE -> iconButton(type, "HeaderShareIcon", R.drawable.ic_share)
            }
            if (view === otherText) view.setOnClickListener { rightClick(type) }
            rightButtons.addView(view, LayoutParams(if (view is ImageView) dp(40) else LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
    }

    private fun iconButton(type: RightButtonType, key: String, @DrawableRes fallback: Int) = ImageView(context).apply {
        contentDescription = type.name
        showIcon(this, key, fallback)
        setOnClickListener { rightClick(type) }
    }

    private fun rightClick(type: RightButtonType) {
        titleBarListener?.onRightButtonClick(type)
        titleBarListener?.onClickRightIcon()
    }

    fun setTitleBarHeading(title: String?) { titleView.text = title ?: "" }

    /** A heading from the app's resources, in the chosen language. */
    fun setTitleBarStaticHeading(text: String) {
        AMSLanguageUtils.downloadLanguageStaticModel(text) { titleView.text = it }
    }

    fun setTitleBarListener(listener: AMSTitleBarListener?) { titleBarListener = listener }
    fun setTitleBarListener(listener: TitleBarListener) { iconListener = listener }
    fun setTitleBarListener(onLeftButton: (LeftButtonType) -> Unit) { onLeft = onLeftButton }

    /** The number on the cart button, shown or hidden by [visibility]. */
    fun setCartText(count: String, visibility: Int) {
        cartBadge.text = count
        cartBadge.visibility = visibility
    }

    /** The text of the OTHER_TEXT right button. */
    fun setOtherText(text: String) { otherText.text = text }

    @JvmOverloads
    fun setTitleVisibility(visibility: Int, animate: Boolean = true) {
        row.visibility = visibility
        if (animate && visibility == VISIBLE) {
            row.alpha = 0f
            row.animate().alpha(1f).setDuration(200).start()
        }
    }

    /** Room above the row for the status bar, in px. */
    fun setStatusHeight(px: Float) {
        statusSpace.layoutParams = statusSpace.layoutParams.apply { height = px.toInt() }
    }

    fun setTitleBackgroundColor(m: AMSColorModel) { background = drawableOf(m) }

    fun setViewBackgroundColor(hex: String, alpha: Float) {
        val color = colorOf(AMSColorItem().also { it.hex = hex; it.alpha = alpha }) ?: return
        setBackgroundColor(color.toArgb())
    }

    /** SEARCH puts a search field in place of the title. */
    fun setCenterType(type: CenterType) {
        titleView.visibility = GONE
        searchField.visibility = VISIBLE
        searchClear.visibility = VISIBLE
    }

    companion object {
        /** The search field's IME action: a search (or Enter) reports the text to the listener. */
        @JvmStatic
        fun handleEditorAction(bar: AMSTitleBar, v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            val enter = event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
            if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE && !enter) return false
            bar.titleBarListener?.onSearchFinished(v?.text?.toString() ?: "")
            v?.let {
                (it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.hideSoftInputFromWindow(it.windowToken, 0)
            }
            return true
        }
    }
}
