/*
 * Lists four categories of personal information under the title "个人信息清单". A tap on a category row
 * opens PersonInfoDetailActivity with that category's title. The detail page uses the title both
 * as its heading and as the key for looking up its records. All taps go through onClick, which
 * dispatches on the view id.
 */
package com.tormetra.publiccode.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormetra.publiccode.R;

/*
 * 个人信息页
 * */
public class PersonInfoActivity extends Activity implements View.OnClickListener {
    private RelativeLayout backLayout, pinfo1Layout, pinfo2Layout, pinfo3Layout, pinfo4Layout;
    private TextView titleView;

    private void initViews() {
        backLayout = findViewById(R.id.backLay);
        pinfo1Layout = findViewById(R.id.pinfo1);
        pinfo2Layout = findViewById(R.id.pinfo2);
        pinfo3Layout = findViewById(R.id.pinfo3);
        pinfo4Layout = findViewById(R.id.pinfo4);

        titleView = findViewById(R.id.title_title_tv);
        titleView.setText("个人信息清单");

        backLayout.setOnClickListener(this);
        pinfo1Layout.setOnClickListener(this);
        pinfo2Layout.setOnClickListener(this);
        pinfo3Layout.setOnClickListener(this);
        pinfo4Layout.setOnClickListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personinfo);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Each category string passed on below must match what
        // PersonalInfoEntity.getPersonalMessageByTitle expects, because the detail page passes it
        // there unchanged.
        int id = view.getId();
        if (id == R.id.backLay) {
            finish();
        } else if (id == R.id.pinfo1) {
            PersonInfoDetailActivity.start(PersonInfoActivity.this, "用户网络身份标识信息");
        } else if (id == R.id.pinfo2) {
            PersonInfoDetailActivity.start(PersonInfoActivity.this, "用户使用过程信息");
        } else if (id == R.id.pinfo3) {
            PersonInfoDetailActivity.start(PersonInfoActivity.this, "用户设备信息");
        } else if (id == R.id.pinfo4) {
            PersonInfoDetailActivity.start(PersonInfoActivity.this, "设备连接信息");
        }
    }
}
