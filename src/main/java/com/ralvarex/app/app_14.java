/*
 * Shows a paged list in a SmartRefreshLayout, built from the response to main.url plus "app.php"
 * with type=13. onCreate sets the app_14 layout and reaches __layoutIsLoaded through
 * _$_viewAutomaticSettingEvent. __layoutIsLoaded binds spq7 to the v7lb1 view with app_list rows,
 * starts an automatic refresh and registers both listeners. A refresh runs 刷新, which resets ye and
 * requests page 1; a load-more runs 加载, which requests the next page. Both hand each element of
 * the "list" array to spq7 as seven values.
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
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class app_14 extends iActivity
{
	/**
	 * Page number sent as the page parameter. 刷新 sets it to 1. 加载 raises it before each request
	 * and lowers it again on an empty list, so it stays on the last page that held rows.
	 */
	public int ye = 1;
	
	public v7lb lb;
	
	public SmartRefreshLayout refreshLayout;
	
	/**
	 * Adapter returned by v7lbspq for the v7lb1 view with the app_list row layout. 刷新 and 加载 both
	 * pass rows to it through j and then call sx.
	 */
	public v7lb.UserAdapter spq7;
	
	public final app_14 lei=this;
	
	public final app_14 类=this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_14);
		_$_viewAutomaticSettingEvent();
	}
	
	private void _$_viewAutomaticSettingEvent(){
		// Passes this activity and a null view; __layoutIsLoaded forwards that null to st.v7lb and
		// findViewById.
		_$_viewAutomaticSettingEvent(this,null);
	}
	
	 @Override
	 public void _$_viewAutomaticSettingEvent( Activity ac,View view){
	 
	   __layoutIsLoaded(ac,view);
	  
	 }
	
	@Override
	public void __layoutIsLoaded(final Activity ac,final View view){
		spq7=st.v7lb(view,R.id.v7lb1)
		.v7lbspq(app_list.class, R.layout.app_list);
		 refreshLayout=(SmartRefreshLayout)findViewById(ac,view,R.id.v1);
		 //首次加载自动刷新
		 refreshLayout.autoRefresh();
		 refreshLayout.setOnRefreshListener(new OnRefreshListener(){	

				@Override
				public void onRefresh(RefreshLayout refreshlayout)
				{
					// Ends any load-more still running before the list is rebuilt from page 1, so
					// the two indicators are not left open at once.
					refreshLayout.finishLoadmore();
					刷新(lb,refreshLayout,view);
				}
		 
			});
		 refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener(){
			 
				@Override
				public void onLoadmore(RefreshLayout p1)
				{
					加载();
				}
		 
			});
	}
	
	public void 刷新(final v7lb lb,final SmartRefreshLayout sl,final View view){
		  // Resetting here means the next load-more asks for page 2, however many pages came
		  // before.
		  ye = 1;
		  // sc is called before the request starts, ahead of any row from the new response.
		  spq7.sc();
		  gj.xc(new Thread(){
				   @Override
				  public void run() {
						String url=(main.url + "app.php");
           String[] data={"type=13","page=1"};
					final String response = wl.hq(url,data,"utf-8");
					gj.jmxc(new Runnable(){
				 
								 @Override
								 public void run()
								 {
									 zf.json json=zf.json(response);
									 JSONArray list= json.dxlb(json.json,"list");
         	         int pageNum = json.cd(list);
									 // A count of 0 or less from json.cd is treated as no rows. The
									 // refresh indicator is closed and "暂无数据" is shown.
									 if (pageNum <= 0) {
										 refreshLayout.finishRefresh();
										 gj.ts("暂无数据");
									 } else {
										 {
											int i=0;
											 for (i = 0; i < pageNum; i++) {
												 JSONObject item = json.dx(list, i);
												 Object name = json.hq(item, "name");
												 json.hq(item, "content");
												 final Object size = json.hq(item, "size");
												 Object wes = json.hq(item, "wes");
												 Object img = json.hq(item, "img");
												 Object mem = json.hq(item, "mem");
												 Object date = json.hq(item, "date");
												 Object id = json.hq(item, "appid");
												 final Object time = json.hq(item, "time");
												 // The ids and values pair by index: 标题 gets name, 内容
												 // gets time, 大小浏览 the joined size text, 图片 img, 会员
												 // mem, 时间 date and ID the appid value.
												 final int[] ids={R.id.标题,R.id.内容,R.id.大小浏览,R.id.图片,R.id.会员, R.id.时间, R.id.ID};
												 // The third value joins two fields, so size "3M" and
												 // wes 40 give "3M/40次下载".
												 final Object[] vs={name, time, (size + "/" + wes + "次下载"), img,  mem, date, id};
												 gj.jmxc(new Runnable(){

														 @Override
														 public void run()
														 {
															 spq7.j(ids,vs);
															 spq7.sx();
                               refreshLayout.finishRefresh();
														 }
												 });

											 }
										 }
									 }
								 }
						 });
				 }
		}); 
	}
	public void 加载(){
		  // Raised before the request, so after a refresh the first load-more sends page=2 and the
		  // next sends page=3.
		  ye++;
		  gj.xc(new Thread(){
				  @Override
					public void run() {
						String url=(main.url + "app.php");
           String[] data={"type=13","page="+ye};
					final String response = wl.hq(url,data,"utf-8");
		              gj.jmxc(new Runnable(){
                       
						 
								 @Override
              		 public void run()
                   {
									 zf.json json=zf.json(response);
		               JSONArray list= json.dxlb(json.json,"list");
              		 int pageNum = json.cd(list);
 	                 // A count of 0 or less closes the load-more and shows "到底了".
 	                 if (pageNum <= 0) {
                       refreshLayout.finishLoadmore();
                       // Undoes the increment: if page 3 comes back empty, ye returns to 2 and the
                       // next load-more asks for page 3 again.
                       ye--;
                       gj.ts("到底了");
                   } else {
		                {
				            int i=0;
				            for (i = 0; i < pageNum; i++) {
					             JSONObject item = json.dx(list, i);
					             Object name = json.hq(item, "name");
					             json.hq(item, "content");
					             final Object size = json.hq(item, "size");
					             Object wes = json.hq(item, "wes");
      					       Object img = json.hq(item, "img");
					             Object mem = json.hq(item, "mem");
					             Object date = json.hq(item, "date");
					             Object id = json.hq(item, "appid");
					             final Object time = json.hq(item, "time");
					             final int[] ids={R.id.标题,R.id.内容,R.id.大小浏览,R.id.图片,R.id.会员, R.id.时间, R.id.ID};
					             final Object[] vs={name, time, (size + "/" + wes + "次下载"), img,  mem, date, id};
					             gj.jmxc(new Runnable(){
							             
									             @Override
      	                        public void run()
 	                            {
									             spq7.j(ids,vs);
		  		                   spq7.sx();
                               refreshLayout.finishLoadmore();
														}
									       });

						        }
				            }
                }			
		    
		         }
				 });
		 }
      });
	  }

	  
}
