/*
 * Drives teacher sign-up through the app's screens against the test school server. signUp launches
 * the app, opens the form from the login screen and sends its first page. Each test then reads the
 * server's answer: a toast for an email already taken, or a dialog that leads on to the mailed
 * verification code, a new password, the intro cards and a sign-in. Text is set straight into
 * fields and buttons are clicked directly, without touch events.
 */
package com.ralvatix.one.master.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.SchoolServer;

public class RegistrationTest extends AppTest {

    /**
     * Sets the text directly, with no focus or key events; the id must name an EditText on that
     * screen, or the cast fails.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits for the app's message dialog and presses its OK. */
    static void pressOk() throws InterruptedException {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posted to the main thread, so the next screen or request has started
        // before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the start, "Sign up": the form's first page filled in and sent. */
    static RegistrationActivity signUp(String first, String last, String email) throws Exception {
        LoginActivity login = (LoginActivity) StartAppTest.launch();
        login.findViewById(R.id.signup).performClick();
        RegistrationActivity registration = follow(login, RegistrationActivity.class);
        type(registration, R.id.rfirstname, first);
        type(registration, R.id.rlastname, last);
        type(registration, R.id.remail, email);
        registration.findViewById(R.id.mnextregistrationpage).performClick();
        // Returns right after the click; callers wait for the server's answer themselves.
        return registration;
    }

    @Test
    public void registeredEmailShowsServersMessageInRed() throws Exception {
        signUp("anita", "rao", "anita.rao@school.test");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // This is the address the other tests sign in with, so the server already holds it.
        assertEquals("Email id is already registered", ShadowToast.getTextOfLatestToast());
        assertEquals(Color.RED, ((ColorDrawable) ShadowToast.getLatestToast().getView().getBackground()).getColor());
    }

    @Test
    public void newTeacherRegistersAndIsSignedIn() throws Exception {
        RegistrationActivity registration = signUp("leela", "menon", "leela.menon@school.test");
        pressOk();
        // The code is read back from the mails the server recorded for this address.
        type(registration, R.id.verificationcode, SchoolServer.mails.get("leela.menon@school.test"));
        registration.findViewById(R.id.submitverificationcode).performClick();
        // "ā" is beyond Latin-1: the password reaches the server as typed only if the body is sent as UTF-8
        type(registration, R.id.newpassword, "leelā123");
        type(registration, R.id.conformnewpassword, "leelā123");
        registration.findViewById(R.id.submitchangaednewpassword).performClick();
        pressOk();
        IntroCards intro = follow(registration, IntroCards.class);
        intro.findViewById(R.id.next_thank_you_button).performClick();
        intro.findViewById(R.id.skip_introcards_for_modules_button).performClick();
        // After the cards the app goes to the login screen and on to home without the form being
        // filled in again.
        HomeScreen home = follow(follow(intro, LoginActivity.class), HomeScreen.class);
        // Request entries read as a path, a space, then the JSON body, so this matches the login
        // sent with the new email.
        assertTrue(SchoolServer.requests.stream().anyMatch(r -> r.contains("api/login {\"username\":\"leela.menon@school.test\"")));
        // the new teacher, with no sessions yet, logs out through the profile picture
        tap(home.findViewById(R.id.iv_profile));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.user_proflie_logout));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        follow(home, LoginActivity.class);
    }
}
