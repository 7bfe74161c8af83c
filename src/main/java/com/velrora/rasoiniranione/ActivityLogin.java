/*
 * Shows the entry screen: two logos and a button that replaces this screen with the home screen.
 * During creation it first records the display size and loads the font into c, then sizes its
 * views. It then creates three interstitial ads on c, all with the same ad unit id. Each ad is
 * requested at once and requested again whenever it is closed, so a new load starts after every
 * close.
 */
package com.velrora.rasoiniranione;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import utils.C;

public class ActivityLogin extends Activity {

    C c = C.getInstance();
    FrameLayout frm_main;
    Button btn_next;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        // Runs before LayOutScreen and the button sizing, which are this activity's first calls to
        // c.getwidth, c.getheight and c.getSize.
        c.getDisplaySize(this);

        frm_main = findViewById(R.id.frm_main);


        // The font is stored on c, not in this activity; the adapters and Activity_Dishes read
        // c.typeface when styling their text.
        c.typeface = Typeface.createFromAsset(getApplication()
                .getAssets(), "font/loader_font.otf");
        LayOutScreen();

        btn_next = findViewById(R.id.btn_next);
        btn_next.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.getSize(35));
        btn_next.setTypeface(c.typeface, Typeface.BOLD);

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ActivityLogin.this, ActivityHomeScreen.class);
                startActivity(i);
                // finish() removes this screen from the back stack, so pressing Back on the home
                // screen does not return here.
                finish();
                overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
            }
        });

        LoadAdsStuff();
    }

    private void LoadAdsStuff() {

        c.mInterstitialAd1 = new InterstitialAd(this);
        c.mInterstitialAd2 = new InterstitialAd(this);
        c.mInterstitialAd3 = new InterstitialAd(this);

        c.mInterstitialAd1.setAdUnitId(getString(R.string.interstitial_full_screen));
        c.mInterstitialAd2.setAdUnitId(getString(R.string.interstitial_full_screen));
        c.mInterstitialAd3.setAdUnitId(getString(R.string.interstitial_full_screen));


        // Each ad is requested here, before its close listener is attached; the listeners only
        // trigger the reload after a close.
        LoadAds1();
        LoadAds2();
        LoadAds3();


        // Reload each interstitial once it has been closed
        c.mInterstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                LoadAds1();
            }
        });


        c.mInterstitialAd2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                LoadAds2();
            }
        });

        c.mInterstitialAd3.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                LoadAds3();
            }
        });

    }

    private void LayOutScreen() {

        // The casts require btn_next to sit in a FrameLayout and both logos to sit in a
        // LinearLayout.
        FrameLayout.LayoutParams frm = (FrameLayout.LayoutParams) findViewById(R.id.btn_next).getLayoutParams();
        frm.width = c.getwidth(239);
        frm.height = c.getheight(90);

        LinearLayout.LayoutParams lnr = (LinearLayout.LayoutParams) findViewById(R.id.iv_logo1).getLayoutParams();
        lnr.height = c.getheight(256);
        lnr.width = c.getwidth(256);


        LinearLayout.LayoutParams lnr1 = (LinearLayout.LayoutParams) findViewById(R.id.iv_logo2).getLayoutParams();
        lnr1.height = c.getheight(155);
        lnr1.width = c.getwidth(679);
        lnr1.topMargin = c.getheight(10);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume, not only once in onCreate.
        c.hideSystemUI(getWindow().getDecorView());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each load builds a new request and keeps it on c. The emulator is registered as a test
     * device, so it receives test ads.
     */
    public void LoadAds1() {
        c.adRequest1 = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        c.mInterstitialAd1.loadAd(c.adRequest1);
    }

    public void LoadAds2() {
        c.adRequest2 = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        c.mInterstitialAd2.loadAd(c.adRequest2);
    }

    public void LoadAds3() {
        c.adRequest3 = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        c.mInterstitialAd3.loadAd(c.adRequest3);
    }
}
