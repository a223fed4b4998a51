/*
 * Builds the About screen, where each of three buttons starts something outside the fragment. Two
 * buttons open fixed web addresses inside the in-app viewWeb activity by passing the address as an
 * extra. The third searches the app store for the developer's other apps, using
 * SupportTap.MyStartActivity so that a failed launch returns false rather than throwing. A banner
 * ad is added to ad_layout only when MyConstants.SHOW_BANNER is set.
 */
package com.zenrolin.fbcomments2.ui;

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
import com.zenrolin.fbcomments2.viewWeb;
import com.google.android.gms.ads.AdView;

import java.util.Objects;

public class AboutTap extends Fragment {



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.about_frag_new, container, false);


        final Button goToWeb = root.findViewById(R.id.moreonweb);
        goToWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page is not handed to an external browser; viewWeb receives the target
                // address under the extra key "url", the same key both web buttons use.
                Intent go = new Intent(getActivity(), viewWeb.class);
                go.putExtra("url","https://appmaker.example/blog");
                startActivity(go);

            }
        });


        final Button goFB = root.findViewById(R.id.onfb);
        goFB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                Intent go = new Intent(getActivity(), viewWeb.class);
                go.putExtra("url","https://social.example/pages/app-maker");
                startActivity(go);

            }
        });


        final Button moreApps = root.findViewById(R.id.moreapps);
        moreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreApp(getContext());
            }
        });


        // requireNonNull makes a detached fragment fail right here with a NullPointerException
        // instead of passing a null context into AdView.
        if (MyConstants.SHOW_BANNER) {
            AdmobAds.AdmobBanner(new AdView(Objects.requireNonNull(getContext())), root.findViewById(R.id.ad_layout));
        }

        return root;
    }


    /**
     * Tries two launches in order: the market: search for the publisher named by
     * R.string.dev_name, then the same search on the web store. The same Intent object is reused
     * and only its data URI changes between tries.
     */
    public void moreApp(Context context) {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://search?q=pub:" + getString(R.string.dev_name)));
            // Fall back to the web store when no market app handles the link
            if (!SupportTap.MyStartActivity(intent, context)) {
                intent.setData(Uri.parse("http://play.google.com/store/search?q=pub:" + getString(R.string.dev_name)));
                if (!SupportTap.MyStartActivity(intent, context)) {
                    // Reached only when neither the market link nor the web link found a handler.
                    Toast.makeText(getContext(), "الرجاء تحميل سوق جوجل", Toast.LENGTH_SHORT).show();
                }
            }

    }

}
