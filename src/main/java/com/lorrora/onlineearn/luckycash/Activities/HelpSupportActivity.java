/*
 * Help screen with two tabs, "Query" and "Answer", whose pages are a QueryFragment and an
 * AnswerFragment in a ViewPager. onCreate binds the views, stores the context, then calls
 * FirstLoad. FirstLoad shows the balance, hooks up the notification button, builds the tabs with
 * bold custom labels, and only then creates the adapter. The adapter's page count comes from the
 * number of tabs already added. Listeners in both directions keep the selected tab and the visible
 * page in step.
 */
package com.lorrora.onlineearn.luckycash.Activities;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrora.onlineearn.luckycash.R;
import com.lorrora.onlineearn.luckycash.fragments.AnswerFragment;
import com.lorrora.onlineearn.luckycash.fragments.QueryFragment;
import com.lorrora.onlineearn.luckycash.services.GetServices;
import com.lorrora.onlineearn.luckycash.services.SaveData;

public class HelpSupportActivity extends AppCompatActivity {

    /**
     * Created in FirstLoad with the tab count; the ViewPager asks it for each page.
     */
    TabPagerAdapter adapter;
    Context context;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.img_notification)
    ImageView img_notification;

    @BindView(R.id.txt_balance)
    TextView txt_balance;

    /**
     * Static, so every instance shares it; each FirstLoad call replaces it with a new two-name
     * array.
     */
    public static String[] TabName;

    /**
     * Needs the views bound and context set first, since it uses both at once.
     */
    public void FirstLoad()
    {
        txt_balance.setText(SaveData.getBalance(context));

        img_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetServices.NewIntent(context,NotificationActivity.class);
            }
        });

        TabName = new String[2];
        TabName[0] = "Query";
        TabName[1] = "Answer";

        // Tabs are added in array order, so tab 0 is "Query" and tab 1 is "Answer", matching
        // getItem's positions 0 and 1.
        for (int i = 0; i < TabName.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(TabName[i]));
        }

        // Puts a TextView that copies each tab's label in place of the tab's default view, so the
        // medium text style and GetServices' bold font apply.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView tv = new TextView(context);
            tv.setText(tabLayout.getTabAt(i).getText());
            tv.setGravity(Gravity.CENTER);
            tv.setTextAppearance(context, R.style.TextAppearance_AppCompat_Medium);
            tv.setTypeface(GetServices.CustomBoldFont(context));
            tabLayout.getTabAt(i).setCustomView(tv);

        }

        // Taking the count from tabLayout gives the pager exactly one page per tab, 2 here.
        adapter= new TabPagerAdapter(getSupportFragmentManager(),tabLayout.getTabCount());

        viewPager.setAdapter(adapter);

        // Swiping a page selects the matching tab; the tab listener below does the reverse, moving
        // the pager when a tab is picked.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            // Unselect and reselect need no action: the page follows only a newly chosen tab.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_support);
        ButterKnife.bind(this);
        context = this;

        FirstLoad();
    }

    /**
     * Inner class, so each adapter keeps a reference to its activity.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {

        int tabCount;

        public TabPagerAdapter(FragmentManager fm, int tabCount) {
            super(fm);
            this.tabCount = tabCount;
        }

        /**
         * Each call builds a new fragment for the position. Null for other positions is never
         * reached while getCount returns 2.
         */
        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0:
                    return new QueryFragment();
                case 1:
                    return new AnswerFragment();
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return tabCount;
        }
    }
}
