/*
 * Checks the profile screen against the logged-in session: the shown name, email, phone, address
 * and join date, and a photo change that goes through a content picker and ends with the session
 * holding the server's new picture URL. A second test checks that the edit and change-data buttons
 * each navigate to their own screen. text reads a TextView's string by id.
 */
package com.app.bmspulsa.settings;

import static com.app.bmspulsa.settings.SettingsScreens.*;
import static com.app.bmspulsa.testutil.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.app.bmspulsa.MainActivity;
import com.app.bmspulsa.R;
import com.app.bmspulsa.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule public TestBackend backend = new TestBackend();

    @Test
    public void showsSessionDataAndNewPhotoChangesPicture() throws Exception {
        BackendServer.User user = backend.loggedInUser(0);
        MainActivity activity = launch();
        open(activity, R.id.profileFragment);
        assertEquals("Budi Santoso", text(activity, R.id.tvProfileName));
        assertEquals("budi@example.com", text(activity, R.id.tvProfileEmail));
        assertEquals("081234567890", text(activity, R.id.tvProfilePhone));
        assertEquals("Jl. Merdeka 1", text(activity, R.id.tvProfileAddress));
        // The join date is shown exactly as the server's createdAt string.
        assertEquals(user.createdAt, text(activity, R.id.tvProfileJoinDate));

        click(activity, R.id.btnChangePhoto);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(imageFile("me.jpg")));
        // Polls until the session holds any picture, since the upload completes asynchronously
        // after the result is received.
        TestBackend.waitFor(() -> !session().picture().isEmpty());
        assertEquals(user.picture, session().picture());
        // The stored URL sits under the backend's files path: the base URL with "api/" swapped for
        // "files/".
        assertTrue(user.picture.startsWith(backend.url().replace("api/", "files/")));
    }

    @Test
    public void editAndChangeDataOpenFromProfile() {
        backend.loggedInUser(0);
        MainActivity activity = launch();
        open(activity, R.id.profileFragment);
        click(activity, R.id.btnEditProfile);
        assertEquals(R.id.editProfileFragment, nav(activity).getCurrentDestination().getId());
        // Going back first means the change-data button is pressed on the profile screen again.
        nav(activity).popBackStack();
        ShadowLooper.idleMainLooper();
        click(activity, R.id.btnChangeData);
        assertEquals(R.id.changeDataFragment, nav(activity).getCurrentDestination().getId());
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
