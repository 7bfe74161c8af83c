/*
 * Lists the dishes of one category: the title and a JSON array of dish objects arrive as intent
 * extras, and the array is shown through Adapter_Tittles without counts. A tapped row's object
 * comes back through the static handler. The handler then opens Activity_Final_Method, passing
 * that object as its data and its name as its title. A banner ad sits in a container that stays
 * hidden until an ad loads and is hidden again on close or failure. Both back buttons and the
 * system Back clear the handler and close the screen with the reverse animation.
 */
package com.velrora.rasoiniranione;

import Adapter.Adapter_Tittles;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.C;
import utils.Parameters;
import utils.ResponceCode;

public class Activity_Dishes extends Activity implements View.OnClickListener {
    private String TAG;
    C c = C.getInstance();

    TextView tv_tittle;

    Button btn_back, iv_back;

    ListView lv_tittles;
    JSONArray data;

    Adapter_Tittles adapter_tittles;
    /**
     * Static, so every instance of this activity shares it. Each onCreate replaces it through
     * initHandler, and back navigation clears it and sets it to null.
     */
    public static Handler handler;
    private AdView mAdView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dishes);

        // Order matters here. FindviewById sets the fields that LayOutScreen reads. initHandler
        // must run before the adapter is built, because the adapter keeps the handler reference it
        // receives and skips sending when that reference is null.
        FindviewById();
        LayOutScreen();
        initHandler();

        LoadBannerAds();

        if (getIntent().hasExtra(Parameters.TITTLE))
            tv_tittle.setText(getIntent().getStringExtra(Parameters.TITTLE));

        // Starts as an empty array, so a missing DATA extra still gives an empty list.
        data = new JSONArray();

        try {
            if (getIntent().hasExtra(Parameters.DATA)) {
                // If the extra is not a valid JSON array, the constructor throws and data stays
                // null, so no adapter is set below.
                data = null;
                data = new JSONArray(getIntent().getStringExtra(Parameters.DATA).toString());
            }
            System.out.println("ACTIVITY DISHES >>> DATA : " + data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (data != null) {
            adapter_tittles = new Adapter_Tittles(this, data, false, handler);
            lv_tittles.setAdapter(adapter_tittles);
        }

    }

    private void LoadBannerAds() {

        // frm_ads was hidden in FindviewById, so nothing shows until onAdLoaded makes it visible.
        mAdView = findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                System.out.println(">>> ADS >>> 222 Closed");
                findViewById(R.id.frm_ads).setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                System.out.println(">>> ADS >>> 222 FailedToLoad : " + i);
                findViewById(R.id.frm_ads).setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                System.out.println(">>> ADS >>> 222 Loaded");
                findViewById(R.id.frm_ads).setVisibility(View.VISIBLE);
            }
        });
    }

    private void initHandler() {
        // Created on the main thread during onCreate, so messages from row taps are handled on the
        // main thread.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                if (msg.what == ResponceCode.LIST_TITTLE_ITEM_CLICK) {
                    try {

                        // The adapter sends the JSONObject itself; parsing its string form gives a
                        // separate object to read and forward.
                        JSONObject data = new JSONObject(msg.obj.toString());

                        String name = data.getString(Parameters.CATAGARY_NAME);

                        System.out.println("Activity Dishes >>> Data to send " + data);

                        Intent dishes = new Intent(Activity_Dishes.this, Activity_Final_Method.class);
                        dishes.putExtra(Parameters.DATA, data.toString());
                        dishes.putExtra(Parameters.TITTLE, name);
                        startActivity(dishes);
                        overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returning false lets the Handler's own handleMessage run after this callback.
                return false;
            }
        });
    }

    private void FindviewById() {

        tv_tittle = findViewById(R.id.tv_tittle);
        btn_back = findViewById(R.id.btn_back);
        iv_back = findViewById(R.id.iv_back);

        btn_back.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        lv_tittles = findViewById(R.id.lv_tittles);

        findViewById(R.id.frm_ads).setVisibility(View.GONE);

        setTextSize();
    }

    private void setTextSize() {
        tv_tittle.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.getSize(35));
        tv_tittle.setTypeface(c.typeface, Typeface.BOLD);
    }

    private void LayOutScreen() {

        LinearLayout.LayoutParams ln = (LinearLayout.LayoutParams) findViewById(R.id.frm_tittle).getLayoutParams();
        ln.height = c.getheight(90);
        ln.topMargin = c.getheight(10);


        FrameLayout.LayoutParams frm = (FrameLayout.LayoutParams) btn_back.getLayoutParams();
        frm.height = c.getheight(48);
        frm.width = c.getwidth(24);
        frm.leftMargin = c.getwidth(40);

        FrameLayout.LayoutParams frm1 = (FrameLayout.LayoutParams) iv_back.getLayoutParams();
        frm1.width = c.getwidth(90);
        frm1.leftMargin = c.getwidth(40);

        LinearLayout.LayoutParams ln1 = (LinearLayout.LayoutParams) lv_tittles.getLayoutParams();
        ln1.width = c.getwidth(680);
        ln1.topMargin = c.getheight(10);

    }

    @Override
    protected void onResume() {
        // Runs on the first start and on every return to this screen, including returns from
        // Activity_Final_Method.
        c.hideSystemUI(getWindow().getDecorView());
        c.showInterstitial2();
        // The banner is resumed, paused and destroyed along with the activity; the null checks
        // cover the case where LoadBannerAds was never reached.
        if (mAdView != null) mAdView.resume();
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        if (mAdView != null) mAdView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (mAdView != null) mAdView.pause();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Pending messages are removed so that no queued tap can open Activity_Final_Method after
        // this screen has closed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        finish();
        overridePendingTransition(R.anim.anim_enter_close, R.anim.anim_exit_close);

    }


    @Override
    public void onClick(View v) {
        // Either back control closes the screen the same way as the system Back.
        if (v == iv_back || v == btn_back) {

            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }

            finish();
            overridePendingTransition(R.anim.anim_enter_close, R.anim.anim_exit_close);
        }
    }
}
