/*
 * Robolectric tests that call MiscellaneousLibrary's jobs and then check what they leave behind on
 * the platform. That includes clipboard contents, toasts, dialogs, started intents and
 * connectivity answers. Before every test a freshly built activity is registered and the singleton
 * is fetched. Results are then read through Robolectric shadows rather than real system services.
 * Work the library posts to the main thread only appears after the main looper is idled. The
 * loader test also steps the looper clock to pin down the exact auto-hide delay.
 */
package com.rentavik.mylibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ProgressBar;

import java.time.Duration;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MiscellaneousLibraryTest {
    /**
     * Rebuilt in setUp for every test, so started intents and dialogs from one test never show up
     * in another test's activity shadow.
     */
    private Activity activity;
    private MiscellaneousLibrary library;

    /**
     * Registers the new activity before fetching the instance, so every library call in the test
     * acts on this activity.
     */
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        MiscellaneousLibrary.SetMyActivity(activity);
        library = MiscellaneousLibrary.getInstance();
    }

    /**
     * The text is read back from the system clipboard, and the toast text must match "Copied To
     * Clipboard" exactly.
     */
    @Test
    public void copyTextToClipboardCopiesAndToasts() {
        library.CopyTextToClipboard("device info");
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("device info", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied To Clipboard", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Robolectric registers the app's own package with the package manager, but nothing installs
     * "com.example.absent", so the two calls give true and false.
     */
    @Test
    public void isPackageInstalledTellsOwnPackageFromAbsentOne() {
        assertTrue(library.IsPackageInstalled(activity.getPackageName()));
        assertFalse(library.IsPackageInstalled("com.example.absent"));
    }

    /**
     * Robolectric starts with a connected active network, so the first call is true. It then
     * checks two false cases: a DISCONNECTED wifi network, and no active network at all (null).
     */
    @Test
    public void isNetworkAvailableFollowsActiveNetwork() {
        assertTrue(library.IsNetworkAvailable());
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(library.IsNetworkAvailable());
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(library.IsNetworkAvailable());
    }

    /**
     * Expects the version code and name that the test app's package info reports: 1 and "1.0".
     */
    @Test
    public void versionComesFromManifest() {
        assertEquals(1, library.GetCurrentVersionCode());
        assertEquals("1.0", library.GetCurrentVersionName());
    }

    /**
     * Only the JVM default locale is changed here. "sr" has two letters and is returned as is,
     * while the three-letter "fil" falls back to "en".
     */
    @Test
    public void twoLetterCodeFallsBackToEnglishForLongerCodes() {
        Locale.setDefault(new Locale("sr"));
        assertEquals("sr", library.ReturnDeviceLocalizationTwoLetterCode());
        Locale.setDefault(new Locale("fil"));
        assertEquals("en", library.ReturnDeviceLocalizationTwoLetterCode());
    }

    /**
     * With no qualifiers Robolectric runs in an English configuration, so the full name is
     * "English".
     */
    @Test
    public void fullLanguageNameDefaultsToEnglish() {
        assertEquals("English", library.ReturnDeviceLocalizationFullNameOnSerbianOldGames());
    }

    /**
     * The "sr" qualifier switches the configuration locale for this test only, and that is what
     * turns the answer into "Srpski".
     */
    @Test
    @Config(qualifiers = "sr")
    public void fullLanguageNameFollowsSerbianLocale() {
        assertEquals("Srpski", library.ReturnDeviceLocalizationFullNameOnSerbianOldGames());
    }

    /**
     * Robolectric's looper clock only moves when idled, which lets the delay be measured exactly.
     * At 1999 ms the dialog is still open, and one more millisecond closes it. That pins the
     * auto-hide delay at 2000 ms. The dialog must also be uncancellable, titled "Please wait" and
     * show a ProgressBar as its view.
     */
    @Test
    public void loaderShowsUncancellableAndHidesAfterDelay() {
        library.ShowLoader();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Please wait", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getView() instanceof ProgressBar);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(dialog.isShowing());
    }

    /**
     * HideLoader closes the dialog at once, without waiting for the timer. The second half shows
     * two ShowLoader calls in a row and then one HideLoader. The first dialog must still end up
     * closed.
     */
    @Test
    public void hideLoaderDismissesAtOnceEvenAfterSecondShow() {
        library.ShowLoader();
        library.HideLoader();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        library.ShowLoader();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        library.ShowLoader();
        library.HideLoader();
        assertFalse(first.isShowing());
    }

    /**
     * ToastMessage is called off the main thread. join() makes sure the call has returned, and
     * idling the main looper then lets the toast appear with LENGTH_LONG.
     */
    @Test
    public void toastMessageShowsLongToastFromAnotherThread() throws InterruptedException {
        Thread worker = new Thread(() -> library.ToastMessage("hello"));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(android.widget.Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    /**
     * The started intent is a chooser titled "Send email..." that wraps an ACTION_SEND of type
     * text/email. The address becomes the only EXTRA_EMAIL entry, and the body must contain "Free
     * Space: ".
     */
    @Test
    public void contactUsStartsEmailChooser() {
        library.ContactUS("Subject", "me@example.com");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send email...", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("text/email", email.getType());
        assertEquals("me@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Subject", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("Free Space: "));
    }

    /**
     * checkActivities(true) makes Robolectric throw ActivityNotFoundException for an intent
     * nothing resolves. The second call therefore passes only if the library deals with that
     * failure itself.
     */
    @Test
    public void googleAdsSettingsStartedAndMissingHandlerIgnored() {
        library.OpenGoogleAdsSettings();
        assertEquals("com.google.android.gms.settings.ADS_PRIVACY",
                shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(activity.getApplication()).checkActivities(true);
        library.OpenGoogleAdsSettings();
    }

    /**
     * Each settings screen is started for a result with its own request code: 2000 for external
     * storage, 2001 for the microphone and 2002 for the camera.
     */
    @Test
    public void settingsScreensStartForResultWithTheirRequestCodes() {
        library.OpenSettingsExternalStorage();
        assertSettingsStartedForResult(2000);
        library.OpenSettingsMicrophone();
        assertSettingsStartedForResult(2001);
        library.OpenSettingsCamera();
        assertSettingsStartedForResult(2002);
    }

    /**
     * Takes the oldest unconsumed start-for-result from the activity shadow, so the calls must be
     * checked in the order they were made. It expects the app-details settings action aimed at
     * "package:" plus this app's package.
     */
    private void assertSettingsStartedForResult(int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), started.intent.getDataString());
    }
}
