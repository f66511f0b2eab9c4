package com.alnedex.android.api.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class Toaster {

    /** A short toast in the middle of the screen. */
    public static void showToastCenter(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
