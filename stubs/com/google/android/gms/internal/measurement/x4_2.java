// Stand-in for androidx.cardview.widget.CardView's CardViewDelegate (R8 put it under the name
// "com.google.android.gms.internal.measurement.x4_2"; it is no play-services class):
// p = getCardBackground, q = getCardView, y() = getPreventCornerOverlap, L = setShadowPadding
// (here it pads the card's content).
package com.google.android.gms.internal.measurement;

import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

public final class x4_2 {
    public final Drawable p;
    public final CardView q;

    public x4_2(CardView cardView, Drawable cardBackground) {
        this.q = cardView;
        this.p = cardBackground;
    }

    public boolean y() {
        return q.getPreventCornerOverlap();
    }

    public void L(int left, int top, int right, int bottom) {
        q.setContentPadding(left, top, right, bottom);
    }
}
