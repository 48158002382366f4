/*
 * Lets the user pick a gallery image or take a camera photo, shows it above a caption box, and
 * hands the result to FeedController when Post is tapped. The "fromCamera" extra chooses the path:
 * the camera route goes through permissionStatus and cameraIntent (request code 3), the gallery
 * route opens an image chooser (request code 1). onActivityResult sends each result to
 * setPhotoFromGallery or setPhotoFromCamera. Both decode the image, pass it through
 * UtilUriPath.rotateImageIfRequired, PNG-encode it into feed_image and display it. Bin, back and
 * Post each clear FeedListUtils.isNeededToRefresh before finishing.
 */
package com.app.iqvis.nvolv.Event.Tabs.Feed.Activity.v2;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.iqvis.nvolv.App.Controllers.AppController;
import com.app.iqvis.nvolv.App.Utils.UtilUriPath;
import com.app.iqvis.nvolv.App.Utils.v2.AppTextUtils;
import com.app.iqvis.nvolv.Event.Constants.EventConstants;
import com.app.iqvis.nvolv.Event.Tabs.Feed.utils.v2.FeedController;
import com.app.iqvis.nvolv.Event.Tabs.Feed.utils.v2.FeedListUtils;
import com.app.iqvis.nvolv.Event.Utils.TextUtils;
import com.app.iqvis.nvolv.R;
import com.app.iqvis.nvolv.Utils.PermissionsUtils.PermissionCallback;
import com.app.iqvis.nvolv.Utils.PermissionsUtils.Permissions;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.daldenix.managers.DALDENIXDataManager;
import com.daldenix.model.eventdata.EventevntConfigTabs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class FeedPostingPhoto extends AppCompatActivity implements PermissionCallback{

    /**
     * Request codes compared in onRequestPermissionsResult; both branches react the same way.
     */
    public static final int MULTIPLE_PERMISSION_REQUEST = 43;
    public static final int PERMISSION_REQUEST = 42;

    /**
     * True only when the launching intent carries the String extra "fromCamera" equal to "true",
     * ignoring case.
     */
    private boolean fromCamera = false;

    private ImageView feed_phtot;

    private ImageView bin;
    private EditText feedback_text_view;
    private TextView post;

    /**
     * Target file inside Pictures/NVOLV for camera output; each capture reuses and overwrites the
     * same file.
     */
    private String profilePicName = "feed_nvolv.jpg";
    /**
     * PNG bytes of the last decoded photo; stays null until a decode succeeds and is passed to
     * FeedController as it is.
     */
    private byte[] feed_image = null;

    private Permissions pm;
    private Intent intent;
    private Bitmap feedBitmap;

    private AHBottomNavigation bottomNavigation;

    private ArrayList<AHBottomNavigationItem> bottomNavigationItems = new ArrayList<>();
    private int unReadNotificationCount=0;

    int myPosition;

    /**
     * Theme popup colour string, read once when the activity is constructed and reused for the
     * status bar, the Post button and the navigation accent.
     */
    private String popColor = TextUtils.getColor(this, EventConstants.THEME_POPUP_COLOR);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStatusBarColor exists only from Lollipop, so older devices keep the default bar
        // colour.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(android.graphics.Color.parseColor(popColor));
        }

        setContentView(R.layout.activity_feed_posting_photo);

        feed_phtot = findViewById(R.id.photo);

        pm = new Permissions();

        bin = findViewById(R.id.bin);
        feedback_text_view = findViewById(R.id.feedback_text_view);
        post = findViewById(R.id.post);


        // Each link is null-checked so a launch without extras falls back to the gallery path.
        if (getIntent()!=null && getIntent().getExtras()!=null && getIntent().getExtras().getString("fromCamera")!=null) {
            fromCamera = getIntent().getExtras().getString("fromCamera").equalsIgnoreCase("true");
        }
        initUI(bottomNavigationItems);
        post.setBackgroundColor(android.graphics.Color.parseColor(popColor));
        bin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No setResult here, so the caller receives the default cancelled result.
                FeedListUtils.isNeededToRefresh = false;
                FeedPostingPhoto.this.finish();
            }
        });

        post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextUtils.hideKeyboard(FeedPostingPhoto.this);

                // The picker or camera data, bytes, caption and bitmap go into FeedController
                // before finishing, so the caller must read them from there after RESULT_OK; they
                // are null if no photo decoded.
                FeedController.setFeedImageIntent(intent);
                FeedController.setFeedImage(feed_image);
                FeedController.setText(feedback_text_view.getText().toString());
                FeedController.setFeedBitmap(feedBitmap);

                // Replaces the picked-image intent, already stored at 111, with the launching
                // intent so it is returned as the result.
                intent = getIntent();
                setResult(RESULT_OK, intent);
                FeedListUtils.isNeededToRefresh = false;
                FeedPostingPhoto.this.finish();
            }
        });
        // The camera opens only after permission is confirmed; if it is not yet granted,
        // onRequestPermissionsResult re-enters permissionStatus.
        if (fromCamera) {
            permissionStatus(Manifest.permission.CAMERA);
        } else {
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            i.setType("image/*");
            i.setAction(Intent.ACTION_GET_CONTENT);

            startActivityForResult(Intent.createChooser(i, "Select Picture"), 1);

        }


    }
    /**
     * Builds the bottom bar from AppController items, selects the stored tab and colours it. Click
     * handling is delegated to TextUtils.genericNavigationClick. The parameter is replaced by the
     * field assignment below.
     */
    protected void initUI(ArrayList<AHBottomNavigationItem> bottomNavigationItems) {

        ArrayList<EventevntConfigTabs> moreList = DALDENIXDataManager.getDALDENIXManager().getEventData()
                .getEventConfiguration().getTabs();

        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setVisibility(View.VISIBLE);
        bottomNavigation.setForceTitlesDisplay(true);
        this.bottomNavigationItems = AppController.getBottmBarItems();
        bottomNavigation.addItems(this.bottomNavigationItems);

        // Index of the "ALERTS" tab; the badge is only placed when it falls within 0 to 3.
        int postion = TextUtils.getIndexByTabname("ALERTS", moreList);

        myPosition= AppController.getTabPosition();

        bottomNavigation.setCurrentItem(myPosition);

        // A null or empty theme colour falls back to AppTextUtils.DEFAULT_COLOR; the inactive grey
        // is the same in both branches.
        if (popColor != null && !popColor.equalsIgnoreCase("")) {
            bottomNavigation.setAccentColor(Color.parseColor(popColor));
            bottomNavigation.setInactiveColor(Color.parseColor("#9B9B9B"));
        } else {
            bottomNavigation.setAccentColor(android.graphics.Color.parseColor(AppTextUtils.DEFAULT_COLOR));
            bottomNavigation.setInactiveColor(Color.parseColor("#9B9B9B"));
        }

        if(unReadNotificationCount!=0 && postion>=0 && postion<4) {
            bottomNavigation.setNotification("" + unReadNotificationCount, postion);
        }

        TextUtils.genericNavigationClick(this, bottomNavigation, myPosition,moreList);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        // Only the first permission's result is checked. On a grant, permissionStatus runs again
        // and launches the camera.
        switch (requestCode) {
            case PERMISSION_REQUEST: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.permissionStatus(permissions[0]);
                }
                break;
            }
            case MULTIPLE_PERMISSION_REQUEST: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.permissionStatus(permissions[0]);
                }

            }
                break;
        }
    }
    @Override
    public void permissionStatus(String type) {
        // Only CAMERA is handled; any other type is ignored. cameraIntent runs only when
        // pm.requestPermission returns true.
        if (type.equalsIgnoreCase(Manifest.permission.CAMERA)) {
            if (pm.requestPermission(type, this)) {
                cameraIntent();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // There is no return after a cancel, so the checks below still run, but neither matches
        // because they require RESULT_OK.
        if(resultCode==RESULT_CANCELED) {

            // A cancelled picker or camera leaves nothing to post, so the screen closes.
            FeedPostingPhoto.this.finish();
        }
        // The gallery result needs data for its URI. The camera branch accepts null data because
        // on some versions the photo is read from the output file instead.
        if(requestCode==1 && resultCode==RESULT_OK && data!=null) //Gallery
        {
            intent = data;
            setPhotoFromGallery(data);
        }
        else if(requestCode==3 && resultCode==RESULT_OK)// Camera
        {
            intent = data;
            try {

                setPhotoFromCamera(data);


            }catch(Exception e){
                // A failure is logged and leaves feed_image and feedBitmap unchanged.
                Log.e("Camera_Exception", String.valueOf(e.getMessage()), e);
            }

        }

    }
    @Override
    public void onBackPressed() {
        FeedListUtils.isNeededToRefresh = false;
        FeedPostingPhoto.this.finish();
    }

    private void cameraIntent() {
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // The output file is supplied only on API 23 and up or exactly KitKat, the same condition
        // setPhotoFromCamera uses to read that file. Elsewhere the photo comes back through the
        // result's data URI. getPhotoFileUri returns null when storage is not mounted.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,getPhotoFileUri(profilePicName));
        }
        startActivityForResult(cameraIntent, 3);
    }

    private void setPhotoFromGallery(Intent data)
    {
        Uri selectedImage = data.getData();

        String path= "";
        // Helper chosen by API level: above 19 the API19 helper, 11 to 19 inclusive the API11to18
        // helper, below 11 the oldest one. KitKat uses a different helper here than in
        // setPhotoFromCamera.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.KITKAT)
        {
            path =  UtilUriPath.getRealPathFromURI_API19(this, selectedImage);
        }
        else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT<=Build.VERSION_CODES.KITKAT){
            path = UtilUriPath.getRealPathFromURI_API11to18(this, selectedImage);
        }
        else if(Build.VERSION.SDK_INT<Build.VERSION_CODES.HONEYCOMB){
            path = UtilUriPath.getRealPathFromURI_BelowAPI11(this, selectedImage);
        }

        Bitmap bitmap = null;
        // With no file path, the image is decoded straight from the content stream.
        if(path == null) {
            try {
                InputStream is = getContentResolver().openInputStream(selectedImage);
                bitmap = BitmapFactory.decodeStream(is);
                is.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Runs when a path exists or the stream decode failed.
        if(bitmap==null)
        {
            bitmap = BitmapFactory.decodeFile(path);
        }

        // With no file path, the bitmap decoded from the stream is shown and posted as it is.
        if(bitmap!=null){
            BitmapFactory.Options btmapOptions = new BitmapFactory.Options();
            btmapOptions.inSampleSize = 1;
            // With a path, the file is decoded again at full size (inSampleSize 1), so a 4000x3000
            // image stays 4000x3000. The first decode only confirmed the file is readable.
            Bitmap bmp = path == null ? bitmap : BitmapFactory.decodeFile(path, btmapOptions);
            Bitmap bitmap1 = UtilUriPath.rotateImageIfRequired(path, bmp, btmapOptions);

            if(bitmap1!=null)
            {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 does not change the output.
                bitmap1.compress(Bitmap.CompressFormat.PNG, 100, stream);
                this.feed_image = stream.toByteArray();
                this.feed_phtot.setImageBitmap(bitmap1);
                this.feedBitmap = bitmap1;
                this.feed_phtot.setVisibility(View.VISIBLE);

            }
        }
    }



    /**
     * Builds the path differently by version. Below API 23 and not KitKat, it reads the DATA
     * column of the returned URI. Otherwise it uses the path of the EXTRA_OUTPUT file. A null path
     * falls back to the UtilUriPath helpers.
     */
    private void setPhotoFromCamera(Intent data) {
        String picturePath = "";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT) {
            if (data != null) {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cursor = getContentResolver().query(
                        selectedImage, filePathColumn, null, null, null);
                try {
                    // Assumes the query returns a non-empty cursor. An exception here reaches the
                    // catch in onActivityResult.
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    picturePath = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }
            }
        }
        else
        {
            Uri selectedImage = getPhotoFileUri(this.profilePicName);
            picturePath = selectedImage.getPath();
        }

        if (picturePath == null) {

            // Thresholds here are below 11, below 19, then 19 and up. They use data.getData(), so
            // this fallback needs non-null data.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
                picturePath = UtilUriPath.getRealPathFromURI_BelowAPI11(this,
                        data.getData());
            else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
                picturePath = UtilUriPath.getRealPathFromURI_API11to18(this,
                        data.getData());
            else
                picturePath = UtilUriPath.getRealPathFromURI_API19(this,
                        data.getData());

        }

        if(picturePath!=null && !picturePath.equals(""))
        {
            BitmapFactory.Options btmapOptions = new BitmapFactory.Options();
            // Decodes at one eighth of each side: a 4000x3000 photo becomes 500x375, one
            // sixty-fourth of the pixels. Gallery images are kept at full size.
            btmapOptions.inSampleSize = 8;
            Bitmap bmp = BitmapFactory.decodeFile(picturePath, btmapOptions);
            Bitmap bitmap1 = UtilUriPath.rotateImageIfRequired(picturePath, bmp, btmapOptions);

            if(bitmap1!=null)
            {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap1.compress(Bitmap.CompressFormat.PNG, 100, stream);
                this.feed_image = stream.toByteArray();
                this.feed_phtot.setImageBitmap(bitmap1);
                this.feedBitmap = bitmap1;
                this.feed_phtot.setVisibility(View.VISIBLE);

            }

        }
    }


    /**
     * Resolves fileName inside the app-specific external Pictures/NVOLV directory as a file URI. A
     * failed mkdirs is ignored, and the URI is still returned.
     */
    public Uri getPhotoFileUri(String fileName) {
        Uri file_uri = null;
        if (isExternalStorageAvailable()) {
            // Get safe storage directory for photos
            File mediaStorageDir = new File(this.getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES), "NVOLV");
            // Create the storage directory if it does not exist
            if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {

            }

            file_uri = Uri.fromFile(new File(mediaStorageDir.getPath() + File.separator + fileName));
        }

        return file_uri;
    }

    //Helper Method to check if external storage is available for read/write
    private boolean isExternalStorageAvailable() {
        // Only MEDIA_MOUNTED counts; read-only storage returns false, so no output URI is built.
        String state = Environment.getExternalStorageState();

        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }
}
