/*
 * Routes one result value into the product details screen, with kind choosing the handler. Most
 * String kinds set the add-to-cart label; others show a toast, set the bottom view's message or
 * rebuild its button. The Resource kinds show reviews, build a rewards-points message, or refresh
 * wishlist state. Each handler writes straight into the fragment's binding and reads the product
 * held by its ProductViewModel, so it must run while the fragment's view exists. The rewards text
 * and the wishlist error are passed on through AMSLanguageUtils to ProductDetailsInvoker kinds 13
 * and 16.
 */
package app.ui

import android.text.Html
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentProductDetailsBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.Resource
import app.obrilix.android.network.models.reviews.ReviewData
import app.obrilix.android.network.models.rewards.RewardsData
import app.ui.adapters.ReviewsAdapter
import app.theme.parseFloatOrZero
import app.theme.parseFormattedDouble
import app.theme.setVisible
import app.viewmodels.ProductViewModel
import com.obvomex.baselibrary.button.AMSButtonComposeValue
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import java.util.Locale

class ProductDetailsCallback(val fragment: ProductDetailsFragment, val kind: Int): Function1<Any?, Unit> 
{
    /**
     * p1 is cast without a check to the type each kind expects, so a value of another type throws
     * ClassCastException.
     */
    override operator fun invoke(p1:kotlin.Any?) {
        when(this.kind) {
            0 -> { 
		val it = p1 as String
                fragment.binding.btnAddCart.setText(it)
            }
            1 -> { 
			val it = p1 as String
                fragment.binding.btnAddCart.setText(it)
            }
            2 -> { 
			val it = p1 as String
                fragment.binding.btnAddCart.setText(it)
            }
            3 -> { 
			val it = p1 as Resource<*>
                when(it) {
			is Resource.Success -> { val reviewsResponse = it.value as ReviewData
				fragment.binding.llReviews.setVisible(fragment.reviewsEnabled)
				fragment.binding.viewReviews.setVisible(fragment.reviewsEnabled)

				// The rating text is average_rating formatted with "%.1f" by parseFormattedDouble
				// and then turned into a string.
				fragment.binding.tvTotalRating.text =
					(fragment.viewModel as ProductViewModel).product.average_rating.parseFormattedDouble("%.1f").toString()

				fragment.binding.rbProductRating.rating =
					(fragment.viewModel as ProductViewModel).product.average_rating.parseFloatOrZero()

				fragment.binding.ivMoreReviews.setOnClickListener(ProductDetailClickListener(fragment, 5))

				fragment.binding.rvReviews.layoutManager =
					LinearLayoutManager(fragment.requireContext())
				fragment.binding.rvReviews.adapter = ReviewsAdapter(
					R.layout.item_product_review,
					reviewsResponse,
					false, ReviewClickListener(fragment,0)
				)
			
            }
			 else -> {
				fragment.binding.viewReviews.visibility = View.GONE
				fragment.binding.llReviews.visibility = View.GONE
			}
		}
            }
            4 -> { 
		val it = p1 as String
                fragment.binding.btnAddCart.setText(it)
            }
            5 -> { 
		val it = p1 as String
                fragment.binding.btnAddCart.setText(it)
            }
            6 -> { 
			val it = p1 as String
                fragment.binding.btnAddCart.setText(it)
            }
            7 -> { 
			val it = p1 as String
                fragment.binding.btnAddCart.setText(it)
            }
            8 -> { 
			val it = p1 as String
                // The toast appears only while the fragment is attached, because requireContext
                // would throw otherwise.
                if (fragment.isAdded) {
				Toast.makeText(
					fragment.requireContext(),
					it,
					Toast.LENGTH_SHORT
				).show()
			}
            }
            9 -> { 

		val it = p1 as Resource<*>
                when(it) {
			is Resource.Success -> { val resource = it.value as RewardsData

				// Without a loaded product nothing changes, not even the rewards row's visibility.
				if ((fragment.viewModel as ProductViewModel).hasProduct()) {

					val salePriceItem =
						(fragment.viewModel as ProductViewModel).product.sale_price
					val price = (fragment.viewModel as ProductViewModel).product.regular_price
					val simplePrice = (fragment.viewModel as ProductViewModel).product.price
					val isOnSale = (fragment.viewModel as ProductViewModel).product.on_sale
					// When the product is not on sale, price is used unless it is empty or exactly
					// "0.0". On sale, sale_price is used if it is non-empty; "0.0" leaves 0.0 and
					// skips the fallbacks. Otherwise regular_price is used, then price. E.g. on
					// sale with sale_price "12.5" gives 12.5; with sale_price "" and regular_price
					// "20" it gives 20.0.
					var simplePriceDouble = 0.0
					if (!isOnSale) {
						if (!simplePrice.isNullOrEmpty() && !simplePrice.equals("0.0")) {
							try {
								// Text that can't be parsed prints a stack trace and leaves
								// simplePriceDouble at 0.0.
								simplePriceDouble = simplePrice.toDouble()
							} catch (e: Exception) {
								e.printStackTrace()
							}
						}
					} else {
						if (!salePriceItem.isNullOrEmpty()) {
							if (!salePriceItem.equals("0.0")) {
								try {
									simplePriceDouble = salePriceItem.toDouble()
								} catch (e: Exception) {
									e.printStackTrace()
								}
							}

						} else if (!price.isNullOrEmpty()) {
							try {
								simplePriceDouble = price.toDouble()
							} catch (e: Exception) {
								e.printStackTrace()
							}
						} else if (!simplePrice.isNullOrEmpty()) {
							try {
								simplePriceDouble = simplePrice.toDouble()
							} catch (e: Exception) {
								e.printStackTrace()
							}
						} else {
							print("Logic is wrong")
						}
					}
	
					// The view model computes points from the chosen price with the store's earn
					// ratio and rounding settings.
					var rewardPoints =
						(fragment.viewModel as ProductViewModel).getRewardPointsEarnedSingleProduct(
							simplePriceDouble,
							resource.wc_points_rewards_earn_points_ratio,
							resource.wc_points_rewards_earn_points_rounding
						)


					// A points value stored on the product itself takes precedence over the computed one
					if (!(fragment.viewModel as ProductViewModel).product.meta_data.isNullOrEmpty()) {
						val metaData =
							(fragment.viewModel as ProductViewModel).product.meta_data?.firstOrNull {
								it.key == "_wc_points_earned"
							}
						if (metaData != null) {
							// Only Int and String values replace the computed points; e.g. the
							// String "15" gives 15.0, while a Long or Double value keeps the
							// computed result.
							if (metaData.value is Int) {
								rewardPoints =
									(metaData.value as Int).toDouble()
							} else if (metaData.value is String) {
								// A non-numeric String is ignored, as other value types are.
								rewardPoints =
									(metaData.value as String).toDoubleOrNull() ?: rewardPoints
							}

						}
					}

					// A null or empty message hides the rewards row and divider and leaves
					// fragment.price unchanged.
					if (resource.wc_points_rewards_single_product_message.isNullOrEmpty()) {
						fragment.binding.llRewards.visibility = View.GONE
						fragment.binding.viewRewards.visibility = View.GONE
					} else {
						fragment.binding.llRewards.visibility = View.VISIBLE
						fragment.binding.viewRewards.visibility = View.VISIBLE
						// Both placeholders are replaced with bold HTML coloured by htmlTextColor,
						// and Html.fromHtml then reduces the markup to plain text before it is
						// passed on.
						val msg =
							resource.wc_points_rewards_single_product_message.replace(
								"{points}",
								"<b><font color = \"${fragment.htmlTextColor}\">{${rewardPoints}</font></b>"
							)
								.replace(
									"{points_label}",
									"<b><font color = \"${fragment.htmlTextColor}\"> points} </font></b>"
								)

						// The plain text is handed to downloadLanguageModel, with
						// ProductDetailsInvoker kind 13 receiving the result.
						AMSLanguageUtils.downloadLanguageModel(
							Html.fromHtml(msg, Html.FROM_HTML_MODE_COMPACT).toString(),
							ProductDetailsInvoker(fragment,13)
						)
						// fragment.price receives the final points value, not a product price.
						fragment.price = rewardPoints
					}

				}
            }
			 else -> {
				// Any non-Success rewards result hides the rewards row and its divider.
				fragment.binding.llRewards.visibility = View.GONE
				fragment.binding.viewRewards.visibility = View.GONE
			}
		}

            }
            10 -> { 
			val it = p1 as String
                if (fragment.isAdded) {
				Toast.makeText(
					fragment.requireContext(),
					it,
					Toast.LENGTH_SHORT
				).show()
			}
            }
            11 -> { 
			val it = p1 as String
                fragment.binding.bottomView.tvMessage.setText(it)
			
            }
            12 -> { 
			val it = p1 as String
                // Upper-casing with Locale.ROOT keeps the button text the same whatever the device
                // language.
                val buttonValue = AMSButtonComposeValue()
                buttonValue.buttonText = it.uppercase(Locale.ROOT)
                fragment.binding.bottomView.btnContinue.createButtonView(buttonValue)
			
            }
            else -> { 
			val it = p1 as Resource<*>
                // The progress bar is hidden for every result before the branch.
                fragment.binding.progressBar.visibility = View.GONE
			when (it) {
				is Resource.Success -> {
					// The wishlist ID list is stored in ApiData before membership is checked; the
					// value is cast to ArrayList<String> without a check.
					ApiData.getInstance()
						.setWishListData(fragment.requireContext(), it.value as ArrayList<String>)
					val product = (fragment.viewModel as ProductViewModel).product
					// Non-simple products with a non-zero parent_id are matched by parent ID.
					// Simple products, or those with a null or 0 parent, use their own ID. E.g.
					// type "variation", id 57 and parent_id 12 look for "12".
					val id = if (product.type != "simple") {
						if(product.parent_id != null) {
							if (product.parent_id == 0L) {
							product.id.toString()
						} else {
							product.parent_id.toString()
						}
						} else {
							product.id.toString()
						}
						
					} else {
						product.id.toString()
					}
					val isInsWishList = (it.value as ArrayList<String>).contains(id)
					// Only absence is acted on: if the product is in the list, isInWishlist and
					// both icons keep their current state.
					if (!isInsWishList) {
						fragment.isInWishlist = false
						fragment.updateWishlistIcon(false)
						fragment.setTitleBarWishlistIcon(false)
					}
					// Other screens are told after each successful load, whether or
					// not the product is listed.
					fragment.appViewModel.showMessage("ProductDetailsFragment")

				}

				is Resource.Failure -> {
					// On failure a localized error string goes to ProductDetailsInvoker kind 16;
					// other Resource states only hide the progress bar.
					AMSLanguageUtils.downloadLanguageStaticModel(
						fragment.getString(R.string.smthng_wnt_wrng),
						ProductDetailsInvoker(fragment, 16)
					)
				}

			}
            }
        }
    }
}
