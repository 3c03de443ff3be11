/*
 * Watches a view's layout and, only when its bounds change, posts a task bound to the carousel
 * layout manager onto the view's message queue.
 */
package app.carousel;

import android.view.View;

import app.tasks.PostedTask;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager carousel;

    public CarouselLayoutListener(CarouselLayoutManager carouselLayoutManager) {
        this.carousel = carouselLayoutManager;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        CarouselLayoutManager carouselLayoutManager = this.carousel;
        // Comparing all four edges skips layout passes that leave the bounds unchanged, so
        // repeated layouts queue no extra tasks.
        if (left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom) {
            return;
        }
        // Posting runs the task on a later turn of the view's queue, not inside the layout
        // callback.
        view.post(new PostedTask(22, carouselLayoutManager));
    }
}
