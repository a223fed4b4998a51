/*
 * Shows group three as an image grid and launches FullScreenActivity for a tapped cell. onCreate
 * sets the shared layout and action bar title, then builds an ImageAdapter for group 3. Each tap
 * carries the grid position and group 3 in the Intent. After wiring the grid it calls
 * PointManager.ReducePoint, and it adds an AdMob banner only when MyConstants.SHOW_BANNER is true.
 */
package com.zenrolin.fbcomments2.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zenrolin.fbcomments2.ActionBarCustom;
import com.zenrolin.fbcomments2.AdmobAds;
import com.zenrolin.fbcomments2.FullScreenActivity;
import com.zenrolin.fbcomments2.ImageAdapter;
import com.zenrolin.fbcomments2.MyConstants;
import com.zenrolin.fbcomments2.PointManager;
import com.zenrolin.fbcomments2.R;
import com.google.android.gms.ads.AdView;

public class GroupThree extends AppCompatActivity{

	GridView gridView ;
	/**
	 * Reference to this activity, supplied to ActionBarCustom.
	 */
	Activity instance ;
    ActionBar actionBar ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_imgs_layout);

		String title = getString(R.string.groupThree);
		actionBar = getSupportActionBar();
		instance = this;
		ActionBarCustom.actionBarMeth(getApplicationContext(),actionBar, instance, title);

		gridView = findViewById(R.id.main_img_grid);
		// The 3 here and GroupNum 3 below select the same group, so they must change together.
		gridView.setAdapter(new ImageAdapter(this , 3));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
		        // Sending image id to FullScreenActivity
		        Intent i = new Intent(getApplicationContext(), FullScreenActivity.class);
		        // passing array index
		        i.putExtra("id", position);
		        // Tapping the fourth cell sends id 3 and GroupNum 3.
		        i.putExtra("GroupNum", 3);
				startActivity(i);
			}
		});
        // Called once per onCreate, after the grid and its click listener are in place.
        PointManager.ReducePoint(this);
		if (MyConstants.SHOW_BANNER) {
            AdView bannerView = new AdView(this);
			AdmobAds.AdmobBanner(bannerView,findViewById(R.id.ad_layout));
		}
	}
}
