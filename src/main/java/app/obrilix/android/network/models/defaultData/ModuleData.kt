/*
 * Holds module settings as read-only nullable strings plus one Int flag.
 */
package app.obrilix.android.network.models.defaultData

/**
 * A plain class, so no generated equals or copy; strings default empty.
 */
class ModuleData(
        val module_app_id:String?="",
        val module_client_id:String?="",
        val module_url:String?="",
        val module_licence_id:String?="",
        val module_group_id:String?="",
        val module_account_key:String?="",
        val android_app_id:String?="",
        val android_api_key:String?="",
        val module_script:String?="",
        val show_chat_on_all_screen:Int?=0
)
