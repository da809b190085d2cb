/*
 * Feeds a grid with one cell per app name. Each cell shows the name and an image taken from a
 * parallel list of drawable resource ids at the same position. getCount takes the size of the name
 * list, so the image list needs at least as many entries or getView throws on the missing index.
 * getView reuses recycled cells through a ViewHolder stored in the view's tag, so findViewById
 * runs only when a cell is first inflated.
 */
package com.welmedor.attitudestatus2020;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class GridviewAdapter extends BaseAdapter {

    private ArrayList<String> listAppName;
    private ArrayList<Integer> listAppImage;
    private Activity activity ;


    /**
     * Stores the passed lists themselves, so the adapter reads whatever they hold when the grid
     * asks for a cell.
     */
    public GridviewAdapter(Activity activity, ArrayList<String> listAppName, ArrayList<Integer> listAppImage){
        this.listAppName = listAppName;
        this.listAppImage = listAppImage;
        this.activity = activity;
    }

    public String getAppName(int pos)
    {
        return listAppName.get(pos);
    }

    @Override
    public int getCount() {
        return listAppName.size();
    }

    @Override
    public Object getItem(int position) {
        // The item for a position is its app name, the same string shown in that cell.
        return getAppName(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell cells apart; callers must rely on the
        // position.
        return 0;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

       View rowView = convertView;

        ViewHolder viewHolder;
        // A null convertView means no recycled cell is available, so a row is inflated and its two
        // child views are cached in a holder set as the tag.
        if (convertView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            viewHolder = new ViewHolder();
            rowView = inflater.inflate(R.layout.gridview_row, null);
            viewHolder.text= rowView
                    .findViewById(R.id.textView1);

            viewHolder.image = rowView
                    .findViewById(R.id.imageView1);

            rowView.setTag(viewHolder);
        } else
        {
            // A recycled cell carries the holder attached when it was inflated, so only its text
            // and image need refreshing.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.text.setText(listAppName.get(position));
        viewHolder.image.setImageResource(listAppImage.get(position));

        return rowView;
    }

    /**
     * Caches a cell's image and text views so rebinding skips the view lookups.
     */
    public static class ViewHolder {
        public ImageView image;
        public TextView text;
    }

}
