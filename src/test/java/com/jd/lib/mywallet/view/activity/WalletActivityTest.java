/*
 * Robolectric tests that run WalletActivity against the in-process ApiServer, whose "failing" list
 * makes the named function ids fail. Each test sets failures with fail() before start(), so the
 * very first requests already see them. start() builds the activity and idles the main looper so
 * responses and posts can land. Every controller goes into STARTED and is torn down after each
 * test. The other helpers read the info row, grids, adapters and texts back out of the view tree
 * for the assertions.
 */
package com.jd.lib.mywallet.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.lib.mywallet.R;
import com.jd.lib.mywallet.adapter.WalletGridAdapter;
import com.jd.lib.mywallet.utils.RedDotHelper;
import com.jd.lib.mywallet.view.widget.MyViewPager;
import com.jd.lib.mywallet.view.widget.WhiteBarView;
import com.facebook.soloader.SoLoader;
import com.weltetia.common.ui.JDGridView;
import com.weltetia.jdsdk.network.server.ApiServer;
import com.weltetia.jdsdk.utils.SerializableContainer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    /**
     * Holds each controller start() builds, since a test may start several activities (the cache
     * test starts three) and all of them must be destroyed together after the test.
     */
    static final List<ActivityController<WalletActivity>> STARTED = new ArrayList<>();

    @BeforeClass
    public static void noNativeLibs() {
        // Runs once before any activity is built, so SoLoader does not try to load native
        // libraries on the JVM.
        SoLoader.setInTestMode();
    }

    @After
    public void destroy() {
        destroyStarted();
    }

    static void destroyStarted() {
        for (ActivityController<WalletActivity> controller : STARTED) {
            // Walks each activity back through the lifecycle in reverse of the order setup()
            // brought it up.
            controller.pause().stop().destroy();
        }
        // Cleared so the next test does not pause or destroy controllers that were already
        // destroyed.
        STARTED.clear();
    }

    /** Starts the wallet as the app does and lets its requests finish. */
    static WalletActivity start() {
        // setup() runs create, start, post-create, resume and visible, so the activity's first
        // requests have been issued before settle() runs.
        ActivityController<WalletActivity> controller = Robolectric.buildActivity(WalletActivity.class).setup();
        STARTED.add(controller);
        settle();
        return controller.get();
    }

    static void settle() {
        // Advances the paused main looper's clock by 3 seconds and runs every task due in that
        // span, which covers delayed responses and posted work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    static void fail(String functionId, boolean failing) {
        // Mutates the server's shared data in place. Adding an id twice leaves it failing after
        // one remove, because List.remove(Object) drops only the first match. Removing an id that
        // is absent changes nothing.
        List<Object> list = ApiServer.get().data("server").getJSONArray("failing");
        if (failing) {
            list.add(functionId);
        } else {
            list.remove(functionId);
        }
    }

    static String text(View root, int id) {
        // Assumes the id belongs to a TextView under root; a missing id gives a
        // NullPointerException, and any other view type gives a ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static ViewGroup infoRow(WalletActivity activity) {
        return activity.findViewById(R.id.my_wallet_info);
    }

    /** The grids of the entry pages, then the life grid. */
    static List<JDGridView> grids(WalletActivity activity) {
        // Each pager child is one entry page holding one grid. The life grid is appended last, so
        // with two pages grids.get(2) is the life grid.
        MyViewPager pager = activity.findViewById(R.id.wallet_items_viewpage);
        List<JDGridView> grids = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            grids.add(pager.getChildAt(i).findViewById(R.id.wallet_items_gridview));
        }
        grids.add(activity.findViewById(R.id.life_travel_gridview));
        return grids;
    }

    static WalletGridAdapter entries(JDGridView grid) {
        return (WalletGridAdapter) grid.getAdapter();
    }

    @Test
    public void showsTheFloorsOfTheHomeConfigAndDownIconsWhenTheValuesFail() {
        // The values request fails, but the home config still succeeds, so the floors and grids
        // are laid out without values.
        fail("getWalletHomeInfo", true);
        WalletActivity activity = start();

        ViewGroup row = infoRow(activity);
        // Four floors come from the home config, even though none of their values arrived.
        assertEquals(4, row.getChildCount());
        assertEquals("Balance", text(row.getChildAt(0), R.id.personal_wallet_info_title));
        assertEquals("Beans", text(row.getChildAt(3), R.id.personal_wallet_info_title));
        for (int i = 0; i < 4; i++) {
            assertEquals(View.VISIBLE, row.getChildAt(i).findViewById(R.id.personal_wallet_info_down_icon).getVisibility());
            // A failed value is INVISIBLE rather than GONE, so it keeps its space while the down
            // icon shows.
            assertEquals(View.INVISIBLE, row.getChildAt(i).findViewById(R.id.personal_wallet_info_value).getVisibility());
        }
        List<JDGridView> grids = grids(activity);
        // The first page holds 12 entries and the second 3. Having more than one page is what the
        // visible indicator below checks.
        assertEquals(12, entries(grids.get(0)).getConfigCount());
        assertEquals(3, entries(grids.get(1)).getConfigCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wallet_items_indicator).getVisibility());
        assertEquals("Life and travel", text(activity.getWindow().getDecorView(), R.id.life_travel_title_textview));
        assertEquals(4, entries(grids.get(2)).getConfigCount());
        // A padding cell that the second page's grid reuses for a real entry shows that entry.
        View cell = entries(grids.get(1)).getView(3, null, grids.get(1));
        // Position 3 lies past the second page's 3 configs, so the first call returns a padding
        // cell, which is then passed back as convertView for the real entry at 0.
        cell = entries(grids.get(1)).getView(0, cell, grids.get(1));
        assertEquals(View.VISIBLE, cell.findViewById(R.id.item_title).getVisibility());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.item_thumbnail).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wallet_banner_view).getVisibility());
        WhiteBarView whiteBar = activity.findViewById(R.id.wallet_items_white_bar_view);
        // Without values the white bar stays in state 1, showing its inactive title and the
        // activation button.
        assertEquals(1, whiteBar.getState());
        assertEquals("White bar", text(whiteBar, R.id.wallet_white_bar_layout_title_unactive));
        assertEquals("Activate", text(whiteBar, R.id.wallet_white_bar_layout_btn_activation));
    }

    @Test
    public void theValuesFillTheInfoRowTheGridsAndTheWhiteBar() {
        WalletActivity activity = start();

        ViewGroup row = infoRow(activity);
        assertEquals(4, row.getChildCount());
        assertEquals("1,234.50", text(row.getChildAt(0), R.id.personal_wallet_info_value));
        assertEquals("3", text(row.getChildAt(1), R.id.personal_wallet_info_value));
        assertEquals("2680", text(row.getChildAt(3), R.id.personal_wallet_info_value));
        // With a value present the down icon is GONE, unlike the VISIBLE icon in the failing case.
        assertEquals(View.GONE, row.getChildAt(0).findViewById(R.id.personal_wallet_info_down_icon).getVisibility());
        View vault = ((ViewGroup) activity.findViewById(R.id.wallet_items_viewpage)).getChildAt(0);
        // Reads the fifth laid-out cell of the first page's grid, so it relies on the grid having
        // created at least five child views.
        assertEquals("Yield 2.35%", text(((ViewGroup) vault.findViewById(R.id.wallet_items_gridview)).getChildAt(4), R.id.item_detail));
        WhiteBarView whiteBar = activity.findViewById(R.id.wallet_items_white_bar_view);
        // Values move the white bar to state 2: the active and available amounts show, and the
        // activation button is gone.
        assertEquals(2, whiteBar.getState());
        assertEquals("8000.00", text(whiteBar, R.id.wallet_white_bar_layout_title_active));
        assertEquals("2000.00", text(whiteBar, R.id.wallet_white_bar_layout_can_title));
        assertEquals("Due in 7 days", text(whiteBar, R.id.wallet_white_bar_layout_back_content));
        assertEquals(View.VISIBLE, whiteBar.findViewById(R.id.wallet_white_bar_layout_can_layout).getVisibility());
        assertEquals(View.GONE, whiteBar.findViewById(R.id.wallet_white_bar_layout_btn_activation).getVisibility());

        // A later refresh that fails shows the down icons in place of the values.
        fail("getWalletHomeInfo", true);
        // The refresh is asynchronous, so settle() must run before the view is checked.
        activity.getPresenter().refreshWalletData();
        settle();
        assertEquals(View.VISIBLE, infoRow(activity).getChildAt(0).findViewById(R.id.personal_wallet_info_down_icon).getVisibility());
        // and one that succeeds shows the values again
        fail("getWalletHomeInfo", false);
        activity.getPresenter().refreshWalletData();
        settle();
        assertEquals(View.VISIBLE, infoRow(activity).getChildAt(0).findViewById(R.id.personal_wallet_info_value).getVisibility());
        // After two refreshes the row still has four children, so a refresh rebuilds the values
        // without adding rows.
        assertEquals(4, infoRow(activity).getChildCount());
    }

    @Test
    public void aFailingHomeConfigShowsTheCachedOneAndNothingWithoutACache() {
        // With no cached config yet, the failing config leaves the scroll view hidden and the info
        // row empty.
        fail("myWalletHome", true);
        WalletActivity activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.my_wallet_activity_scrollview).getVisibility());
        assertEquals(0, infoRow(activity).getChildCount());

        fail("myWalletHome", false);
        // This successful start stores the config. Its controller stays in STARTED and is
        // destroyed in destroy().
        start();
        fail("myWalletHome", true);
        // The third start fails again and falls back to the config cached by the second.
        activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.my_wallet_activity_scrollview).getVisibility());
        assertEquals("Coupons", text(infoRow(activity).getChildAt(2), R.id.personal_wallet_info_title));
        assertEquals(12, entries(grids(activity).get(0)).getConfigCount());
    }

    @Test
    public void theNoticeShowsWhileItsVersionIsNewerAndClosingItKeepsItHidden() {
        WalletActivity activity = start();
        View notice = activity.findViewById(R.id.common_notify_view);
        assertEquals(View.VISIBLE, notice.getVisibility());

        notice.performClick();
        // getNextStartedActivity takes the first recorded Intent off the queue. Its action is
        // DeepLinkCommonHelper.PAGE plus "web".
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.weltetia.page.web", web.getAction());
        assertEquals("http://m.wallet.example/notice",
                ((SerializableContainer) web.getSerializableExtra("urlParamMap")).getMap().get("to"));

        ((ViewGroup) notice).getChildAt(1).performClick();
        settle();
        assertEquals(View.GONE, notice.getVisibility());
        // Closing stores the notice's version 3 under its red-dot key.
        assertEquals(3, RedDotHelper.getRedDotVersion("qianbaotongzhi"));
        // A fresh activity reads the stored version, finds the notice no newer, and keeps it
        // hidden.
        assertEquals(View.GONE, start().findViewById(R.id.common_notify_view).getVisibility());
    }
}
