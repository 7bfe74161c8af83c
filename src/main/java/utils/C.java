/*
 * Lazily created singleton that holds screen-scaling values, a shared typeface and title array,
 * and three interstitial ads with their show flags. getDisplaySize must run first: it stores
 * landscape dimensions, then CalcuLateRatio sets height to width*0.5625. getSize, getwidth and
 * getheight then scale values from a 1280x720 reference. Each showInterstitial method requires its
 * InterstitialAd field to be set before the call.
 */
package utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONArray;

public class C {
    private static C instance;
    //    Intersititial ScreenOneAds
    public boolean isScreenOneAdsShow = false;
    public AdRequest adRequest1;
    public InterstitialAd mInterstitialAd1;

    //    Intersititial ScreenTwoAds
    public boolean isScreenTwoAdsShow = false;
    public AdRequest adRequest2;
    public InterstitialAd mInterstitialAd2;
    //    Intersititial ScreenThreeAds
    public boolean isScreenThreeAdsShow = false;
    public AdRequest adRequest3;
    public InterstitialAd mInterstitialAd3;
    public int width, height;
    private int width_ratio, height_ratio;
    public JSONArray home_tittle_list_Array;
    public String[] shareViaApps = new String[]{"Messaging","Gmail","WhatsApp","Hangouts","Messenger","Snapchat","Instagram","hike messenger","Facebook"};
    public Typeface typeface;


    /**
     * Creates the instance only when none exists, so repeated calls keep the same object.
     */
    public static void initInstance() {
        if (instance == null) {
            instance = new C();
        }
    }


    public static C getInstance() {
        if (instance == null) {
            initInstance();
        }
        return instance;
    }

    /**
     * Shows the ad only when it is loaded and clears its show flag. An ad that is not yet loaded
     * is skipped silently.
     */
    public void showInterstitial1() {
        System.out.println(">>> ADS >>> +++++ " + mInterstitialAd1.isLoaded());
        if (mInterstitialAd1.isLoaded()) {
            isScreenOneAdsShow = false;
            mInterstitialAd1.show();
        }
    }

    public void showInterstitial2() {
        if (mInterstitialAd2.isLoaded()) {
            isScreenTwoAdsShow = false;
            mInterstitialAd2.show();
        }
    }

    public void showInterstitial3() {
        if (mInterstitialAd3.isLoaded()) {
            isScreenThreeAdsShow = false;
            mInterstitialAd3.show();
        }
    }

    public String getShortName(String stringExtra) {
        String[] S = stringExtra.split("\\(");
        System.out.println("Activity Final Method >>> TITTLE SORT : " + S[0]);
        return S[0];
    }


    public void hideSystemUI(View v) {
        // Set the content to appear under the system bars so that the content
        // doesn't resize when the system bars hide and show.
        if (AndroidVersion.isKitKat()) {
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * A zero width is replaced by 1280 so the scale factor becomes 1. On a 1920-wide screen, 35
     * gives 52.5.
     */
    public float getSize(float value) {
        if (width == 0) {
            width = 1280;
        }

        return value * width / 1280;
    }

    /**
     * Integer math truncates: with height 1080, 10 gives 15 and 7 gives 10.
     */
    public int getheight(int val) {
        return val * height / 720;
    }

    public int getwidth(int width1) {
        return width1 * width / 1280;
    }

    /**
     * If the default display reports portrait, width and height are taken swapped from the
     * resource metrics so width is the longer side; 1080x1920 becomes 1920x1080.
     */
    public void getDisplaySize(Context c) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
        if (height > width) {
            width = c.getResources().getDisplayMetrics().heightPixels;
            height = c.getResources().getDisplayMetrics().widthPixels;
        }
        CalcuLateRatio();
    }

    /**
     * For 1920x1080 the GCD is 120, giving ratios 16 and 9. Height is then forced to 16:9 of
     * width, so 2340 wide gives 1316.
     */
    public void CalcuLateRatio() {
        // Height Width Ratio
        int r = GCD(width, height);

        width_ratio = width / r;
        height_ratio = height / r;

        double ratio = 0.5625;
        height = (int) (width * ratio);
    }

    /**
     * Euclid's algorithm: GCD(1920, 1080) steps through (1080, 840), (840, 240), (240, 120) and
     * (120, 0), returning 120.
     */
    private int GCD(int width, int height) {
        return (height != 0) ? GCD(height, width % height) : width;
    }

}
