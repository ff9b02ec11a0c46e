/*
 * Edits name and address on the edit-profile screen and checks that the save reaches both the
 * server's user record and the local session, that the untouched phone stays as it was, and that
 * the title view shows the new name.
 */
package com.app.bmspulsa.settings;

import static com.app.bmspulsa.settings.SettingsScreens.*;
import static com.app.bmspulsa.testutil.Screens.*;
import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.TextView;

import com.app.bmspulsa.MainActivity;
import com.app.bmspulsa.R;
import com.app.bmspulsa.testutil.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    @Rule public TestBackend backend = new TestBackend();

    @Test
    public void savesNameAndAddress() {
        BackendServer.User user = backend.loggedInUser(0);
        MainActivity activity = launch();
        open(activity, R.id.editProfileFragment);
        EditText name = activity.findViewById(R.id.etEditName);
        EditText address = activity.findViewById(R.id.etEditAddress);
        // The field is filled from the session before any edit.
        assertEquals("Budi Santoso", name.getText().toString());

        name.setText("Budi Baru");
        address.setText("Jl. Sudirman 9");
        click(activity, R.id.btnSaveProfile);
        // Polls the session, since it only changes once the asynchronous save returns.
        TestBackend.waitFor(() -> "Budi Baru".equals(session().name()));
        assertEquals("Budi Baru", user.name);
        assertEquals("Jl. Sudirman 9", user.address);
        assertEquals("Jl. Sudirman 9", session().address());
        assertEquals("081234567890", session().phone());
        assertEquals("Budi Baru", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
    }
}
