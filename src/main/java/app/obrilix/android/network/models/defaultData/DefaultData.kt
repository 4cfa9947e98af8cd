package app.obrilix.android.network.models.defaultData

fun DefaultData.resolveIapImageUrl(
    asset: IconObject?,
    legacyFileName: String?,
    isIconAsset: Boolean
): String? {
    // A blank asset name falls back to legacyFileName; both blank or null yields null.
    val name = asset?.name?.takeIf { it.isNotBlank() }
        ?: legacyFileName?.takeIf { it.isNotBlank() }
        ?: return null

    // Names already holding an https URL are returned as is.
    if (name.startsWith("https", ignoreCase = true)) {
        return name
    }

    // Trimming the trailing slash avoids a double slash, e.g. "x/" gives "x/1/2/...".
    val base = aws_url.trimEnd('/')

    // Default assets resolve to the shared default logo/background path
    if (asset?.is_default == 1) {
        val defaultRel = if (isIconAsset) {
            aws_directory?.IAPSettings?.default_logo
        } else {
            aws_directory?.IAPSettings?.default_background
        } ?: return null
        // A blank default path yields null rather than a bare base URL.
        if (defaultRel.isBlank()) return null
        val rel = defaultRel.trim().trim('/')
        return "$base/$rel"
    }

    val userId = user_id ?: 0
    val appId = app_id ?: 0
    val folder = if (isIconAsset) {
        aws_directory?.IAPSettings?.icon
    } else {
        aws_directory?.IAPSettings?.background
    } ?: ""
    // Folder is joined to name with no separator, so it must end in "/" itself.
    return "$base/$userId/$appId/$folder$name"
}
