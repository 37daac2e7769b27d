/*
 * Robolectric tests that drive the coin-earning screens against the test server behind AppTest.
 * Each test signs up a fresh user with its own mobile number, builds one activity, acts through
 * its public views, and checks dialogs, toasts, the on-screen balance and SaveData. Delayed work
 * such as spin animations and question reloads runs only when the paused main looper is advanced
 * with idleFor, and waitFor polls until a condition holds. Some tests set up server state directly
 * through post(...) or by editing server.getAdmin(), restoring it in finally.
 */
package com.lorrora.onlineearn.luckycash.Activities;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorrora.onlineearn.luckycash.AppTest;
import com.lorrora.onlineearn.luckycash.Model.FindValueQuestion;
import com.lorrora.onlineearn.luckycash.R;
import com.lorrora.onlineearn.luckycash.spinner.WheelViewData.WheelItem;
import com.lorrora.onlineearn.luckycash.services.GetServices;
import com.lorrora.onlineearn.luckycash.services.SaveData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens that earn coins: the wheel, both games, the daily mission and the referral code. */
public class EarnTest extends AppTest {

    /**
     * Advances the main looper by virtual time, running any posted or delayed tasks and animations
     * that fall due within it.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The title of the app dialog shown last, null while the progress dialog is the latest. */
    private static String title() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A missing dialog or one without lblTitle, such as the progress dialog, gives null
        // instead of throwing, so waitFor loops keep polling.
        return dialog == null || dialog.findViewById(R.id.lblTitle) == null ? null : dialogText(R.id.lblTitle);
    }

    private static void clickOk() {
        // Assumes the latest dialog is an app dialog with an OK button; with none shown this
        // throws a NullPointerException.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
    }

    @Test
    public void spinCreditsTheItemTheWheelStopsOn() throws Exception {
        signUp("9876500001", "India", "");
        SpinActivity activity = Robolectric.buildActivity(SpinActivity.class).setup().get();
        // The spin count loads asynchronously; spinning before it shows 5 would test an unloaded
        // screen.
        waitFor(() -> "5".equals(activity.txt_spin_count.getText().toString()));
        activity.btnSpinNow.performClick();
        idleFor(5000);
        waitFor(() -> "Hurry!".equals(title()));
        // For a message "You won 20 coins", group(1) is "20".
        Matcher won = Pattern.compile("You won (\\d+) coins").matcher(dialogText(R.id.lblMessage));
        assertTrue(won.find());
        // The amount must be one of the wheel's own labels, so the credit came from the sector the
        // wheel stopped on.
        assertTrue(activity.data.stream().map((WheelItem item) -> item.text).anyMatch(won.group(1)::equals));
        assertEquals(won.group(1), activity.txt_balance.getText().toString());
        // A fresh sign-up starts at zero, so after one win the saved balance must equal the amount
        // won.
        assertEquals(won.group(1), SaveData.getBalance(app));
        // One spin is consumed: 5 becomes 4.
        assertEquals("4", activity.txt_spin_count.getText().toString());
    }

    @Test
    public void spinsRunOutAfterFiveADay() throws Exception {
        signUp("9876500002", "India", "");
        // Five earn(1) calls use up the day's spins before the screen opens, which the test
        // expects to show as 0 spins and a Completed dialog.
        for (int i = 0; i < 5; i++) {
            earn(1);
        }
        SpinActivity activity = Robolectric.buildActivity(SpinActivity.class).setup().get();
        waitFor(() -> "Completed".equals(title()));
        assertEquals("0", activity.txt_spin_count.getText().toString());
        // With no spins left, tapping only shows a toast.
        activity.btnSpinNow.performClick();
        idleFor(5000);
        waitFor(() -> "Your today's spins are completed. Please come back tomorrow.".equals(ShadowToast.getTextOfLatestToast()));
    }

    private MatchColorActivity startMatchColor() throws InterruptedException {
        MatchColorActivity activity = Robolectric.buildActivity(MatchColorActivity.class).setup().get();
        // Questions cannot be answered until the colour list has loaded.
        waitFor(() -> !activity.colorDataArrayList.isEmpty());
        return activity;
    }

    private static View matchAnswer(MatchColorActivity activity, boolean right) {
        // Picks the button that gives the requested outcome: when the question and shape colours
        // differ and right is false, the comparison (false == false) is true, so img_true is
        // returned, which is the wrong answer there.
        return (activity.randomQuestion == activity.randomShapeColor) == right ? activity.img_true : activity.img_false;
    }

    @Test
    public void tenRightColoursEarnTheMatchColourCoins() throws Exception {
        signUp("9876500003", "India", "");
        MatchColorActivity activity = startMatchColor();
        // Nine right answers each show "Well done!" and move the bar to i; clickOk dismisses the
        // dialog and idleFor(2000) lets the next question appear.
        for (int i = 1; i < 10; i++) {
            matchAnswer(activity, true).performClick();
            assertEquals("Well done!", title());
            assertEquals(i, activity.indicatorSeekBar.getProgress());
            clickOk();
            idleFor(2000);
        }
        // The tenth answer completes the round, resets the bar to 0 and credits 10 coins.
        matchAnswer(activity, true).performClick();
        waitFor(() -> "Congratulations!".equals(title()));
        assertEquals(0, activity.indicatorSeekBar.getProgress());
        assertTrue(dialogText(R.id.lblMessage).contains("you got 10 coin"));
        assertEquals("10", activity.txt_balance.getText().toString());
        assertEquals("10", SaveData.getBalance(app));
    }

    @Test
    public void matchColourResumesKeepsTheCountOnAMissAndStopsAfterFiveGames() throws Exception {
        signUp("9876500004", "India", "");
        // Seeding 7 played games makes the screen resume at 7 instead of 0.
        SaveData.setMatchColorGamePlayedCount(app, 7);
        MatchColorActivity activity = startMatchColor();
        assertEquals(7, activity.indicatorSeekBar.getProgress());
        // A miss shows "Oops!" but neither resets nor advances the count.
        matchAnswer(activity, false).performClick();
        assertEquals("Oops!", title());
        assertEquals(7, SaveData.getMatchColorGamePlayedCount(app));
        assertEquals(7, activity.indicatorSeekBar.getProgress());

        // Five direct credit calls record five finished games, after which a reopened screen must
        // report Completed.
        for (int i = 0; i < 5; i++) {
            post(GetServices.FunrewardWiseCredit, true, GetServices.MatchColor);
        }
        startMatchColor();
        waitFor(() -> "Completed".equals(title()));
    }

    @Test
    public void matchColourKeepsAFinishedRoundUntilItIsCredited() throws Exception {
        signUp("9876500013", "India", "");
        // Starting at 9 means one right answer finishes the round.
        SaveData.setMatchColorGamePlayedCount(app, 9);
        MatchColorActivity activity = startMatchColor();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        // With no active network the credit cannot be sent; the count is kept at 10 rather than
        // reset, so the finished round is not lost.
        shadowOf(manager).setActiveNetworkInfo(null);
        matchAnswer(activity, true).performClick();
        assertEquals(10, SaveData.getMatchColorGamePlayedCount(app));
        // Once the network is back, the next right answer credits the kept round: balance 10 and
        // count back to 0.
        shadowOf(manager).setActiveNetworkInfo(online);
        matchAnswer(activity, true).performClick();
        waitFor(() -> "Congratulations!".equals(title()));
        assertEquals("10", SaveData.getBalance(app));
        assertEquals(0, SaveData.getMatchColorGamePlayedCount(app));
    }

    private FindValueActivity startFindValue() throws InterruptedException {
        FindValueActivity activity = Robolectric.buildActivity(FindValueActivity.class).setup().get();
        waitFor(() -> {
            // Each poll idles 250 ms so delayed loading can run; valueList stays null until it
            // has.
            idleFor(250);
            return activity.valueList != null;
        });
        return activity;
    }

    /** Taps the cell holding the odd value, or a common one. */
    private static void tapCell(FindValueActivity activity, boolean odd) {
        // Scans for the first cell whose value equals the odd one (odd true) or differs from it
        // (odd false); if none matches, get throws IndexOutOfBoundsException.
        String unique = activity.questions.get(activity.randomQuestion).getUniqueValue();
        int position = 0;
        while (activity.valueList.get(position).getValue().equals(unique) != odd) {
            position++;
        }
        // Scrolling first matters because findViewHolderForAdapterPosition returns null for a
        // position that is not laid out.
        activity.BindData.scrollToPosition(position);
        idleFor(100);
        RecyclerView.ViewHolder holder = activity.BindData.findViewHolderForAdapterPosition(position);
        holder.itemView.performClick();
    }

    @Test
    public void tenOddValuesEarnTheFindValueCoins() throws Exception {
        signUp("9876500005", "India", "");
        FindValueActivity activity = startFindValue();
        for (int i = 1; i < 10; i++) {
            // Read before answering so the message check uses the question that was actually
            // asked.
            String unique = activity.questions.get(activity.randomQuestion).getUniqueValue();
            tapCell(activity, true);
            activity.btn_done.performClick();
            assertEquals("Welldone!", title());
            assertEquals("Its's " + unique + "\nyou win game", dialogText(R.id.lblMessage));
            assertEquals(i, activity.indicatorSeekBar.getProgress());
            clickOk();
            idleFor(2000);
        }
        tapCell(activity, true);
        activity.btn_done.performClick();
        waitFor(() -> "Congratulations!".equals(title()));
        // A finished find-value round credits 15 coins, compared with 10 for match colour.
        assertTrue(dialogText(R.id.lblMessage).contains("you got 15 coin"));
        assertEquals("15", activity.txt_balance.getText().toString());
        assertEquals("15", SaveData.getBalance(app));
    }

    @Test
    public void findValueNeedsATappedCellAndRejectsACommonOne() throws Exception {
        signUp("9876500006", "India", "");
        FindValueActivity activity = startFindValue();
        // Pressing done with no cell tapped only shows a toast.
        activity.btn_done.performClick();
        assertEquals("Please Select Value", ShadowToast.getTextOfLatestToast());
        tapCell(activity, false);
        activity.btn_done.performClick();
        assertEquals("Oops!", title());
        FindValueQuestion question = activity.questions.get(activity.randomQuestion);
        // The loss message names both the odd value and the common one tapped, and no game is
        // counted.
        assertEquals("Its's " + question.getUniqueValue() + "\n and you select " + question.getValue() + " \nyou loss game", dialogText(R.id.lblMessage));
        assertEquals(0, SaveData.getFindValueGamePlayedCount(app));
    }

    @Test
    public void todayMissionShowsTheClickTaskAndAlternatesAds() throws Exception {
        signUp("9876500007", "India", "");
        TodayMissionActivity activity = Robolectric.buildActivity(TodayMissionActivity.class).setup().get();
        // The server's default task is a click task; the screen stores its 3 spins and sets the
        // click flag.
        waitFor(() -> app.getString(R.string.click).equals(activity.txt_task.getText().toString()));
        assertEquals(3, SaveData.getTaskSpin(app));
        assertTrue(SaveData.getSpinnerClick(app));
        // AdNo is static and keeps its value between tests in the same JVM, so the test reads it
        // first and checks that each install tap flips it.
        boolean adNo = TodayMissionActivity.AdNo;
        activity.btn_install.performClick();
        assertEquals(!adNo, TodayMissionActivity.AdNo);
        activity.btn_install.performClick();
        assertEquals(adNo, TodayMissionActivity.AdNo);
    }

    @Test
    public void todayMissionShowsADownloadTaskOrNoTask() throws Exception {
        signUp("9876500008", "India", "");
        // The original task is kept so finally can restore it for the other tests.
        JsonElement task = server.getAdmin().get("task");
        try {
            JsonObject download = new JsonObject();
            // A download task worth 2 spins replaces the default one.
            download.addProperty("type", "download");
            download.addProperty("spin", "2");
            server.getAdmin().add("task", download);
            TodayMissionActivity activity = Robolectric.buildActivity(TodayMissionActivity.class).setup().get();
            waitFor(() -> app.getString(R.string.download).equals(activity.txt_task.getText().toString()));
            assertEquals(app.getString(R.string.stInstall), activity.btn_install.getText().toString());
            // This is the flag InstallAppReceiver checks and clears when a package is added.
            assertTrue(SaveData.getSpinnerDownload(app));

            // With no task configured, a fresh screen shows the Completed dialog.
            server.getAdmin().remove("task");
            Robolectric.buildActivity(TodayMissionActivity.class).setup();
            waitFor(() -> "Completed".equals(title()));
            assertEquals("No task for today. Please come back tomorrow.", dialogText(R.id.lblMessage));
        } finally {
            server.getAdmin().add("task", task);
        }
    }

    @Test
    public void referralCodeOfAnotherUserEarnsTheBonus() throws Exception {
        String parent = signUp("9876500009", "India", "");
        // The second sign-up becomes the current user, and the first user's returned code is
        // entered on its behalf.
        signUp("9876500010", "India", "");
        VerifyRerefCodeActivity activity = Robolectric.buildActivity(VerifyRerefCodeActivity.class).setup().get();
        activity.edt_code.setText(parent);
        activity.btn_verify.performClick();
        waitFor(() -> "Verify Successfully".equals(title()));
        // The bonus is 50 coins, and a fresh user's balance starts at zero.
        assertTrue(dialogText(R.id.lblMessage).contains("You get 50 coin"));
        assertEquals("50", SaveData.getBalance(app));
        assertTrue(SaveData.getIsVerify(app));
    }

    @Test
    public void referralCodeMustBeGivenNotOwnAndUsedOnce() throws Exception {
        String parent = signUp("9876500011", "India", "");
        String own = signUp("9876500012", "India", "");
        VerifyRerefCodeActivity activity = Robolectric.buildActivity(VerifyRerefCodeActivity.class).setup().get();
        // An empty code and the user's own code are both rejected through the field's error text,
        // before any server result appears.
        activity.btn_verify.performClick();
        assertEquals("Please enter your code", activity.edt_code.getError().toString());
        activity.edt_code.setText(own);
        activity.btn_verify.performClick();
        assertEquals("Please do not enter your code", activity.edt_code.getError().toString());

        // The code is redeemed on the server beforehand, so the screen's attempt must fail as
        // already verified.
        post(GetServices.VerifyReferralCode, true, parent);
        activity.edt_code.setText(parent);
        activity.btn_verify.performClick();
        waitFor(() -> "Error".equals(title()));
        assertEquals("Referral code already verified", dialogText(R.id.lblMessage));
    }
}
