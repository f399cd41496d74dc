/*
 * Copies the values held in Global's static fields into the account layout's text views once, in
 * onCreate, so changes made to those fields later appear only when the activity is created again.
 */
package com.DalbeLia;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Account details screen: shows the device MAC, serial number, model and
 * the code with its expiry date.
 */
public class AccountActivity extends AppCompatActivity
{
    public ImageView backgroundImage;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);

        backgroundImage = findViewById(R.id.background);
        // Glide first tries Global.bg_settings and loads Global.background instead if that request
        // fails.
        Glide.with(this).load(Global.bg_settings).error(Global.background).into(backgroundImage);

        TextView codeVal = findViewById(R.id.code_val);
        codeVal.setText(Global.code);

        TextView expireVal = findViewById(R.id.expire_val);
        expireVal.setText(Global.expire);

        TextView macVal = findViewById(R.id.mac_val);
        macVal.setText(Global.mac);

        TextView serialVal = findViewById(R.id.serial_val);
        serialVal.setText(Global.sn);

        TextView modelVal = findViewById(R.id.model_val);
        modelVal.setText(Global.model);
    }
}
