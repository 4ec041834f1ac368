/*
 * Tests the bank card list and detail screens against the server's bankcard data. start returns
 * the ActivityController, so a test can walk the list through stop, restart and resume around the
 * detail screen. fail adds a function id to the server's failing array, which stays until
 * something clears it. cards() is the server's live card array, so its size after an unbind shows
 * what the server kept.
 */
package com.jd.lib.mywallet.mybankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.facebook.soloader.SoLoader;
import com.jd.lib.mywallet.R;
import com.jd.lib.mywallet.mybankcard.detail.view.activity.BindingCardDetailActivity;
import com.jd.lib.mywallet.mybankcard.list.model.entity.BankCard;
import com.jd.lib.mywallet.mybankcard.list.view.activity.BindingCardListActivity;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.jdsdk.network.server.ApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    @BeforeClass
    public static void noNativeLibs() {
        SoLoader.setInTestMode();
    }

    private static void settle() {
        // One second of looper time lets each request answer before assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static JSONArray cards() throws Exception {
        return ApiServer.get().userData("bankcard").getJSONArray("cards");
    }

    private static void fail(String functionId) {
        // Ids added here keep failing for the rest of the test unless the array is cleared.
        ApiServer.get().data("server").getJSONArray("failing").add(functionId);
    }

    private static <A extends Activity> ActivityController<A> start(Class<A> type, Intent intent) {
        // Tests pass a null intent to start a screen with no extras, which makes the detail screen
        // finish.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller;
    }

    private static RecyclerView rows(Activity list) {
        // RecyclerView child counts are laid-out rows; with only two cards both fit on screen.
        return ((PullToRefreshRecyclerView) list.findViewById(R.id.cardsView)).getRefreshableView();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static Intent detailIntent(BankCard card) {
        // "bankCard" is the same extra key Start uses to open the detail screen.
        return new Intent().putExtra("bankCard", card);
    }

    @Test
    public void listShowsTheServersCardsAndOpensCardPay() {
        Activity list = start(BindingCardListActivity.class, null).get();
        RecyclerView rows = rows(list);
        // The server's two cards become two rows.
        assertEquals(2, rows.getChildCount());
        assertEquals("China Merchants Bank", text(rows.getChildAt(0), R.id.bank_name));
        assertEquals("Tail number 4321", text(rows.getChildAt(1), R.id.bank_id_short));
        list.findViewById(R.id.smallWhiteBlockButtonLayout).performClick();
        ShadowActivity.IntentForResult cardPay = shadowOf(list).getNextStartedActivityForResult();
        assertEquals("com.weltetia.page.cardPay", cardPay.intent.getAction());
        // bc1001 is the first card's id, as the unbind test shows by leaving bc1002.
        assertEquals("bc1001", cardPay.intent.getStringExtra("cardId"));
    }

    @Test
    public void noCardsShowsTheEmptyViewWhoseButtonAddsACard() throws Exception {
        // Clearing the server's cards empties the list, which hides both the list and the card pay
        // button.
        cards().clear();
        Activity list = start(BindingCardListActivity.class, null).get();
        assertEquals(View.GONE, list.findViewById(R.id.cardsView).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.smallWhiteBlockButtonLayout).getVisibility());
        list.findViewById(R.id.emptyViewAddBanCard).performClick();
        ShadowActivity.IntentForResult bind = shadowOf(list).getNextStartedActivityForResult();
        assertEquals("com.weltetia.page.bindBankCard", bind.intent.getAction());
        assertEquals("Li Ming", bind.intent.getStringExtra("realName"));
        // The empty view's add button starts the bind page for a result with request code 1001 and
        // passes the real name from the user data.
        assertEquals(1001, bind.requestCode);
    }

    @Test
    public void failingListShowsTheDialogWhoseRetryLoadsAgain() {
        fail("getBankCardList");
        Activity list = start(BindingCardListActivity.class, null).get();
        // A failed list load shows an alert dialog, and its positive button retries the load.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The failure is lifted before retry; otherwise the retry would fail again.
        ApiServer.get().data("server").getJSONArray("failing").clear();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(2, rows(list).getChildCount());
    }

    @Test
    public void tappedCardOpensItsDetailWhoseUnbindRefreshesTheList() throws Exception {
        ActivityController<BindingCardListActivity> list = start(BindingCardListActivity.class, null);
        rows(list.get()).getChildAt(0).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(list.get()).getNextStartedActivityForResult();
        assertEquals(BindingCardDetailActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The list is paused and stopped as the platform would do while the detail screen covers
        // it.
        list.pause().stop();
        Activity detail = start(BindingCardDetailActivity.class, opened.intent).get();
        assertEquals("Tail number 6789", text(detail.getWindow().getDecorView(), R.id.bank_id_short));
        detail.findViewById(R.id.bank_card_unbind).performClick();
        ((JDDialog) ShadowDialog.getLatestDialog()).rightButton.performClick();
        settle();
        // The unbind removed the first card, bc1001, from the server's array, leaving bc1002.
        assertEquals(1, cards().size());
        assertEquals("bc1002", cards().getJSONObject(0).getString("cardId"));
        assertTrue(detail.isFinishing());
        // The list comes back as the platform brings it: started, then the result, then resumed.
        list.restart();
        // The list receives whatever result code the detail set before finishing, with no data.
        shadowOf(list.get()).receiveResult(opened.intent, shadowOf(detail).getResultCode(), null);
        list.resume();
        settle();
        // The refreshed list shows only the remaining card.
        assertEquals(1, rows(list.get()).getChildCount());
        assertEquals("Bank of Communications", text(rows(list.get()).getChildAt(0), R.id.bank_name));
    }

    @Test
    public void failedUnbindShowsTheFailToastAndStays() throws Exception {
        // getObject builds a new BankCard, so changing its id leaves the server's card untouched.
        BankCard unknown = cards().getObject(0, BankCard.class);
        unknown.cardId = "none";
        Activity detail = start(BindingCardDetailActivity.class, detailIntent(unknown)).get();
        // Two passes: first the server answers for an unknown card id, then the unbind request
        // fails outright; both must show the same toast and keep the screen open.
        for (int i = 0; i < 2; i++) {
            // Resetting makes the assertion read this pass's toast rather than the previous one.
            ShadowToast.reset();
            detail.findViewById(R.id.bank_card_unbind).performClick();
            ((JDDialog) ShadowDialog.getLatestDialog()).rightButton.performClick();
            settle();
            assertEquals("Unbinding failed, please try again later", ShadowToast.getTextOfLatestToast());
            assertFalse(detail.isFinishing());
            // Then the same with the request failing.
            fail("unBindBankCard");
        }
        // Neither pass removed a card from the server's data.
        assertEquals(2, cards().size());
    }

    @Test
    public void detailWithoutExtraCloses() {
        // Without a bank card extra the detail screen finishes during setup.
        assertTrue(start(BindingCardDetailActivity.class, null).get().isFinishing());
    }
}
