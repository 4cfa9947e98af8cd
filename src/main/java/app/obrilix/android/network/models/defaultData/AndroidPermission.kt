/*
 * Holds one nullable Int flag per device permission, each defaulting to 0 when no value is given,
 * with data-class equality and copy.
 */
package app.obrilix.android.network.models.defaultData

data class AndroidPermission(
	val is_enable_location_permission: Int? = 0,
	val is_enable_camera_permission: Int? = 0,
	val is_enable_calender_permission: Int? = 0,
	val is_enable_storage_permission: Int? = 0,
	val is_enable_microphone_permission: Int? = 0,
	val is_enable_contacts_permission: Int? = 0,
	val is_enable_foreground_location_permission: Int? = 0,
	val is_enable_background_location_permission: Int? = 0,
	val is_enable_photos_permission: Int? = 0,
	val is_enable_videos_permission: Int? = 0
)
