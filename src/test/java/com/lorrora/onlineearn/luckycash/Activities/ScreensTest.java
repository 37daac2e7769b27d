/*
 * Checks the home screen, the games menu, notifications and help and support under Robolectric
 * against the local backend. Navigation is verified by clicking a view and popping the next
 * started intent, so each assertOpens consumes one recorded start and the calls follow the click
 * order. The help tests find the query and answer pages in the fragment manager and answer the
 * gallery with a cursor they build themselves. They also idle the main looper wherever a spinner
 * or list must lay out before it is read. The last two tests close screens early and check what
 * happens to late answers and pending retries.
 */
package com.lorrora.onlineearn.luckycash.Activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.lorrora.onlineearn.luckycash.AppTest;
import com.lorrora.onlineearn.luckycash.Custom.PhotoFullPopupWindow;
import com.lorrora.onlineearn.luckycash.R;
import com.lorrora.onlineearn.luckycash.fragments.AnswerFragment;
import com.lorrora.onlineearn.luckycash.fragments.QueryFragment;
import com.lorrora.onlineearn.luckycash.services.GetServices;
import com.lorrora.onlineearn.luckycash.services.SaveData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, games menu, notifications, help and support. */
public class ScreensTest extends AppTest {

    /**
     * A click that starts nothing makes nextStarted return null, which fails here with a
     * NullPointerException rather than an assertion message.
     */
    private void assertOpens(View view, Class<?> screen) {
        view.performClick();
        assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void homeShowsTheBalanceAndOpensEveryScreen() throws Exception {
        signUp("9876543210", "India", "");
        SaveData.setBalance(app, "120");
        // The controller is kept so that the same activity can be paused and resumed later in the
        // test.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        assertEquals("120", home.txt_balance.getText().toString());
        assertOpens(home.btn_spin, SpinActivity.class);
        assertOpens(home.btn_fun_reward, FunRewardActivity.class);
        assertOpens(home.btn_today_mission, TodayMissionActivity.class);
        assertOpens(home.btn_cash_out, CashOutActivity.class);
        assertOpens(home.btn_my_team, MyNetworkActivity.class);
        assertOpens(home.btn_help_support, HelpSupportActivity.class);
        assertOpens(home.btn_referral, VerifyRerefCodeActivity.class);
        assertOpens(home.img_notification, NotificationActivity.class);

        // Cycling pause and resume after changing the stored balance from 120 to 135 checks that
        // the home screen reads the balance again on resume, not only on create.
        SaveData.setBalance(app, "135");
        controller.pause().resume();
        assertEquals("135", home.txt_balance.getText().toString());
    }

    @Test
    public void gamesMenuOpensBothGames() {
        FunRewardActivity menu = Robolectric.buildActivity(FunRewardActivity.class).setup().get();
        assertOpens(menu.img_match_color, MatchColorActivity.class);
        assertOpens(menu.img_odd_number, FindValueActivity.class);
    }

    @Test
    public void notificationsListTheRowsAndShowAnImageFullSize() throws Exception {
        signUp("9876543210", "India", "");
        RecyclerView list = Robolectric.buildActivity(NotificationActivity.class).setup().get().BindData;
        waitFor(() -> list.getAdapter() != null);
        // The backend holds three notifications. Idling after the adapter appears lets the rows
        // lay out, so holders exist at positions 0 and 1.
        assertEquals(3, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        View text = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Welcome", ((TextView) text.findViewById(R.id.lblTitle)).getText().toString());
        assertEquals("Spin the wheel every day to earn coins.", ((TextView) text.findViewById(R.id.lblMessage)).getText().toString());
        // Tapping the image in the row at position 1 must leave a PhotoFullPopupWindow as the
        // latest popup, and it must be showing.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgMessage).performClick();
        assertTrue(shadowOf(app).getLatestPopupWindow() instanceof PhotoFullPopupWindow);
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    private HelpSupportActivity helpSupport() {
        return helpSupportController().get();
    }

    private ActivityController<HelpSupportActivity> helpSupportController() {
        ActivityController<HelpSupportActivity> controller = Robolectric.buildActivity(HelpSupportActivity.class).setup();
        // Runs work posted during setup, such as fragment transactions, before page searches the
        // fragment manager.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Returns the first attached fragment of the requested class, or fails with the type's name
     * when the pager has not attached that page.
     */
    private static <T extends Fragment> T page(HelpSupportActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void helpSupportSendsAQueryAndListsItUnderAnswers() throws Exception {
        signUp("9876543210", "India", "");
        HelpSupportActivity activity = helpSupport();
        assertEquals(GetServices.CustomBoldFont(app), ((TextView) activity.tabLayout.getTabAt(0).getCustomView()).getTypeface());
        View query = page(activity, QueryFragment.class).getView();
        Spinner types = query.findViewById(R.id.ddlSelectType);
        EditText message = query.findViewById(R.id.txtMessage);
        waitFor(() -> types.getAdapter() != null);
        // Four entries, the first being the "Select Query" prompt checked in the next test, so
        // selection 2 is a real type that the answer row later shows as Coins.
        assertEquals(4, types.getCount());
        types.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        message.setText("Where are my coins?");
        // Only imgOne gets a picture, which is why the answer row shows its first question image
        // and hides the second.
        pickImage(activity, query.findViewById(R.id.imgOne));
        query.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> "Your query has been submitted".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", message.getText().toString());

        activity.viewPager.setCurrentItem(1);
        AnswerFragment answers = page(activity, AnswerFragment.class);
        ListView list = answers.getView().findViewById(R.id.BindData);
        // onRefresh is called directly so that the list is loaded again after the submit and
        // includes the new query.
        answers.onRefresh();
        waitFor(() -> list.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(0);
        assertEquals("Question : Coins", ((TextView) row.findViewById(R.id.lblQuestion)).getText().toString());
        assertEquals("Message : Where are my coins?", ((TextView) row.findViewById(R.id.lblQesMessage)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgQuestionImage1).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.imgQuestionImage2).getVisibility());
    }

    /** Taps the image box and answers the gallery with a PNG file, as a gallery app would. */
    private void pickImage(HelpSupportActivity activity, View imageBox) throws Exception {
        // A real 4×4 PNG is written so that the path the cursor returns points at a decodable
        // image.
        File file = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri picked = Uri.parse("content://gallery/images/1");
        // The cursor answers every column lookup with index 0 and every getString with the PNG's
        // path; its close does nothing.
        shadowOf(app.getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override
            public int getColumnIndexOrThrow(String column) {
                return 0;
            }

            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return file.getPath();
            }

            @Override
            public void close() {
            }
        });
        // The permission is granted before the tap so that the click does not stop at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        imageBox.performClick();
        // The same start is queued both for-result and as a plain start: the for-result entry
        // supplies the intent to answer, and nextStarted drops the plain one so that later checks
        // of started activities do not see it.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        nextStarted();
        // Hands RESULT_OK with the picked URI as its data back to the activity, as a gallery app
        // would.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
    }

    @Test
    public void helpSupportAsksForAQueryTypeAndAMessage() throws Exception {
        signUp("9876543210", "India", "");
        View query = page(helpSupport(), QueryFragment.class).getView();
        Spinner types = query.findViewById(R.id.ddlSelectType);
        waitFor(() -> types.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        // With the prompt still selected, submit gives a toast. Once a real type is chosen, an
        // empty message gives a field error instead, so the two checks must run in this order.
        assertEquals("Select Query", ((TextView) types.getSelectedView().findViewById(R.id.lblType)).getText().toString());
        query.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select your query type", ShadowToast.getTextOfLatestToast());
        types.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        query.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter your query", ((EditText) query.findViewById(R.id.txtMessage)).getError().toString());
    }

    @Test
    public void helpSupportClosedBeforeTheQueryTypesArriveStillTakesThem() throws Exception {
        signUp("9876543210", "India", "");
        ActivityController<HelpSupportActivity> controller = helpSupportController();
        QueryFragment query = page(controller.get(), QueryFragment.class);
        Spinner types = query.getView().findViewById(R.id.ddlSelectType);
        waitFor(() -> types.getAdapter() != null);
        SpinnerAdapter first = types.getAdapter();
        // A second query-type request is started and the screen destroyed before it answers. The
        // wait passes only if the late answer is still applied to the spinner without a crash.
        query.GetQueryType();
        controller.pause().stop().destroy();
        waitFor(() -> types.getAdapter() != first);
    }

    @Test
    public void screensClosedOfflineStopRetrying() throws Exception {
        signUp("9876543210", "India", "");
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, each screen keeps a retry runnable posted on its handler, as the
        // check before destroy shows for notifications.
        shadowOf(manager).setActiveNetworkInfo(null);
        ActivityController<NotificationActivity> news = Robolectric.buildActivity(NotificationActivity.class).setup();
        ActivityController<MyNetworkActivity> team = Robolectric.buildActivity(MyNetworkActivity.class).setup();
        ActivityController<HelpSupportActivity> help = helpSupportController();
        QueryFragment query = page(help.get(), QueryFragment.class);
        assertTrue(news.get().handler.hasCallbacks(news.get().runnable));
        news.pause().stop().destroy();
        team.pause().stop().destroy();
        help.pause().stop().destroy();
        assertFalse(news.get().handler.hasCallbacks(news.get().runnable));
        assertFalse(team.get().handler.hasCallbacks(team.get().runnable));
        // Destroying each screen must remove its pending retry; the query fragment's handler is
        // read by reflection under the field name "handler".
        assertFalse(ReflectionHelpers.<Handler>getField(query, "handler").hasCallbacks(query.runnable));
    }
}
