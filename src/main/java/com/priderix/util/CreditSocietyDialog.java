/*
 * Builds the app's three kinds of dialog. Two come from one layout: an OK message box and a yes/no
 * log-out confirmation. The third is a "Loading..." progress dialog. createDialog fills
 * custom_dialog_withheader with the message and wires its cross to close it. Each message method
 * then shows or hides the no button, wires the yes button and shows the dialog through show().
 * showLoading is static and returns its dialog, and callers must dismiss it themselves, as the
 * request callbacks in the activities do.
 */
package com.priderix.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priderix.R;
import com.priderix.activity.HomeActivity;

/**
 * The app's message, confirmation and loading dialogs.
 */
public class CreditSocietyDialog {

    private Context ctx;

    /**
     * Every dialog is created with this context, so it needs to be an Activity for a dialog window
     * to attach.
     */
    public CreditSocietyDialog(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Shows the message with one button that closes it.
     */
    public void displayCommonDialog(String msg) {
        final Dialog dialog = createDialog(msg);
        // The layout holds both buttons, so hiding the no container leaves one button, relabelled
        // OK; the click is set on its container so the whole area responds.
        dialog.findViewById(R.id.btn_no_exit_LL).setVisibility(View.GONE);
        ((TextView) dialog.findViewById(R.id.btn_yes_exit)).setText("OK");
        dialog.findViewById(R.id.btn_yes_exit_LL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        show(dialog);
    }

    /**
     * Asks to confirm the log out; yes calls HomeActivity.logOut().
     */
    public void displayCommonDialogWithCancel(String msg, final Activity activity) {
        final Dialog dialog = createDialog(msg);
        // Set visible because the same layout is shared with the one-button dialog.
        LinearLayout noShow = dialog.findViewById(R.id.btn_no_exit_LL);
        noShow.setVisibility(View.VISIBLE);
        ((TextView) dialog.findViewById(R.id.btn_yes_exit)).setText(ctx.getResources().getString(R.string.yes));
        ((TextView) dialog.findViewById(R.id.btn_no_exit)).setText(ctx.getResources().getString(R.string.no));
        dialog.findViewById(R.id.btn_yes_exit_LL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity passed in must be a HomeActivity, or the cast on the next line
                // throws on yes.
                dialog.dismiss();
                ((HomeActivity) activity).logOut();
            }
        });
        // Set on the container, like yes; no only closes the dialog and keeps the user logged in.
        noShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        show(dialog);
    }

    /**
     * Shown at once; the caller keeps the returned dialog and must dismiss it, since nothing here
     * does.
     */
    public static ProgressDialog showLoading(Context ctx) {
        ProgressDialog progressDialog = new ProgressDialog(ctx);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        return progressDialog;
    }

    private Dialog createDialog(String msg) {
        // The translucent, title-less theme lets the layout draw its own header and background
        // over the screen.
        final Dialog dialog = new Dialog(ctx, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.custom_dialog_withheader);
        ((TextView) dialog.findViewById(R.id.text_exit)).setText(msg);
        // The cross closes a dialog of either kind; in the log-out confirmation it acts like no.
        ImageView dialogCross = dialog.findViewById(R.id.dialog_header_cross);
        dialogCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    // Showing a dialog for an activity that is finishing can throw, so show is skipped in that case.
    private void show(Dialog dialog) {
        if (ctx instanceof Activity && ((Activity) ctx).isFinishing()) {
            return;
        }
        dialog.show();
    }
}
