package app.obrilix.android.network.models.postDetailResponse

/**
 * The backticked numeric names make 24, 48 and 96 legal property names; each defaults to an empty
 * string.
 */
data class AvatarUrls(
    val `24`: String = "",
    val `48`: String = "",
    val `96`: String = ""
) {
    /**
     * Exposes the backticked property through an ordinary method name.
     */
    fun getImage24(): String {
        return `24`
    }
    fun getImage48(): String {
        return `48`
    }
    fun getImage96(): String {
        return `96`
    }
}
