/*
 * A Serializable support module record with a name, a status and a ModuleData, each of them
 * nullable.
 */
package app.obrilix.android.network.models.defaultData

import java.io.Serializable

class DataCustomerSupportModules(
    val module: String? = "",
    val module_status: Int? = 0,
    val module_data: ModuleData? = ModuleData()
) : Serializable
