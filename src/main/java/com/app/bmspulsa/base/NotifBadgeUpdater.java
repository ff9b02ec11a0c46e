/*
 * Coroutine body in Kotlin's SuspendLambda form that takes an int count and shows it on the
 * activity's notification badge. invoke builds a fresh copy through create, which stores the count
 * in badgeCount, then runs invokeSuspend on it. invokeSuspend hides the badge at zero or below and
 * caps the text.
 */
package com.app.bmspulsa.base;

import android.view.View;
import android.widget.TextView;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class NotifBadgeUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public int badgeCount;
    public final BaseActivity activity;

    public NotifBadgeUpdater(BaseActivity baseActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = baseActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        NotifBadgeUpdater notifBadgeUpdater = new NotifBadgeUpdater(this.activity, continuation);
        // Each call gets its own instance holding its own count, so separate emissions never share
        // state.
        notifBadgeUpdater.badgeCount = ((Number) value).intValue();
        return notifBadgeUpdater;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((NotifBadgeUpdater) create(Integer.valueOf(((Number) value).intValue()), (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(result);
        int count = this.badgeCount;
        TextView badgeView = this.activity.tvNotifBadge;
        if (badgeView != null) {
            badgeView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            // Example: 5 shows "5" and 150 shows "99+"; 0 or a negative count hides the view but
            // still sets its text.
            badgeView.setText(count > 99 ? "99+" : String.valueOf(count));
        }
        return Unit.INSTANCE;
    }
}
