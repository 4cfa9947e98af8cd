/*
 * Page change callback that, on each page selection, tells the gallery fragment to highlight the
 * image at the new position.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerPageForwarder extends ViewPager2.OnPageChangeCallback {
    public final GalleryFragment galleryFragment;

    public ViewPagerPageForwarder(GalleryFragment pager) {
        this.galleryFragment = pager;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        GalleryFragment galleryFragment = this.galleryFragment;
        // The image list is fetched again at each selection, so highlighting uses the current
        // list.
        galleryFragment.highlightImage(position, galleryFragment.getImages());
    }
}
