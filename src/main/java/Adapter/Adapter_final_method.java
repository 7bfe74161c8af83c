/*
 * Lists the lines of one text block, given as a JSON array of strings, with an optional title
 * above any row. The title list runs parallel to the data: when entry i is non-empty, it appears
 * as a title above line i. Each row is inflated and sized once and cached in a Holder. On every
 * bind the row shows its line in one of two styles, chosen by whether the line ends with a colon.
 */
package Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrora.rasoiniranione.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import utils.C;

public class Adapter_final_method extends BaseAdapter {

    C c = C.getInstance();
    LayoutInflater inflater = null;
    Context context;
    JSONArray data;
    boolean isTittle;
    Handler handler;
    /**
     * Parallel to data by index. It must hold at least data.length() non-null entries, because
     * getView reads the entry at the position without any check.
     */
    ArrayList<String> tittle;

    int count = 0;

    public Adapter_final_method(Context context, JSONArray data, Handler handler, boolean isTittle, ArrayList<String> tittle) {

        this.context = context;
        this.data = data;
        this.handler = handler;
        this.isTittle = isTittle;
        this.tittle = tittle;


        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The row count follows the data array, not the title list.
        return data.length();
    }

    @Override
    public Object getItem(int i) {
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
        // For a fresh row, views are cached and sizes, fonts, padding and line spacing are set
        // once; recycled rows are only rebound further down.
        if (v == null) {
            holder = new Holder();

            v = inflater.inflate(R.layout.adapter_final_method, viewGroup, false);

            holder.tv_text = v.findViewById(R.id.tv_text);
            holder.tv_text_heading = v.findViewById(R.id.tv_text_heading);
            holder.tv_tittle = v.findViewById(R.id.tv_tittle);
            holder.lnr_text = v.findViewById(R.id.lnr_text);
            holder.lnr_text_heading = v.findViewById(R.id.lnr_text_heading);
            holder.lnr_tittle = v.findViewById(R.id.lnr_tittle);
            holder.tv_tittle.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.getSize(40));
            holder.tv_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.getSize(30));
            holder.tv_text_heading.setTextSize(TypedValue.COMPLEX_UNIT_PX, c.getSize(35));

            holder.tv_tittle.setTypeface(c.typeface, Typeface.BOLD);
            holder.tv_text.setTypeface(c.typeface, Typeface.BOLD);
            holder.tv_text_heading.setTypeface(c.typeface, Typeface.BOLD);


            holder.tv_text.setPadding(0, c.getheight(3), 0, c.getheight(3));
            // Each line's height gets c.getheight(1) extra pixels plus a 1.3 multiplier.
            holder.tv_text.setLineSpacing(c.getheight(1), 1.3f);

            v.setTag(holder);
            LayOutScreen(v);


        } else
            holder = (Holder) v.getTag();


        // Both text containers start hidden and at most one is shown below, so a recycled row
        // never shows a line in both styles.
        holder.lnr_text.setVisibility(View.GONE);
        holder.lnr_text_heading.setVisibility(View.GONE);

        // An empty entry hides the title row. Any other value, for example "Method", is shown
        // above this row's line.
        if (!tittle.get(position).equalsIgnoreCase("")) {
            isTittle = false;
            holder.lnr_tittle.setVisibility(View.VISIBLE);
            holder.tv_tittle.setText("" + tittle.get(position));
        } else {
            holder.lnr_tittle.setVisibility(View.GONE);
        }

        try {
            String text = data.getString(position);

            // Lines ending with a colon are shown as sub-headings
            if (text.endsWith(":")) {
                holder.lnr_text_heading.setVisibility(View.VISIBLE);
                holder.tv_text_heading.setText("" + text);
            } else {
                holder.lnr_text.setVisibility(View.VISIBLE);
                holder.tv_text.setText("" + text);
            }


        } catch (JSONException e) {
            // If the element cannot be read, both text containers stay hidden and only the title,
            // if there is one, is visible.
            e.printStackTrace();
        }

        return v;
    }

    /**
     * Runs once per inflated row; the edited params are used when the row is first laid out.
     */
    private void LayOutScreen(View v) {
        LinearLayout.LayoutParams lnr = (LinearLayout.LayoutParams) v.findViewById(R.id.lnr_tittle).getLayoutParams();
        lnr.topMargin = c.getheight(20);
        lnr.leftMargin = c.getwidth(10);

        LinearLayout.LayoutParams lnr1 = (LinearLayout.LayoutParams) v.findViewById(R.id.lnr_text_heading).getLayoutParams();
        lnr1.topMargin = c.getheight(15);
        lnr1.leftMargin = c.getwidth(20);

        LinearLayout.LayoutParams lnr2 = (LinearLayout.LayoutParams) v.findViewById(R.id.lnr_text).getLayoutParams();
        lnr2.topMargin = c.getheight(10);
        lnr2.leftMargin = c.getwidth(50);

        // Both dot icons take their width and height from these same two values.
        int w = c.getwidth(30);
        int h = c.getheight(30);

        LinearLayout.LayoutParams lnr3 = (LinearLayout.LayoutParams) v.findViewById(R.id.iv_dots_heading).getLayoutParams();
        lnr3.width = w;
        lnr3.height = h;
        lnr3.topMargin = c.getheight(6);
        lnr3.rightMargin = c.getwidth(10);


        LinearLayout.LayoutParams lnr4 = (LinearLayout.LayoutParams) v.findViewById(R.id.iv_dots).getLayoutParams();
        lnr4.width = w;
        lnr4.height = h;
        lnr4.topMargin = c.getheight(6);
        lnr4.rightMargin = c.getwidth(10);
    }


    /**
     * Cache of a row's child views; only the fields assigned in getView are ever set.
     */
    public class Holder {
        TextView tv_text, tv_tittle, tv_text_heading;
        LinearLayout lnr_text, lnr_tittle, lnr_text_heading;
        ImageView iv_dots_heading, iv_dots, iv_line;

    }
}
