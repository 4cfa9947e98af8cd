package app.viewmodels

import android.content.Context
import app.obrilix.android.network.ApiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// تم وضع كوروتين هنا
suspend fun cartQuantity(context: Context, viewModel: RewardPointsViewModel) {

    // يتم جلب منتجات السلة
    val cartProducts = ApiData.getInstance().getCartProducts(context)
    // The sum is an Int; a total quantity above Int.MAX_VALUE wraps around.
    var calculatedPoints = 0

    // يتم احتساب اجمالي قيم الكميات
    cartProducts.forEach {
        // toInt drops any fraction, so a quantity of 2.7 counts as 2; an empty cart gives 0.
        calculatedPoints += it.quantity.toInt()
    }

    // يتم وضع العمليات التالية في المحول الرئيسي
    withContext(Dispatchers.Main) {

        // يتم حفظ القيمة في الـ LiveData
        viewModel.pointsLiveData.value = calculatedPoints
    }
}
