/*
 * Acts as a no-argument callback for CustomWebFragment. Case 0 collects the media and camera
 * permissions that the host does not yet hold and requests them under the host's file picker
 * request code. Any other case removes the host fragment from HomeActivity if the fragment is
 * still added.
 */
package app.ui

import android.Manifest
import android.os.Build
import app.obrilix.android.ui.activities.HomeActivity
import com.obvomex.baselibrary.utils.CommonUtils

// caseIndex 0 requests the file picker permissions; any other value removes the host fragment
class FilePickerCallback(
    private val host: CustomWebFragment,
    private val caseIndex: Int,
) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                CommonUtils.showLogsError("[FilePicker] Permission request callback invoked")
                val permissionsToRequest = mutableListOf<String>()

                // On TIRAMISU (API 33) and above, READ_MEDIA_IMAGES is checked; on earlier
                // versions, READ_EXTERNAL_STORAGE is checked instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!host.hasPermission(Manifest.permission.READ_MEDIA_IMAGES)) {
                        permissionsToRequest.add(Manifest.permission.READ_MEDIA_IMAGES)
                    }
                } else {
                    if (!host.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        permissionsToRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                }

                // CAMERA is checked on every API level.
                if (!host.hasPermission(Manifest.permission.CAMERA)) {
                    permissionsToRequest.add(Manifest.permission.CAMERA)
                }

                if (permissionsToRequest.isNotEmpty()) {
                    CommonUtils.showLogsError("[FilePicker] Requesting permissions: $permissionsToRequest")
                    // For example, on API 33 with only CAMERA granted, the array holds just
                    // READ_MEDIA_IMAGES. The result returns to the host under
                    // mFilePickerPermissionRequestCode.
                    host.requestPermissions(permissionsToRequest.toTypedArray(), host.mFilePickerPermissionRequestCode)
                } else {
                    CommonUtils.showLogsError("[FilePicker] No permissions to request")
                }
            }

            else -> {
                try {
                    // The isAdded guard skips removal for a detached fragment. Failures from
                    // requireActivity or the HomeActivity cast are caught and printed, so in that
                    // case the fragment is simply left in place.
                    if (host.isAdded) {
                        (host.requireActivity() as HomeActivity).removeFragment(host)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
