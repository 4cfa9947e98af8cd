/*
 * Expands a product's variations into option maps and appends them to the view model's
 * selectedOptions. Each map holds a variation ID plus an entry mapping each attribute name to its
 * chosen option. execute first splits the variations into those with no attributes and those with
 * attributes and some price. When no attribute-less variation exists, a priced variation yields
 * one map if it has as many attributes as the product has variation attributes, or one map per
 * option combination of the attributes it leaves out. Otherwise only the last attribute-less
 * variation is expanded over the product's variation attributes. The callback passed as scope runs
 * on the main thread once the maps are built.
 */
package app.viewmodels

import app.obrilix.android.network.models.asyncDashboard.Attribute
import app.obrilix.android.network.models.asyncDashboard.Value
import app.obrilix.android.network.models.variations.VariationsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the view model whose selectedOptions receives the maps, the product whose
 * variation-flagged attributes define the names to cover, the variations to expand, and the
 * callback run at the end.
 */
internal class VariationCombinationsJob(
	private val repository: ProductViewModel,
	private val product: Value,
	private val variations: VariationsData,
	private val scope: () -> Unit
) {
	/**
	 * Runs the expansion, then always runs the given action on the main thread, even
	 * when there are no variations.
	 */
	suspend fun execute() {
		// Null when the product has no attribute list; both branches below then add nothing, since
		// each checks it for null or empty.
		val productVariationAttributes = product.attributes?.filter { it.variation }
		if (variations.isNotEmpty()) {
			// Maps are appended to whatever selectedOptions already holds; nothing here clears it.
			val selectedOptions = repository.selectedOptions
			// Variations with a null or empty attribute list; if any exist, the else branch at the
			// end runs instead and uses only the last of them.
			val variationsIntegrated : List<Value> =
				variations.filter {
					it.attributes.isNullOrEmpty()
				}
			// Variations that have attributes but none of price, regular_price or sale_price are
			// skipped entirely.
			val variationsWithAttributesAndPrice : List<Value> =
				variations.filter {
					!it.attributes.isNullOrEmpty() && (!it.price.isNullOrEmpty() || !it.regular_price.isNullOrEmpty() || !it.sale_price.isNullOrEmpty())
				}
			if (variationsIntegrated.isEmpty()) {
				variationsWithAttributesAndPrice.forEach { wP ->
					if (!productVariationAttributes.isNullOrEmpty()) {
						// Walks the product's variation attributes by position; index decides when
						// a complete variation is recorded and which position starts the expansion
						// of missing attributes.
						for (index in productVariationAttributes.indices) {
							// Int names are turned into text so numeric and string names compare
							// equal, e.g. 5 and "5"; any other name type becomes an empty name,
							// and every comparison below uses the same rule.
							val attName : String = when (val at = productVariationAttributes[index].name) {
								is Int -> {
									at.toString()
								}
								is String -> {
									at
								}
								else -> {
									""
								}
							}
							// Attributes of the variation that the product also declares as variation attributes
							val variationAttributesByName : List<Attribute>? =
								wP.attributes?.filter { wA ->
									val wAName = when (val attributeName = wA.name) {
										is Int -> {
											attributeName.toString()
										}
										is String -> {
											attributeName
										}
										else -> {""}
									}
									productVariationAttributes.filter { pVA ->
										when (val pVAName = pVA.name) {
											is Int -> {
												pVAName.toString()
											}
											is String -> {
												pVAName
											}
											else -> {""}
										} == wAName
									}.isNotEmpty()
								}
							// Name and option pairs copied into every map built for this
							// variation; the option may be null, and the list is rebuilt
							// identically at each index because it depends only on wP.
							val variationGeneratingOptions : ArrayList<Pair<String, String?>> = arrayListOf()
							if (!variationAttributesByName.isNullOrEmpty()) {
								variationAttributesByName.forEach { vA ->
									val key : String = when (val name = vA.name) {
										is Int -> {
											name.toString()
										}
										is String -> {
											name
										}
										else -> {""}
									}
									val value = vA.option
									variationGeneratingOptions.add(
										Pair(key, value)
									)
								}
							}
							val initialVariation : Value?
							if (!wP.attributes.isNullOrEmpty() && wP.attributes?.any {
									when (val attributeName = it.name) {
										is Int -> {
											attributeName.toString()
										}
										is String -> {
											attributeName
										}
										else -> {""}
									} == attName
								} == true) {
								val wPAttributesByName : List<Attribute> =
									wP.attributes?.filter {
										when (val attributeName = it.name) {
											is Int -> {
												attributeName.toString()
											}
											is String -> {
												attributeName
											}
											else -> {""}
										} == attName
									} ?: listOf()
								initialVariation = wP
								// ID goes in first, then the variation's options; the attName
								// entry from the last same-named attribute then overwrites any
								// earlier value for that key.
								val optionsBox = hashMapOf<String, Any?>()
								optionsBox["ID"] = initialVariation.id
								variationGeneratingOptions.forEach {
									optionsBox[it.first] = it.second
								}
								if (wPAttributesByName.isNotEmpty()) {
									val wPAttributeByNameInitial = wPAttributesByName.last()
									optionsBox[attName] = wPAttributeByNameInitial.option
								}
								// Recorded once per variation, at the last position, and only when
								// the attribute counts match; e.g. a product with color and size
								// and a variation setting both yields one map at index 1.
								if ((productVariationAttributes.size == wP.attributes?.size ?: 0) && (productVariationAttributes.size-1 == index)) {
									selectedOptions += optionsBox as HashMap<Any, Any>
								}
								continue
							} else if (wP.attributes != null) {
								// Collects product variation attributes whose name appears nowhere
								// among the variation's own attributes; only these are enumerated.
								val missingAttributes = arrayListOf<Attribute>()
								for (pVA in productVariationAttributes) {
									val missingName : String = when (val pVAName = pVA.name) {
										is Int -> {
											pVAName.toString()
										}
										is String -> {
											pVAName
										}
										else -> {""}
									}
									val missingAttributesCheck = wP.attributes?.filter {
										val name = when (val wPName = it.name) {
											is Int -> {
												wPName.toString()
											}
											is String -> {
												wPName
											}
											else -> {""}
										}
										missingName == name
									} ?: listOf()
									if (missingAttributesCheck.isEmpty()) {
										missingAttributes.add(pVA)
									}
								}
								// The identity check on the first missing attribute runs the
								// expansion once per variation, at that attribute's position,
								// instead of at every missing position.
								if (missingAttributes.isNotEmpty() && missingAttributes.first() === productVariationAttributes[index]) {
									// Odometer over the option index of each missing attribute
									val indices = MutableList(missingAttributes.size) { 0 }
									when {
										missingAttributes.size != 1 -> {
											// Emits every combination, the last index changing
											// fastest; e.g. missing attributes with 2 and 3
											// options give [0,0], [0,1], [0,2], [1,0], [1,1],
											// [1,2], six maps, the last one matching done.
											combinations@ for (index54 in missingAttributes.indices) {
												val totalCount = missingAttributes.size
												var i = 0
												while (i < totalCount) {
													// True when every missing attribute sits at its last
													// option, so the current combination is the final
													// one.
													val done = indices.indices.all { index ->
														indices[index] == missingAttributes[index].options.size - 1
													}
													if (done) {
														val permutation = mutableListOf<Pair<String, String>>()
														for (index in missingAttributes.indices) {
															val attName645 = when (val pVAName = missingAttributes[index].name) {
																is Int -> {
																	pVAName.toString()
																}
																is String -> {
																	pVAName
																}
																else -> {""}
															}
															val value = missingAttributes[index].options.let { it[indices[index]] }
															permutation.add(Pair(attName645, value))
														}
														val optionsB = hashMapOf<String, Any?>()
														optionsB["ID"] = wP.id
														variationGeneratingOptions.forEach {
															optionsB[it.first] = it.second
														}
														// Permutation entries are written last, so they
														// replace any variation option of the same name.
														permutation.forEach {
															optionsB[it.first] = it.second
														}
														selectedOptions += optionsB as HashMap<Any, Any>
														for (index in indices.size - 1 downTo 0) {
															if (indices[index] < (missingAttributes[index].options.size - 1)) {
																indices[index]++
																break
															}
															indices[index] = 0
														}
														break@combinations
													} else {
														val permutation = mutableListOf<Pair<String, String>>()
														for (index in missingAttributes.indices) {
															val attName2 = when (val pVAName = missingAttributes[index].name) {
																is Int -> {
																	pVAName.toString()
																}
																is String -> {
																	pVAName
																}
																else -> {""}
															}
															val value = missingAttributes[index].options.let { it[indices[index]] }
															permutation.add(Pair(attName2, value))
														}
														val optionsA = hashMapOf<String, Any?>()
														optionsA["ID"] = wP.id
														variationGeneratingOptions.forEach {
															optionsA[it.first] = it.second
														}
														permutation.forEach {
															optionsA[it.first] = it.second
														}
														selectedOptions += optionsA as HashMap<Any, Any>
														// Odometer step: the last index advances; when it is
														// at its last option it resets to 0 and carries into
														// the one before it.
														for (index in indices.size - 1 downTo 0) {
															if (indices[index] < (missingAttributes[index].options.size - 1)) {
																indices[index]++
																break
															}
															indices[index] = 0
														}
														// i steps back to 1 after totalCount - 1 and so
														// never reaches totalCount; the loop ends only
														// through the done case and break@combinations.
														i = (if (i == totalCount - 1) 0 else i) + 1
													}
												}
											}
										}
										else -> {
											// With one missing attribute, each option gives its
											// own map; e.g. options S, M and L give three maps
											// carrying the variation's options, its ID and that
											// attribute set to one option.
											for (missingAttribute in missingAttributes) {
												val name = when (val attName = missingAttribute.name) {
													is Int -> { attName.toString() }
													is String -> { attName }
													else -> { "" }
												}
												for (option in missingAttribute.options) {
													val optionsA = hashMapOf<String, Any?>()
													variationGeneratingOptions.forEach {
														optionsA[it.first] = it.second
													}
													optionsA["ID"] = wP.id
													optionsA[name] = option
													selectedOptions += optionsA as HashMap<Any, Any>
												}
											}
										}
									}
								}
							}
						}
					}
				}
			} else {
				// Attribute-less variations exist, so the priced variations with attributes are
				// not expanded at all here.
				if (!productVariationAttributes.isNullOrEmpty()) {
					// Always null or empty, because variationsIntegrated holds only such
					// variations.
					val wPAttributes: List<Attribute>? = variationsIntegrated.last().attributes
					val missingAttributes = arrayListOf<Attribute>()
					for (pVA in productVariationAttributes) {
						val missingName : String = when (val pVAName = pVA.name) {
							is Int -> {
								pVAName.toString()
							}
							is String -> {
								pVAName
							}
							else -> {""}
						}
						// Filtering an empty list gives an empty result, so an empty attribute
						// list marks every product variation attribute as missing.
						val missingAttributesCheck = wPAttributes?.filter {
							val name = when (val wPName = it.name) {
								is Int -> {
									wPName.toString()
								}
								is String -> {
									wPName
								}
								else -> {""}
							}
							missingName == name
						}
						// A variation without an attribute list contributes no missing attributes
						if (missingAttributesCheck != null && missingAttributesCheck.isEmpty()) {
							missingAttributes.add(pVA)
						}
					}
					if (missingAttributes.isNotEmpty()) {
						// Odometer over the option index of each missing attribute
						val indices = MutableList(missingAttributes.size) { 0 }
						when {
							// Same odometer as above, but each map holds only the last
							// attribute-less variation's ID and the permutation, with no variation
							// options.
							missingAttributes.size != 1 -> {
								combinations@ for (attribute in missingAttributes) {
									val totalCount = missingAttributes.size
									var i = 0
									while(i < totalCount) {
										val done = indices.indices.all { index ->
											indices[index] == missingAttributes[index].options.size - 1
										}
										if (done) {
											val permutation = mutableListOf<Pair<String, String>>()
											for (index in missingAttributes.indices) {
												val attName = when (val pVAName = missingAttributes[index].name) {
													is Int -> {
														pVAName.toString()
													}
													is String -> {
														pVAName
													}
													else -> {""}
												}
												val value = missingAttributes[index].options.let{it[indices[index]]}
												permutation.add(Pair(attName, value))
											}
											val optionsA = hashMapOf<String, Any?>()
											optionsA["ID"] = variationsIntegrated.last().id
											permutation.forEach {
												optionsA[it.first] = it.second
											}
											selectedOptions += optionsA as HashMap<Any, Any>
											for (index in indices.size - 1 downTo 0) {
												if (indices[index] < (missingAttributes[index].options.size - 1)) {
													indices[index]++
													break
												}
												indices[index] = 0
											}
											// Leaves both loops right after the final combination
											// is emitted, so the outer for never gets a second
											// pass.
											break@combinations
										}
										else {
											val permutation = mutableListOf<Pair<String, String>>()
											for (index in missingAttributes.indices) {
												val attName = when (val pVAName = missingAttributes[index].name) {
													is Int -> {
														pVAName.toString()
													}
													is String -> {
														pVAName
													}
													else -> {""}
												}
												val value = missingAttributes[index].options.let{it[indices[index]]}
												permutation.add(Pair(attName, value))
											}
											val optionsB = hashMapOf<String, Any?>()
											optionsB["ID"] = variationsIntegrated.last().id
											permutation.forEach {
												optionsB[it.first] = it.second
											}
											selectedOptions += optionsB as HashMap<Any, Any>
											for (index in indices.size - 1 downTo 0) {
												if (indices[index] < (missingAttributes[index].options.size - 1)) {
													indices[index]++
													break
												}
												indices[index] = 0
											}
											i = (if (i == totalCount - 1) 0 else i) + 1
										}
									}
								}
							}
							else -> {
								// One map per option of the single missing attribute, holding that
								// option and the ID.
								for (missingAttribute in missingAttributes) {
									val name = when (val attName = missingAttribute.name) {
										is Int -> { attName.toString() }
										is String -> { attName }
										else -> { "" }
									}
									for (option in missingAttribute.options) {
										val optionsB = hashMapOf<String, Any?>()
										optionsB[name] = option
										optionsB["ID"] = variationsIntegrated.last().id
										selectedOptions += optionsB as HashMap<Any, Any>
									}
								}
							}
						}
					}
				}
			}
		}
		// Runs after every map has been appended, so the callback sees the complete
		// selectedOptions.
		withContext(Dispatchers.Main) {
			scope.invoke()
		}
	}
}
