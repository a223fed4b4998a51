/*
 * Shows a styled dialog with a message and a button that plays a rewarded ad through
 * AdmobRewardedAds. AdmobRewardedAds.loadAd must have run first, because isLoaded and showAd read
 * its RewardedAd.
 */
package com.zenrolin.fbcomments2;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Objects;

public class AppIntent
{

    public static void inappdiag(final Activity activity)
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(activity,R.style.AlertDialogCustom));
        LayoutInflater inflater = Objects.requireNonNull(activity).getLayoutInflater();
        // Inflated without a parent because the dialog hosts the view through setView.
        View dialoglayout = inflater.inflate(R.layout.popupwindow, null);
        alertDialog.setView(dialoglayout);
        final TextView warningMsg = dialoglayout.findViewById(R.id.warning_msg);
        final Button btn = dialoglayout.findViewById(R.id.btnOpenRewardedAd);
        warningMsg.setText(activity.getResources().getString(R.string.inappdialog));
        final AlertDialog ex_dia_builder = alertDialog.create();
        ex_dia_builder.show();
        btn.setText(activity.getResources().getString(R.string.showads));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes only when an ad is ready; otherwise showAd shows its
                // not-loaded toast and the dialog stays open for another try.
                if (AdmobRewardedAds.isLoaded()){
                    ex_dia_builder.dismiss();
                }
                AdmobRewardedAds.showAd(activity);
            }
        });
    }
}
