package com.app.bmspulsa.base;

import android.widget.TextView;

import m8.l_2;

import q8.e_2;

import s8.i_2;

import y8.p_2;

/**
 * Coroutine body run once per emitted unread count, writing it into the header badge.
 */
public final class NotifBadgeUpdater extends i_2 implements p_2 {
    public int badgeCount;
    public final BaseActivity activity;

    public NotifBadgeUpdater(BaseActivity baseActivity, e_2 continuation) {
        super(2, continuation);
        this.activity = baseActivity;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        NotifBadgeUpdater notifBadgeUpdater = new NotifBadgeUpdater(this.activity, continuation);
        // The emitted value arrives as a boxed Number and is kept as an int for invokeSuspend.
        notifBadgeUpdater.badgeCount = ((Number) obj).intValue();
        return notifBadgeUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifBadgeUpdater) create(Integer.valueOf(((Number) obj).intValue()), (e_2) obj2)).invokeSuspend(l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r8.a_2 coroutineSingletons = r8.a_2.COROUTINE_SUSPENDED;
        e8.a_2.x0(obj);
        int count = this.badgeCount;
        TextView badgeView = this.activity.tvNotifBadge;
        // Activities without a header have no badge view, so emissions are dropped for them.
        if (badgeView != null) {
            // Zero or negative counts hide the badge entirely (GONE) rather than showing "0".
            badgeView.setVisibility(count > 0 ? 0 : 8);
            // Caps the text to fit the badge: 150 shows as "99+", 99 shows as "99".
            badgeView.setText(count > 99 ? "99+" : String.valueOf(count));
        }
        return l_2.a;
    }
}
