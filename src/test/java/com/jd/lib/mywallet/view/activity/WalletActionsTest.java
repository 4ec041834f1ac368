/*
 * Checks where the wallet screen's grid entries, info row and white bar lead, and which click
 * events they record in JDMtaUtils.EVENTS. tap finds a grid entry by function id and clicks it.
 * click presses a view and returns the next started intent, which is null when nothing was
 * started. Each test starts with the event list empty, and afterwards the router system properties
 * set by the bank card test are cleared.
 */
package com.jd.lib.mywallet.view.activity;

import static com.jd.lib.mywallet.view.activity.WalletActivityTest.entries;
import static com.jd.lib.mywallet.view.activity.WalletActivityTest.grids;
import static com.jd.lib.mywallet.view.activity.WalletActivityTest.infoRow;
import static com.jd.lib.mywallet.view.activity.WalletActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.facebook.soloader.SoLoader;
import com.jd.lib.mywallet.R;
import com.jd.lib.mywallet.navigation.WalletNavigator;
import com.jd.lib.mywallet.utils.RedDotHelper;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.ui.JDGridView;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.network.server.ApiServer;
import com.weltetia.jdsdk.utils.SerializableContainer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletActionsTest {

    @BeforeClass
    public static void noNativeLibs() {
        SoLoader.setInTestMode();
    }

    @Before
    public void clearEvents() {
        // lastEvent and the event count assertions rely on the list holding only this test's
        // events.
        JDMtaUtils.EVENTS.clear();
    }

    @After
    public void destroy() {
        WalletActivityTest.destroyStarted();
        // Clearing the router properties keeps one test's router settings from reaching the next.
        System.clearProperty("jdrouter.enabled");
        System.clearProperty("jdrouter.error");
    }

    /** Taps the grid entry of that id and gives the page it opened. */
    static Intent tap(WalletActivity activity, String functionId) {
        for (JDGridView grid : grids(activity)) {
            // Grids are searched in order and entries by config index; the first entry with the id
            // wins.
            for (int i = 0; i < entries(grid).getConfigCount(); i++) {
                if (functionId.equals(((HomeConfig) entries(grid).getItem(i)).functionId)) {
                    // The adapter position is used as the child index, so this holds only while
                    // every entry is laid out from position 0; i also serves as the item id.
                    grid.performItemClick(grid.getChildAt(i), i, i);
                    return shadowOf(activity).getNextStartedActivity();
                }
            }
        }
        // A function id found in no grid fails the test here.
        throw new AssertionError("no entry " + functionId);
    }

    static Intent click(WalletActivity activity, View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    static String lastEvent() {
        // Throws when no event was recorded; entries read "event id|parameter|page", for example
        // "Mywallet_ConfigItem|xiaojinku|MyJD_Mywallet".
        return JDMtaUtils.EVENTS.get(JDMtaUtils.EVENTS.size() - 1);
    }

    static String urlTo(Intent web) {
        assertEquals("com.weltetia.page.web", web.getAction());
        // Web intents with an action carry the URL in the serialized parameter map under the
        // action's name, here "to".
        return ((SerializableContainer) web.getSerializableExtra("urlParamMap")).getMap().get("to");
    }

    @Test
    public void webEntriesOpenTheWebPageWithOrWithoutTheirAction() {
        WalletActivity activity = start();
        Intent web = tap(activity, "xiaojinku");
        assertEquals("http://m.wallet.example/vault", urlTo(web));
        assertEquals("to", web.getStringExtra("urlAction"));
        assertEquals("Mywallet_ConfigItem|xiaojinku|MyJD_Mywallet", lastEvent());

        // An entry without an action opens the same web page with a plain "url" extra instead of
        // the map.
        web = tap(activity, "wodebaitiao");
        assertEquals("com.weltetia.page.web", web.getAction());
        assertEquals("http://m.wallet.example/baitiao", web.getStringExtra("url"));

        // An entry with its own event id is recorded under it.
        tap(activity, "chongzhi");
        assertEquals("Mywallet_TopUp||MyJD_Mywallet", lastEvent());

        // A config whose next is "0" and has no other fields makes the navigator show its
        // configuration error toast, start nothing and record no event.
        HomeConfig broken = new HomeConfig();
        broken.next = "0";
        JDMtaUtils.EVENTS.clear();
        ((WalletNavigator) activity.getNavigator()).navigateByConfig(activity, broken);
        assertEquals("获取配置错误 无法启动目标页面", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, JDMtaUtils.EVENTS.size());
    }

    @Test
    public void anOrderEntryOpensTheOrderListOfItsKind() {
        Intent orders = tap(start(), "daifukuan");
        assertEquals("com.weltetia.page.orderList", orders.getAction());
        // "lableName" is the extra key as the order list reads it.
        assertEquals("To pay", orders.getStringExtra("lableName"));
        assertEquals("daifukuan", orders.getStringExtra("functionId"));
        assertEquals("Mywallet_ConfigItem|daifukuan|MyJD_Mywallet", lastEvent());
    }

    @Test
    public void signedOutEntriesOpenTheLoginPageAndThePayCodeNothing() {
        WalletActivity activity = start();
        // An empty pin makes the user signed out for the entries tapped below.
        ApiServer.get().data("user").put("pin", "");

        assertEquals("com.weltetia.page.login", tap(activity, "dingdanchaxun").getAction());
        // Only the login page is started, not the order page behind it.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("http://m.wallet.example/help", tap(activity, "shiyongbangzhu").getStringExtra("url"));
        // The pay code entry starts nothing when signed out but still records its click.
        assertNull(tap(activity, "fukuanma"));
        assertEquals("Mywallet_ConfigItem|fukuanma|MyJD_Mywallet", lastEvent());
    }

    @Test
    public void theBankCardEntryFallsBackToTheListScreenWhenTheRouterFails() {
        WalletActivity activity = start();
        System.setProperty("jdrouter.enabled", "true");
        // With the router enabled, the bank card entry starts the router's action instead of a
        // screen.
        assertEquals("com.weltetia.page.router.JDMyJdModule.showMyBankCard", tap(activity, "jiebangyinhangka").getAction());

        System.setProperty("jdrouter.error", "true");
        // When the router reports an error, exactly one screen is started: the bank card list, by
        // class name.
        Intent list = tap(activity, "jiebangyinhangka");
        assertEquals("com.jd.lib.mywallet.mybankcard.list.view.activity.BindingCardListActivity", list.getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Mywallet_ConfigItem|jiebangyinhangka|MyJD_Mywallet", lastEvent());
    }

    @Test
    public void tappingAnEntryClearsAndStoresItsRedDot() {
        WalletActivity activity = start();
        JDGridView page = grids(activity).get(0);
        // Child 6 of the first grid is the finance entry, which starts with its new icon visible.
        View finance = page.getChildAt(6);
        assertEquals(View.VISIBLE, finance.findViewById(R.id.personal_item_new_icon).getVisibility());
        Intent link = tap(activity, "licai");
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("openapp.jdmobile://virtual?params={\"des\":\"finance\"}", link.getDataString());
        // The tap stored the entry's red-dot version, 5.
        assertEquals(5, RedDotHelper.getRedDotVersion("licai"));
        // The icon is checked only after settling, which lets the grid carry out the rebind that
        // the click listener requested.
        WalletActivityTest.settle();
        assertEquals(View.GONE, page.getChildAt(6).findViewById(R.id.personal_item_new_icon).getVisibility());

        // Child 3 of the info row is the beans entry; its dot is hidden as soon as it is clicked,
        // and version 2 is stored.
        View beans = infoRow(activity).getChildAt(3);
        assertEquals(View.VISIBLE, beans.findViewById(R.id.personal_wallet_info_reddot).getVisibility());
        assertEquals("http://m.wallet.example/beans", click(activity, beans).getStringExtra("url"));
        assertEquals(View.GONE, beans.findViewById(R.id.personal_wallet_info_reddot).getVisibility());
        assertEquals(2, RedDotHelper.getRedDotVersion("jindou"));
    }

    @Test
    public void whiteBarActionsOpenTheirPagesAndRecordTheClicks() {
        WalletActivity activity = start();
        View bar = activity.findViewById(R.id.wallet_items_white_bar_view);
        // The raise and repay areas and the bar itself each open their own web page and record
        // their own event.
        assertEquals("http://m.wallet.example/baitiao/raise", urlTo(click(activity, bar.findViewById(R.id.wallet_white_bar_layout_can_layout))));
        assertEquals("Mywallet_Jdblanknote_RaiseLimits||MyJD_Mywallet", lastEvent());
        assertEquals("http://m.wallet.example/baitiao/repay", urlTo(click(activity, bar.findViewById(R.id.wallet_white_bar_layout_back_layout))));
        assertEquals("Mywallet_Jdblanknote_Pay||MyJD_Mywallet", lastEvent());
        assertEquals("http://m.wallet.example/baitiao/activate", urlTo(click(activity, bar)));
        assertEquals("Mywallet_Jdblanknote_Available||MyJD_Mywallet", lastEvent());

        // Setting the white bar status to 1 in the wallet data and starting a new screen shows the
        // activation button, which opens the activate page.
        ApiServer.get().data("wallet").getJSONObject("wallet_user").getJSONObject("values")
                .getJSONObject("wodebaitiao").put("status", 1);
        activity = start();
        bar = activity.findViewById(R.id.wallet_items_white_bar_view);
        assertEquals("http://m.wallet.example/baitiao/activate", urlTo(click(activity, bar.findViewById(R.id.wallet_white_bar_layout_btn_activation))));
        assertEquals("Mywallet_Jdblanknote_Activate||MyJD_Mywallet", lastEvent());
    }
}
