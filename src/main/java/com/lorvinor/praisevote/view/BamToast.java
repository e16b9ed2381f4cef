/*
 * Shows a short toast on the xUtils application context, so callers need no Activity.
 */
package com.lorvinor.praisevote.view;

import android.widget.Toast;

import org.xutils.x;

public class BamToast {

    public static void show(String text) {
        Toast.makeText(x.app(), text, Toast.LENGTH_SHORT).show();
    }
}
