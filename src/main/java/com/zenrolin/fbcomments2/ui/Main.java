/*
 * Shows the home screen of five cards, each opening one of GroupOne to GroupFive, with a different
 * gate per card. Card one may first show an interstitial and defers the launch to the ad's close
 * callback through the isGroupOne flag. Card two always opens directly. Cards three to five need a
 * network connection and then check two stored integers. The static mContext saved in onCreateView
 * is what openActivity and ShowToeast use, so both depend on a view having been created first.
 */
package com.zenrolin.fbcomments2.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.zenrolin.fbcomments2.AdmobAds;
import com.zenrolin.fbcomments2.AdmobRewardedAds;
import com.zenrolin.fbcomments2.AppIntent;
import com.zenrolin.fbcomments2.CheckConnection;
import com.zenrolin.fbcomments2.MyConstants;
import com.zenrolin.fbcomments2.R;
import com.zenrolin.fbcomments2.SharedMemory;
import com.zenrolin.fbcomments2.group.GroupFive;
import com.zenrolin.fbcomments2.group.GroupFour;
import com.zenrolin.fbcomments2.group.GroupOne;
import com.zenrolin.fbcomments2.group.GroupThree;
import com.zenrolin.fbcomments2.group.GroupTwo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.Objects;

public class Main extends Fragment {

    public static RewardItem rewardItemCup;
    public static String Tag = "RewardedAdLog";

    /**
     * Stays null unless MyConstants.SHOW_INTERSTITIAL is set, which is why the card-one handler
     * checks for null before use.
     */
    private InterstitialAd mInterstitialAd;



    /**
     * Static so the static helpers openActivity and ShowToeast can reach it; every onCreateView
     * overwrites it with the current fragment's context.
     */
    private static Context mContext;

    /**
     * True only between card one calling show() and the next onAdClosed, so only a close that
     * follows card one's show opens GroupOne.
     */
    public boolean isGroupOne = false;
    private CheckConnection chkconecction = new CheckConnection();


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.main_frag, container, false);


        CardView groupOneCard = root.findViewById(R.id.groupOneCard);

        CardView groupTwoCard = root.findViewById(R.id.groupTwoCard);

        CardView groupThreeCard = root.findViewById(R.id.groupThreeCard);

        CardView groupFourCard = root.findViewById(R.id.groupFourCard);

        CardView groupFiveCard = root.findViewById(R.id.groupFiveCard);

        // Preloads a rewarded ad each time the view is created; nothing in this fragment shows it.
        AdmobRewardedAds.loadAd(getActivity());
        // Must be set before any click handler fires, since openActivity and ShowToeast read this
        // static.
        mContext =  getContext();




        groupOneCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Offline, card one skips the ad and opens GroupOne at once. Online, the group
                // opens at once only when no interstitial is on or loaded yet.
                if (chkconecction.isNetworkOnline1(view.getContext())) {


                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {

                        // Group one is opened once the ad is closed
                        mInterstitialAd.show();
                        // Set right after show() so that onAdClosed, which fires later when the
                        // user dismisses the ad, sees it as true.
                        isGroupOne = true;
                    } else {
                        Intent go = new Intent(getActivity(), GroupOne.class);
                        openActivity(go);

                    }

                } else {

                    Intent go = new Intent(getActivity(), GroupOne.class);
                    openActivity(go);
                }

            }
        });


        groupTwoCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                        // Card two has no connectivity check and no stored-count gate.
                        Intent go = new Intent(getContext(), GroupTwo.class);
                        openActivity(go);

            }
        });


        groupThreeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (chkconecction.isNetworkOnline1(view.getContext())) {
                    // A stored KEY_INT_REWARDED above 1 turns the gate on. For example, 2 with
                    // KEY_AMOUNT 0 calls AppIntent.inappdiag and opens nothing, while 2 with an
                    // amount of 3 opens GroupThree. A stored 0 or 1 opens it directly.
                    if (SharedMemory.ReadIntPreferences(getActivity(), "KEY_INT_REWARDED") > 1) {

                        int amount = SharedMemory.ReadIntPreferences(getActivity(), "KEY_AMOUNT");

                        if (amount == 0) {
                            AppIntent.inappdiag(getActivity());

                        } else {



                            Intent go = new Intent(getActivity(), GroupThree.class);
                            openActivity(go);
                        }
                    } else {


                        Intent go = new Intent(getActivity(), GroupThree.class);
                        openActivity(go);
                    }
                } else {

                    // When offline, the card shows the not_connected string as a toast instead of
                    // opening anything.
                    Main.ShowToeast(Objects.requireNonNull(getActivity()).getResources().getString(R.string.not_connected));
                }

            }
        });


        groupFourCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (chkconecction.isNetworkOnline1(view.getContext())) {
                    // Same gate as card three, applied to GroupFour.
                    if (SharedMemory.ReadIntPreferences(getActivity(), "KEY_INT_REWARDED") > 1) {

                        int amount = SharedMemory.ReadIntPreferences(getActivity(), "KEY_AMOUNT");

                        if (amount == 0) {
                            AppIntent.inappdiag(getActivity());

                        } else {

                    Intent go = new Intent(getActivity(), GroupFour.class);
                    openActivity(go);

                        }
                    } else {


                    Intent go = new Intent(getActivity(), GroupFour.class);
                    openActivity(go);
                    }
                } else {

                    Main.ShowToeast(Objects.requireNonNull(getActivity()).getResources().getString(R.string.not_connected));
                }



            }
        });



        groupFiveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (chkconecction.isNetworkOnline1(view.getContext())) {
                    // Same gate as card three, applied to GroupFive.
                    if (SharedMemory.ReadIntPreferences(getActivity(), "KEY_INT_REWARDED") > 1) {

                        int amount = SharedMemory.ReadIntPreferences(getActivity(), "KEY_AMOUNT");

                        if (amount == 0) {
                            AppIntent.inappdiag(getActivity());

                        } else {

                            Intent go = new Intent(getActivity(), GroupFive.class);
                            openActivity(go);

                        }
                    } else {


                        Intent go = new Intent(getActivity(), GroupFive.class);
                        openActivity(go);
                    }
                } else {

                    Main.ShowToeast(Objects.requireNonNull(getActivity()).getResources().getString(R.string.not_connected));
                }


            }
        });


        // The interstitial is created, loaded and given its listener only when this flag is set.
        // Otherwise mInterstitialAd stays null and card one always opens GroupOne directly.
        if (MyConstants.SHOW_INTERSTITIAL) {
            mInterstitialAd = new InterstitialAd(Objects.requireNonNull(getActivity()));
            mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");


            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);


            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    // Requests the next interstitial as soon as one closes, so a later tap on card
                    // one can show another ad. While that request loads, isLoaded() is false and
                    // card one opens GroupOne without an ad.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());

                    if (isGroupOne) {
                        Intent go = new Intent(getActivity(), GroupOne.class);
                        openActivity(go);

                        // Cleared after the launch so a later close does not open GroupOne a
                        // second time.
                        isGroupOne = false;

                    }

                }
            });
        }



        if (MyConstants.SHOW_BANNER) {
            AdmobAds.AdmobBanner(new AdView(Objects.requireNonNull(getContext())), root.findViewById(R.id.ad_layout));
        }
        return root;
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Starts the activity through the saved static context rather than through the fragment, so
     * callers need no fragment reference.
     */
    public static void openActivity(Intent go) {
        mContext.startActivity(go);
    }

    /**
     * Shows a short toast on the saved static context; cards three to five use it for their
     * offline message.
     */
    public static void ShowToeast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }


}
