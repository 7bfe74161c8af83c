/*
 * Turns a JSON array of category objects into list rows that show each object's name and, when
 * isCountShow is set, the length of the array stored in an asset file matched by position. getView
 * inflates and sizes a row once, keeps its child views in a Holder stored in the row's tag, and
 * then rebinds the text and the click listener on every call. A tap reads the row's object again
 * and, if a handler was given, posts that object to it, so the hosting screen decides what to
 * open.
 */
package Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrora.rasoiniranione.R;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;

import utils.C;
import utils.Parameters;
import utils.ResponceCode;

/**
 * Lists category rows from a JSON array. Each element must be an object with "cat_name", and with
 * "cat_id" for clicks. A tap is forwarded to the handler with what = LIST_TITTLE_ITEM_CLICK.
 */
public class Adapter_Tittles extends BaseAdapter {

    LayoutInflater inflater = null;
    C c = C.getInstance();
    Context context;
    JSONArray tittle_list;
    Handler handler;
    /**
     * When true, each row also shows an item count read from assets; when false, the count row
     * stays hidden.
     */
    boolean isCountShow;


    public Adapter_Tittles(Context context, JSONArray tittle_list, boolean isCountShow, Handler handler) {
        this.context = context;
        this.tittle_list = tittle_list;
        this.isCountShow = isCountShow;
        this.handler = handler;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return tittle_list.length();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the JSON element, so callers that need the data must
        // index tittle_list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        View v = view;
        Holder holder;

        // A null view means no recycled row is available, so a row is inflated, its views are
        // cached in a Holder, and sizes and fonts are applied once; recycled rows get all of this
        // back through the tag.
        if (v == null) {
            v = inflater.inflate(R.layout.adapter_tittles, viewGroup, false);
            holder = new Holder();

            holder.tv_tittle = v.findViewById(R.id.tv_tittle);
            holder.tv_vaangi = v.findViewById(R.id.tv_vaangi);
            holder.tv_count = v.findViewById(R.id.tv_count);
            holder.inner_main_frame = v.findViewById(R.id.inner_main_frame);
            holder.lnr_count = v.findViewById(R.id.lnr_count);

            holder.tv_tittle.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.getSize(35));
            holder.tv_vaangi.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.getSize(25));
            holder.tv_count.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.getSize(25));

            holder.tv_tittle.setTypeface(c.typeface, Typeface.BOLD);
            holder.tv_vaangi.setTypeface(c.typeface, Typeface.BOLD);
            holder.tv_count.setTypeface(c.typeface, Typeface.BOLD);

            v.setTag(holder);
            // Runs only on freshly inflated rows, because the adjusted layout params stay with the
            // view when it is recycled.
            LayOutScreen(v);

        } else
            holder = (Holder) v.getTag();


        // The count is hidden first so a recycled row never keeps a count from its earlier
        // position when counts are off or parsing fails.
        holder.lnr_count.setVisibility(View.GONE);
        try {
            holder.tv_tittle.setText("" + tittle_list.getJSONObject(position).getString(Parameters.CATAGARY_NAME));

            if (isCountShow) {
                holder.lnr_count.setVisibility(View.VISIBLE);
                // The count comes from the asset named after the position. For example, position 3
                // reads item_3.json and shows the length of its top-level array.
                JSONArray item = new JSONArray(loadJSONFromAsset(context, "item_" + position));
                holder.tv_count.setText("" + item.length());
            }
        } catch (JSONException e) {
            // A missing cat_name, or an asset that is not a JSON array, is only logged, and a
            // recycled row keeps its earlier title text.
            e.printStackTrace();
        }

        // A new listener is set on every bind so that it captures this call's position, not the
        // position the recycled row was first built for.
        holder.inner_main_frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name;
                int id;
                try {

                    name = tittle_list.getJSONObject(position).getString(Parameters.CATAGARY_NAME);
                    // getInt throws if cat_id is missing or not numeric, and then no message is
                    // sent at all.
                    id = tittle_list.getJSONObject(position).getInt(Parameters.CATAGARY_ID);

                    System.out.println("ITEM CLICK >>> Name : " + name + " Id : " + id);

                    if (handler != null) {
                        Message msg = new Message();
                        // The JSONObject itself is sent. Receivers must check what ==
                        // LIST_TITTLE_ITEM_CLICK.
                        msg.obj = tittle_list.getJSONObject(position);
                        msg.what = ResponceCode.LIST_TITTLE_ITEM_CLICK;
                        handler.sendMessage(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        return v;
    }

    private void LayOutScreen(View v) {
        // These params are edited in place on a row that has not been laid out yet, so the new
        // sizes apply on its first layout. The casts require each view's parent to be the layout
        // type named in the cast.
        FrameLayout.LayoutParams frm = (FrameLayout.LayoutParams) v.findViewById(R.id.inner_main_frame).getLayoutParams();
        frm.height = c.getheight(150);
        frm.topMargin = c.getheight(20);


        FrameLayout.LayoutParams frm1 = (FrameLayout.LayoutParams) v.findViewById(R.id.lnr_name).getLayoutParams();
        frm1.width = c.getwidth(500);
        frm1.leftMargin = c.getwidth(40);

        LinearLayout.LayoutParams lnr = (LinearLayout.LayoutParams) v.findViewById(R.id.lnr_count).getLayoutParams();
        lnr.topMargin = c.getheight(10);

        FrameLayout.LayoutParams frm2 = (FrameLayout.LayoutParams) v.findViewById(R.id.iv_arrow).getLayoutParams();
        frm2.width = c.getwidth(24);
        frm2.height = c.getheight(48);
        frm2.rightMargin = c.getwidth(30);


    }

    public static String loadJSONFromAsset(Context context, String jsonfile) {

        String json = null;
        try {
            // The extension .json is appended here, so callers pass the bare asset name.
            InputStream is = context.getAssets().open(jsonfile + ".json");

            // The buffer is sized from available() and filled by a single read, then decoded as
            // UTF-8.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            // Failure to open or read the asset yields null instead of an exception.
            return null;
        }
        return json;
    }


    /**
     * Cache of a row's child views; only the fields assigned in getView are ever set.
     */
    public class Holder {
        TextView tv_tittle, tv_vaangi, tv_count;
        LinearLayout lnr_name, lnr_count;
        FrameLayout inner_main_frame, adapter_main_frm;

    }
}
