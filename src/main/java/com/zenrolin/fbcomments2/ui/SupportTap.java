/*
 * Builds the Support screen with a share button, a rate button and, when MyConstants.SHOW_BANNER
 * is set, a banner ad in ad_layout. Sharing hands a plain-text message containing the app's store
 * page address to the system chooser, and rating opens that store page. MyStartActivity is the
 * shared launcher that turns a missing handler into a false result, and AboutTap relies on it for
 * its store-search fallback.
 */
package com.zenrolin.fbcomments2.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zenrolin.fbcomments2.AdmobAds;
import com.zenrolin.fbcomments2.MyConstants;
import com.zenrolin.fbcomments2.R;
import com.google.android.gms.ads.AdView;

import java.util.Objects;

public class SupportTap extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.support_frag, container, false);

        Button share = root.findViewById(R.id.sharing);

        Button rate = root.findViewById(R.id.rating);



        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                share();
            }
        });


        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rate();
            }
        });



        if (MyConstants.SHOW_BANNER) {
            AdmobAds.AdmobBanner(new AdView(Objects.requireNonNull(getContext())), root.findViewById(R.id.ad_layout));
        }

        return root;
    }


    // Returns false when no activity can handle the intent
    public static boolean MyStartActivity(Intent aIntent , Context context ) {
        // Only ActivityNotFoundException is caught; any other exception from startActivity reaches
        // the caller.
        try {
            context.startActivity(aIntent);
            return true;
        }
        catch (ActivityNotFoundException e) {
            return false;
        }
    }



    public void share() {
        // ACTION_SEND with type text/plain offers the subject and text extras to apps that accept
        // shared text. Wrapping it in createChooser makes the system list those apps on every
        // share instead of reusing a default.
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "مرحباً لقد وجدت هذا التطبيق الرائع في متجر جوجل");
        // The body joins the app name, a fixed sentence, a newline and the app's store page
        // address.
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.app_name) + " تطبيق رائع يحتوي على حالات واتس اب مميزة ، جربه الان ! " + "\n " + "https://play.google.com/store/apps/details?id=com.zenrolin.fbcomments2");

        startActivity(Intent.createChooser(shareIntent, "شارك مع .."));

    }


    public void rate() {
        // Same two-step launch as AboutTap.moreApp: the market: details page for this package
        // first, then the web store page, reusing one Intent with its data replaced.
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?" + "id=" + "com.zenrolin.fbcomments2"));
        if (!MyStartActivity(intent,getContext())) {
            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.zenrolin.fbcomments2"));
            if (!MyStartActivity(intent,getContext())) {
                // Reached only when both the market link and the web link found no handler.
                Toast.makeText(getContext(), "الرجاء تحميل سوق جوجل", Toast.LENGTH_SHORT).show();
            }
        }

    }





}
