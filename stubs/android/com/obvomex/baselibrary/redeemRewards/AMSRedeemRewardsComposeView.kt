// Stand-in for the vendor UI library (com.obvomex.baselibrary): the redeem-rewards box. Shows the
// balance and the minimum, a points field whose money value the host formats as the user types, and a
// redeem button that hands the typed points to the host.
package com.obvomex.baselibrary.redeemRewards

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import com.obvomex.baselibrary.standin.StandInColumn
import com.obvomex.baselibrary.standin.colorOf

class AMSRedeemRewardsComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandInColumn(context, attrs) {
    private var listener: AMSRedeemRewardsListener? = null

    fun setListener(l: AMSRedeemRewardsListener) { listener = l }

    fun createRedeemRewards(v: AMSRedeemRewardsValue) {
        removeAllViews()
        val primary = colorOf(v.primaryTextColorObject)
        text(v.totalPoints, primary)
        text("${v.minimumPointsText ?: ""} ${v.minimumPoints ?: ""}".trim(), colorOf(v.secondaryTextColorObject))
        text(v.pointsApplied, primary)
        val field = field("0").apply { inputType = InputType.TYPE_CLASS_NUMBER }
        val price = text("", primary)
        field.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val money = listener?.getPointsToPrice(s.toString()).orEmpty()
                price.text = if (money.isEmpty()) "" else "${v.currencySymbol ?: ""}$money"
            }
        })
        button("Redeem", colorOf(v.buttonColorObject), colorOf(v.buttonTextColorObject)) {
            listener?.onRedeemClick(field.text.toString())
        }
    }
}
