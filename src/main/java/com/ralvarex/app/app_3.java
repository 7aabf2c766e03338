/*
 * Loads a paged list from main.url + "app.php" with type=2 into a pull-to-refresh layout.
 * __layoutIsLoaded binds spq3 and the SmartRefreshLayout, starts one refresh and connects
 * pull-down to 刷新, which asks for page 1, and pull-up to 加载, which asks for page ye. Each method
 * passes a Thread to gj.xc, turns the response into zf.json, and for each element of its "list"
 * array posts a Runnable through gj.jmxc that feeds spq3.j one row's ids and values.
 */
package com.ralvarex.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class app_3 extends iActivity
{
	public v7lb lb;
	public v7lb.UserAdapter spq3;
	public SmartRefreshLayout refreshLayout;
	/**
	 * Page last asked for: set to 1 by 刷新, increased by 加载, and decreased again after an empty
	 * page.
	 */
	public int ye = 1;
	public final app_3 lei = this;
	public final app_3 类 = this;
	
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_3);
		_$_viewAutomaticSettingEvent();
    }

	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);

	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity self,View v){

		__layoutIsLoaded(self,v);
	}

	@Override
	public void __layoutIsLoaded(Activity mActivity, final View rootView)
	{
		// Built from the view with id v7lb1 for app_list rows; 刷新 and 加载 both depend on spq3 being
		// set here first.
		spq3 = st.v7lb(rootView,R.id.v7lb1).v7lbspq(app_list.class,R.layout.app_list);
		// rootView is null when reached from onCreate, as the no-argument overload passes null; a
		// view of another type at v1 makes the cast throw ClassCastException.
		refreshLayout = (SmartRefreshLayout)findViewById(mActivity,rootView,R.id.v1);
		refreshLayout.autoRefresh();

		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
						@Override
						public void onRefresh(RefreshLayout refreshlayout) {
							// Finishes any running load-more before the counter reset and the
							// clear in 刷新.
							refreshLayout.finishLoadmore();
							刷新(lb, refreshLayout, rootView);

						}
					});

		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
						@Override
						public void onLoadmore(RefreshLayout refreshlayout) {
							加载();
						}
					});
	}

	public void 刷新(v7lb lb, SmartRefreshLayout layout, View rootView) {

		// Set to 1 so that the next 加载 requests page 2; spq3.sc is called before the request, on
		// the calling thread.
		ye = 1;
		spq3.sc();

		gj.xc(new Thread() {

					@Override
					public void run() {
						final String response = wl.hq(main.url + "app.php", new String[]{"type=" + "2", "page=1"}, "utf-8");
						gj.jmxc(new Runnable() {
									@Override
									public void run() {
										zf.json json = zf.json(response);
										final JSONArray jsonArray = json.dxlb(json.json, "list");
										int len = json.cd(jsonArray);
										// Only a length of 0 or less takes this exit, which closes the
										// refresh and shows a toast.
										if (len <= 0) {
											refreshLayout.finishRefresh();
											gj.ts("暂无数据");
											return;
										}
										for (int p = 0; p < len; p++) {
											JSONObject jsonObject = json.dx(jsonArray, p);
											Object name = json.hq(jsonObject, "name");
											Object content = json.hq(jsonObject, "content");
											Object size = json.hq(jsonObject, "size");
											Object wes = json.hq(jsonObject, "wes");
											Object img = json.hq(jsonObject, "img");
											Object mem = json.hq(jsonObject, "mem");
											Object date = json.hq(jsonObject, "date");
											Object id = json.hq(jsonObject, "appid");
											Object time = json.hq(jsonObject, "time");
											final int[] ids = new int[]{R.id.标题, R.id.内容, R.id.大小浏览, R.id.图片, R.id.会员, R.id.时间, R.id.ID};
											// Entries match ids by index: name, time, the
											// size/download text, img, mem, date, appid. Size 8
											// and wes 15 give "8/15次下载" as the third entry.
											final Object[] text = new Object[]{name, time, size+"/"+wes+"次下载", img, mem, date, id};
											// One Runnable per element: 2 elements mean spq3.j,
											// spq3.sx and finishRefresh each run twice, in element
											// order.
											gj.jmxc(new Runnable() {
														@Override
														public void run() {
															spq3.j(ids, text);
															spq3.sx();
															refreshLayout.finishRefresh();
														}
													});
										}
									}
								});
					}
				});
	}

	public void 加载() {
		// ye advances before the request and steps back with "到底了", so the next pull asks for
		// the same page again.
		ye++;
		gj.xc(new Thread() {

					@Override
					public void run() {
						// ye is read inside the Thread after the raise above, so the first pull-up
						// following a refresh sends page=2.
						final String response = wl.hq(main.url + "app.php", new String[]{"type=" + "2", "page=" + ye}, "utf-8");
						gj.jmxc(new Runnable() {
									@Override
									public void run() {
										zf.json json = zf.json(response);
										final JSONArray jsonArray = json.dxlb(json.json, "list");
										int len = json.cd(jsonArray);
										if (len <= 0) {
											refreshLayout.finishLoadmore();
											// E.g. ye at 2 with an empty reply falls back to 1,
											// and the following pull-up requests page=2 again.
											ye--;
											gj.ts("到底了");
											return;
										}
										for (int p = 0; p < len; p++) {
											JSONObject jsonObject = json.dx(jsonArray, p);
											Object name = json.hq(jsonObject, "name");
											Object content = json.hq(jsonObject, "content");
											Object size = json.hq(jsonObject, "size");
											Object wes = json.hq(jsonObject, "wes");
											Object img = json.hq(jsonObject, "img");
											Object mem = json.hq(jsonObject, "mem");
											Object date = json.hq(jsonObject, "date");
											Object id = json.hq(jsonObject, "appid");
											Object time = json.hq(jsonObject, "time");
											final int[] ids = new int[]{R.id.标题, R.id.内容, R.id.大小浏览, R.id.图片, R.id.会员, R.id.时间, R.id.ID};
											final Object[] text = new Object[]{name, time, size+"/"+wes+"次下载", img, mem, date, id};
											gj.jmxc(new Runnable() {
														@Override
														public void run() {
															spq3.j(ids, text);
															spq3.sx();
															refreshLayout.finishLoadmore();
														}
													});
										}
									}
								});
					}
				});
	}

}
