/*
 * Supplies one group's three drawable ids to a GridView. The constructor picks the array by a
 * 1-based group number, getCount and getItem read that array, and getView shows the picture at a
 * position as a square crop, reusing a recycled view when it can.
 */
package com.zenrolin.fbcomments2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * The pictures of one group for the group screen's grid; FullScreenActivity reads the arrays.
 */
public class ImageAdapter extends BaseAdapter
{
    private final Context mContext;
    private final int[] pictures;

    public int[] imageArray = {R.drawable.group1_1, R.drawable.group1_2, R.drawable.group1_3};
    public int[] imageArrayGroupTwo = {R.drawable.group2_1, R.drawable.group2_2, R.drawable.group2_3};
    public int[] imageArrayGroupThree = {R.drawable.group3_1, R.drawable.group3_2, R.drawable.group3_3};
    public int[] imageArrayGroupFour = {R.drawable.group4_1, R.drawable.group4_2, R.drawable.group4_3};
    public int[] imageArrayGroupFive = {R.drawable.group5_1, R.drawable.group5_2, R.drawable.group5_3};

    public ImageAdapter(Context context, int group)
    {
        mContext = context;
        int[][] groups = {imageArray, imageArrayGroupTwo, imageArrayGroupThree, imageArrayGroupFour, imageArrayGroupFive};
        // The group is 1-based: 1 picks imageArray and 5 picks imageArrayGroupFive, while 0 or 6
        // throw ArrayIndexOutOfBoundsException.
        pictures = groups[group - 1];
    }

    @Override
    public int getCount()
    {
        return pictures.length;
    }

    @Override
    public Object getItem(int position)
    {
        return pictures[position];
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The recycled view is reused only when it is an ImageView, so a foreign view is never
        // cast; otherwise a new one is made.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
        // This is 110 dp in pixels: at a density of 2.0 it is 220 px a side, and the cast drops
        // any fraction.
        int size = (int) (110 * mContext.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new GridView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(pictures[position]);
        return imageView;
    }
}
