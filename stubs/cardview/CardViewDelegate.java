// Stand-in for androidx.cardview.widget.CardViewDelegate, which cardview keeps package-private:
// the card background, the card itself, its corner-overlap setting, and setShadowPadding (here it
// pads the card's content).
package cardview;

import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

public final class CardViewDelegate {
    public final Drawable cardBackground;
    public final CardView cardView;

    public CardViewDelegate(CardView cardView, Drawable cardBackground) {
        this.cardView = cardView;
        this.cardBackground = cardBackground;
    }

    public boolean getPreventCornerOverlap() {
        return cardView.getPreventCornerOverlap();
    }

    public void setShadowPadding(int left, int top, int right, int bottom) {
        // Unlike CardView, this replaces the content padding.
        cardView.setContentPadding(left, top, right, bottom);
    }
}
