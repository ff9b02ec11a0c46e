package com.app.bmspulsa.base;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Coroutine body launched in the activity's lifecycle scope: collects the unread count and hands
 * each value to NotifBadgeUpdater (a newer count cancels the update still running).
 */
public final class NotifCountCollector implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final BaseActivity activity;

    public NotifCountCollector(BaseActivity baseActivity, Continuation<?> completion) {
        this.activity = baseActivity;
    }

    /**
     * The continuation is handed straight to collectLatest, so cancelling the lifecycle scope
     * stops collection.
     */
    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Tail call: the collector's result (or its suspension) is this coroutine's result.
        return FlowKt.collectLatest(BaseActivity.getDb(this.activity).notifDao().countAll(),
                new NotifBadgeUpdater(this.activity, null), continuation);
    }
}
