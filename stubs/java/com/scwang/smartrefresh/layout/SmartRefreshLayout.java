/*
 * Stand-in for SmartRefreshLayout 1.0 (not served): a layout around a list. A pull down while the
 * list is at its top refreshes, a pull up while it is at its end loads more; autoRefresh() posts a
 * refresh. The content follows the finger while it is pulled.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
	private OnRefreshListener shuaxin;
	private OnLoadmoreListener jiazai;
	private boolean shuaxinzhong;
	private boolean jiazaizhong;
	private float qidianY;
	private final int juli;

	public SmartRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		juli = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnRefreshListener(OnRefreshListener l) {
		shuaxin = l;
	}

	public void setOnLoadmoreListener(OnLoadmoreListener l) {
		jiazai = l;
	}

	public void autoRefresh() {
		post(new Runnable() {
			@Override
			public void run() {
				shuaxin();
			}
		});
	}

	public void finishRefresh() {
		shuaxinzhong = false;
	}

	public void finishLoadmore() {
		jiazaizhong = false;
	}

	private void shuaxin() {
		if (!shuaxinzhong && shuaxin != null) {
			shuaxinzhong = true;
			shuaxin.onRefresh(this);
		}
	}

	private void jiazai() {
		if (!jiazaizhong && !shuaxinzhong && jiazai != null) {
			jiazaizhong = true;
			jiazai.onLoadmore(this);
		}
	}

	private View neirong() {
		return getChildAt(0);
	}

	/** How far the finger went in a direction the list can no longer scroll, or 0. */
	private float la(MotionEvent e) {
		float dy = e.getY() - qidianY;
		if (dy > juli && !neirong().canScrollVertically(-1) || dy < -juli && !neirong().canScrollVertically(1)) {
			return dy;
		}
		return 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
			qidianY = e.getY();
		}
		return e.getActionMasked() == MotionEvent.ACTION_MOVE && la(e) != 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		float dy = la(e);
		if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
			neirong().setTranslationY(dy / 2);
		} else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
			neirong().setTranslationY(0);
			if (dy > 0) {
				shuaxin();
			} else if (dy < 0) {
				jiazai();
			}
		}
		return true;
	}
}
