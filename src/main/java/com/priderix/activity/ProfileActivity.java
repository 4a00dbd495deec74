/*
 * Shows the signed-in user's profile using only values read from the prefs, so the text fields
 * need no request and any key never saved shows as empty. The photo and signature are then loaded
 * in the background through BaseActivity's picture loader, each as a square image.
 */
package com.priderix.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.priderix.R;

/**
 * Shows the user's details as LoginActivity saved them in the prefs.
 */
public class ProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // The header adds a back arrow that closes this screen.
        setHeader("MY PROFILE");
        ((TextView) findViewById(R.id.tv_name)).setText(getFromPrefs("name"));
        ((TextView) findViewById(R.id.tv_user_id)).setText(getFromPrefs("user_id"));
        ((TextView) findViewById(R.id.tv_email)).setText(getFromPrefs("email"));
        ((TextView) findViewById(R.id.tv_mobile_no)).setText(getFromPrefs("mobile_no"));
        ((TextView) findViewById(R.id.tv_address)).setText(getFromPrefs("address"));
        ((TextView) findViewById(R.id.tv_gender)).setText(getFromPrefs("gender"));
        ((TextView) findViewById(R.id.tv_care_of)).setText(getFromPrefs("care_of"));
        ((TextView) findViewById(R.id.tv_branch_name)).setText(getFromPrefs("branch_name"));
        ((TextView) findViewById(R.id.tv_agent_id)).setText(getFromPrefs("agent_id"));
        // The stored picture paths are appended to the site host, as HomeActivity does.
        int size = (int) getResources().getDimension(R.dimen.nav_profile_image);
        // Both pictures use the nav_profile_image dimension in pixels, truncated to int; an
        // unsaved path leaves just the host, and a failed load keeps the layout's own image.
        setProfileImageInLayout(this, size, size, "https://society-portal.example" + getFromPrefs("profile_image"), (ImageView) findViewById(R.id.iv_profile));
        setProfileImageInLayout(this, size, size, "https://society-portal.example" + getFromPrefs("sign_image"), (ImageView) findViewById(R.id.iv_sign));
    }
}
