/*
 * Runs a multi-step cancellation flow in which each step is a new instance of this same Activity.
 * The instances share static state in CancellationSession: the step index picks the title and
 * button label, and the activities list lets "continue" close every step at once. Step 2 is the
 * last step, where the button calls the static callback. onCreate registers the instance, and
 * onDestroy unregisters it and, when finishing, steps the index back.
 */
package com.tormetra.publiccode.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tormetra.publiccode.R;
import com.tormetra.publiccode.interfaces.ContextCallback;
import com.tormetra.publiccode.util.CancellationSession;

/**
 * @Description 注销流程页面
 */

public class CancellationActivity extends Activity implements View.OnClickListener
{
    private TextView continueView,nextView;
    /**
     * Static, so it outlives each step screen. If it is left null, the final button does nothing.
     */
    private static ContextCallback callback;
    private void initViews()
    {
        continueView = findViewById(R.id.activity_cancellation_continue);
        nextView = findViewById(R.id.activity_cancellation_next);
        // Steps count from 0, so step 2 is the third screen.
        if (CancellationSession.currentStep == 2)
        {
            nextView.setText("确认注销");
        }
        else
        {
            nextView.setText("下一步");
        }

        findViewById(R.id.money_back_iv).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
        continueView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                //继续使用，销毁前面所有的步骤页面
                for (int i=0;i<CancellationSession.activities.size();i++)
                {
                    // finish only schedules destruction, so the list does not shrink during this
                    // loop. Each later onDestroy removes its own entry.
                    CancellationSession.activities.get(i).finish();
                }
                // The later onDestroy calls keep the index at 0. For example, with three steps
                // open, each decrement is clamped by Math.max.
                CancellationSession.currentStep = 0;

            }
        });
        nextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (CancellationSession.currentStep == 2)
                {
                    //第三步了，这里实现真正的确认注销操作
                    if (callback!=null)
                    {
                        callback.accept(CancellationActivity.this);
                    }
                }
                else
                {
                    //下一步，记得标记当前的步骤
                    CancellationSession.currentStep = CancellationSession.currentStep+1;
                    startActivity(new Intent(CancellationActivity.this,CancellationActivity.class));
                }

            }
        });
        ((TextView)findViewById(R.id.activity_cancellation_tv)).setText(CancellationSession.stepTitles[CancellationSession.currentStep]);

    }

    public static void setCallback(ContextCallback callback)
    {
        CancellationActivity.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation);
        initViews();
        CancellationSession.activities.add(this);
    }

    @Override
    protected void onDestroy()
    {
        //标记当前的步骤（旋转等重建时不退回上一步）
        if (isFinishing())
        {
            // Backing out of step 2 sets the index to 1, which matches the screen underneath
            // again.
            CancellationSession.currentStep = Math.max(0, CancellationSession.currentStep-1);
        }
        CancellationSession.activities.remove(this);
        super.onDestroy();
    }
    @Override
    public void onClick(View view)
    {

    }
}
