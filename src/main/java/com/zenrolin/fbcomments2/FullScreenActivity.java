/*
 * Shows one image chosen by the "GroupNum" and "id" extras from ImageAdapter's arrays, under the
 * custom action bar, with buttons to save or share it and an optional banner ad. Both buttons
 * first check a storage permission and record a grant in preferences, then read that record back
 * at once to decide whether to act. A permission request started by the check finishes later, so
 * the tap that asks never acts on the answer, and only a later tap sees the stored value. Saving
 * disables its button after the call.
 */
package com.zenrolin.fbcomments2;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class FullScreenActivity extends AppCompatActivity {

    ImageView imageView;
    ActionBar actionBar;
    Activity instance;
    OutputStream outputSteam;

    /**
     * Request codes passed to requestPermissions for the read and write permissions; the results
     * come back to onRequestPermissionsResult with these values.
     */
    private int STORAGE_PERMISSION_CODE = 1;
    private int WRITE_STORAGE_PERMISSION_CODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        final Intent intent = getIntent();
        String title = getString(R.string.app_name);
        actionBar = getSupportActionBar();
        instance = this;
        // The application context is enough here because ActionBarCustom uses the context only to
        // load an animation and build an intent, while finishing and launching go through
        // instance.
        ActionBarCustom.actionBarMeth(getApplicationContext(), actionBar, instance, title);
        imageView = findViewById(R.id.image_view);
        // requireNonNull throws at once if the activity was started with no extras; a missing key
        // reads as 0.
        int id = Objects.requireNonNull(intent.getExtras()).getInt("id");
        int groupNum = intent.getExtras().getInt("GroupNum");
        ImageAdapter imageAdapter = new ImageAdapter(this, groupNum);
        // GroupNum picks the array: for example, GroupNum 3 with id 4 shows
        // imageArrayGroupThree[4]. A value outside 1 to 5 leaves the view without an image, and an
        // id past the end of the chosen array throws ArrayIndexOutOfBoundsException, which is not
        // caught here.
        if (groupNum == 1) {
            imageView.setImageResource(imageAdapter.imageArray[id]);
        } else {
            if (groupNum == 2) {
                imageView.setImageResource(imageAdapter.imageArrayGroupTwo[id]);
            } else {
                if (groupNum == 3) {
                    imageView.setImageResource(imageAdapter.imageArrayGroupThree[id]);
                } else {
                    if (groupNum == 4) {
                        imageView.setImageResource(imageAdapter.imageArrayGroupFour[id]);
                    } else {
                        if (groupNum == 5) {
                            imageView.setImageResource(imageAdapter.imageArrayGroupFive[id]);
                        }
                    }
                }
            }
        }
        final Button SaveImage = findViewById(R.id.SaveImageButton);
        final Button ShareImage = findViewById(R.id.ShareButton);

        SaveImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try {
                    WriteStoragePermisstion();
                    // The check above writes 2 only when the permission is already granted; when
                    // it starts a request instead, this read returns what an earlier granted tap
                    // stored, not the pending answer.
                    int wp = SharedMemory.ReadIntPreferences(FullScreenActivity.this,"KEY_INT_WRITE_PERMISSION");
                    if (wp == 2)
                    {
                        Functions.saveImages(imageView,outputSteam,FullScreenActivity.this);
                        // Disabling the button limits saving to once per activity instance.
                        SaveImage.setEnabled(false);
                    }
                    else
                        Toast.makeText(FullScreenActivity.this,"لقد قمت برفض صلاحية حفظ الصور",Toast.LENGTH_SHORT).show();
                }catch (Exception e) {e.printStackTrace();}
            }
        });
        ShareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try {
                    StoragePermisstion();
                    int rp = SharedMemory.ReadIntPreferences(FullScreenActivity.this,"KEY_INT_READ_PERMISSION");
                    // The share path uses the read-permission record, value 1, the same way the
                    // save path uses value 2.
                    if (rp == 1)Functions.shareBitmap(imageView,FullScreenActivity.this);
                }catch (Exception e){e.printStackTrace();}
            }
        });

        if (MyConstants.SHOW_BANNER)
        {
            AdView admobBannerView = new AdView(this);
            LinearLayout layoutView  = findViewById(R.id.ad_layout);
            AdmobAds.AdmobBanner(admobBannerView,layoutView);
        }
    }
    @Override
    public boolean onNavigateUp() {
        // Finishes instead of navigating to a parent, so Up behaves like back.
        finish();
        return true;
    }
    private void StoragePermisstion()
    {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)
        {
            SharedMemory.WritePrefernces(this,"KEY_INT_READ_PERMISSION",1);
        }
        else
        {
            requestStoragePermission();
        }
    }
    private void WriteStoragePermisstion()
    {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)
        {
            SharedMemory.WritePrefernces(this,"KEY_INT_WRITE_PERMISSION",2);
        }
        else
        {
            requestWriteStoragePermission();
        }
    }
    private void requestStoragePermission()
    {
        // shouldShowRequestPermissionRationale is true after an earlier refusal, so the user first
        // sees an explanation dialog. The system request runs only if they press the positive
        // button; the negative button just closes the dialog.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_EXTERNAL_STORAGE))
        {
            new AlertDialog.Builder(this)
                    .setTitle("تم رفض التصريح")
                    .setMessage("هذا التصريح مطلوب لتتمكن من حفظ صور التعليقات في جهازك")
                    .setPositiveButton("موافق", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            ActivityCompat.requestPermissions(FullScreenActivity.this,
                                    new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                                    STORAGE_PERMISSION_CODE);
                        }
                    })
                    .setNegativeButton("رفض", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    }).create().show();
        }
        else
        {
            // On the first ask, or after the user chose not to be asked again, the system request
            // is made directly; in the latter case the system returns a denial without showing
            // anything.
            ActivityCompat.requestPermissions(this,new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
        }
    }
    private void requestWriteStoragePermission()
    {
        // Same flow as requestStoragePermission, but for the write permission and its own request
        // code.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE))
        {
            new AlertDialog.Builder(this)
                    .setTitle("تم رفض التصريح")
                    .setMessage("هذا التصريح مطلوب لتتمكن من حفظ صور التعليقات في جهازك")
                    .setPositiveButton("موافق", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            ActivityCompat.requestPermissions(FullScreenActivity.this,
                                    new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    WRITE_STORAGE_PERMISSION_CODE);
                        }
                    })
                    .setNegativeButton("رفض", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        }
        else
        {
            ActivityCompat.requestPermissions(this,new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_STORAGE_PERMISSION_CODE);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Only request code 124 is handled; the codes 1 and 2 used by this class go to the
        // superclass, so those results do not change the stored preferences.
        if (requestCode == 124){
            // Both permissions start as granted and are then overwritten by the returned results,
            // so a permission missing from the results counts as granted. For example, a result
            // naming only READ_EXTERNAL_STORAGE as denied still shows the toast, while a result
            // with no entries shows none.
            Map<String, Integer> perms = new HashMap<String, Integer>();
            // Initial
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            // Fill with results
            for (int i = 0; i < permissions.length; i++)
                perms.put(permissions[i], grantResults[i]);
            if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                Toast.makeText(this, "Some Permission is Denied", Toast.LENGTH_SHORT).show();
        }
        else{
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
