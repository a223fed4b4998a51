package com.zenrolin.fbcomments2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Functions
{
    /**
     * Writes the shown picture as a JPEG file into the pictures folder, in a folder named for the
     * app, through the given stream variable.
     */
    public static void saveImages(ImageView imageView, OutputStream outputStream, Activity activity) throws IOException
    {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), activity.getString(R.string.app_name));
        outputStream = new FileOutputStream(newFile(folder, System.currentTimeMillis() + ".jpg"));
        writePicture(imageView, outputStream, Bitmap.CompressFormat.JPEG);
        Toast.makeText(activity, activity.getString(R.string.saved), Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes the shown picture into the app's cache, which the FileProvider opens to the app that
     * the user picks, and offers it through a chooser.
     */
    public static void shareBitmap(ImageView imageView, Activity activity) throws IOException
    {
        File image = newFile(new File(activity.getCacheDir(), "images"), "shared.png");
        writePicture(imageView, new FileOutputStream(image), Bitmap.CompressFormat.PNG);
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", image);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share)));
    }

    private static File newFile(File folder, String name) throws IOException
    {
        if (!folder.isDirectory() && !folder.mkdirs())
        {
            throw new IOException("Cannot create " + folder);
        }
        return new File(folder, name);
    }

    private static void writePicture(ImageView imageView, OutputStream outputStream, Bitmap.CompressFormat format) throws IOException
    {
        try
        {
            ((BitmapDrawable) imageView.getDrawable()).getBitmap().compress(format, 100, outputStream);
        }
        finally
        {
            outputStream.close();
        }
    }
}
