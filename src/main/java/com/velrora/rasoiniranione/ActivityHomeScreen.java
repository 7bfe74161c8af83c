/*
 * Reads the category list from assets into the shared C singleton, wraps it in Adapter_Tittles and
 * answers click messages by opening the dishes screen. The adapter is handed the static handler.
 * Each onCreate replaces the handler, so the instance that was created last receives the clicks.
 * Each onResume hides the system UI again and calls C's interstitial method.
 */
package com.velrora.rasoiniranione;

import Adapter.Adapter_Tittles;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.C;
import utils.Parameters;
import utils.ResponceCode;

/**
 * Lists the recipe categories from asset home_tittle_list.json with their dish counts. Tapping a
 * row opens Activity_Dishes with the dishes from the asset that the category's FILE_NAME names.
 */
public class ActivityHomeScreen extends Activity {

    C c = C.getInstance();

    ListView lv_tittles;

    Adapter_Tittles adapter_tittles;
    public static Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);

        FindviewById();
        // The adapter keeps the handler it is given, so initHandler runs first.
        initHandler();

        try {
            // If parsing fails, the stack trace is printed and the field keeps whatever it held
            // before. The adapter below is then built with that value.
            c.home_tittle_list_Array = new JSONArray(Adapter_Tittles.loadJSONFromAsset(this, "home_tittle_list"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        adapter_tittles = new Adapter_Tittles(this, c.home_tittle_list_Array, true, handler);
        lv_tittles.setAdapter(adapter_tittles);
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Every other message is ignored. msg.obj must be a category JSONObject, or the
                // cast throws.
                if (msg.what == ResponceCode.LIST_TITTLE_ITEM_CLICK) {
                    try {
                        JSONObject category = (JSONObject) msg.obj;

                        Intent dishes = new Intent(ActivityHomeScreen.this, Activity_Dishes.class);
                        // The raw text of the asset is passed as a string and is not parsed here.
                        // If FILE_NAME is missing, getString throws and no screen starts.
                        dishes.putExtra(Parameters.DATA, Adapter_Tittles.loadJSONFromAsset(
                                ActivityHomeScreen.this, category.getString(Parameters.FILE_NAME)));
                        dishes.putExtra(Parameters.TITTLE, category.getString(Parameters.CATAGARY_NAME));
                        startActivity(dishes);
                        overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Returning false lets the Handler go on to its own handleMessage, which does
                // nothing for a plain Handler.
                return false;
            }
        });
    }

    private void FindviewById() {
        lv_tittles = findViewById(R.id.lv_tittles);
    }

    @Override
    protected void onResume() {
        c.hideSystemUI(getWindow().getDecorView());
        c.showInterstitial1();
        super.onResume();
    }
}
