package com.app.bmspulsa.ui.bonus;

import android.view.View;

/**
 * A single listener class that serves several buttons, choosing the handler by the action code.
 */
public final class BonusClickListener implements View.OnClickListener {
   public final int action;
   public final BonusFragment fragment;

   public BonusClickListener(BonusFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      BonusFragment fragment = this.fragment;
      switch(action) {
      case 0:
         BonusFragment.onTodayClick(fragment, view);
         break;
      case 1:
         BonusFragment.onMonthClick(fragment, view);
         break;
      // Any action code other than 0 or 1 falls through to the withdraw handler.
      default:
         BonusFragment.onWithdrawClick(fragment, view);
      }

   }
}
