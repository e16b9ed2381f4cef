/*
 * Keeps at most one progress dialog for the whole app. show dismisses any earlier one first, and
 * diss dismisses and forgets it, doing nothing when none is shown.
 */
package com.lorvinor.praisevote.utils;

import android.app.Activity;
import android.app.ProgressDialog;

public class WaitingUtil {

    private static final WaitingUtil instance = new WaitingUtil();
    private ProgressDialog dialog;

    public static WaitingUtil getInstance() {
        return instance;
    }

    public void show(Activity activity) {
        diss();
        dialog = ProgressDialog.show(activity, null, null);
    }

    public void diss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
