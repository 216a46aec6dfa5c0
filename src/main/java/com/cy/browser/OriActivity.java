/*
 * Settings screen for screen rotation with three choices: follow the sensor, fixed landscape or
 * fixed portrait. A tap stores the choice code 1, 2 or 3 in ConfigPrefs and then applies it.
 * Applying means requesting that orientation for this activity and marking the chosen row with its
 * check icon and the highlight color. The other two rows get the normal text color for day or
 * night mode. onCreate and onResume both reapply the stored code, so the screen matches the saved
 * setting whenever it becomes visible.
 */
package com.cy.browser;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cy.browser.utils.ConfigPrefs;

import org.adblockplus.libadblockplus.R;

public class OriActivity extends RootActivity implements View.OnClickListener {
	private RelativeLayout backLayout;
	private RelativeLayout sensorLayout;
	private RelativeLayout landscapeLayout;
	private RelativeLayout portraitLayout;
	private TextView titleText;
	private TextView sensorText;
	private TextView landscapeText;
	private TextView portraitText;

	private ImageView sensorCheck;
	private ImageView landscapeCheck;
	private ImageView portraitCheck;

	/**
	 * Binds the title bar and the three option rows; the text and check views must be bound before
	 * applyOrientation touches them.
	 */
	private void initViews() {

		backLayout = findViewById(R.id.backLay);
		sensorLayout = findViewById(R.id.sensor_setting);
		landscapeLayout = findViewById(R.id.landscape_setting);
		portraitLayout = findViewById(R.id.portrait_setting);

		titleText = findViewById(R.id.title_title_tv);
		titleText.setText("屏幕旋转");
		backLayout.setOnClickListener(this);
		sensorLayout.setOnClickListener(this);
		landscapeLayout.setOnClickListener(this);
		portraitLayout.setOnClickListener(this);

		sensorText = findViewById(R.id.config_sennor);
		landscapeText = findViewById(R.id.config_landscape);
		portraitText = findViewById(R.id.config_portrait);

		sensorCheck = findViewById(R.id.sensor_slect);
		landscapeCheck = findViewById(R.id.landscape_slect);
		portraitCheck = findViewById(R.id.portrait_slect);
	}

	@SuppressLint("SourceLockedOrientationActivity")
	private void applyOrientation(int orientationCode) {
		switch (orientationCode) {
			case 1:
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
				sensorText.setTextColor(getResources().getColor(R.color.main_sel));
				sensorCheck.setVisibility(View.VISIBLE);
				landscapeCheck.setVisibility(View.INVISIBLE);
				portraitCheck.setVisibility(View.INVISIBLE);
				if (BrowserApplication.nightMode) {
					landscapeText.setTextColor(getResources().getColor(R.color.tv_night));
					portraitText.setTextColor(getResources().getColor(R.color.tv_night));
				} else {
					landscapeText.setTextColor(getResources().getColor(R.color.config_text_color));
					portraitText.setTextColor(getResources().getColor(R.color.config_text_color));
				}
				break;
			case 2:
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				sensorCheck.setVisibility(View.INVISIBLE);
				landscapeText.setTextColor(getResources().getColor(R.color.main_sel));
				landscapeCheck.setVisibility(View.VISIBLE);
				portraitCheck.setVisibility(View.INVISIBLE);
				if (BrowserApplication.nightMode) {
					sensorText.setTextColor(getResources().getColor(R.color.tv_night));
					portraitText.setTextColor(getResources().getColor(R.color.tv_night));
				} else {
					sensorText.setTextColor(getResources().getColor(R.color.config_text_color));
					portraitText.setTextColor(getResources().getColor(R.color.config_text_color));
				}
				break;
			case 3:
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				portraitText.setTextColor(getResources().getColor(R.color.main_sel));
				sensorCheck.setVisibility(View.INVISIBLE);
				landscapeCheck.setVisibility(View.INVISIBLE);
				portraitCheck.setVisibility(View.VISIBLE);
				if (BrowserApplication.nightMode) {
					sensorText.setTextColor(getResources().getColor(R.color.tv_night));
					landscapeText.setTextColor(getResources().getColor(R.color.tv_night));
				} else {
					sensorText.setTextColor(getResources().getColor(R.color.config_text_color));
					landscapeText.setTextColor(getResources().getColor(R.color.config_text_color));
				}

				break;
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.backLay:
				finish();
				break;
			case R.id.sensor_setting:

				// The setting is saved before applying so the stored code and the on-screen state
				// agree; the same order holds for the other two choices.
				ConfigPrefs.setOriStatus(this, 1);
				applyOrientation(1);
				break;
			case R.id.landscape_setting:
				ConfigPrefs.setOriStatus(this, 2);
				applyOrientation(2);
				break;
			case R.id.portrait_setting:
				ConfigPrefs.setOriStatus(this, 3);
				applyOrientation(3);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initViews();
		applyOrientation(ConfigPrefs.getOriStatus(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reapplied on every resume so the checks and colors match the stored choice, even if it
		// was changed elsewhere.
		applyOrientation(ConfigPrefs.getOriStatus(this));
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_oritation;
	}
}
