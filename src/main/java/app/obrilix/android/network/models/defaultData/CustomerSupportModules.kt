/*
 * Carries a list of support module entries, a status code and chat settings; Gson reads
 * chatSetting from the JSON key "settings".
 */
package app.obrilix.android.network.models.defaultData

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class CustomerSupportModules (
    val data : ArrayList<DataCustomerSupportModules>? = null,
    val status : Int? = 0,
    @SerializedName("settings")
    val chatSetting : ChatSettings? = null
)
