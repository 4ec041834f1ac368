/*
 * Checks under Robolectric that the application started from the manifest is the
 * MyWalletApplication singleton, that Fresco was initialized during startup and that no query
 * failure is flagged at start.
 */
package com.jd.lib.mywallet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyWalletApplicationTest {

    @BeforeClass
    public static void noNativeLibs() {
        // SoLoader's test mode keeps Fresco from loading native libraries, which a plain JVM test
        // run cannot do.
        SoLoader.setInTestMode();
    }

    @Test
    public void startsAsTheManifestsApplication() {
        assertSame(RuntimeEnvironment.getApplication(), MyWalletApplication.getInstance());
        assertTrue(Fresco.hasBeenInitialized());
        assertFalse(MyWalletApplication.getInstance().isQueryFailed());
    }
}
