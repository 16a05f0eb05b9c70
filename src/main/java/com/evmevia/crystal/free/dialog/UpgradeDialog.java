/*
 * Shows a dialog-style activity with a left title icon and two buttons. The negative button only
 * closes it. The positive button opens the URI in the wallpaper_link_from_app string with
 * ACTION_VIEW and then closes it.
 */
package com.evmevia.crystal.free.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.evmevia.crystal.free.R;

public class UpgradeDialog extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The feature is requested before setContentView, and the icon is set after it.
		requestWindowFeature(Window.FEATURE_LEFT_ICON);
		
		setContentView(R.layout.upgrade_dialog);
		getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.wallpaper_thumbnail);
		findViewById(R.id.upgrade_dialog_negative_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				UpgradeDialog.this.finish();
			}
		});
		findViewById(R.id.upgrade_dialog_positive_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try{
					String appLink = getResources().getString(R.string.wallpaper_link_from_app);
					Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appLink));
					startActivity(marketIntent);
				} catch (ActivityNotFoundException e) {
				}
				// This sits outside the try, so the dialog closes even when no activity can view
				// the link.
				UpgradeDialog.this.finish();
			}
		});
	}
}
