/*
 * Gson type token for ArrayList<CreateOrderResponse>, keeping the generic list type at runtime for
 * parsing.
 */
package app.obrilix.android.ui.fragments

import app.obrilix.android.network.models.order.CreateOrderResponse

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class OrderResponseListTypeToken : TypeToken<ArrayList<CreateOrderResponse>>() {}
