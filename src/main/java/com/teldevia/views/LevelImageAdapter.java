/*
 * Feeds the level grid from a Level array shared with its caller, so changes to that array appear
 * the next time cells are built. getView builds a new LevelView on every call without reusing
 * convertView, and every item id is 0.
 */
package com.teldevia.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.teldevia.dvos.Level;

public class LevelImageAdapter extends BaseAdapter{
    private Context mContext;
    public Level[] levels;
 
    public LevelImageAdapter(Context c, Level[] levels)
    {
        mContext = c;
        this.levels = levels;
    }
 
    public int getCount() {
        return levels.length;
    }
 
    public Object getItem(int position) {
        return levels[position];
    }
 
    public long getItemId(int position) {
        return 0;
    }
 
    public View getView(final int position, View convertView, ViewGroup parent)
    { 
        return new LevelView(mContext,levels,position);
    }
    

}
