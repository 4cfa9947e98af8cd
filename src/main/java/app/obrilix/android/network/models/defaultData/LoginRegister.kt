/*
 * Pairs a nullable background and a nullable logo. Each defaults to an instance built from that
 * class's own defaults.
 */
package app.obrilix.android.network.models.defaultData

data class LoginRegister(
    val LoginBackground: LoginBackground? = LoginBackground(),
    val LoginLogo: LoginLogo? = LoginLogo()
)
