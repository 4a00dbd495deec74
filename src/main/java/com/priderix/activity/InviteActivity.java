/*
 * Shows a referral message built from the app name and the user_id saved in prefs, and lets the
 * user share an invite through the system chooser. The done button builds a plain-text ACTION_SEND
 * intent holding the app name and a store page address. The referral code appears only in the
 * on-screen text, not in the shared message.
 */
package com.priderix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.priderix.R;

public class InviteActivity extends BaseActivity {
    private Button done;
    private TextView tv_refer_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        setHeader("Invite");
        initializer();
    }

    private void initializer() {
        String value= getFromPrefs("user_id");
        tv_refer_code= findViewById(R.id.tv_refer_code);
        done=findViewById(R.id.done);
        tv_refer_code.setText("Invite your friends to " + getString(R.string.app_name)
                + " . Send them your referral code "+value);

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while building or launching the chooser is printed and swallowed,
                // so the screen stays open.
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                            "My application name");
                    String shareMessage = "\nJoin me on " + getString(R.string.app_name) + " .\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=com.priderix"
                            + "\n\n";
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    // createChooser makes the system ask which app to share with every time.
                    startActivity(Intent.createChooser(sharingIntent,
                            "Join me on " + getString(R.string.app_name)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
