/*
 * Exercises the cash-out, transfer, redeem-history and team screens under Robolectric against the
 * local backend that AppTest starts. Each test first signs up a fresh user, so the server and
 * SaveData share one session token. Coins are credited through earn or post before a screen is
 * built. waitFor then runs the main looper until the screen's HTTP answer has been bound into its
 * views.
 */
package com.lorrora.onlineearn.luckycash.Activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorrora.onlineearn.luckycash.AppTest;
import com.lorrora.onlineearn.luckycash.Model.RedeemData;
import com.lorrora.onlineearn.luckycash.Model.RedeemHistoryData;
import com.lorrora.onlineearn.luckycash.R;
import com.lorrora.onlineearn.luckycash.services.GetServices;
import com.lorrora.onlineearn.luckycash.services.SaveData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** Cash-out plans, redeem, redeem history and the team. */
public class RedeemTest extends AppTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the RecyclerView has exactly three children, so findViewHolderForAdapterPosition
     * returns a holder rather than null; a country offering another number of plans makes waitFor
     * time out.
     */
    private View cashOutCell(String country, int position) throws Exception {
        signUp("9876543210", country, "");
        CashOutActivity activity = Robolectric.buildActivity(CashOutActivity.class).setup().get();
        waitFor(() -> activity.BindData.getAdapter() != null && activity.BindData.getChildCount() == 3);
        return activity.BindData.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void cashOutListsTheCountrysPlansAndOpensTheTappedOne() throws Exception {
        View cell = cashOutCell("India", 1);
        assertEquals("Rs. 50", text(cell, R.id.txt_amount));
        assertEquals("500", text(cell, R.id.txt_coin));
        // The tap must start TransferActivity and also leave the tapped plan, plan 2 at position
        // 1, in the static SelectedRedeem.
        cell.performClick();
        assertEquals(TransferActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("2", TransferActivity.SelectedRedeem.getPlan_id());

        // A second sign-up in another country shows that both the plans and their currency prefix
        // follow the user's country.
        assertEquals("$ 1", text(cashOutCell("Germany", 0), R.id.txt_amount));
    }

    private TransferActivity transfer(String plan) {
        // Gson accepts the single-quoted JSON, and the plan is put in the static field before
        // setup() runs the activity's lifecycle.
        TransferActivity.SelectedRedeem = new Gson().fromJson(plan, RedeemData.class);
        return Robolectric.buildActivity(TransferActivity.class).setup().get();
    }

    @Test
    public void redeemSendsThePlanAndShowsTheNewBalance() throws Exception {
        signUp("9876543210", "India", "");
        // 150 coins against the 100-coin plan leaves the 50 that both the balance view and
        // SaveData must show.
        earn(150);
        TransferActivity activity = transfer("{plan_id:'1',type:'paytm',amount:'10',coin:'100',country:'India'}");
        activity.edt_mobile_number.setText("9876543210");
        activity.findViewById(R.id.btn_transfer).performClick();
        // The transfer answer comes back through the main looper, so the balance is polled rather
        // than read at once.
        waitFor(() -> "50".equals(activity.txt_balance.getText().toString()));
        assertEquals("50", SaveData.getBalance(activity));
        assertEquals("Your redeem request has been submitted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redeemNeedsAnAccountAndEnoughCoins() throws Exception {
        signUp("9876543210", "India", "");
        SaveData.setBalance(app, "0");
        TransferActivity activity = transfer("{plan_id:'3',type:'paytm',amount:'100',coin:'1000',country:'India'}");
        activity.findViewById(R.id.btn_transfer).performClick();
        // With the mobile field empty, the first tap stops at validation with an error set on the
        // field.
        assertEquals("Please enter your mobile number", activity.edt_mobile_number.getError().toString());

        activity.edt_mobile_number.setText("9876543210");
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.btn_transfer).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // A balance of 0 against a 1000-coin plan is refused with a toast naming the plan's coin
        // cost, and the stored balance stays 0.
        assertEquals("Insufficient balance: you need 1000 coins", ShadowToast.getTextOfLatestToast());
        assertEquals("0", SaveData.getBalance(app));
    }

    @Test
    public void redeemHistoryListsTheRequestsOrSaysThereAreNone() throws Exception {
        signUp("9876543210", "India", "");
        RedeemHistoryActivity empty = Robolectric.buildActivity(RedeemHistoryActivity.class).setup().get();
        waitFor(() -> empty.layoutNoData.getVisibility() == View.VISIBLE);
        assertEquals("No redeem history found", empty.txt_no_data.getText().toString());

        earn(600);
        // Sends the mobile number as p0 and plan 2 as p1 straight to the server after earning 600
        // coins; the history row shows it as Pending with the plan's 500 coins.
        post(GetServices.RedeemReq, true, "9876543210", "2");
        RedeemHistoryActivity activity = Robolectric.buildActivity(RedeemHistoryActivity.class).setup().get();
        waitFor(() -> activity.BindData.getChildCount() == 1);
        View row = activity.BindData.getChildAt(0);
        assertEquals("Pending", text(row, R.id.lblStatus));
        assertEquals("9876543210", text(row, R.id.lblMobileNumberValue));
        assertEquals("500", text(row, R.id.lblTotalCoinValue));

        Gson gson = new Gson();
        // The adapter is built by hand over two rows that exist only here. Binding both into one
        // holder checks that a rejected row shows its remark and that the reused holder hides
        // layout_remark for the pending row.
        RedeemHistoryActivity.RecyclerViewAdapter rows = activity.new RecyclerViewAdapter(Arrays.asList(
                gson.fromJson("{status:'reject',remark:'Wrong number',country:'India'}", RedeemHistoryData.class),
                gson.fromJson("{status:'pending',country:'India'}", RedeemHistoryData.class)), activity);
        RecyclerView.ViewHolder cell = rows.onCreateViewHolder(activity.BindData, 0);
        rows.onBindViewHolder(cell, 0);
        assertEquals("Wrong number", text(cell.itemView, R.id.lblRejectMessageValue));
        rows.onBindViewHolder(cell, 1);
        assertEquals(View.GONE, cell.itemView.findViewById(R.id.layout_remark).getVisibility());
    }

    @Test
    public void myTeamListsTheReferredUsersOrSaysThereAreNone() throws Exception {
        // The parent's code and token are kept because the child's sign-up overwrites the session
        // stored in SaveData.
        String code = signUp("9876543210", "India", "");
        String parentToken = SaveData.getLoginToken(app);
        MyNetworkActivity empty = Robolectric.buildActivity(MyNetworkActivity.class).setup().get();
        waitFor(() -> empty.layoutNoData.getVisibility() == View.VISIBLE);
        assertEquals("No team members yet", empty.txt_no_data.getText().toString());

        signUp("9876500000", "India", code);
        String childEmail = SaveData.getEmail(app);
        // The child's email is read before the parent's token is restored, so the team screen
        // loads the parent's one referred user.
        SaveData.setLoginToken(app, parentToken);
        MyNetworkActivity activity = Robolectric.buildActivity(MyNetworkActivity.class).setup().get();
        ListView list = activity.BindData;
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // A ListView row is built through the adapter's getView instead of being read from
        // laid-out children.
        assertEquals(childEmail, text(list.getAdapter().getView(0, null, list), R.id.lblUserEmail));
    }
}
