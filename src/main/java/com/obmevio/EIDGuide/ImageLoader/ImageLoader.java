/*
 * Image cache for the screens that show logos and adverts: keeps downloaded images in the app's
 * cache folder "images".
 */
package com.obmevio.EIDGuide.ImageLoader;

import android.content.Context;

import java.io.File;

public class ImageLoader {
    final File cacheDir;

    public ImageLoader(Context context) {
        cacheDir = new File(context.getCacheDir(), "images");
        cacheDir.mkdirs();
    }
}
