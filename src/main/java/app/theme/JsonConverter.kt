/*
 * Converts network models and collections to and from JSON strings with Gson, creating a new Gson
 * instance on every call. The methods differ in how they fail. Some serializers return an empty
 * string on an exception, the single-model readers return null, and the menu reader returns an
 * empty list. The style, value and taxonomy methods let Gson's exceptions propagate.
 */
package app.theme

import app.obrilix.android.network.models.asyncDashboard.Style
import app.obrilix.android.network.models.asyncDashboard.Value
import app.obrilix.android.network.models.commonModel.Content
import app.obrilix.android.network.models.commonModel.Excerpt
import app.obrilix.android.network.models.commonModel.Title
import app.obrilix.android.network.models.customMenu.CustomMenuItem
import app.obrilix.android.network.models.postDetailResponse.Embedded
import app.obrilix.android.utililty.CustomMenuItemListTypeToken
import app.obrilix.android.utililty.StyleTypeToken
import app.obrilix.android.utililty.TaxonomyMapFromTypeToken
import app.obrilix.android.utililty.TaxonomyMapToTypeToken
import app.obrilix.android.utililty.ValueListTypeToken

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class JsonConverter {
		/**
		 * Unlike the next three serializers this one has no catch, so any exception reaches the
		 * caller; a null argument is written as the JSON text null.
		 */
		fun contentToJson(value: Content?): String = Gson().toJson(value)
		
		fun embeddedToJson(value: Embedded?): String = try {
			Gson().toJson(value)
		} catch (e: Exception) {
			""
		}
		
		fun excerptToJson(value: Excerpt?): String = try {
			Gson().toJson(value)
		} catch (e: Exception) {
			""
		}
		
		fun titleToJson(value: Title?): String = try {
			Gson().toJson(value)
		} catch (e: Exception) {
			""
		}
		
		fun listToJson(value: List<*>): String = Gson().toJson(value)
		
		/**
		 * Null stays null here rather than becoming the text null, and stringToTaxonomyMap
		 * reverses this.
		 */
		fun taxonomyMapToJson(hashMap: HashMap<String, List<Int>>?): String? = if (hashMap == null) null else Gson().toJson(
			hashMap, TaxonomyMapToTypeToken().type)
		
		fun stringToContent(value: String): Content? = try {
			Gson().fromJson(value, object : TypeToken<Content>() {}.type)
		} catch (e: Exception) {
			null
		}
		
		fun stringToEmbedded(value: String): Embedded? = try {
			Gson().fromJson(value, object : TypeToken<Embedded>() {}.type)
		} catch (e: Exception) {
			null
		}
		
		fun stringToExcerpt(value: String): Excerpt? = try {
			Gson().fromJson(value, object : TypeToken<Excerpt>() {}.type)
		} catch (e: Exception) {
			null
		}
		
		fun stringToTitle(value: String): Title? = try {
			Gson().fromJson(value, object : TypeToken<Title>() {}.type)
			
		} catch (e: Exception) {
			null
		}
		
		fun stringToMenuItemList(value: String): List<CustomMenuItem> = try {
			// The !! turns a null parse result into an exception, so both null and malformed input
			// end as an empty list.
			Gson().fromJson<List<CustomMenuItem>>(value, CustomMenuItemListTypeToken().type)!!
		} catch (e: Exception) {
			ArrayList<CustomMenuItem>()
		}
		
		fun stringToTaxonomyMap(value: String?): HashMap<String, List<Int>>? = if (value == null) {
			null
		} else {
			// Malformed JSON is not caught here and throws from Gson.
			Gson().fromJson<HashMap<String, List<Int>>>(value, TaxonomyMapFromTypeToken().type)
		}
		
		fun someObjectToJson(value: Style): String = Gson().toJson(value)
		
		fun youtubeToJson(value: List<Value>?): String = Gson().toJson(value)
		
		fun getStyleFromString(value: String): Style = Gson().fromJson(value, StyleTypeToken().type)
		
		fun getListOfValueFromString(value: String): ArrayList<Value> = Gson().fromJson(value, ValueListTypeToken().type)
}
