/*
 * Lets a drag that starts on a host view open a popup menu and carry on into the popup's list, so
 * one press-drag-release gesture can choose an item. While not dragging, onTouch posts two delayed
 * runnables on DOWN and cancels them on UP or CANCEL. A MOVE that leaves the host's bounds
 * (widened by the touch slop) opens the popup, and the gesture becomes a drag. While dragging,
 * each event is translated into the list's coordinates and passed to its forwardEvent until the
 * list declines it or the gesture ends. dragging, activePointerId and the two runnables carry
 * state between calls.
 */
package ui.popup;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.view.menu.ActionMenuItemView;

import ui.widget.ActionPopupCallback;
import ui.widget.DropDownList;
import ui.widget.MenuButton;
import ui.widget.MenuController;
import ui.widget.PressRunnable;

public final class ForwardingTouchListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    /**
     * Reused buffer for screen locations, so no array is allocated on each event.
     */
    public final int[] tmpLocation = new int[2];

    public final int tapTimeout;
    public final int longPressTimeout;
    public final float touchSlop;

    public final View host;

    public View target;
    public int activePointerId;
    public boolean dragging;

    public PressRunnable pendingLongPress;
    public PressRunnable pendingShowPress;

    // 0: target is an ActionMenuItemView; 1: target is a MenuButton.
    public int mode;

    public ForwardingTouchListener(ActionMenuItemView view) {
        this((View) view);

        this.mode = 0;
        this.target = view;
    }

    public ForwardingTouchListener(MenuButton target, MenuButton host) {
        this(host);

        this.mode = 1;
        this.target = target;
    }

    public ForwardingTouchListener(View view) {
        this.host = view;
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);

        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        int tapTimeout = ViewConfiguration.getTapTimeout();
        this.tapTimeout = tapTimeout;
        // Uses the average of the long-press and tap timeouts. For example, a tap timeout of 100
        // ms and a long-press timeout of 500 ms give 300 ms.
        this.longPressTimeout = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
    }

    public final void cancelPendingPress() {
        // Removes whichever delayed runnables have been created, so no delayed press action fires
        // after a cancel or a drag-out.
        PressRunnable showPress = this.pendingShowPress;
        View hostView = this.host;
        if (showPress != null) {
            hostView.removeCallbacks(showPress);
        }
        PressRunnable longPress = this.pendingLongPress;
        if (longPress != null) {
            hostView.removeCallbacks(longPress);
        }
    }

    public final IconEffectOptions getPopup() {
        int mode = this.mode;
        // Mode 0 follows the view's A field to its controller's action menu. Other modes use the
        // MenuButton controller's menu. Each path returns null when a link in the chain is
        // missing.
        switch (mode) {
            case 0:
                ActionMenuItemView view = (ActionMenuItemView) this.target;
                PopupProvider provider = view.A;
                if (provider != null) {
                    MenuHolder menu = ((ActionPopupCallback) provider).controller.actionMenu;
                    if (menu != null) {
                        return menu.getPopup();
                    }
                    return null;
                } else {
                    return null;
                }
            default:
                MenuButton target = (MenuButton) this.target;
                MenuHolder popup = target.controller.menu;
                if (popup == null) {
                    return null;
                } else {
                    return popup.getPopup();
                }
        }
    }

    public final boolean tryShowPopup() {
        // Mode 0 succeeds only if the item's invoke call succeeds and a popup is showing
        // afterwards. Other modes always ask the controller to show the menu and report success.
        switch (mode) {
            case 0:
                ActionMenuItemView view = (ActionMenuItemView) this.target;
                BaseEntry itemData = view.y;
                if (itemData != null) {
                    if (itemData.invoke(view.v)) {
                        ShowablePopup popup = this.getPopup();
                        if (popup != null) {
                            if (popup.isShowing()) {
                                return true;
                            }
                        }
                    }
                }
                break;
            default:
                MenuButton target = (MenuButton) this.target;
                target.controller.showMenu();
                return true;
        }
        return false;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Ends any drag and clears the pointer, so a reattached view starts from a fresh gesture.
        this.dragging = false;
        this.activePointerId = -1;
        PressRunnable longPress = this.pendingLongPress;
        if (longPress != null) {
            this.host.removeCallbacks(longPress);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean handled;

        boolean wasDragging = this.dragging;
        View hostView = this.host;

        forward:
        {
            if (wasDragging) {
                ShowablePopup popup = this.getPopup();
                if (popup != null && popup.isShowing()) {

                    DropDownList contentView = (DropDownList) popup.getList();

                    if (contentView != null && contentView.isShown()) {
                        // A history-free copy is adjusted, so the caller's event keeps its
                        // original coordinates. The copy is recycled after use.
                        MotionEvent originalEvent = MotionEvent.obtainNoHistory(event);

                        // Moves the coordinates from host space to screen space, then from screen
                        // space to list space. For example, a host at (100, 200), a list at (50,
                        // 400) and a touch at (10, 10) give (110, 210) and then (60, -190).
                        hostView.getLocationOnScreen(this.tmpLocation);
                        originalEvent.offsetLocation((float) this.tmpLocation[0],
                                (float) this.tmpLocation[1]);

                        contentView.getLocationOnScreen(this.tmpLocation);
                        originalEvent.offsetLocation(-(float) this.tmpLocation[0],
                                -(float) this.tmpLocation[1]);

                        boolean handledByPopup = contentView.forwardEvent(originalEvent, this.activePointerId);

                        originalEvent.recycle();

                        int maskedAction = event.getActionMasked();
                        boolean isPopupShowing = maskedAction != MotionEvent.ACTION_UP
                                && maskedAction != MotionEvent.ACTION_CANCEL;

                        // The drag continues only while the list accepts the event and the action
                        // is neither UP nor CANCEL.
                        if (handledByPopup && isPopupShowing) {
                            handled = true;
                            break forward;
                        }
                    }
                }

                boolean stopped;
                // Ends the drag. In mode 1, a pending show on the controller keeps the drag alive
                // (handled stays true); otherwise the menu is hidden. Other modes dismiss any
                // showing popup.
                switch (this.mode) {
                    case 1:
                        MenuController controller = ((MenuButton) this.target).controller;
                        if (controller.pendingShow != null) {
                            stopped = false;
                            break;
                        }
                        controller.hideMenu();
                        stopped = true;
                        break;
                    default:
                        ShowablePopup popup1 = this.getPopup();
                        if (popup1 != null && popup1.isShowing()) {
                            popup1.dismiss();
                        }
                        stopped = true;
                        break;
                }
                handled = !stopped;
            } else {
                detect:
                {
                    if (hostView.isEnabled()) {
                        int maskedAction = event.getActionMasked();
                        if (maskedAction != MotionEvent.ACTION_DOWN) {
                            if (maskedAction != MotionEvent.ACTION_UP) {
                                if (maskedAction == MotionEvent.ACTION_MOVE) {
                                    int pointerIndex = event.findPointerIndex(this.activePointerId);
                                    if (pointerIndex >= 0) {
                                        float pointerX = event.getX(pointerIndex);
                                        float pointerY = event.getY(pointerIndex);
                                        float touchSlop = this.touchSlop;

                                        // With a 100-pixel-wide host and a slop of 8, x counts as
                                        // inside from -8 up to, but not including, 108. The same
                                        // rule applies to y with the height.
                                        boolean insideBounds =
                                                -touchSlop <= pointerX &&
                                                        -touchSlop <= pointerY &&
                                                        pointerX < (float) (hostView.getRight()
                                                                - hostView.getLeft()) + touchSlop &&
                                                        pointerY < (float) (hostView.getBottom()
                                                                - hostView.getTop()) + touchSlop;

                                        if (!insideBounds) {
                                            this.cancelPendingPress();
                                            // Keeps ancestors from intercepting the rest of the
                                            // gesture once it has left the host and may turn into
                                            // a drag.
                                            hostView.getParent().requestDisallowInterceptTouchEvent(true);
                                            if (tryShowPopup()) {
                                                handled = true;
                                                break detect;
                                            }
                                        }
                                    }
                                } else if (maskedAction == MotionEvent.ACTION_CANCEL) {
                                    this.cancelPendingPress();
                                }
                            } else {
                                this.cancelPendingPress();
                            }
                        } else {
                            // Records the first pointer so later MOVE events and forwarding follow
                            // the same finger.
                            this.activePointerId = event.getPointerId(0);
                            if (this.pendingLongPress == null) {
                                // The runnable built with 0 is posted after the tap timeout and
                                // the one built with 1 after the averaged delay. Both are created
                                // once and reused.
                                this.pendingLongPress = new PressRunnable(this, 0);
                            }
                            hostView.postDelayed(this.pendingLongPress, (long) this.tapTimeout);
                            if (this.pendingShowPress == null) {
                                this.pendingShowPress = new PressRunnable(this, 1);
                            }
                            hostView.postDelayed(this.pendingShowPress, (long) this.longPressTimeout);

                        }
                    }
                    handled = false;
                }

                // When a drag has just started, the host gets a synthetic CANCEL so it drops its
                // own press handling.
                if (handled) {
                    // Forwarding has started: cancel the host's own touch handling.
                    long eventTime = SystemClock.uptimeMillis();
                    MotionEvent cancel = MotionEvent.obtain(eventTime, eventTime,
                            MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                    hostView.onTouchEvent(cancel);
                    cancel.recycle();
                }
            }
        }

        // Returning true while wasDragging also consumes the event that ended the drag.
        this.dragging = handled;
        return handled || wasDragging;
    }
}
