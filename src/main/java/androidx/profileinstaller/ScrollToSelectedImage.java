package androidx.profileinstaller;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.obrilix.android.network.models.productDetail.ProductDetailsImageModel;

/**
 * One Runnable type serves two unrelated tasks; the constructor used fixes kind, and run() casts
 * layoutManager and imageModel by that choice, so a mismatched pair fails with ClassCastException.
 */
public final class ScrollToSelectedImage implements Runnable {
    // selects which of the two wrapped actions run() performs
    public final int kind;
    public final Object layoutManager;
    public final int offset;
    public final Object imageModel;

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                // The image index is read when run() executes, not when the task is built, so
                // later changes to the model are seen.
                int selectedImage = ((ProductDetailsImageModel) this.imageModel).getSelectedImage();
                ((LinearLayoutManager) this.layoutManager).scrollToPositionWithOffset(selectedImage, this.offset);
                return;
        }
    }

    /**
     * Argument order differs from the field order; offset holds the scroll offset passed to
     * scrollToPositionWithOffset.
     */
    public ScrollToSelectedImage(LinearLayoutManager target, ProductDetailsImageModel payload, int offset) {
        this.kind = 1;
        this.layoutManager = target;
        this.imageModel = payload;
        this.offset = offset;
    }
}
