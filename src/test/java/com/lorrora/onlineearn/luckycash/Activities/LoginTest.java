/*
 * Drives Google login and the profile screen. login() taps the login row, checks that Google's
 * SignInHubActivity is started for result, and feeds back an intent carrying a GoogleSignInAccount
 * built by SignedInAccounts. Tests then check which activity starts next and what SaveData holds.
 * The VerifyLoginActivity tests fill in the mobile number and referral code and check how the
 * screen validates and saves them.
 */
package com.lorrora.onlineearn.luckycash.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.SignedInAccounts;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.lorrora.onlineearn.luckycash.AppTest;
import com.lorrora.onlineearn.luckycash.Model.Country;
import com.lorrora.onlineearn.luckycash.services.GetServices;
import com.lorrora.onlineearn.luckycash.services.SaveData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Google login and completing the profile. */
public class LoginTest extends AppTest {

    /** Taps the login row and answers Google's sign-in screen with the given result. */
    private void login(Intent result) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.layout_login.performClick();
        // Pins request code 7 for the sign-in request the login row starts.
        assertEquals(7, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // nextStarted consumes the recorded intent, so later nextStarted calls see only activities
        // started afterwards.
        Intent signIn = nextStarted();
        assertEquals(SignInHubActivity.class.getName(), signIn.getComponent().getClassName());
        // Replies as if the user finished Google's screen, with whatever data the caller supplies.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, result);
    }

    private static Intent account(String id) {
        // The account goes under the extra name from which the sign-in library reads the result.
        return new Intent().putExtra("googleSignInAccount", SignedInAccounts.account(id, "Asha Rao", "asha@example.com"));
    }

    @Test
    public void googleLoginSavesTheProfileAndOpensTheProfileScreenForANewUser() throws Exception {
        // A random id makes every run a new user on the server.
        String id = UUID.randomUUID().toString();
        login(account(id));
        assertEquals(VerifyLoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals(id, SaveData.getID(app));
        assertEquals("Asha Rao", SaveData.getName(app));
        assertEquals("asha@example.com", SaveData.getEmail(app));
        assertTrue(SaveData.getLogin(app));
        assertFalse(SaveData.getLoginToken(app).isEmpty());
        // A new user gets a generated 6-character referral code and no mobile number yet.
        assertEquals(6, SaveData.getReferralCode(app).length());
        assertEquals("", SaveData.getMobileNo(app));
    }

    @Test
    public void loginRoutesAReturningUserHomeAndRejectsMissingOrEmptyAccounts() throws Exception {
        String id = UUID.randomUUID().toString();
        login(account(id));
        waitForStarted();
        // Completing the profile on the server with a mobile number makes the next login with this
        // id count as a returning user.
        post(GetServices.Android_Login, true, "Asha Rao", "asha@example.com", "", "", id, "fcm", "9876543210", "", "India");
        login(account(id));
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals("9876543210", SaveData.getMobileNo(app));

        // A result without an account starts nothing and leaves the login flag false.
        login(new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());
        assertFalse(SaveData.getLogin(app));

        // An account whose id is empty is refused with a toast and no navigation.
        login(account(""));
        waitFor(() -> "Google account id is missing".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
    }

    @Test
    public void profileListsCountriesAndSavesTheMobileNumberWithAReferrer() throws Exception {
        String parentCode = signUp("9000000001", "India", "");
        // This user is left without a mobile number, country or referrer, which the profile screen
        // then fills in.
        signUp(null, null, null);
        VerifyLoginActivity activity = Robolectric.buildActivity(VerifyLoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The server supplies six countries; India is first and is preselected.
        assertEquals(6, activity.sp_Country.getCount());
        assertEquals("India", ((Country) activity.sp_Country.getItemAtPosition(0)).getCountry_name());
        assertEquals("India", activity.txt_country.getText().toString());
        activity.edt_mobile_number.setText("9123456780");
        activity.edt_refer_code.setText(parentCode);
        activity.btn_verify.performClick();
        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertEquals("9123456780", SaveData.getMobileNo(app));
        // Posting the parent code again is refused as already verified, which shows the profile
        // screen redeemed it.
        assertEquals("Referral code already verified", post(GetServices.VerifyReferralCode, true, parentCode).getString("message"));
    }

    @Test
    public void profileRejectsAnEmptyMobileNumberAndAnUnknownReferralCode() throws Exception {
        signUp(null, null, null);
        VerifyLoginActivity activity = Robolectric.buildActivity(VerifyLoginActivity.class).setup().get();
        activity.btn_verify.performClick();
        assertEquals("Please Enter Mobile Number", ShadowToast.getTextOfLatestToast());
        activity.edt_mobile_number.setText("9123456780");
        // An unknown code must block navigation and leave the mobile number unsaved.
        activity.edt_refer_code.setText("NOSUCH");
        activity.btn_verify.performClick();
        waitFor(() -> "Invalid referral code".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
        assertEquals("", SaveData.getMobileNo(app));
    }
}
