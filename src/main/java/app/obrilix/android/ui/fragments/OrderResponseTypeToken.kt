/*
 * Gson type token for CreateOrderResponse, used where a Type object is needed.
 */
package app.obrilix.android.ui.fragments

import app.obrilix.android.network.models.order.CreateOrderResponse

import com.google.gson.reflect.TypeToken

class OrderResponseTypeToken : TypeToken<CreateOrderResponse>() {}
