/*
 * Replaces an activity's action bar with the custom action_bar layout and puts the given title in
 * it. It also wires the layout's two icons: the back icon fades and finishes the passed activity,
 * and the msg icon fades and starts MainActivity from that activity.
 */
package com.zenrolin.fbcomments2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

public class ActionBarCustom
{
    public static void actionBarMeth(Context context, ActionBar actionBar, Activity activity, String title)
    {
        actionBar.setElevation(0);
        // Showing only the custom view hides the default title and home items, so the layout set
        // next fills the whole bar.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.action_bar);
        TextView action_bar_title = actionBar.getCustomView().findViewById(R.id.action_bar_title);
        action_bar_title.setText(title);
        final ImageView backButton = actionBar.getCustomView().findViewById(R.id.backbutton);
        final ImageView msgs=actionBar.getCustomView().findViewById(R.id.msg);
        if (MyConstants.MSG_ON)
        {
            msgs.setImageResource(R.mipmap.ic_launcher);
        }
        else
        {
            msgs.setImageResource(R.mipmap.ic_launcher);
        }
        // One animation object is loaded once and shared by both click handlers.
        final Animation aniFade = AnimationUtils.loadAnimation(context,R.anim.fade_out);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backButton.startAnimation(aniFade);
                activity.finish();
            }
        });
        // The intent is built from the passed context but launched through the activity, so a
        // caller can pass an application context, as FullScreenActivity does.
        final Intent myIntent = new Intent(context,MainActivity.class);
        msgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                msgs.startAnimation(aniFade);
                activity.startActivity(myIntent);
            }
        });
    }
}
