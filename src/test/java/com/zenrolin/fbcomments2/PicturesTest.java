/*
 * Checks the picture screens. A group grid hands the tapped position and its group number to
 * FullScreenActivity, which shows that drawable and saves or shares it. Each group screen's custom
 * action bar shows its title and leads home or back. fullScreen builds FullScreenActivity from the
 * same two extras, GroupNum and id, that the grid sends. Saved files are counted in the app-named
 * folder under the public pictures directory, where Functions.saveImages writes.
 */
package com.zenrolin.fbcomments2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrolin.fbcomments2.group.GroupOne;
import com.zenrolin.fbcomments2.group.GroupTwo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

/** The group grids, the full-screen picture with save and share, and the custom action bar. */
public class PicturesTest extends AppTestCase {

    private FullScreenActivity fullScreen(int group, int id) {
        Intent intent = new Intent(app, FullScreenActivity.class).putExtra("GroupNum", group).putExtra("id", id);
        return Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
    }

    private File[] saved() {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), app.getString(R.string.app_name));
        File[] files = folder.listFiles();
        // listFiles gives null while the folder does not exist, which counts as nothing saved.
        return files == null ? new File[0] : files;
    }

    @Test
    public void groupGridOpensTheTappedPictureFullScreen() {
        GroupTwo group = Robolectric.buildActivity(GroupTwo.class).setup().get();
        GridView grid = group.findViewById(R.id.main_img_grid);
        assertEquals(3, grid.getAdapter().getCount());
        // Position 1 is the second picture, and GroupTwo adds GroupNum 2.
        grid.performItemClick(null, 1, 1);
        Intent intent = nextStarted();
        assertEquals(FullScreenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("id", -1));
        assertEquals(2, intent.getIntExtra("GroupNum", -1));

        FullScreenActivity picture = Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
        ImageView image = picture.findViewById(R.id.image_view);
        // Group 2 with id 1 shows group2_2, because the id is a 0-based index into that group's
        // array.
        assertEquals(R.drawable.group2_2, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void saveWritesThePictureOnlyWithWritePermission() {
        FullScreenActivity picture = fullScreen(4, 0);
        // Without the write permission a tap only asks for it and writes nothing.
        picture.findViewById(R.id.SaveImageButton).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(picture).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, saved().length);

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        picture.findViewById(R.id.SaveImageButton).performClick();
        // Once granted, one tap writes exactly one non-empty file, named by the current time in
        // milliseconds, and then disables the button.
        assertEquals(1, saved().length);
        assertTrue(saved()[0].length() > 0);
        assertFalse(picture.findViewById(R.id.SaveImageButton).isEnabled());
        assertEquals(app.getString(R.string.saved), toast());
    }

    @Test
    public void shareSendsThePictureWithReadPermission() {
        FullScreenActivity picture = fullScreen(5, 2);
        // The picture is shared from the app's cache, not from the public pictures folder.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        picture.findViewById(R.id.ShareButton).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority is the package name plus .fileprovider, as Functions.shareBitmap builds
        // it.
        assertEquals("com.zenrolin.fbcomments2.fileprovider", stream.getAuthority());
        // shared.png has a fixed name, so every share overwrites the previous file.
        assertTrue(new File(app.getCacheDir(), "images/shared.png").length() > 0);
    }

    @Test
    public void actionBarShowsTheTitleGoesBackAndHome() {
        AppCompatActivity group = Robolectric.buildActivity(GroupOne.class).setup().get();
        TextView title = group.getSupportActionBar().getCustomView().findViewById(R.id.action_bar_title);
        assertEquals(app.getString(R.string.groupOne), title.getText().toString());
        // The message icon starts MainActivity, and the back button finishes the group screen.
        group.getSupportActionBar().getCustomView().findViewById(R.id.msg).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        group.getSupportActionBar().getCustomView().findViewById(R.id.backbutton).performClick();
        assertTrue(group.isFinishing());
    }
}
