package app.theme

import app.obrilix.android.network.models.commonModel.Content
import app.obrilix.android.network.models.commonModel.Excerpt
import app.obrilix.android.network.models.commonModel.Title
import app.obrilix.android.network.models.postDetailResponse.Embedded

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class JsonConverter {
	companion object {
		fun contentToJson(value: Content): String = Gson().toJson(value)
		
		/**
		 * Returns an empty string instead of throwing when serialization fails.
		 */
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
		
		fun taxonomyMapToJson(hashMap: HashMap<String, *>?): String? = if (hashMap == null) null else Gson().toJson(
			hashMap, object : TypeToken<HashMap<String, Any>>() {}.type)
		
		/**
		 * Malformed JSON yields null rather than an exception.
		 */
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
		
		fun stringToMenuItemList(value: String): List<*> = try {
			// Gson returns null for empty input, so the assertion throws and the catch turns that
			// into an empty list.
			Gson().fromJson<List<Any>>(value, object : TypeToken<List<Any>>() {}.type)!!
		} catch (e: Exception) {
			ArrayList<Any>()
		}
		
		/**
		 * Unlike the other readers, malformed JSON here is not caught and propagates to the
		 * caller.
		 */
		fun stringToTaxonomyMap(value: String?): HashMap<String, *>? = if (value == null) {
			null
		} else {
			Gson().fromJson<HashMap<String, Any>>(value, object : TypeToken<HashMap<String, Any>>() {}.type)
		}
	}
}
