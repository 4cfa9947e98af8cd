package androidx.profileinstaller;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.obrilix.android.network.models.productDetail.ProductDetailsImageModel;

/**
 * One Runnable type serves two unrelated tasks; the constructor used fixes c, and run() casts e
 * and f by that choice, so a mismatched pair fails with ClassCastException.
 */
public final class a_2 implements Runnable {
    // selects which of the two wrapped actions run() performs
    public final int c;
    public final Object e;
    public final int d;
    public final Object f;

    @Override
    public final void run() {
        switch (this.c) {
            default:
                // The image index is read when run() executes, not when the task is built, so
                // later changes to the model are seen.
                int selectedImage = ((ProductDetailsImageModel) this.f).getSelectedImage();
                ((LinearLayoutManager) this.e).scrollToPositionWithOffset(selectedImage, this.d);
                return;
        }
    }

    /**
     * Argument order differs from the field order; d holds the scroll offset passed to
     * scrollToPositionWithOffset.
     */
    public a_2(LinearLayoutManager target, ProductDetailsImageModel payload, int offset) {
        this.c = 1;
        this.e = target;
        this.f = payload;
        this.d = offset;
    }
}
