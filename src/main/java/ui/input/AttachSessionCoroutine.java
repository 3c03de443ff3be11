/*
 * Coroutine body that starts a WatchRuleQuery job in the given scope and tries to store that job
 * in the SessionHolder's pendingSession slot. create makes a fresh instance holding the scope, and
 * invoke runs it straight through invokeSuspend. invokeSuspend has no suspension points and
 * returns TRUE if the job was stored or FALSE if another value claimed the slot first.
 */
package ui.input;

import app.core.base.Unit;

import app.exception.CoroutineScope;
import app.exception.CoroutineBuilders;
import app.exception.AttachedSession;
import app.exception.Job;

import results.Results;

import coroutine.Continuation;

import suspension.CoroutineSingletons;

import lambdas.SuspendLambda2;

import functions.Function2;

import java.util.concurrent.atomic.AtomicReference;

public final class AttachSessionCoroutine extends SuspendLambda2 implements Function2 {
    public Object scope;
    public final SessionHolder holder;

    public AttachSessionCoroutine(SessionHolder sessionHolder, Continuation continuation) {
        this.holder = sessionHolder;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AttachSessionCoroutine attachSessionCoroutine = new AttachSessionCoroutine(this.holder, continuation);
        attachSessionCoroutine.scope = obj;
        return attachSessionCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AttachSessionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Results.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        SessionHolder sessionHolder = this.holder;
        // getAndSet(null) hands the previous slot value to the new job and empties the slot so the
        // job can claim it below.
        AttachedSession attachedSession = (AttachedSession) sessionHolder.pendingSession.getAndSet(null);
        AtomicReference atomicReference = sessionHolder.pendingSession;
        Job launch = CoroutineBuilders.launch(coroutineScope, null, new WatchRuleQuery(attachedSession, sessionHolder, null), 3);
        // The compare-and-set only succeeds while the slot is null; if it fails and the slot is
        // still null the loop retries, but any other stored value ends it with FALSE.
        while (true) {
            if (atomicReference.compareAndSet(null, launch)) {
                obj = Boolean.TRUE;
                break;
            } else if (atomicReference.get() != null) {
                return Boolean.FALSE;
            }
        }
        return obj;
    }
}
