/*
 * Walks the forgotten-password flow end to end: the email form, the code that the test server
 * recorded in SchoolServer.mails for that address, the new password typed twice, and a sign-in
 * with the new password that must reach the home screen.
 */
package com.ralvatix.one.master.teacher;

import static com.ralvatix.one.master.teacher.RegistrationTest.type;

import org.junit.Test;

import standin.SchoolServer;

public class ForgotPasswordTest extends AppTest {

    @Test
    public void codeAcceptedAndNewPasswordSignsIn() throws Exception {
        LoginActivity login = (LoginActivity) StartAppTest.launch();
        login.findViewById(R.id.forgetpassword).performClick();
        ForgotPasswordActivity forgot = follow(login, ForgotPasswordActivity.class);
        type(forgot, R.id.registeredemailid, "anita.rao@school.test");
        forgot.findViewById(R.id.submitregisteredemailid).performClick();
        // The code field appears only after the server answers, so the test polls for the view
        // before typing into it.
        waitFor(() -> forgot.findViewById(R.id.verificationcode) != null);
        type(forgot, R.id.verificationcode, SchoolServer.mails.get("anita.rao@school.test"));
        forgot.findViewById(R.id.submitverificationcode).performClick();
        // The new-password fields likewise appear only after the code is accepted.
        waitFor(() -> forgot.findViewById(R.id.newpassword) != null);
        type(forgot, R.id.newpassword, "anita456");
        type(forgot, R.id.conformnewpassword, "anita456");
        forgot.findViewById(R.id.submitchangaednewpassword).performClick();
        login = follow(forgot, LoginActivity.class);
        type(login, R.id.username, "anita.rao@school.test");
        type(login, R.id.password, "anita456");
        login.findViewById(R.id.login).performClick();
        follow(login, HomeScreen.class);
    }
}
