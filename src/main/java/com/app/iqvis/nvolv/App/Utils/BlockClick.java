package com.app.iqvis.nvolv.App.Utils;

import android.view.View;
import android.view.ViewGroup;

public class BlockClick {

    /**
     * true enables the view and every view inside it; false disables them.
     */
    public static void enableDisableView(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                enableDisableView(group.getChildAt(i), enabled);
            }
        }
    }
}
