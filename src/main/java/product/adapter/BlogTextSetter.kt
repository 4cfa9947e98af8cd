/*
 * Language callback for a banner item: kind 0 writes the title, any other kind the date.
 */
package product.adapter

class BlogTextSetter(private val holder: BlogBannerViewHolder, private val kind: Int) :
    (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            0 -> holder.binding.tvBlogTitle.text = value
            else -> holder.binding.tvBlogDate.text = value
        }
    }
}
