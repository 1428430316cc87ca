/*
 * Fills list rows from a ListTitle array. Each new row is inflated from the given layout, and its
 * views are cached in a ListTitleHolder stored as the row's tag, which recycled rows reuse. For
 * each position the number and both titles are set, and the star image is shown or hidden from the
 * item's img value.
 */
package com.elvemex.wongtaisin2014;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

public class ListTitleAdapter extends ArrayAdapter<ListTitle> {

    Context context;
    int layoutResourceId;
    ListTitle data[] = null;
    int tc=0;

    /**
     * The context must be an Activity, since getView casts it to get a layout inflater. tc is
     * stored for getView.
     */
    public ListTitleAdapter(Context context, int layoutResourceId, ListTitle[] data, int tc) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        this.tc = tc;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ListTitleHolder holder = null;

        if(row == null)
        {
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new ListTitleHolder();
            holder.txtNumber = row.findViewById(R.id.txtNumber);
            holder.txtTitle = row.findViewById(R.id.txtTitle_cj_e);
            holder.txtTitle1 = row.findViewById(R.id.txtTitle_cj_c);
            holder.iv = row.findViewById(R.id.ib_trash);
            holder.iv2 = row.findViewById(R.id.ib_trash2);
            
            // pick one of the food icons 1..9 at random
            Random rand = new Random();
            // nextInt(9) gives 0 to 8, so the icon number is 1 to 9; for example, 4 gives
            // food_icon_04. This runs only when a row is inflated, so a recycled row keeps the
            // icon chosen when it was created, whatever item it now shows.
            int randomInt = rand.nextInt(9)+1;
            String image_name = "food_icon_0"+String.valueOf(randomInt);
            int imageResource = row.getResources().getIdentifier(image_name, "drawable", getContext().getPackageName());
            
            String image_name2 = "gold_star_resized";
            int imageResource2 = row.getResources().getIdentifier(image_name2, "drawable", getContext().getPackageName());
            holder.iv2.setImageResource(imageResource);
            // The star view gets the same drawable as both its image and its background.
            holder.iv.setImageResource(imageResource2);
            holder.iv.setBackgroundResource(imageResource2);
            row.setTag(holder);
        }
        else
        {
            holder = (ListTitleHolder)row.getTag();
        }

        ListTitle ListTitle = data[position];
        // A null entry skips all updates, so a recycled row keeps the text and star state of
        // whatever it showed before.
        if(ListTitle!=null) {
            Log.d("Sam adapter:", ListTitle.title);
            // img must be an integer string; anything else makes parseInt throw
            // NumberFormatException. Visibility is set both ways because a recycled row may carry
            // the other state.
            if(Integer.parseInt(ListTitle.img)==1) {
                holder.iv.setVisibility(View.VISIBLE);
            } else {
                holder.iv.setVisibility(View.INVISIBLE);
            }
            
            if(tc==0) {
                holder.txtNumber.setText(ListTitle.number);
            } else {
                holder.txtNumber.setText(ListTitle.number);
            }
            holder.txtTitle.setText(ListTitle.title);
            holder.txtTitle1.setText(""+ListTitle.title1);

        }

        return row;
    }

    /**
     * Caches the five child views looked up once per inflated row, so later calls skip
     * findViewById.
     */
    static class ListTitleHolder
    {
        TextView txtNumber;
        TextView txtTitle;
        TextView txtTitle1;
        ImageView iv;
        ImageView iv2;
    }
}
