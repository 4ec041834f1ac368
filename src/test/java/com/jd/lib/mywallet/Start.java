/*
 * Resolves the requested screen to a manifest activity with activityClass and builds it with
 * Robolectric. It then runs the main looper with settle so that pending work completes. printTexts
 * walks the window's view tree depth-first in child order, and writePng lays the same tree out at
 * display size and draws it. A dialog is printed and drawn only if the most recent one is still
 * showing after the optional tap.
 */
package com.jd.lib.mywallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.jd.lib.mywallet.mybankcard.list.model.entity.BankCard;
import com.weltetia.jdsdk.network.server.ApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start example: does the host's part and no more. Starts the application and the activity
 * named by -Dscreen (its simple name) on stubs/data, lets the requests finish, prints the visible
 * texts in order and writes target/screens/SCREEN.png.
 * Run: mvn -q test -Dtest=Start -Dscreen=WalletActivity (-Dtap=record: a gift card's record dialog)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Start {

    @BeforeClass
    public static void noNativeLibs() {
        SoLoader.setInTestMode();
    }

    @Test
    public void start() throws Exception {
        // Without -Dscreen the wallet home screen is used.
        String screen = System.getProperty("screen", "WalletActivity");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activityClass(screen));
        // Only the detail screen needs an extra; BankCardTest shows it finishes at once when
        // started without its bank card.
        if (screen.equals("BindingCardDetailActivity")) {
            // The detail page shows the card its list hands on: the data's first bank card.
            intent.putExtra("bankCard", ApiServer.get().userData("bankcard").getJSONArray("cards")
                    .getObject(0, BankCard.class));
        }
        // setup() creates, starts and resumes the activity and attaches its window, so views can
        // report isShown() as true for printTexts.
        Activity activity = Robolectric.buildActivity(activityClass(screen), intent).setup().get();
        // Five seconds of looper time lets delayed and chained work run before anything is read.
        settle();
        if ("record".equals(System.getProperty("tap"))) { // opens the first gift card's record dialog
            // findViewById returns the first match in tree order, hence the first card; on a
            // screen without this view it returns null and the click throws.
            activity.findViewById(R.id.gift_card_record).performClick();
            settle();
        }
        System.out.println("== " + screen);
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The latest dialog may already be dismissed, which is why isShowing is checked before
        // printing or drawing it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            printTexts(dialog.getWindow().getDecorView());
            writePng(dialog.getWindow().getDecorView(), new File("target/screens/" + screen + "-dialog.png"));
        }
        writePng(root, new File("target/screens/" + screen + ".png"));
    }

    /**
     * Matches on "." plus the simple name, so "WalletActivity" finds
     * com.jd.lib.mywallet.view.activity.WalletActivity but not a class named MyWalletActivity; the
     * first listed match wins.
     */
    static Class<? extends Activity> activityClass(String screen) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (ActivityInfo info : pm.getPackageInfo("com.jd.lib.mywallet", PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.endsWith("." + screen)) {
                return Class.forName(info.name).asSubclass(Activity.class);
            }
        }
        throw new IllegalArgumentException("No activity " + screen);
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    static void printTexts(View view) {
        // isShown is false when this view or any ancestor is hidden or detached, so a whole hidden
        // subtree is skipped at once.
        if (!view.isShown()) {
            return;
        }
        // EditText and Button are TextViews too, so typed text and button labels print; empty
        // texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    static void writePng(View root, File file) throws Exception {
        // With the class's qualifiers this is 360dp by 720dp at xhdpi's density of 2, so 720 by
        // 1440 pixels.
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        // The tree is forced to exactly the display size, so a dialog's decor is also laid out and
        // drawn full screen rather than at its own size.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target/screens under the working directory; the result is ignored, so an
        // existing directory is fine.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file);
    }
}
