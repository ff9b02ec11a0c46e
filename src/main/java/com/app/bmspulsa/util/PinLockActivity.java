package com.app.bmspulsa.util;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.bmspulsa.R;

/**
 * PIN keypad. With MODE_CREATE true the typed PIN becomes the app PIN (the lock switch stays as it
 * is); otherwise (the default) the typed PIN is checked against the stored one. RESULT_OK only on a
 * saved or matching PIN; Batal and Back leave with RESULT_CANCELED.
 */
public final class PinLockActivity extends AppCompatActivity {
    /**
     * Six digits: a seventh is ignored, and the sixth saves or checks the PIN at once, with no
     * confirm key.
     */
    public static final int PIN_LENGTH = 6;
    private static final int[] DIGIT_IDS = {R.id.pin0, R.id.pin1, R.id.pin2, R.id.pin3, R.id.pin4,
            R.id.pin5, R.id.pin6, R.id.pin7, R.id.pin8, R.id.pin9};
    private final StringBuilder entered = new StringBuilder();
    private SessionManager session;
    private boolean createMode;
    private TextView tvPinDots;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_lock);
        this.session = new SessionManager(this);
        // With no extra the screen checks the PIN rather than creating one.
        this.createMode = getIntent().getBooleanExtra("MODE_CREATE", false);
        ((TextView) findViewById(R.id.tvPinTitle)).setText(this.createMode ? R.string.shell_pin_create : R.string.shell_pin_enter);
        this.tvPinDots = findViewById(R.id.tvPinDots);
        setupClicks();
        showDots();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on every resume. A view holds one click listener, so the newer one replaces
        // the older.
        findViewById(R.id.btnPinCancel).setOnClickListener(new PinLockClickListener(this, 0));
    }

    private void setupClicks() {
        findViewById(R.id.btnPinDelete).setOnClickListener(new PinLockClickListener(this, 1));
        for (int id : DIGIT_IDS) {
            findViewById(id).setOnClickListener(new PinLockClickListener(this, 2));
        }
    }

    /** Batal: leave without a result. */
    public static void onResume$lambda$5(PinLockActivity activity, View view) {
        activity.setResult(RESULT_CANCELED);
        activity.finish();
    }

    /** Hapus: drop the last digit. */
    public static void setupClicks$lambda$7(PinLockActivity activity, View view) {
        if (activity.entered.length() > 0) {
            activity.entered.deleteCharAt(activity.entered.length() - 1);
        }
        activity.showDots();
    }

    /** A digit key: its text is the digit; the last digit saves or checks the PIN. */
    public static void setupClicks$lambda$9$lambda$8(PinLockActivity activity, View view) {
        // Taps that arrive after the sixth digit are dropped, for example while the screen is
        // still finishing.
        if (activity.entered.length() >= PIN_LENGTH) {
            return;
        }
        // The key's label is appended as is, so each digit key must show exactly one character or
        // the length count breaks.
        activity.entered.append(((Button) view).getText());
        activity.showDots();
        if (activity.entered.length() == PIN_LENGTH) {
            activity.onPinComplete(activity.entered.toString());
        }
    }

    private void onPinComplete(String pin) {
        if (this.createMode) {
            // Saved after a single entry. There is no second entry to compare against.
            this.session.setAppPin(pin);
            ActivityExtensionsKt.showPesan(this, "PIN berhasil disimpan", false);
            setResult(RESULT_OK);
            finish();
        } else if (pin.equals(this.session.getAppPin())) {
            setResult(RESULT_OK);
            finish();
        } else {
            // A wrong PIN empties the entry so the next try starts from zero digits.
            this.entered.setLength(0);
            showDots();
            ActivityExtensionsKt.showPesan(this, "PIN salah", true);
        }
    }

    private void showDots() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < PIN_LENGTH; i++) {
            // A filled dot for each typed digit and a hollow one for the rest. For example, 2
            // typed gives ●●○○○○.
            dots.append(i < this.entered.length() ? '\u25CF' : '\u25CB');
        }
        this.tvPinDots.setText(dots);
    }
}
