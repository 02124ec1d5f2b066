/*
 * Click handlers for a dialog: one opens a Telegram channel link, the other saves an opt-out flag
 * and closes the dialog. Button drawing, dp conversion and isFirstRun are native.
 */
package com.app.ui.Splash;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import np.dcc.protect.EntryPoint;

public class Activity {

    // Loads the native implementations of this class's native methods.
    static {
        EntryPoint.stub(20);
    }

    private static native GradientDrawable makeBtn(Context ctx, String text);
    private static native int dp(Context ctx, int pixel);

    private static void openTelegramChannel(Context ctx, View v){
        // ACTION_VIEW lets the system pick whichever installed app handles the link.
        ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/examplechannel/")));
    }

    private static void dontShowLoveDialogClick(CheckBox ckDontLoveDialog, SharedPreferences preferences, Dialog dialog, View btn){
        // An unchecked box writes nothing, so an earlier true value stays. The dialog is dismissed
        // either way.
        if (ckDontLoveDialog.isChecked()) {
            preferences.edit()
                    .putBoolean("dont_show_love_dialog", true)
                    .apply();
        }
        dialog.dismiss();
    }

    public static native void isFirstRun(final Context ctx);

}
