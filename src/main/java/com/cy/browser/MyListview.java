/*
 * ListView that measures to the full height of all its rows instead of scrolling itself, so it can
 * sit inside another scrolling container.
 */
package com.cy.browser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class MyListview extends ListView
{

	public MyListview(Context context)
	{
		super(context);
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec's 30-bit size field can hold,
		// so AT_MOST with it lets every row be measured.
		int expendSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expendSpec);
	}

	public MyListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	public MyListview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
