/*
 * Shows a dialog-style activity with an icon at the left of its title. Its one button closes the
 * dialog, opens the system live wallpaper chooser and shows a short toast in the centre of the
 * screen naming this wallpaper. If no activity handles the chooser intent, the exception is
 * ignored and no toast appears.
 */
package com.evmevia.crystal.free.dialog;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.evmevia.crystal.free.R;

public class SelectDialog extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView, and the icon drawable is
		// set only after the content is in place.
		requestWindowFeature(Window.FEATURE_LEFT_ICON);
		
		setContentView(R.layout.select_dialog);
		getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.wallpaper_thumbnail);
		findViewById(R.id.select_dialog_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SelectDialog.this.finish();
				try{
					Intent selectWallpaper = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
					startActivity(selectWallpaper);
					String toastTitle = getResources().getString(R.string.select_dialog_toast_title);
					String wallpaperTitle = getResources().getString(R.string.wallpaper_name);
					// The toast string resource is a format pattern, and the wallpaper name fills
					// its placeholder.
					toastTitle = String.format(toastTitle, wallpaperTitle);
					Toast toast = Toast.makeText(getApplicationContext(), toastTitle, Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} catch (ActivityNotFoundException e) {}
			}
		});
	}
}
