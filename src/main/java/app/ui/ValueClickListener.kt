/*
 * Opens its bound Value through host.openValue. The clicked view and kind do not affect the
 * result.
 */
package app.ui

import android.view.View
import app.obrilix.android.network.models.asyncDashboard.Value

// ===== LAMBDA CLASS =====
class ValueClickListener(val host: HomeFragment, val value: Value, val kind: Int) : (View) -> Unit  {
    override fun invoke(view: View) {
        host.openValue(value)
    }
}
