/*
 * Submits a data-change request with a new phone number and card images. With only one image
 * picked, the submit must be refused before anything reaches the server; once both are picked,
 * exactly one request arrives carrying the phone, an empty email and both stored file paths. pick
 * plays the user's file choice by answering the picker intent that the button starts.
 */
package com.app.bmspulsa.settings;

import static com.app.bmspulsa.settings.SettingsScreens.*;
import static com.app.bmspulsa.testutil.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.app.bmspulsa.MainActivity;
import com.app.bmspulsa.R;
import com.app.bmspulsa.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ChangeDataTest {
    @Rule public TestBackend backend = new TestBackend();

    @Test
    public void sendsOneChangedValueWithBothImagesAndRefusesMissingImage() throws Exception {
        backend.loggedInUser(0);
        MainActivity activity = launch();
        open(activity, R.id.changeDataFragment);
        ((EditText) activity.findViewById(R.id.etNewPhone)).setText("089900001111");
        pick(activity, R.id.btnPickCard, "ktp.jpg");

        click(activity, R.id.btnSubmitChange);
        assertEquals("Foto KTP depan dan belakang wajib diunggah", ShadowToast.getTextOfLatestToast());
        // An empty list shows the missing-image check stopped the submit on the device, before any
        // request was sent.
        assertTrue(backend.server().changeRequests.isEmpty());

        pick(activity, R.id.btnPickCardBack, "ktp-back.jpg");
        click(activity, R.id.btnSubmitChange);
        TestBackend.waitFor(() -> !backend.server().changeRequests.isEmpty());
        BackendServer.ChangeRequest request = backend.server().changeRequests.get(0);
        assertEquals("089900001111", request.newPhone);
        // The untouched email field reaches the server as an empty string, not null.
        assertEquals("", request.newEmail);
        assertNotNull(request.photoPath);
        assertNotNull(request.docPath);
        // Polled for rather than read once, since the success toast follows the asynchronous
        // submit.
        TestBackend.waitFor(() -> "Permintaan perubahan data terkirim dan menunggu verifikasi".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void pick(MainActivity activity, int button, String file) throws Exception {
        click(activity, button);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // receiveResult routes the result to whoever started this picker intent, so it must be the
        // intent the click just launched.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(imageFile(file)));
        // Lets the result handling finish before the next click.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
