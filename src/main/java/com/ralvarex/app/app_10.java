/*
 * Shows a paged list of entries fetched from main.url + "app.php" with type=9, inside a
 * SmartRefreshLayout that offers pull-to-refresh and load-more. onCreate sets the layout and then,
 * through _$_viewAutomaticSettingEvent, reaches __layoutIsLoaded. __layoutIsLoaded builds the row
 * adapter spq7 from app_list, starts an automatic refresh, sends refresh gestures to 刷新 and sends
 * load-more gestures to 加载. 刷新 resets the shared page counter ye to 1 and clears spq7 before
 * asking for page 1, while 加载 advances ye and asks for that page. Both methods fetch on a new
 * thread, then read the reply's "list" array inside a Runnable handed to gj.jmxc and bind one row
 * per element.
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

public class app_10 extends iActivity {
	
	/**引用本身*/
	public final app_10 lei = this;
	public final app_10 类 = this;
	/**SmartRefreshLayout对象*/
	public SmartRefreshLayout refreshLayout;

	public v7lb lb;

	//需要作为适配器类使用的子布局文件
	public v7lb.UserAdapter spq7;
	//当前页面
	public int ye = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This call comes after setContentView so that the views of R.layout.app_10 exist when
		// __layoutIsLoaded looks them up by id.
		setContentView(R.layout.app_10);_$_viewAutomaticSettingEvent();
	}
	/**刷新第一页数据*/
	public void 刷新(v7lb listBinding,com.scwang.smartrefresh.layout.SmartRefreshLayout layout,android.view.View view) {
		//当前页面
		ye = 1;
		//清空数据
		spq7.sc();
		//子线程
		java.lang.Thread thread = new java.lang.Thread(){
			// This run is the thread's request step; json_string is final so the Runnable below
			// can read it.
			public void run(){
				//提交的网址
				java.lang.String uri = main.url + "app.php";
				//提交的数据
				java.lang.String[] ssz = new java.lang.String[]{"type=9","page=1"};
				//接收返回后的数据
				final java.lang.String json_string = wl.hq(uri,ssz,"utf-8");
				gj.jmxc(new java.lang.Runnable(){
					public void run(){
						//原始数据
						i.runlibrary.app.zf.json json = zf.json(json_string);
						//解析数据
						org.json.JSONArray ja = json.dxlb(json.json,"list");
						// A count of 0 or less takes the notice branch below; otherwise one row is
						// bound per array element.
						int count = json.cd(ja);
						//如果没有数据
						if(count <= 0){
							// When there are no rows, no row Runnable runs to end the refresh
							// indicator, so it is ended here.
							refreshLayout.finishRefresh();
							gj.ts("暂无数据");
						}else {
							//遍历数据
							for(int en_int = 0;en_int < count; en_int++){
								org.json.JSONObject jsonObject = json.dx(ja,en_int);
								java.lang.Object name = json.hq(jsonObject,"name");
								json.hq(jsonObject,"content");
								java.lang.Object size = json.hq(jsonObject,"size");
								java.lang.Object wes = json.hq(jsonObject,"wes");
								java.lang.Object img = json.hq(jsonObject,"img");
								java.lang.Object mem = json.hq(jsonObject,"mem");
								java.lang.Object date = json.hq(jsonObject,"date");
								java.lang.Object appid = json.hq(jsonObject,"appid");
								java.lang.Object time = json.hq(jsonObject,"time");
								//子布局上面找到的元素
								final int[] ids = new int[]{R.id.标题,R.id.内容,R.id.大小浏览,R.id.图片,R.id.会员,R.id.时间,R.id.ID};
								//显示在列表上面的数据
								final java.lang.Object[] vus = new java.lang.Object[]{name,time,size + "/" + wes + "次下载",img,mem,date,appid};
								// ids and vus pair up by position, so vus[i] goes to the view with
								// id ids[i]; for example, size 8 and wes 40 give the text 8/40次下载
								// for 大小浏览. Reordering one array without the other puts values in
								// the wrong views.
								gj.jmxc(new java.lang.Runnable(){
									public void run(){
										//把数据绑定到布局中
										spq7.j(ids,vus);
										//刷新显示
										spq7.sx();
										// finishRefresh runs once per row, after that row is
										// bound, so with 2 rows it is called twice.
										refreshLayout.finishRefresh();
									}
								});
							}
						}
					}
				});
			}
		};
		//启动子线程
		gj.xc(thread);
	}

	/**加载下一页数据*/
	public void 加载() {
		// ye is advanced before the thread reads it, so coming from page 1 the request asks for
		// page=2.
		ye = ye + 1;
		//子线程
		java.lang.Thread thread = new java.lang.Thread(){
			public void run(){
				//提交的网址
				java.lang.String uri = main.url + "app.php";
				//提交的数据
				java.lang.String[] ssz = new java.lang.String[]{"type=9","page=" + ye};
				//接收返回后的数据
				final java.lang.String json_string = wl.hq(uri,ssz,"utf-8");
				gj.jmxc(new java.lang.Runnable(){
					public void run(){
						//原始数据
						i.runlibrary.app.zf.json json = zf.json(json_string);
						//解析数据
						org.json.JSONArray ja = json.dxlb(json.json,"list");
						int count = json.cd(ja);
						//如果没有数据
						if(count <= 0){
							// A count of 0 or less stops the load-more indicator and shows 到底了.
							refreshLayout.finishLoadmore();
							// This undoes the advance so that the next load-more asks for the same
							// page again: ye goes from 2 to 3, the empty reply sets it back to 2,
							// and the next call asks for page=3 once more.
							ye = ye - 1;
							gj.ts("到底了");
						}else {
							//遍历数据
							for(int en_int = 0;en_int < count; en_int++){
								org.json.JSONObject jsonObject = json.dx(ja,en_int);
								java.lang.Object name = json.hq(jsonObject,"name");
								json.hq(jsonObject,"content");
								java.lang.Object size = json.hq(jsonObject,"size");
								java.lang.Object wes = json.hq(jsonObject,"wes");
								java.lang.Object img = json.hq(jsonObject,"img");
								java.lang.Object mem = json.hq(jsonObject,"mem");
								java.lang.Object date = json.hq(jsonObject,"date");
								java.lang.Object appid = json.hq(jsonObject,"appid");
								java.lang.Object time = json.hq(jsonObject,"time");
								//子布局上面找到的元素
								final int[] ids = new int[]{R.id.标题,R.id.内容,R.id.大小浏览,R.id.图片,R.id.会员,R.id.时间,R.id.ID};
								//显示在列表上面的数据
								final java.lang.Object[] vus = new java.lang.Object[]{name,time,size + "/" + wes + "次下载",img,mem,date,appid};
								gj.jmxc(new java.lang.Runnable(){
									public void run(){
										//把数据绑定到布局中
										spq7.j(ids,vus);
										//刷新显示
										spq7.sx();
										// The load-more indicator is ended after each bound row,
										// in the same way that 刷新 ends the refresh indicator.
										refreshLayout.finishLoadmore();
									}
								});
							}
						}
					}
				});
			}
		};
		//启动子线程
		gj.xc(thread);
	}
	
	@Override
	public void __layoutIsLoaded(final Activity activity/*activity*/, final View view /*view*/) {
			
		//按照类名找到子布局文件
		spq7 = st.v7lb(view,R.id.v7lb1).v7lbspq(app_list.class,R.layout.app_list);
		//找应用布局刷新
		refreshLayout = (SmartRefreshLayout)findViewById(activity,view,R.id.v1);
		//自动刷新
		refreshLayout.autoRefresh();
		//刷新监听
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Any load-more indicator still showing is ended before page 1 is reloaded.
				refreshLayout.finishLoadmore();
				刷新(lb,refreshLayout,view);
			}
		});
		//加载监听
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout refreshlayout) {
				// Each load-more gesture moves on by one page through 加载.
				加载();
			}
		});

	}
	
	/**----------------☆☆☆---------------- I Library 布局通用方法 ----------------☆☆☆----------------*/

	private void _$_viewAutomaticSettingEvent(){
		// This passes this and a null view, so __layoutIsLoaded receives view == null.
		_$_viewAutomaticSettingEvent(this,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
		// Control goes straight on to __layoutIsLoaded, which does all the page setup.
		__layoutIsLoaded(activity,view);
	}

}
