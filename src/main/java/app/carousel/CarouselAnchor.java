/*
 * Pairs a carousel layout manager with a mode and an index that is derived from that mode.
 */
package app.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselAnchor {
    public final int index;
    public int mode;
    public CarouselLayoutManager layoutManager;

    public CarouselAnchor(int index) {
        this.index = index;
    }

    public CarouselAnchor(CarouselLayoutManager carouselLayoutManager, int i) {
        // Mode 1 maps to index 0 and any other mode maps to index 1. The mode and the manager are
        // stored after the delegated constructor runs.
        this(i == 1 ? 0 : 1);
        this.mode = i;
        this.layoutManager = carouselLayoutManager;
    }
}
