/*
 * Checks the information screens: the FAQ list holds seven cards whose answers switch between
 * hidden and shown on each question click, and the privacy and terms texts both embed the app
 * name.
 */
package com.app.bmspulsa.settings;

import static com.app.bmspulsa.settings.SettingsScreens.*;
import static com.app.bmspulsa.testutil.Screens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.bmspulsa.MainActivity;
import com.app.bmspulsa.R;
import com.app.bmspulsa.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InformationTest {
    @Rule public TestBackend backend = new TestBackend();

    @Test
    public void faqExpandsACardAndPoliciesShowAppName() {
        backend.loggedInUser(0);
        MainActivity activity = launch();
        open(activity, R.id.faqFragment);
        ViewGroup container = activity.findViewById(R.id.faqContainer);
        assertEquals(7, container.getChildCount());
        // Each FAQ entry is expected as a wrapper whose first child is the card, with the question
        // at index 0 and the answer at index 1; a change to that layout breaks these casts.
        ViewGroup card = (ViewGroup) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        TextView question = (TextView) card.getChildAt(0);
        View answer = card.getChildAt(1);
        assertEquals(View.GONE, answer.getVisibility());
        question.performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        question.performClick();
        assertEquals(View.GONE, answer.getVisibility());

        // Read from resources so the checks follow whatever app_name holds.
        String appName = activity.getString(R.string.app_name);
        open(activity, R.id.privacyPolicyFragment);
        String privacy = ((TextView) activity.findViewById(R.id.tvPrivacyPolicy)).getText().toString();
        assertTrue(privacy.contains("PRIVACY POLICY " + appName));
        open(activity, R.id.termsOfConditions);
        String terms = ((TextView) activity.findViewById(R.id.tvTermsOfConditions)).getText().toString();
        assertTrue(terms.contains("Selamat datang di aplikasi " + appName));
    }
}
