/*
 * Shows one recipe. It reads a title and a JSON string from the launching intent and shows the
 * title without any bracketed suffix. It merges the ingredient and method arrays into one list,
 * puts a section heading on the first entry of each part, and hands the list to a list adapter. A
 * banner ad shows its container only while an ad is loaded. The on-screen back buttons and the
 * back key both clear the static handler and close with the closing animation.
 */
package com.velrora.rasoiniranione;

import Adapter.Adapter_final_method;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.C;
import utils.Parameters;

public class Activity_Final_Method extends Activity implements View.OnClickListener {

    /**
     * All sizes below are scaled through this shared instance, so they depend on the width and
     * height it already holds; while these are zero, getwidth and getheight return 0.
     */
    C c = C.getInstance();
    private String TAG = "Activity Final Method >>> ";

    Button btn_back;
    Button iv_back;

    TextView tv_tittle;
    ListView lv_tittles;

    Adapter_final_method adapter_method;
    Adapter_final_method adapter_ingridients;

    JSONObject data;
    JSONArray data_added;
    JSONArray ingridients;
    JSONArray method;
    ArrayList<String> texts;
    ArrayList<String> tittle;


    private AdView mAdView;
    public static Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_method);
        // Must run before LayOutScreen, which reads the layout params of btn_back, iv_back and
        // lv_tittles.
        FindviewById();
        LayOutScreen();
        LoadBannerAds();

        if (getIntent().hasExtra(Parameters.TITTLE)) {
            // Keeps only the text before the first '(', so "Paneer Tikka (Dry)" shows as "Paneer
            // Tikka ".
            String first_name = c.getShortName(
                    getIntent().getStringExtra(Parameters.TITTLE)
            );
            tv_tittle.setText("" + first_name);
        }

        // Starts as an empty object so the log below works when no DATA extra is present;
        // getJSONArray on that empty object then throws, and the list gets no adapter.
        data = new JSONObject();

        try {
            if (getIntent().hasExtra(Parameters.DATA)) {
                data = null;
                data = new JSONObject(getIntent().getStringExtra(Parameters.DATA).toString());
            }

            System.out.println(TAG + "DATA : " + data.toString());

            if (data != null) {
                // Re-parsing the array's string form gives a separate JSONArray rather than the
                // one held inside data.
                ingridients = new JSONArray(data.getJSONArray(Parameters.INGREDIENTS).toString());
                System.out.println(TAG + "INGREDIENTS : " + ingridients.toString());
                method = new JSONArray(data.getJSONArray(Parameters.METHOD).toString());
                System.out.println(TAG + "METHOD : " + method.toString());

                // data_added, texts and tittle are filled in step, so index i in tittle labels
                // entry i. With 2 ingredients and 3 steps, tittle becomes [ingredients heading,
                // "", method heading, "", ""].
                data_added = new JSONArray();
                texts = new ArrayList<>();
                tittle = new ArrayList<>();

                for (int i = 0; i < ingridients.length(); i++) {
                    data_added.put(ingridients.getString(i));
                    texts.add(ingridients.getString(i));
                    if (i == 0) {
                        tittle.add("" + getResources().getString(R.string.ingridents_tittle));
                    } else
                        tittle.add("");
                }

                // Method steps follow all ingredients. If there are no ingredients, the method
                // heading lands at index 0.
                for (int i = 0; i < method.length(); i++) {
                    data_added.put(method.getString(i));
                    texts.add(method.getString(i));
                    if (i == 0) {
                        tittle.add("" + getResources().getString(R.string.method_tittle));
                    } else
                        tittle.add("");
                }

                System.out.println(TAG + "DATA : " + data_added.toString());
                System.out.println(TAG + "TEXTS : " + texts.toString());
                System.out.println(TAG + "TITTLE : " + tittle.toString());

                // The static handler is passed as it stands, which may be null when nothing has
                // set it.
                adapter_method = new Adapter_final_method(this, data_added, handler, true, tittle);
                lv_tittles.setAdapter(adapter_method);
            }
        } catch (JSONException e) {
            // A missing ingredients or method array, or unparsable DATA, ends here; the title
            // stays set but the list shows nothing.
            e.printStackTrace();
        }
    }


    /**
     * The frm_ads container is made visible only once an ad loads, and is hidden again when the ad
     * closes or fails to load.
     */
    private void LoadBannerAds() {
        mAdView = findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                System.out.println(">>> ADS >>> 333 Closed");
                findViewById(R.id.frm_ads).setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                System.out.println(">>> ADS >>> 333 FailedToLoad : " + errorCode);
                findViewById(R.id.frm_ads).setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                System.out.println(">>> ADS >>> 333 Loaded");
                findViewById(R.id.frm_ads).setVisibility(View.VISIBLE);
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
        setTextSize();
    }

    private void setTextSize() {
        tv_tittle.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.getSize(35));
        tv_tittle.setTypeface(c.typeface, Typeface.BOLD);
    }

    /**
     * Sizes are given against a 1280x720 layout and scaled by C. On a 1920-wide screen
     * getwidth(680) gives 1020, and with height 1080, getheight(90) gives 135. Each cast assumes
     * the type of that view's parent layout.
     */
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
        // Runs on every return to the screen: it re-hides the system bars and shows the third
        // interstitial if one is loaded.
        c.hideSystemUI(getWindow().getDecorView());
        c.showInterstitial3();
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        // Destroy the AdView.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Removes all pending callbacks and messages from the shared static handler, then drops
        // it, before closing with the closing animation.
        super.onBackPressed();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        finish();
        overridePendingTransition(R.anim.anim_enter_close, R.anim.anim_exit_close);
    }

    @Override
    public void onClick(View v) {
        // Does the same as the back key for both back views: it clears the static handler,
        // finishes, and plays the closing animation.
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
