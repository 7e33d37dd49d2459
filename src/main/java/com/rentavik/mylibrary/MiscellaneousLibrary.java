/*
 * Gives wrapper code one shared set of Android helpers, all acting through a static Activity that
 * SetMyActivity must supply before any method touching activityInstance is called, or that call
 * throws a NullPointerException. Callers take the singleton from getInstance and use it for
 * clipboard copies, package and network checks, version and language lookups, a loading dialog,
 * toasts, a support email with device details and app settings shortcuts. The only per-instance
 * state is the loader dialog, shared by ShowLoader and HideLoader.
 */
package com.rentavik.mylibrary;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.buongiorno.wrapper.StartActivity;
import com.buongiorno.wrapper.util.Utils;

import java.util.Locale;

public class MiscellaneousLibrary {
    private static final String LOGTAG = "MiscellaneousHelper";

    /**
     * Static and shared by every caller, so a later SetMyActivity redirects all following calls to
     * the new activity.
     */
    public static Activity activityInstance;

    /**
     * Holds the dialog most recently built by ShowLoader and keeps that reference after it is
     * dismissed.
     */
    private AlertDialog mLoaderDialog;
    public static void SetMyActivity(Activity act){
        Log.i(LOGTAG,"SetMyActivity CAlled");
        activityInstance = act;
    }

    /**
     * Built eagerly when the class loads; with the private constructor, getInstance always returns
     * this one object.
     */
    private static  final  MiscellaneousLibrary ourInstance = new MiscellaneousLibrary();

    public static MiscellaneousLibrary getInstance(){
        return ourInstance;
    }

    private  MiscellaneousLibrary(){


    }
    public void CopyTextToClipboard (String textToCopy){
        ClipboardManager clipboard = (ClipboardManager)
                activityInstance.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "deviceInfo" is the clip's description, not part of the copied text.
        ClipData clip = ClipData.newPlainText("deviceInfo", textToCopy);
        clipboard.setPrimaryClip(clip);
        ToastMessage("Copied To Clipboard");
    }


    public boolean IsPackageInstalled(String packagename) {
        PackageManager pm = activityInstance.getPackageManager();

        try {
            // The lookup throws NameNotFoundException when no package has that name, which becomes
            // false; the returned PackageInfo is discarded.
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);

            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean IsNetworkAvailable (){
        ConnectivityManager connectivityManager = (ConnectivityManager)
                activityInstance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, so the null check
        // must come first.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public int GetCurrentVersionCode(){
        // Stays -1 if the app's own package lookup fails.
        int version = -1;
        try {
            PackageInfo in = activityInstance.getPackageManager()
                    .getPackageInfo(activityInstance.getPackageName(),
                            0);
            Utils.filterPackageInfo(in);
            version = in.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }

        return version;
    }

    public String GetCurrentVersionName(){
        // The string "-1" plays the same failure role as -1 in GetCurrentVersionCode.
        String version = "-1";
        try {
            PackageInfo in = activityInstance.getPackageManager()
                    .getPackageInfo(activityInstance.getPackageName(),
                            0);
            Utils.filterPackageInfo(in);
            version = in.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        return version;
    }

    public String ReturnDeviceLocalizationTwoLetterCode(){
         String deviceLanguage = Locale.getDefault().getLanguage();
        // A two-letter code such as "sr" passes through unchanged, while a three-letter code such
        // as "fil" is replaced with "en".
        if(deviceLanguage.length() > 2){
            deviceLanguage = "en";
        }
        return deviceLanguage;
    }

    public String ReturnDeviceLocalizationFullNameOnSerbianOldGames(){
        // Resolves the jezik string through this library's R, so the text follows the device's
        // current locale resources.
        return activityInstance.getString(R.string.jezik);
    }


    /**
     * Each call dismisses and replaces mLoaderDialog. The delayed HideLoader dismisses whichever
     * dialog is current 2000 ms later, even if HideLoader was already called.
     */
    public void ShowLoader(){
        // Dismisses the previous dialog before the field is overwritten, so an older dialog cannot
        // stay on screen unreachable.
        HideLoader();
        mLoaderDialog = new AlertDialog.Builder(activityInstance).create();
        // Back presses and outside touches cannot close it; only HideLoader or the timer does.
        mLoaderDialog.setCancelable(false);

        mLoaderDialog.setTitle(R.string.please_wait_title);

        View loadingView =activityInstance.getLayoutInflater().inflate(R.layout.view_loading,null);
        mLoaderDialog.setView(loadingView);
        mLoaderDialog.show();

        // Bound to the main looper so the delayed dismiss runs on the UI thread whatever thread
        // called ShowLoader.
        Handler mHan = new Handler(Looper.getMainLooper());
        mHan.postDelayed(new Runnable() {
            @Override
            public void run() {
                HideLoader();
            }
        },2000);


    }

    public void HideLoader(){
        if(mLoaderDialog != null){
        mLoaderDialog.dismiss();


    }
    }

    public void ToastMessage(final String message){
        // Posting to the UI thread lets this be called from background threads, as
        // CopyTextToClipboard relies on.
        activityInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activityInstance.getApplicationContext(),
                        message, Toast.LENGTH_LONG).show();

            }
        });

    }


    public void ContactUS(String networkOpearatorFullName,String contactemail) {
        try {
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) activityInstance.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(mi);

            // Dividing by 1048576 (1024 × 1024) converts bytes to whole mebibytes, truncating; for
            // example 2,147,483,648 bytes gives 2048.
            long availableMegs = mi.availMem / 1048576L;
            long totalMegs = 0;
            // totalMem exists only from API 16, so older devices keep 0 and the Total Space line
            // is left out.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                totalMegs = mi.totalMem / 1048576L;
            }


            String debugInfoBar = "";
            debugInfoBar += "\nDebug-info:";
            debugInfoBar += "\n - Device Model: " + Build.MANUFACTURER + "  Name: " + Build.MODEL + " (" + Build.PRODUCT + ")";

            debugInfoBar += "\n - Operating System: " + Build.VERSION.SDK_INT;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                debugInfoBar += "\n - Total Space: " + totalMegs;
            }

            debugInfoBar += "\n - Free Space: " + availableMegs;



            Intent Email = new Intent(Intent.ACTION_SEND);
            Email.setType("text/email");

            // EXTRA_EMAIL expects an array of addresses, hence the one-element array.
            Email.putExtra(Intent.EXTRA_EMAIL, new String[]{contactemail});
            Email.putExtra(Intent.EXTRA_SUBJECT, networkOpearatorFullName);
            Email.putExtra(Intent.EXTRA_TEXT,debugInfoBar);
            // Any exception thrown while building or launching the chooser is caught and the
            // method returns with nothing shown.
            StartActivity.startActivity(activityInstance,Intent.createChooser(Email, "Send email..."));
        } catch (Exception ex) {

        }
    }

    public void OpenGoogleAdsSettings(){
        try {
            // If launching this action throws, the catch ends the call silently.
            Intent in = new Intent("com.google.android.gms.settings.ADS_PRIVACY");
            StartActivity.startActivity(activityInstance,in);
        } catch (Exception ex) {

        }
    }

    public void OpenSettingsExternalStorage(){
        // The three settings methods build the same app details intent for this package and differ
        // only in the request code they pass.
        Intent mIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activityInstance.getPackageName()));
        mIntent.addCategory(Intent.CATEGORY_DEFAULT);
        StartActivity.startActivityForResult(activityInstance,mIntent, 2000);
    }

    public void OpenSettingsMicrophone(){
        Intent mIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activityInstance.getPackageName()));
        mIntent.addCategory(Intent.CATEGORY_DEFAULT);
        StartActivity.startActivityForResult(activityInstance,mIntent, 2001);
    }

    public void OpenSettingsCamera(){
        Intent mIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activityInstance.getPackageName()));
        mIntent.addCategory(Intent.CATEGORY_DEFAULT);
        StartActivity.startActivityForResult(activityInstance,mIntent, 2002);
    }
}
