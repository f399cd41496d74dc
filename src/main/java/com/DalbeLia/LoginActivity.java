/*
 * Runs the login screen. On start it opens the favorites database and the user_info preferences
 * and restores a saved activation code. If that code is non-empty it calls prepareLogin and starts
 * ContentLoadTask when that succeeds. prepareLogin checks connectivity, validates or clears
 * Global.code, and fills Global.mac and Global.sn from getMacAddress and getSerialNumber. Each
 * helper tries several sources in turn and returns a string even when all of them fail.
 */
package com.DalbeLia;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import unnamed.ContentLoadTask;
import unnamed.FavoritesDatabase;
import unnamed.LoginClickListener;

public class LoginActivity extends AppCompatActivity {

	public EditText codeInput;
	public Button loginButton;
	public Button restoreButton;
	public ProgressBar progressBar;
	public TextView messageText;

	/**
	 * Tries sources in order and returns the first usable 17-character address. Below API 23 it
	 * reads the wlan0 sysfs file, then asks WifiManager. On every release it then scans the
	 * network interfaces for wlan0. The later checks reject 02:00:00:00:00:00, which is also the
	 * final result when nothing better is found.
	 */
	public final String getMacAddress() {
		String macAddress = null;

		if (Build.VERSION.SDK_INT < 23) {
			try {
				Reader reader = new FileReader("/sys/class/net/wlan0/address");
				StringBuilder builder = new StringBuilder();
				// Reads in 4096-char chunks until read returns -1, so a longer file is still read
				// whole.
				char[] buffer = new char[4096];
				int readSize = reader.read(buffer);
				while (readSize >= 0) {
					builder.append(buffer, 0, readSize);
					readSize = reader.read(buffer);
				}
				reader.close();
				macAddress = builder.toString();
			} catch (Exception exception) {

			}
			// Seventeen characters is the colon-separated form: six two-digit hex groups plus five
			// colons.
			if (macAddress != null && macAddress.length() == 17) {
				return macAddress.toUpperCase();
			}
			if (macAddress == null || macAddress.length() != 17 || macAddress.equalsIgnoreCase("02:00:00:00:00:00")) {
				try {
					macAddress = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
			if (macAddress != null && macAddress.length() == 17 && !macAddress.equalsIgnoreCase("02:00:00:00:00:00")) {
				return macAddress;
			}
		}
		try {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface networkInterface : interfaces) {
				if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
					byte[] macBytes = networkInterface.getHardwareAddress();
					if (macBytes != null) {
						// Formats the first six bytes as uppercase hex pairs; a null hardware
						// address leaves macAddress unchanged.
						macAddress = String.format("%02X:%02X:%02X:%02X:%02X:%02X", macBytes[0], macBytes[1], macBytes[2], macBytes[3], macBytes[4], macBytes[5]);
					}
				}
			}
		} catch (Exception ignored) {
		}
		if (macAddress != null && macAddress.length() == 17 && !macAddress.equalsIgnoreCase("02:00:00:00:00:00")) {
			return macAddress;
		} else {
			return "02:00:00:00:00:00";
		}
	}

	/**
	 * From API 29 the ANDROID_ID setting is returned. Older releases try Build.SERIAL and then
	 * four SystemProperties keys in turn, stopping at a value that is not null, empty or unknown.
	 */
	public final String getSerialNumber() {
		String serialNumber;

		if (Build.VERSION.SDK_INT >= 29) {
			serialNumber = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		} else {
			serialNumber = Build.SERIAL;
			if (serialNumber == null || serialNumber.equals("") || serialNumber.equals("unknown")) {
				try {
					// SystemProperties is reached by reflection; get is static, so invoke ignores
					// the Class object passed as its receiver.
					Class clazz = Class.forName("android.os.SystemProperties");
					Method get = clazz.getMethod("get", String.class);
					serialNumber = (String) get.invoke(clazz, "gsm.sn1");
					if (serialNumber == null || serialNumber.equals("") || serialNumber.equals("unknown")) {
						serialNumber = (String) get.invoke(clazz, "ril.serialnumber");
					}
					if (serialNumber == null || serialNumber.equals("") || serialNumber.equals("unknown")) {
						serialNumber = (String) get.invoke(clazz, "ro.serialno");
					}
					if (serialNumber == null || serialNumber.equals("") || serialNumber.equals("unknown")) {
						serialNumber = (String) get.invoke(clazz, "sys.serialnumber");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		// Null, empty and unknown all become the empty string, so callers need only an emptiness
		// check.
		if (serialNumber == null || serialNumber.equals("") || serialNumber.equals("unknown")) {
			serialNumber = "";
		}

		return  serialNumber;
	}

	/**
	 * Returns false and hides the spinner with a message when no network is connected, or when
	 * activeCode is true and Global.code has fewer than 4 characters. With activeCode true, mac
	 * and serial are filled only if still empty; with false they are re-read and the code is
	 * cleared. On success it shows the spinner and a wait message.
	 */
	public final boolean prepareLogin(boolean activeCode)
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, hence the check before
		// isConnected.
		boolean hasConnection = connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
		if (!hasConnection) {
			progressBar.setVisibility(View.INVISIBLE);
			messageText.setText(R.string.check_internet_connection);
			return false;
		}

		if (activeCode) {
			if (Global.code.length() < 4) {
				progressBar.setVisibility(View.INVISIBLE);
				messageText.setText(R.string.invalid_code);
				return false;
			} else {
				if (Global.mac.length() == 0) {
					Global.mac = getMacAddress();
				}

				if (Global.sn.length() == 0) {
					Global.sn = getSerialNumber();
				}
			}
		} else {
			Global.mac = getMacAddress();
			Global.sn = getSerialNumber();
			Global.code = "";
		}
		progressBar.setVisibility(View.VISIBLE);
		messageText.setText(R.string.would_you_wait);
		return true;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		// login button
		loginButton = findViewById(R.id.login_ok);

		// restore button
		restoreButton = findViewById(R.id.login_restore);

		// progress bar
		progressBar = findViewById(R.id.login_progress);

		// message text
		messageText = findViewById(R.id.login_message);

		// code input
		codeInput = findViewById(R.id.login_code);

		// logo image
		ImageView logoImage = findViewById(R.id.app_logo);

		messageText.setText("");

		// attach click listener
		loginButton.setOnClickListener(new LoginClickListener(this, 0));
		restoreButton.setOnClickListener(new LoginClickListener(this, 1));

		// init database
		Global.db = new FavoritesDatabase(this);

		// initialize shared preferences
		Global.spGlobal = getSharedPreferences("user_info", Context.MODE_PRIVATE);
		Global.edGlobal = Global.spGlobal.edit();

		// The saved code becomes Global.code before prepareLogin(true), which validates that field
		// rather than the text box.
		String activeCode = Global.spGlobal.getString("active_code", "");
		Global.code = activeCode;

		// A model of unknown is replaced by Build.PRODUCT.
		String model = Build.MODEL;
		if (model.equalsIgnoreCase("unknown")) {
			model = Build.PRODUCT;
		}
		Global.model = model;

		// Only a non-empty saved code triggers automatic login; otherwise the screen waits for a
		// button press.
		if (activeCode.length() != 0) {
			codeInput.setText(activeCode);
			if (prepareLogin(true)) {
				ContentLoadTask task = new ContentLoadTask(this, 1);
				task.execute();
			}
		}
		codeInput.requestFocus();
	}
}
