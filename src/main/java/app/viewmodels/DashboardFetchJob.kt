/*
 * Fetches the dashboard through the view model's repository with the three stored values and
 * stores it in postsData.
 */
package app.viewmodels

private class DashboardFetchJob(
	private val viewModel: DashboardViewModel,
	private val firstValue: String,
	private val secondValue: String,
	private val thirdValue: String
) {
	suspend fun execute() {
		viewModel.postsData.value = viewModel.repository.getDashboard(
			firstValue,
			secondValue,
			thirdValue
		)
	}
}
