/*
 * Turns the stored top labels into an editable drag grid and saves the edited order when the
 * screen closes. loadData runs in onCreate before the DragAdapter is built, so the adapter starts
 * with the filled items list. The back button and the back key both call adapter.UpdataDatebase
 * before finishing. onDestroy then has the adapter unregister its receivers. adapter is created in
 * onCreate, and every later handler depends on that.
 */
package com.cy.browser;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cy.browser.adapter.DragAdapter;
import com.cy.browser.database.BrowserDao;
import com.cy.browser.database.DatabaseManager;
import com.cy.browser.entity.PageRecord;
import com.cy.browser.entity.TaskEntity;
import com.cy.browser.view.myGridview.DragGridView;

import java.util.ArrayList;
import java.util.List;

public class EditActivity extends RootActivity {
	
	private DragAdapter adapter;
	private TextView titleView3;
	/**
	 * Filled once by loadData and then handed to the DragAdapter, which works on the same list
	 * object.
	 */
	private List<PageRecord> items = new ArrayList<PageRecord>();
	
	
	/**
	 * Stays empty when DatabaseManager has no open database, which gives an empty grid.
	 */
	private void loadData() {
		SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
		if(db != null){
			BrowserDao dao = new BrowserDao(db,BrowserApplication.getInstance());
			ArrayList<TaskEntity> mTasks = dao.getTopLabels();
			for(int i=0;i<mTasks.size();i++){
				PageRecord pagerecord = new PageRecord();
				// Fields are moved across names: the entity's folder goes to url, summary to
				// title, title to folder and tag to summary. Any code that reads these records
				// back has to use the same mapping.
				pagerecord.setTag(mTasks.get(i).getIconUrl());
				if(mTasks.get(i).getFolder() != null){
					pagerecord.setUrl(mTasks.get(i).getFolder());	
				}
				if(mTasks.get(i).getSummary() != null){
					pagerecord.setTitle(mTasks.get(i).getSummary());		
				}
				// Progress is kept as text in the author field. For example, a progress of 3 is
				// stored as "3".
				pagerecord.setAuthor(String.valueOf(mTasks.get(i).getProgress()));
				pagerecord.setFolder(mTasks.get(i).getTitle());
				pagerecord.setSummary(mTasks.get(i).getTag());
				items.add(pagerecord);
			}
		}
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_select_list;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		loadData();
		
		titleView3 = findViewById(R.id.activity_select_title);
		ImageView backImg = findViewById(R.id.backBtn);
		backImg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Writes the adapter's current order to the database before the activity finishes.
				// The back button returns RESULT_OK, while the back key returns 200.
				adapter.UpdataDatebase();
				setResult(Activity.RESULT_OK);
				finish();
				overridePendingTransition(0,0);
			}
		});
		
		DragGridView mDragGridView = findViewById(R.id.userGridView);
		// A colour value of 0 is fully transparent, so the grid's default selection highlight is
		// hidden.
		mDragGridView.setSelector(new ColorDrawable(0));
		mDragGridView.setRelativeLayout((RelativeLayout) findViewById(R.id.rootLayout));
		mDragGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Returning true marks every long press as handled at this listener.
				return true;
			}
			
		});
		adapter = new DragAdapter(this,items,mDragGridView);
		mDragGridView.setAdapter(adapter);
		
	}
	
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		adapter.unregisterReceivers();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key saves and finishes here and returns true, so super never sees the key.
			adapter.UpdataDatebase();
			setResult(200);
			finish();
			overridePendingTransition(0,0);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
        super.onResume();
    }
	
}
