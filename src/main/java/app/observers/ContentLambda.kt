package app.observers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.obrilix.android.R
import app.obrilix.android.ui.activities.AnimationActivity
import app.theme.ShopUtils

/**
 * The launcher's own content, by kind: 3 online with offline mode (runs the start flow), 4 offline with
 * offline mode (continue offline), 5 offline without it and 9 after a failed start (retry).
 */
class ContentLambda(private val activity: AnimationActivity, private val kind: Int) : Function2<Composer, Int, Unit> {

    @Composable
    fun displayUi() {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            when (kind) {
                3 -> {
                    CircularProgressIndicator()
                    LaunchedEffect(Unit) { activity.openMainActivity() }
                }
                4 -> {
                    Text(stringResource(R.string.network_offline))
                    Button(onClick = { AnimationSetupTask(activity, 2).invoke() }) {
                        Text(stringResource(R.string.offline_mode))
                    }
                }
                else -> {
                    Text(stringResource(if (kind == 5) R.string.no_internet else R.string.something_wrong_try_again))
                    if (activity.messageText.isNotEmpty()) Text(activity.messageText)
                    Button(onClick = {
                        AnimationResultCallback(activity, 1).invoke(!ShopUtils.isNetworkAvailable(activity))
                    }) {
                        Text(stringResource(R.string.retry))
                    }
                }
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { displayUi() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
