/*
 * Drives the gift card bind screen through typing, binding, server errors and the capture round
 * trip. It reuses GiftCardListTest's start, settle and cards helpers. The local tap and type
 * helpers settle the looper after each action, so requests and posted updates have landed before
 * the assertions read the views or the latest toast.
 */
package com.jd.lib.mywallet.myGiftCardMvp;

import static com.jd.lib.mywallet.myGiftCardMvp.GiftCardListTest.cards;
import static com.jd.lib.mywallet.myGiftCardMvp.GiftCardListTest.settle;
import static com.jd.lib.mywallet.myGiftCardMvp.GiftCardListTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.jd.lib.mywallet.R;
import com.jd.lib.mywallet.myGiftCardMvp.model.entity.JDGiftCard;
import com.jd.lib.mywallet.myGiftCardMvp.view.activity.MyGiftCardActivity;
import com.jd.lib.mywallet.myGiftCardMvp.view.activity.MyGiftCardBindActivity;
import com.weltetia.common.capture.CaptureActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GiftCardBindTest {

    @BeforeClass
    public static void noNativeLibs() {
        SoLoader.setInTestMode();
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Without settling, the bind request's answer would not yet be shown when the next
        // assertion runs.
        settle();
    }

    static void type(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.my_giftcard_bind_edit)).setText(text);
        settle();
    }

    static TextView failText(Activity activity) {
        return activity.findViewById(R.id.my_gift_card_bind_fail_text);
    }

    @Test
    public void bindingAKnownNumberToastsClosesAndListsTheCard() {
        MyGiftCardBindActivity activity = start(MyGiftCardBindActivity.class);
        type(activity, "6300000000000001");
        // The sixteen digits come back regrouped in fours with hyphens: 6300000000000001 becomes
        // 6300-0000-0000-0001.
        assertEquals("6300-0000-0000-0001", ((EditText) activity.findViewById(R.id.my_giftcard_bind_edit)).getText().toString());
        tap(activity, R.id.my_giftcard_ecard_bind_button);
        assertEquals("The gift card is bound", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // A fresh list screen loads again and now has the new card as its first item, with the
        // number stored without hyphens.
        assertEquals("6300000000000001", ((JDGiftCard) cards(start(MyGiftCardActivity.class)).getItem(0)).cardNo);
    }

    @Test
    public void emptyUnknownOrBoundNumbersShowTheServersErrorUntilTypingAgain() {
        MyGiftCardBindActivity activity = start(MyGiftCardBindActivity.class);
        // Tapping bind with an empty field already shows an error text.
        tap(activity, R.id.my_giftcard_ecard_bind_button);
        assertEquals("Please enter the gift card number", failText(activity).getText().toString());
        type(activity, "9999000011112222");
        // Typing hides the error but keeps its space, as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, failText(activity).getVisibility());
        tap(activity, R.id.my_giftcard_ecard_bind_button);
        assertEquals(View.VISIBLE, failText(activity).getVisibility());
        assertEquals("No gift card has this number", failText(activity).getText().toString());
        // 6100000000000001 is the first card of the list data, as GiftCardListTest's record dialog
        // shows, so binding it reports it as already bound.
        type(activity, "6100000000000001");
        tap(activity, R.id.my_giftcard_ecard_bind_button);
        assertEquals("This gift card is already bound", failText(activity).getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCapturedNumberIsAppliedOnReturnAndItsBalanceShowsInThePopup() {
        // The controller is kept so that the bind screen can be taken through stop and restart
        // after the capture screen answers.
        ActivityController<MyGiftCardBindActivity> controller = Robolectric.buildActivity(MyGiftCardBindActivity.class).setup();
        MyGiftCardBindActivity activity = controller.get();
        settle();
        tap(activity, R.id.my_gift_card_capture_button);
        // The capture screen is built from the very intent the bind screen started.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) capture.findViewById(android.R.id.edit)).setText("630000-0000000002");
        capture.findViewById(android.R.id.button1).performClick();
        // Taking the activity through pause, stop, restart and resume stands for the return from
        // the capture screen; the number must be in the field once it is resumed.
        controller.pause().stop().restart().resume();
        settle();
        assertEquals("6300-0000-0000-0002", ((EditText) activity.findViewById(R.id.my_giftcard_bind_edit)).getText().toString());

        tap(activity, R.id.my_giftcard_ecard_query_balance_button);
        // The balance popup is the latest PopupWindow tracked by the shadow application, and its
        // first child holds the text.
        LinearLayout popup = (LinearLayout) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Balance of this card: ¥200.00", ((TextView) popup.getChildAt(0)).getText().toString());
    }
}
