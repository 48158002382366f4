package com.app.iqvis.nvolv.Event.Tabs.Feed.utils.v2;

import android.content.Intent;
import android.graphics.Bitmap;

/**
 * Holds what FeedPostingPhoto hands to the feed composer: the picker's intent, the image bytes,
 * the bitmap and the caption.
 */
public class FeedController {
    static Intent feedImageIntent;
    static byte[] feedImage;
    static Bitmap feedBitmap;
    static String text;

    public static void setFeedImageIntent(Intent intent) {
        feedImageIntent = intent;
    }

    public static void setFeedImage(byte[] image) {
        feedImage = image;
    }

    public static void setFeedBitmap(Bitmap bitmap) {
        feedBitmap = bitmap;
    }

    public static void setText(String caption) {
        text = caption;
    }
}
