/*
 * Shows the records for one personal-information category over a chosen number of days. start()
 * passes the category title, which becomes both the heading and the lookup key. Tapping the day
 * filter opens a full-width dropdown with 7, 30 and 90 day choices. The dropdown sits over a
 * fading semi-transparent mask, and an arrow flips while it is open. Picking a choice closes the
 * popup, updates the label and days, and reloads the list through the adapter.
 */
package com.tormetra.publiccode.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.publiccode.R;
import com.tormetra.publiccode.adapter.PersonalListAdapter;
import com.tormetra.publiccode.bean.PersonalInfoEntity;

import java.util.List;

/**
 * @ClassName: PersonInfoDetailActivity
 * @Description: 个人信息清单详情页面
 */
public class PersonInfoDetailActivity extends Activity implements View.OnClickListener {
    private ImageView backButton, arrowIcon;
    private LinearLayoutCompat dayFilterLayout;
    private RecyclerView messageList;
    private TextView titleText, rangeText;
    private String pageFrom;
    /**
     * The first load in initViews uses this 7-day default before any choice is made.
     */
    private int days = 7;
    private View maskView; // 用于显示黑色半透明遮罩层的 View
    /**
     * Used only to read the day-range strings.
     */
    private ContextWrapper resourceContext;
    private PersonalListAdapter adapter;

    /**
     * Entry point that places the category title under the key initViews reads.
     */
    public static void start(Activity activity, String activityId) {
        Intent intent = new Intent(activity, PersonInfoDetailActivity.class);
        intent.putExtra("KEY_PAGE_FROM_ID", activityId);
        activity.startActivity(intent);
    }

    private void initViews() {
        // If the activity is started without start(), this is null, and null goes to both the
        // title and the lookup.
        pageFrom = getIntent().getStringExtra("KEY_PAGE_FROM_ID");
        //初始化标题
        titleText = findViewById(R.id.tv_title);
        titleText.setText(pageFrom);
        //资源赋值
        resourceContext = new ContextWrapper(this);
        backButton = findViewById(R.id.img_back);
        dayFilterLayout = findViewById(R.id.ll_show_detail_day);
        arrowIcon = findViewById(R.id.img_arrows);

        rangeText = findViewById(R.id.tv_calculate);

        messageList = findViewById(R.id.rv_message_list);
        messageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new PersonalListAdapter(this);
        messageList.setAdapter(adapter);
        // The adapter must be attached before this call, because reloadMessages writes into it.
        reloadMessages();
        backButton.setOnClickListener(this);
        dayFilterLayout.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info_detail);
        initViews();
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            finish();
        } else if (view == dayFilterLayout) {
            showPopup(view);
        }
    }

    private void showPopup(View anchorView) {
        // 创建遮罩层
        if (maskView == null) {
            maskView = new View(this);
            maskView.setBackgroundColor(Color.parseColor("#80000000"));
            ((ViewGroup) getWindow().getDecorView()).addView(maskView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
        }

        // 将遮罩移动到锚点视图下方
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // For example, an anchor whose top is at y=200 with a height of 48 puts the mask at y=248,
        // just below the filter row.
        int anchorBottomY = location[1] + anchorView.getHeight();
        maskView.setY(anchorBottomY);

        // A null parent means the popup's size comes only from the PopupWindow arguments.
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_menu, null);

        // 创建 PopupWindow
        PopupWindow popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,  // 宽度充满
                ViewGroup.LayoutParams.WRAP_CONTENT,  // 高度自适应
                true  // 可聚焦
        );
        // With a focusable popup, touching outside it or pressing back closes it, and that fires
        // the dismiss listener.
        popupWindow.setOutsideTouchable(true);

        // 显示 PopupWindow
        popupWindow.showAsDropDown(anchorView);

        // 箭头动画和遮罩显示
        arrowIcon.setRotation(180f);
        showMask();

        // 监听 PopupWindow 关闭事件，隐藏遮罩
        popupWindow.setOnDismissListener(() -> hideMask());

        // 给按钮添加点击事件
        ConstraintLayout sevenDayButton = popupView.findViewById(R.id.cl_chose_seven_day);
        ConstraintLayout thirtyDayButton = popupView.findViewById(R.id.cl_chose_thirty_day);
        ConstraintLayout ninetyDayButton = popupView.findViewById(R.id.cl_chose_ninety_day);

        // Each option handler dismisses the popup first, so the mask fades out while the list
        // reloads.
        sevenDayButton.setOnClickListener(view -> selectSevenDays(popupWindow, view));

        thirtyDayButton.setOnClickListener(view -> selectThirtyDays(popupWindow, view));

        ninetyDayButton.setOnClickListener(view -> selectNinetyDays(popupWindow, view));
    }

    // 显示遮罩层
    private void showMask() {
        if (maskView != null) {
            // The mask is made visible before the fade from 0 to full alpha, so the 300 ms fade-in
            // can be seen.
            maskView.setVisibility(View.VISIBLE);
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(maskView, "alpha", 0f, 1f);
            fadeIn.setDuration(300);
            fadeIn.start();
        }
    }

    // 隐藏遮罩层
    private void hideMask() {
        if (maskView != null) {
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(maskView, "alpha", 1f, 0f);
            fadeOut.setDuration(300);
            fadeOut.start();
            fadeOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Hiding the mask and resetting the arrow wait until the fade ends, so the
                    // fade-out stays visible.
                    maskView.setVisibility(View.GONE);
                    arrowIcon.setRotation(0f); // 恢复箭头方向
                }
            });
        }
    }

    private void selectNinetyDays(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
        rangeText.setText(resourceContext.getString(R.string.str_personal_ninety_day));
        // The label and days are updated together, so the shown range matches the query.
        days = 90;
        reloadMessages();
    }

    private void selectThirtyDays(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
        rangeText.setText(resourceContext.getString(R.string.str_personal_thirty_day));
        days = 30;
        reloadMessages();
    }

    private void selectSevenDays(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
        rangeText.setText(resourceContext.getString(R.string.str_personal_seven_day));
        days = 7;
        reloadMessages();
    }

    private void reloadMessages() {
        // The records are queried again by category and day count, and the new list replaces the
        // adapter's contents.
        List<PersonalInfoEntity.MessageBean> messageBeans = PersonalInfoEntity.getPersonalMessageByTitle(this, pageFrom, days);
        adapter.setMessages(messageBeans);
    }
}
