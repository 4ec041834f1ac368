/*
 * Tests the gift card list and unusable list screens, their paging, empty and error states, and
 * the record dialog. The static helpers are shared with GiftCardBindTest. start builds and settles
 * an activity, list digs the ListView out of the pull-to-refresh wrapper, and cards unwraps the
 * adapter that sits behind its header and footer views. Several tests edit the JSON returned by
 * ApiServer before starting a screen so that its next requests see the change.
 */
package com.jd.lib.mywallet.myGiftCardMvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.soloader.SoLoader;
import com.handmark.pulltorefresh.library.PullToRefreshLoadMoreListView;
import com.jd.lib.mywallet.R;
import com.jd.lib.mywallet.myGiftCardMvp.model.entity.JDGiftCard;
import com.jd.lib.mywallet.myGiftCardMvp.view.activity.MyGiftCardActivity;
import com.jd.lib.mywallet.myGiftCardMvp.view.activity.MyUsedGiftCardActivity;
import com.weltetia.jdsdk.network.server.ApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GiftCardListTest {

    @BeforeClass
    public static void noNativeLibs() {
        SoLoader.setInTestMode();
    }

    static <A extends Activity> A start(Class<A> type) {
        // setup() runs create, start and resume; settling afterwards lets the first page request
        // answer.
        A activity = Robolectric.buildActivity(type).setup().get();
        settle();
        return activity;
    }

    static void settle() {
        // One second of looper time, shorter than Start's five, is enough for these screens'
        // requests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static JSONObject user() throws Exception {
        // The tests edit the returned object in place, such as clearing cards or adding a new one,
        // before the screen next requests it.
        return ApiServer.get().userData("giftcard");
    }

    static ListView list(Activity activity) {
        return ((PullToRefreshLoadMoreListView) activity.findViewById(R.id.my_giftcard_all_list)).getRefreshableView();
    }

    static ListAdapter cards(Activity activity) {
        // ListView wraps its adapter in a HeaderViewListAdapter only when it has header or footer
        // views; without them this cast throws.
        return ((HeaderViewListAdapter) list(activity).getAdapter()).getWrappedAdapter();
    }

    static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void loadsMorePagesUntilTheLastThenAddsTheUnusableEntry() {
        MyGiftCardActivity activity = start(MyGiftCardActivity.class);
        // The first page holds ten cards.
        assertEquals(10, cards(activity).getCount());
        // Selecting the last row scrolls to the end and triggers the next page: 10 cards plus the
        // 2 remaining ones plus 1 footer entry for unusable cards gives 13, with the last card at
        // index 11 and the footer at 12.
        list(activity).setSelection(9);
        settle();
        assertEquals(13, cards(activity).getCount());
        assertEquals("Music card", ((JDGiftCard) cards(activity).getItem(11)).name);
        assertTrue(((JDGiftCard) cards(activity).getItem(12)).isFooter);
        // At the end nothing more is loaded, so the count stays at 13.
        list(activity).setSelection(12);
        settle();
        assertEquals(13, cards(activity).getCount());
    }

    @Test
    public void noCardsShowsBannersOrWithExpiredCardsTheUnusableEntry() throws Exception {
        // With no usable cards the empty view shows and the figure view stays hidden, while the
        // entrance to the unusable cards still opens its screen.
        user().getJSONArray("cards").clear();
        MyGiftCardActivity activity = start(MyGiftCardActivity.class);
        assertEquals(View.VISIBLE, visibility(activity, R.id.my_gift_card_empty));
        assertEquals(View.GONE, visibility(activity, R.id.my_giftcard_figureview));
        activity.findViewById(R.id.used_entrance_relativelayout).performClick();
        assertEquals(MyUsedGiftCardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Once the unusable cards are cleared as well, the entrance goes and the figure view shows
        // instead, with a two-page pager.
        user().getJSONArray("unusable").clear();
        activity = start(MyGiftCardActivity.class);
        assertEquals(View.VISIBLE, visibility(activity, R.id.my_giftcard_figureview));
        assertEquals(View.GONE, visibility(activity, R.id.used_entrance_relativelayout));
        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(R.id.my_giftcard_figureview)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("You have no gift cards yet", ((TextView) activity.findViewById(R.id.my_giftcard_empty_title)).getText());
    }

    @Test
    public void failedLoadShowsRetryAndRetryLoads() {
        // Function ids in the server's failing array get failed answers; both screens' ids are
        // added before either screen starts.
        JSONArray failing = ApiServer.get().data("server").getJSONArray("failing");
        failing.add("giftCardList");
        failing.add("giftCardUnusable");
        Activity[] activities = {start(MyGiftCardActivity.class), start(MyUsedGiftCardActivity.class)};
        // Clearing the array before tapping retry is what lets the retried request succeed.
        failing.clear();
        for (Activity activity : activities) {
            assertEquals(View.VISIBLE, visibility(activity, R.id.loading_error_tips_layout));
            activity.findViewById(com.weltetia.common.R.id.jd_tip_button).performClick();
            settle();
            // After retry the error layout is INVISIBLE and the list has rows.
            assertEquals(View.INVISIBLE, visibility(activity, R.id.loading_error_tips_layout));
            assertTrue(cards(activity).getCount() > 0);
        }
    }

    static Dialog openRecords(Activity activity, int row) {
        // row is a ListView child index, so it reaches only rows that are currently laid out, not
        // any adapter position.
        list(activity).getChildAt(row).findViewById(R.id.gift_card_record).performClick();
        settle();
        // This is the most recent dialog, or null if none was ever shown.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void recordDialogShowsTheCardsRecordsOrTheNoRecordText() {
        MyGiftCardActivity activity = start(MyGiftCardActivity.class);
        Dialog dialog = openRecords(activity, 0);
        assertEquals("6100000000000001", ((TextView) dialog.findViewById(R.id.card_num)).getText());
        ListView records = ((PullToRefreshLoadMoreListView) dialog.findViewById(R.id.record_list)).getRefreshableView();
        // The first card's records page in tens: 10 at first, then 12 once the list is scrolled to
        // its end.
        assertEquals(10, ((HeaderViewListAdapter) records.getAdapter()).getWrappedAdapter().getCount());
        records.setSelection(9);
        settle();
        assertEquals(12, ((HeaderViewListAdapter) records.getAdapter()).getWrappedAdapter().getCount());
        dialog.dismiss();

        // The second card has no records, so its dialog shows the no-record text and hides the
        // list.
        dialog = openRecords(activity, 1);
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.gift_no_record).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.record_list).getVisibility());
    }

    @Test
    public void unusableListShowsItsCardsAndTheirRecords() {
        MyUsedGiftCardActivity activity = start(MyUsedGiftCardActivity.class);
        // The unusable list holds exactly its 3 cards; the last item is a card, not a footer
        // entry.
        assertEquals(3, cards(activity).getCount());
        assertEquals("Festival card", ((JDGiftCard) cards(activity).getItem(2)).name);
        Dialog dialog = openRecords(activity, 0);
        ListView records = ((PullToRefreshLoadMoreListView) dialog.findViewById(R.id.record_list)).getRefreshableView();
        assertEquals(3, ((HeaderViewListAdapter) records.getAdapter()).getWrappedAdapter().getCount());
    }

    @Test
    public void bindButtonsResultForRequest200ReloadsTheList() throws Exception {
        MyGiftCardActivity activity = start(MyGiftCardActivity.class);
        activity.findViewById(R.id.gift_card_bind_new_card_btn).performClick();
        ShadowActivity.IntentForResult bind = shadowOf(activity).getNextStartedActivityForResult();
        // Request code 200 is the one whose RESULT_OK makes the list reload.
        assertEquals(200, bind.requestCode);
        assertTrue(bind.intent.getComponent().getClassName().endsWith("MyGiftCardBindActivity"));
        JSONObject card = new JSONObject();
        card.put("name", "New card");
        // The new card goes to the front of the server's cards before the result arrives, so the
        // reload shows it first, and the first page is still ten long.
        user().getJSONArray("cards").add(0, card);
        shadowOf(activity).receiveResult(bind.intent, Activity.RESULT_OK, new Intent());
        settle();
        assertEquals("New card", ((JDGiftCard) cards(activity).getItem(0)).name);
        assertEquals(10, cards(activity).getCount());
    }
}
