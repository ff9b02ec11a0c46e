/*
 * Checks the PIN screen in create and verify modes, and the app lock that MainActivity raises on
 * start. The pinKeys table maps each digit to its key id, so enter can tap a PIN one digit at a
 * time. PinLockActivity reads the saved PIN and the lock switch from SessionManager, so the tests
 * write both there before building any screen. Each screen is built from an explicit intent whose
 * MODE_CREATE extra picks the mode.
 */
package com.app.bmspulsa.shell

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.app.bmspulsa.MainActivity
import com.app.bmspulsa.R
import com.app.bmspulsa.testutil.*
import com.app.bmspulsa.util.PinLockActivity
import com.app.bmspulsa.util.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Create a PIN (the lock stays off), verify it (wrong PIN: no RESULT_OK), and the app lock on start. */
@RunWith(RobolectricTestRunner::class)
class PinLockTest {
    @get:Rule
    val backend = TestBackend()

    /**
     * Indexed by digit value: pinKeys[3] is R.id.pin3.
     */
    private val pinKeys = intArrayOf(R.id.pin0, R.id.pin1, R.id.pin2, R.id.pin3, R.id.pin4,
        R.id.pin5, R.id.pin6, R.id.pin7, R.id.pin8, R.id.pin9)

    private fun pinScreen(create: Boolean): PinLockActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), PinLockActivity::class.java)
        if (create) intent.putExtra("MODE_CREATE", true)
        return Robolectric.buildActivity(PinLockActivity::class.java, intent).setup().get()
    }

    /**
     * it - '0' turns a digit character into its index, for example '7' - '0' = 7; a non-digit
     * character would give an index outside the table.
     */
    private fun PinLockActivity.enter(pin: String) = pin.forEach { click(pinKeys[it - '0']) }

    @Test
    fun createThenVerify() {
        val session = SessionManager(ApplicationProvider.getApplicationContext())
        // Saving a different PIN first shows that create mode replaces it.
        session.appPin = "000000"
        val create = pinScreen(create = true)
        create.enter("123456")
        // Six digits complete the PIN, and the screen sets RESULT_OK without any further confirm
        // tap.
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)
        assertEquals("123456", session.appPin)
        assertFalse(session.isAppLockEnabled) // a new or changed PIN leaves the lock switch as it was

        val wrong = pinScreen(create = false)
        // A wrong six-digit PIN keeps the screen open and shows a toast.
        wrong.enter("654321")
        assertFalse(wrong.isFinishing)
        assertEquals("PIN salah", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        wrong.click(R.id.btnPinCancel)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(wrong).resultCode)

        val right = pinScreen(create = false)
        right.enter("12345")
        // Delete removes only the last digit: "12345" becomes "1234", and the "56" typed next
        // completes "123456".
        right.click(R.id.btnPinDelete)
        right.enter("56")
        // The screen finishes as soon as six correct digits are in.
        assertTrue(right.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(right).resultCode)
    }

    @Test
    fun appLockAsksPinWhenMainStarts() {
        backend.loggedInUser(0)
        val session = SessionManager(ApplicationProvider.getApplicationContext())
        session.appPin = "111111"
        session.isAppLockEnabled = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity asks for the PIN with a request for a result.
        val asked = shadowOf(main).nextStartedActivityForResult
        assertEquals(PinLockActivity::class.java.name, asked.intent.component?.className)
        // The default here is true, so the check passes only when the extra is present and set to
        // false, which is verify mode.
        assertFalse(asked.intent.getBooleanExtra("MODE_CREATE", true))
        // Feeding a cancel back as the result makes MainActivity finish.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_CANCELED, null)
        assertTrue(main.isFinishing)
    }
}
