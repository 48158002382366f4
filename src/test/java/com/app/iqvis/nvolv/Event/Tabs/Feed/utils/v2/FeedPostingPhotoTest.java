/*
 * Robolectric tests for the FeedPostingPhoto screen. Each test launches the activity with open,
 * optionally with a fromCamera extra. It then answers the picker or camera request the activity
 * started, using answer, and checks two things: the preview ImageView, and the static fields of
 * FeedController and FeedListUtils that a post or bin click sets. Results are delivered straight
 * to the activity through its Robolectric shadow, so no real picker, camera or permission dialog
 * runs. Before every test, setUp calls AttendeesTest.openEvent with 0.
 */
package com.app.iqvis.nvolv.Event.Tabs.Feed.utils.v2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.iqvis.nvolv.Event.Tabs.Attendees.AttendeesTest;
import com.app.iqvis.nvolv.Event.Tabs.Feed.Activity.v2.FeedPostingPhoto;
import com.app.iqvis.nvolv.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/** Picking a photo for a feed post. */
@RunWith(RobolectricTestRunner.class)
public class FeedPostingPhotoTest {

    @Before
    public void setUp() throws Exception {
        AttendeesTest.openEvent(0);
    }

    /**
     * Encodes a blank RGB image, width pixels wide and 6 high, as PNG bytes. Tests give each
     * source a different width, such as 8 for a file and 5 for a stream, so the width of the shown
     * bitmap tells which source the activity read.
     */
    private static byte[] png(int width) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, 6, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /**
     * A null fromCamera leaves the extra out, which gives the gallery chooser; "true" gives the
     * camera path. Because setup() runs create, start and resume, the activity has already started
     * its request or permission prompt when this returns.
     */
    private static FeedPostingPhoto open(String fromCamera) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedPostingPhoto.class);
        return Robolectric.buildActivity(FeedPostingPhoto.class, fromCamera == null ? intent : intent.putExtra("fromCamera", fromCamera)).setup().get();
    }

    /** Answers the screen's pending picker or camera request. */
    private static Intent answer(Activity screen, int resultCode, Intent data) {
        // Peeking leaves the request in the shadow's queue. The call throws NullPointerException
        // when the activity started nothing for a result, because peek then gives null.
        ShadowActivity shadow = shadowOf(screen);
        Intent request = shadow.peekNextStartedActivityForResult().intent;
        // receiveResult matches the request to its request code and calls the activity's
        // onActivityResult with the given result code and data. The request is returned so callers
        // can inspect what was asked for.
        shadow.receiveResult(request, resultCode, data);
        return request;
    }

    private static ImageView photo(Activity screen) {
        return screen.findViewById(R.id.photo);
    }

    @Test
    public void galleryPhotoIsPreviewedAndPostedWithItsCaption() throws Exception {
        FeedPostingPhoto screen = open(null);
        // The file goes under the app's own files directory, so the file Uri points at real PNG
        // bytes the activity can decode.
        File file = new File(screen.getFilesDir(), "picked.png");
        Files.write(file.toPath(), png(8));
        Intent picked = new Intent().setData(Uri.fromFile(file));
        // The started request is a chooser that wraps the real gallery intent in EXTRA_INTENT.
        // That is why the action and type are read from the extra, not from the chooser itself.
        Intent chooser = answer(screen, Activity.RESULT_OK, picked);
        Intent gallery = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        assertEquals(View.VISIBLE, photo(screen).getVisibility());

        ((EditText) screen.findViewById(R.id.feedback_text_view)).setText("Keynote");
        screen.findViewById(R.id.post).performClick();
        // A post click copies the caption, the exact picked Intent (checked by identity),
        // non-empty image bytes and the previewed Bitmap object into FeedController's static
        // fields.
        assertEquals("Keynote", FeedController.text);
        assertSame(picked, FeedController.feedImageIntent);
        assertTrue(FeedController.feedImage.length > 0);
        assertSame(FeedController.feedBitmap, shown(screen));
        // After posting, the screen reports RESULT_OK and finishes itself.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    /** Picks the content Uri, whose media DATA column names the file at path. */
    private static FeedPostingPhoto pickContent(Uri uri, String path) {
        // The cursor must be registered before answer runs, because delivering the result is what
        // makes the activity query the resolver for this Uri.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                // Reports one row, so reading the first row succeeds.
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                // Only the MediaStore DATA column exists, at index 0. Any other column name gives
                // -1, the way a real cursor reports a missing column.
                return MediaStore.Images.Media.DATA.equals(column) ? 0 : -1;
            }

            @Override
            public String getString(int column) {
                // Every column returns path, whatever index is asked for.
                return path;
            }

            @Override
            public void close() {
            }
        });
        FeedPostingPhoto screen = open(null);
        answer(screen, Activity.RESULT_OK, new Intent().setData(uri));
        return screen;
    }

    private static Bitmap shown(Activity screen) {
        // Throws ClassCastException or NullPointerException if the preview holds no
        // BitmapDrawable.
        return ((BitmapDrawable) photo(screen).getDrawable()).getBitmap();
    }

    @Test
    public void contentPhotoIsReadFromItsFileElseFromItsStream() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "media.png");
        Files.write(file.toPath(), png(8));
        // The DATA path names an existing 8-pixel-wide PNG, so a width of 8 shows the activity
        // decoded the file the path names.
        assertEquals(8, shown(pickContent(Uri.parse("content://media.example/images/6"), file.getPath())).getWidth());

        Uri hidden = Uri.parse("content://media.example/images/7");
        // The registered stream holds a 5-pixel-wide PNG, while the DATA path below names no file
        // in the test. A width of 5 therefore shows the activity fell back to opening the content
        // Uri's stream.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(hidden, new ByteArrayInputStream(png(5)));
        FeedPostingPhoto screen = pickContent(hidden, "/storage/emulated/0/DCIM/unreadable.png");
        assertEquals(5, shown(screen).getWidth());
        screen.findViewById(R.id.post).performClick();
        // A photo read from the stream still posts non-empty bytes, along with the same Bitmap
        // that is shown.
        assertTrue(FeedController.feedImage.length > 0);
        assertSame(FeedController.feedBitmap, shown(screen));
    }

    @Test
    public void cameraOpensOnlyOnceThePermissionIsGranted() throws Exception {
        // Set before open, because the activity is created inside open and already reacts to
        // launch there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FeedPostingPhoto screen = open("true");
        // With fromCamera "true", launch asks only for the CAMERA permission, under the activity's
        // own PERMISSION_REQUEST code.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(FeedPostingPhoto.PERMISSION_REQUEST, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        // Consumes any request started during launch, so the next peek sees only what the
        // permission result itself starts.
        shadowOf(screen).getNextStartedActivityForResult();
        screen.onRequestPermissionsResult(42, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // A denied result starts no camera intent.
        assertNull(shadowOf(screen).peekNextStartedActivityForResult());

        // Grants the permission in the shadow application as well, so any permission check the
        // activity makes agrees with the granted result passed next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(42, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent camera = shadowOf(screen).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes an 8-pixel-wide PNG at the path of the camera's EXTRA_OUTPUT Uri, where the
        // capture would have saved its photo.
        Files.write(new File(output.getPath()).toPath(), png(8));
        // The data Intent is null because a capture with EXTRA_OUTPUT leaves its photo in the
        // output file.
        answer(screen, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, photo(screen).getVisibility());
    }

    @Test
    public void cancelledPickAndBinCloseWithoutRefresh() {
        FeedPostingPhoto cancelled = open(null);
        answer(cancelled, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());

        // Set to true first, so the assertFalse below proves the bin click cleared the flag rather
        // than finding it already false.
        FeedListUtils.isNeededToRefresh = true;
        FeedPostingPhoto binned = open(null);
        binned.findViewById(R.id.bin).performClick();
        assertTrue(binned.isFinishing());
        assertFalse(FeedListUtils.isNeededToRefresh);
    }
}
