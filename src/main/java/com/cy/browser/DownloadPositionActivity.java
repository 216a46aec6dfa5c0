/*
 * Lets the user choose phone storage or the SD card as the download location. selectType updates
 * the checkmarks and selectedType, where types 2 and 3 pick a location and 4 and 5 select the
 * phone while hiding or showing the SD row. The starting state comes from the intent extras, and a
 * media broadcast receiver keeps the SD row in step with mounts and removals, falling back to the
 * phone when the card goes away. Clicks save the choice in ConfigPrefs and update
 * DeviceInfo.downloadPath, and leaving returns selectedType.
 */
package com.cy.browser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.ConfigPrefs;
import com.cy.browser.utils.DeviceInfo;

import java.io.File;

public class DownloadPositionActivity extends RootActivity implements View.OnClickListener{
	private RelativeLayout phoneLay,sdcardLay;
	private ImageView phoneCheck,sdcardCheck;
	private TextView sdcardText,phoneText;
	/**
	 * Registered in onCreate and unregistered in onDestroy, so the two calls always pair.
	 */
	private BroadcastReceiver mediaReceiver;
	
	// type : 2表示手机，3表示sdcard,4不可用，5可用
	
	// 记录最终选择的文件存储类型
	private int selectedType = 0;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_download_position;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		// The intent sets the initial state before the receiver can change it.
		readIntentType();
		registerMediaReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mediaReceiver);
	}
	
	private void initViews(){
		initTitleBar();
		phoneLay = findViewById(R.id.phoneLay);
		sdcardLay = findViewById(R.id.sdcardLay);
		phoneLay.setOnClickListener(this);
		sdcardLay.setOnClickListener(this);
		phoneCheck = findViewById(R.id.phoneCheck);
		sdcardCheck = findViewById(R.id.sdcardCheck);
		sdcardText = findViewById(R.id.sdcardText);
		phoneText = findViewById(R.id.phoneText);
	}
	
	private void initTitleBar(){
		TextView titleText = findViewById(R.id.title_title_tv);
		titleText.setText(getResources().getString(R.string.download_pos_title));
		RelativeLayout backLay = findViewById(R.id.backLay);
		backLay.setVisibility(View.VISIBLE);
		backLay.setOnClickListener(this);
	}
	
	// 监听sdcard 状态
	private void registerMediaReceiver(){
		mediaReceiver = new BroadcastReceiver() {
			
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				if(Intent.ACTION_MEDIA_MOUNTED.equals(action)||
						Intent.ACTION_MEDIA_SCANNER_STARTED.equals(action)||
						Intent.ACTION_MEDIA_SCANNER_FINISHED.equals(action)){
					// The card is available, so the SD row is shown and an SD card selection is kept.
					int previousType = selectedType;
					selectType(5);
					if(previousType == 3){
						selectType(3);
					}
				}else if(Intent.ACTION_MEDIA_REMOVED.equals(action)||
						Intent.ACTION_MEDIA_UNMOUNTED.equals(action)||
						Intent.ACTION_MEDIA_BAD_REMOVAL.equals(action)){
					// When the card is removed, the phone is forced in prefs and downloadPath as well
					// as on screen, so downloads stop pointing at the missing card.
					selectType(4);
					ConfigPrefs.setDownloadPosition(DownloadPositionActivity.this, 2);
                    DeviceInfo.downloadPath = DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator;
				}	
			}
		};
		
		IntentFilter mediaFilter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
		mediaFilter.addAction(Intent.ACTION_MEDIA_SCANNER_STARTED);
		mediaFilter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
		mediaFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
		mediaFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
		mediaFilter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
		mediaFilter.addDataScheme("file");// 必须要有此行，否则无法收到广播
		registerReceiver(mediaReceiver, mediaFilter);
		
	}
	
	private void readIntentType(){
		Intent intent = getIntent();
		if(null!=intent){
			// A missing "haveSdcard" extra counts as true, and a missing "type" gives 0, which no
			// case handles.
			boolean haveSdcard = intent.getBooleanExtra("haveSdcard", true);
			int type = intent.getIntExtra("type", 0);
			if(!haveSdcard){
				selectType(4);
			}else{
				selectType(5);
				// Shows the SD row with the phone selected first, then applies the caller's type;
				// for example, type 3 ends with the SD card checked, while type 0 leaves the phone
				// selected.
				selectType(type);
			}
		}
	}
	
	private void selectType(int type){
		switch(type){
		case 2:
			phoneCheck.setVisibility(View.VISIBLE);
			sdcardCheck.setVisibility(View.GONE);
			sdcardText.setTextColor(getResources().getColor(R.color.download_item_selected));
			if(BrowserApplication.nightMode){
				phoneText.setTextColor(getResources().getColor(R.color.tv_night));
			}else{
				phoneText.setTextColor(getResources().getColor(R.color.tv_common_text_color_666666));
			}
			
			selectedType = 2;
			break;
		case 3:
			phoneCheck.setVisibility(View.GONE);
			sdcardCheck.setVisibility(View.VISIBLE);
			phoneText.setTextColor(getResources().getColor(R.color.download_item_selected));
			if(BrowserApplication.nightMode){
				sdcardText.setTextColor(getResources().getColor(R.color.tv_night));
			}else{
				sdcardText.setTextColor(getResources().getColor(R.color.tv_common_text_color_666666));
			}
			selectedType = 3;
			break;
		case 4:
			// Types 4 and 5 both reuse case 2, so selectedType ends as 2 and only the SD row's
			// visibility differs.
			selectType(2);
			sdcardLay.setVisibility(View.GONE);
			break;
		case 5:
			selectType(2);
			sdcardLay.setVisibility(View.VISIBLE);
			break;		
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.phoneLay:
			selectType(2);
			ConfigPrefs.setDownloadPosition(this, 2);
			BrowserUtils.showToastForDuration(this, "设置成功！", 4000);
            // The phone location's temp dir is sdcardRoot plus channel.
            DeviceInfo.downloadPath = DeviceInfo.sdcardRoot + DeviceInfo.folderName + File.separator;
			break;
		case R.id.backLay:
			Intent intent = new Intent();
			// Returns the same result as onBackPressed, so both exits report the last selection.
			intent.putExtra("type", selectedType);
			setResult(RESULT_OK, intent);
			finish();
			break;
		case R.id.sdcardLay:
			selectType(3);
			// Unlike the phone case, the toast is shown before the preference is written.
			BrowserUtils.showToastForDuration(this, "设置成功！", 4000);
			ConfigPrefs.setDownloadPosition(this, 3);
            // The SD location's temp dir is built from BrowserApplication.externalSdRoot and
            // downloadDir.
            DeviceInfo.downloadPath = BrowserApplication.externalSdRoot + DeviceInfo.downloadDir;
			break;
		}
		
	}
	
	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putExtra("type", selectedType);
		setResult(RESULT_OK, intent);
		finish();	
	}

	
}
