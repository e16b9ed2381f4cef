/*
 * Loads the image at the url into the view through the xUtils image loader, which needs the init
 * in App first.
 */
package com.lorvinor.praisevote.utils;

import android.widget.ImageView;

import org.xutils.x;

public class XUtilsImageUtils {

    public static void display(ImageView imageView, String url) {
        x.image().bind(imageView, url);
    }
}
