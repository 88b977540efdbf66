package com.belvelia.global_phone_call.free2022.ad;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The "rate us" prompt. Choosing to rate records it in Utilss, so getRate returns 1 from then on
 * and StartPage hides its rate row on its next resume.
 */
public class RateUsUtil {

    public static void showTaskDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Rate us")
                .setMessage("Enjoying the app? Please take a moment to rate it on Google Play.")
                .setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        Utilss.setRate(1);
                        openStorePage(context);
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }

    /**
     * 1 once the user chose to rate, 0 before.
     */
    public static int getRate(Context context) {
        return Utilss.getRate(context);
    }

    /**
     * Opens this package's page in the Play Store app, or on the Play website when no app handles
     * market links.
     */
    private static void openStorePage(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }
}
