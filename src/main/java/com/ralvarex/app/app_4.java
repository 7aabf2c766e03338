/*
 * Shows a paged list fetched from main.url+"app.php" with type=3, bound into rows of the app_list
 * layout inside a SmartRefreshLayout. onCreate sets the layout and, through the two
 * _$_viewAutomaticSettingEvent methods, reaches __layoutIsLoaded, which builds the row adapter
 * spq4 and wires pull-to-refresh to 刷新 and load-more to 加载. Both fetches take one path: the
 * request is made in a Thread handed to gj.xc, the response is parsed in a Runnable handed to
 * gj.jmxc, and each row is added in a further gj.jmxc Runnable. The field ye holds the page number
 * and is shared by both handlers.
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

public class app_4 extends iActivity {

    public final app_4 lei = this;
    public final app_4 类 = this;

    

	/**
	 * Page counter shared by 刷新 and 加载: refresh sets it to 1, each load-more raises it before its
	 * request, and an empty page lowers it again, so after an empty page it names the last page
	 * that returned rows.
	 */
	public int ye = 1 ;

	public v7lb lb;

	public v7lb.UserAdapter spq4;

	public SmartRefreshLayout refreshLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_4);

		_$_viewAutomaticSettingEvent();

	}

	@Override
	public void __layoutIsLoaded(Activity p, final View vv) {

		//获取列表并设置单元
		spq4 =st.v7lb(vv,R.id.v7lb1).v7lbspq(app_list.class ,R.layout.app_list);

		//刷新
		refreshLayout = (SmartRefreshLayout) findViewById(p,vv,R.id.v1);
		refreshLayout.autoRefresh();
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
				@Override
				public void onRefresh(RefreshLayout refreshlayout){
		
				// Closes any load-more still showing before the list restarts from page 1.
				refreshLayout.finishLoadmore();
				刷新(lb,refreshLayout,vv);
				}
		});
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
				@Override
				public void onLoadmore(RefreshLayout refreshlayout){

				加载();
				}
		});

	}


	public void 刷新(final v7lb listHelper, final SmartRefreshLayout layout, final View vv) {
		// Resetting ye here makes the next load-more ask for page 2; the request below sends
		// page=1 itself rather than reading ye.
		ye=1;
		spq4.sc();
			gj.xc(new Thread(){
					@Override
					public void run() {
						
						// This screen sends type=3; 加载 sends the same type with page=ye.
						String url=main.url+"app.php",data[]={"type=3","page=1"};
					final String response= wl.hq(url,data,"utf-8");

						gj.jmxc(new Runnable(){
								@Override
								public void run() {
									

									final zf.json zp=zf.json(response);
									
									final JSONArray list=zp.dxlb(zp.json,"list");
									
									final int length=zp.cd(list);
									//判断判断数组是否为空
									if(length<=0){
										refreshLayout.finishRefresh();
										gj.ts("暂无数据");
									}else{

										// Each element of "list" becomes one row, with ids and
										// values built in matching order and handed together to
										// spq4.j.
										for (int i=0;i<length;i++){
											
											//遍历数组
											final JSONObject data=zp.dx(list,i);
											// 读取各字段
						                final Object name=zp.hq(data,"name");
											zp.hq(data,"content");
											final Object size=zp.hq(data,"size");
											final Object wes=zp.hq(data,"wes");
											final Object img=zp.hq(data,"img");
											final Object mem=zp.hq(data,"mem");
											final Object date=zp.hq(data,"date");
											final Object appid=zp.hq(data,"appid");
											final Object time=zp.hq(data,"time");


											final  int[] ids={R.id.标题,R.id.内容,R.id.大小浏览,R.id.图片,R.id.会员,R.id.时间,R.id.ID};
											// The third slot joins size and wes, so size "12M" and
											// wes 30 give "12M/30次下载"; if zp.hq returns null for
											// either, Java string conversion puts "null" in the
											// text.
											final  Object[] values={name,time,size+"/"+wes+"次下载",img,mem,date,appid};
											gj.jmxc(new Runnable(){
													@Override
													public void run() {
														
														
														spq4.j(ids,values);
														spq4.sx();
														// This runs in every per-row Runnable, so a page of
														// 20 rows calls finishRefresh 20 times; an empty
														// page calls it once in the branch above.
														refreshLayout.finishRefresh();
													
												}
												
												});

										}
											}
									}
								});
						
					}
				});
	}



	public void 加载() {
		// Raised before the request so this call asks for the next page, e.g. ye=2 sends page=3.
		ye++;
		gj.xc(new Thread(){
				@Override
				public void run() {
					
					String url=main.url+"app.php",data[]={"type=3","page="+ye};
					final String response= wl.hq(url,data,"utf-8");

					gj.jmxc(new Runnable(){
							@Override
							public void run() {
								
								final zf.json zp=zf.json(response);

								final JSONArray list=zp.dxlb(zp.json,"list");

								final int length=zp.cd(list);
								//判断判断数组是否为空
								if(length<=0){
									refreshLayout.finishLoadmore();
									// Undoes the increment when the page is empty: ye went 3 to 4,
									// page 4 had no rows, ye returns to 3, and the next load-more
									// asks for page 4 again.
									ye--;
									gj.ts("到底了");
								}else{

									for (int i=0;i<length;i++){

										//遍历数组
										final JSONObject data=zp.dx(list,i);
										// 读取各字段
										final Object name=zp.hq(data,"name");
											zp.hq(data,"content");
											final Object size=zp.hq(data,"size");
											final Object wes=zp.hq(data,"wes");
											final Object img=zp.hq(data,"img");
											final Object mem=zp.hq(data,"mem");
											final Object date=zp.hq(data,"date");
											final Object appid=zp.hq(data,"appid");
											final Object time=zp.hq(data,"time");


										final  int[] ids={R.id.标题,R.id.内容,R.id.大小浏览,R.id.图片,R.id.会员,R.id.时间,R.id.ID};
										final  Object[] values={name,time,size+"/"+wes+"次下载",img,mem,date,appid};
										gj.jmxc(new Runnable(){
												@Override
												public void run() {
													
													
													spq4.j(ids,values);
													spq4.sx();
													// Same per-row pattern as refresh, but ends the
													// load-more indicator instead.
													refreshLayout.finishLoadmore();

												}

											});

									}
								}
							}
						});

				}
			});
	}



	private void _$_viewAutomaticSettingEvent()
	{
		// Passes this activity and a null view, which __layoutIsLoaded hands on to findViewById
		// and st.v7lb.
		_$_viewAutomaticSettingEvent(this,null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity p,View vv)
	{
		__layoutIsLoaded(p,vv);
	}
}
