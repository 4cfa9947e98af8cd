/*
 * Maps a RadioGroup selection to the item of rList at the checked button's child position and
 * passes that item to mListener.
 */
package app.ui

import android.view.View
import android.widget.RadioGroup

class ListRadioListener<T>(private val mListener: (T) -> Unit,
                           private val rList: List<T>
) : RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(radioGroup: RadioGroup, i: Int) {
            val asd = rList[radioGroup.indexOfChild(radioGroup.findViewById<View>(i))]
            mListener(asd)
        }
    }
