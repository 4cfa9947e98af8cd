/*
 * Runs one of three actions on a ProductDetailsFragment, chosen by mode. Modes 0 and 1 move the
 * view pager to its first page with animation. Mode 2 marks the related view model as loaded. Any
 * other mode smooth-scrolls the nested scroll view so that the reviews section is centered.
 */
package app.ui;

import app.obrilix.android.databinding.FragmentProductDetailsBinding;

public final class ProductDetailsScrollTask implements Runnable {
    public final int mode;
    public final ProductDetailsFragment fragment;

    public ProductDetailsScrollTask(ProductDetailsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
            case 1:
                ((FragmentProductDetailsBinding) this.fragment.getBinding()).viewPager.setCurrentItem(0, true);
                return;
            case 2:
                this.fragment.getRelatedViewModel().isLoaded.setValue(Boolean.TRUE);
                return;
            default: {
                ProductDetailsFragment productDetailsFragment = this.fragment;

                int lastReviewsY = ((FragmentProductDetailsBinding) productDetailsFragment.getBinding()).llReviews.getTop();
                int height = ((FragmentProductDetailsBinding) productDetailsFragment.getBinding()).llReviews.getHeight();

                // Scroll so the reviews section sits in the middle of the visible scroll area.
                int scrollTopPosition = lastReviewsY
                        - ((FragmentProductDetailsBinding) productDetailsFragment.getBinding()).nestedScrollView.getHeight() / 2;
                // Example: reviews top 1200, reviews height 400 and scroll view height 800 give
                // 1200 - 400 + 200 = 1000, which puts the section's center at the scroll view's
                // center. A negative result, as for a section near the top, is clamped to 0.
                int scrollToY = height / 2 + scrollTopPosition;

                ((FragmentProductDetailsBinding) productDetailsFragment.getBinding()).nestedScrollView
                        .smoothScrollTo(0, scrollToY < 0 ? 0 : scrollToY);
                return;
            }
        }
    }
}
