/*
 * Runs the library the way a caller would and prints what it returns, without asserting anything.
 * A Robolectric activity is built and handed to MiscellaneousLibrary before the singleton is
 * fetched, which is the same order the test setUp uses. The run then reads the version, the
 * language and the network state. Last it copies text and reads the clipboard and the latest toast
 * back through the platform and Robolectric's toast shadow.
 */
package com.rentavik.mylibrary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The caller's part, as a game's scripts play it: hands the library a real Activity, calls a few
 * of its jobs and prints what each gives back. Left out of the test run; start it with
 * mvn -B test -Dtest=CallerExample
 */
@RunWith(RobolectricTestRunner.class)
public class CallerExample {
    @Test
    public void run() {
        // setup() takes the activity through create, start and resume, so the library gets an
        // activity that is showing, not a bare instance.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MiscellaneousLibrary.SetMyActivity(activity);
        MiscellaneousLibrary library = MiscellaneousLibrary.getInstance();
        System.out.println("Version: " + library.GetCurrentVersionCode() + " (" + library.GetCurrentVersionName() + ")");
        System.out.println("Language: " + library.ReturnDeviceLocalizationTwoLetterCode()
                + " (" + library.ReturnDeviceLocalizationFullNameOnSerbianOldGames() + ")");
        System.out.println("Network available: " + library.IsNetworkAvailable());
        library.CopyTextToClipboard("Hello from the game");
        // Drains the main looper's queue before the clipboard and toast are read, as the tests do
        // after every copy.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        System.out.println("Clipboard: " + clipboard.getPrimaryClip().getItemAt(0).getText()
                + ", toast: " + ShadowToast.getTextOfLatestToast());
    }
}
