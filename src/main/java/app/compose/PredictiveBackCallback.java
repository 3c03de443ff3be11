/*
 * Callback that drives an S_2 animator through its overridden hooks. d replaces the animator and
 * sets backInProgress; c forwards each event to the animator. b completes the animator and a
 * cancels it, and both clear backInProgress. Each new S_2 receives whatever composeSpec and
 * animationHandler hold at that moment, along with this callback.
 */
package app.compose;

import B5.C_2;

import X.S_2;

import d.z_2;

import functions.e_2;

import d.a_2;

public final class PredictiveBackCallback extends z_2 {

    @Override
    public final void b() {
        // An animator whose b flag is false is cancelled and dropped, so that a fresh one built
        // with false replaces it; an animator with b set is kept and completed.
        S_2 existing = this.backAnimator;
        if (existing != null && !existing.b) {
            this.backAnimator.a();
            this.backAnimator = null;
        }
        if (this.backAnimator == null) {
            this.backAnimator = new S_2(this.composeSpec, false, this.animationHandler, this);
        }
        S_2 started = this.backAnimator;
        if (started != null) {
            ((D5.h_2) started.c).g(null);
        }
        S_2 current = this.backAnimator;
        if (current != null) {
            current.b = false;
        }
        this.backInProgress = false;
    }

    @Override
    public final void c(a_2 backEvent) {
        super.c(backEvent);
        S_2 animator = this.backAnimator;
        if (animator != null) {
            ((D5.h_2) animator.c).r(backEvent);
        }
    }

    @Override
    public final void d(a_2 backEvent) {
        super.d(backEvent);
        S_2 animator = this.backAnimator;
        if (animator != null) {
            animator.a();
        }
        // A replacement built with true is created only when the inherited a is true.
        if (a) {
            this.backAnimator = new S_2(this.composeSpec, true, this.animationHandler, this);
        }
        this.backInProgress = true;
    }

    public PredictiveBackCallback(boolean enabled) {
        super(enabled);
    }

    public C_2 composeSpec;
    public e_2 animationHandler;
    public S_2 backAnimator;
    public boolean backInProgress;

    @Override
    public final void a() {
        S_2 animator = this.backAnimator;
        if (animator != null) {
            animator.a();
        }
        S_2 latest = this.backAnimator;
        if (latest != null) {
            latest.b = false;
        }
        this.backInProgress = false;
    }
}
