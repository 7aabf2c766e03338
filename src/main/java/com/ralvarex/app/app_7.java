/*
 * Shows a paged list fetched from main.url + "app.php" with type=6 inside a SmartRefreshLayout,
 * where pull-down reloads from page one and pull-up appends the next page. onCreate reaches
 * __layoutIsLoaded, which builds the adapter spq7, finds the refresh layout and routes its two
 * gestures to 刷新 and 加载. Both methods send the request from a Thread handed to gj.xc and parse the
 * reply in a Runnable given to gj.jmxc. Each row then goes to spq7 in a further gj.jmxc Runnable,
 * and both methods share the page counter ye.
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

public class app_7 extends iActivity {

	public v7lb lb;
    public v7lb.UserAdapter spq7;
	/**
	 * Last page number requested: 刷新 sets it to 1 and 加载 raises it before each request, so the
	 * first pull-up after a refresh asks for page 2.
	 */
	public int ye = 1;
    public SmartRefreshLayout refreshLayout;
    public final app_7 lei = this;
    /**
     * Same object as lei; the listeners use 类 because their parameter named refreshLayout hides
     * the field of that name.
     */
    public final app_7 类 = this;
    
	/**
	 * setContentView has to come before _$_viewAutomaticSettingEvent, since __layoutIsLoaded looks
	 * up R.id.v7lb1 and R.id.v1 in that layout.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.app_7);
       _$_viewAutomaticSettingEvent();
}
   /**@doc 内容列表刷新*/	
	
	public void 刷新(v7lb listHelper, final SmartRefreshLayout refresh, final View view) {
	        // spq7.sc() is called before any request is sent, so spq7 must already have been built
	        // in __layoutIsLoaded.
	        ye = 1;
	        spq7.sc();
        gj.xc(new Thread(){
            @Override
            public void run() {
                String url = main.url + "app.php";

                // The page is fixed at 1 here instead of being read from ye.
                String []postData = {"type=6","page=1"};
                final String result = wl.hq(url,postData,"utf-8");

                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        //设置界面主线程控件操作


                        zf.json js = zf.json(result);
                         JSONArray array = js.dxlb(js.json,"list");

                        int len = js.cd(array);
                        // On a length of 0 or less the indicator is closed here before returning,
                        // since no row callback will run to close it.
                        if(len <= 0){
                            refreshLayout.finishRefresh();
                            gj.ts("暂无数据");
                            return;
                        }
                        for (int i = 0; i < len; i++) {
                            final JSONObject item = js.dx(array, i);
                            final Object name = js.hq(item,"name");
                            final Object content = js.hq(item,"content");
                            final Object size = js.hq(item,"size");
                            final Object wes = js.hq(item,"wes");
                            final Object img = js.hq(item,"img");
                            final Object mem = js.hq(item,"mem");
                            final Object date = js.hq(item,"date");
                            final Object appid = js.hq(item,"appid");
                            final Object time = js.hq(item,"time");
                            final int [] ids = {R.id.标题, R.id.内容, R.id.大小浏览, R.id.图片, R.id.会员, R.id.时间, R.id.ID};
                            // ids and texts pair up by position, so both arrays must keep the same
                            // order. The third text joins size and wes, e.g. 12MB and 30 give
                            // "12MB/30次下载", and a null in either shows as "null".
                            final Object[] texts = {name, time, size + "/" + wes + "次下载", img, mem, date, appid};

                            gj.jmxc(new Runnable() {
                                @Override
                                public void run() {

                                    spq7.j(ids, texts);
                                    spq7.sx();
                                    // Called after every row, so the indicator closes once the
                                    // first row's Runnable has run.
                                    refreshLayout.finishRefresh();

                                }
                            });

                        }
                    }
                });

            }
        });
    }
	public void 加载(){

        // ye is raised here, e.g. from 1 to 2, and the Thread reads it when it builds postData, so
        // it asks for page=2.
        ye ++;

        gj.xc(new Thread(){
            @Override
            public void run() {
                String url = main.url + "app.php";

                String []postData = {"type=6","page="+ye};
                final String result = wl.hq(url,postData,"utf-8");

                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        //设置界面主线程控件操作

                        zf.json js = zf.json(result);
                         JSONArray array = js.dxlb(js.json,"list");

                        int len = js.cd(array);
                        // An empty page puts ye back, e.g. from 2 to 1, so the next pull-up asks
                        // for the same page again; the indicator is closed here because no row
                        // Runnable will run.
                        if(len <= 0){
                            refreshLayout.finishLoadmore();
                            ye--;
                            gj.ts("到底了");
                            return;
                        }
                        for (int i = 0; i < len; i++) {
                            final JSONObject item = js.dx(array, i);
                            final Object name = js.hq(item,"name");
                            final Object content = js.hq(item,"content");
                            final Object size = js.hq(item,"size");
                            final Object wes = js.hq(item,"wes");
                            final Object img = js.hq(item,"img");
                            final Object mem = js.hq(item,"mem");
                            final Object date = js.hq(item,"date");
                            final Object appid = js.hq(item,"appid");
                            final Object time = js.hq(item,"time");
                            final int [] ids = {R.id.标题, R.id.内容, R.id.大小浏览, R.id.图片, R.id.会员, R.id.时间, R.id.ID};
                            final Object[] texts = {name, time, size + "/" + wes + "次下载", img, mem, date, appid};
                            gj.jmxc(new Runnable() {
                                @Override
                                public void run() {

                                    spq7.j(ids, texts);
                                    spq7.sx();
                                    refreshLayout.finishLoadmore();

                                }
                            });

                        }
                    }
                });

            }
        });


    }

    /**
     * Reached from onCreate with a null view, so vv is null here and in the refresh listener. spq7
     * is built before autoRefresh, since the refresh it starts ends in 刷新, which uses spq7.
     */
    @Override
	public void __layoutIsLoaded(final Activity activity, final View vv) {
       //列表数初始化
       spq7 = st.v7lb(vv,R.id.v7lb1)
		       .v7lbspq(app_list.class,R.layout.app_list);
       
       //下拉刷新初始化
       refreshLayout = (SmartRefreshLayout) findViewById(activity,vv,R.id.v1);
       //自动刷新
       refreshLayout.autoRefresh();
       //下拉刷新监听
       refreshLayout.setOnRefreshListener(new OnRefreshListener() {
           // Any open load-more is closed before the list is reloaded from page one.
           @Override
           public void onRefresh(RefreshLayout refreshLayout) {
               //关闭上拉加载更多
               类.refreshLayout.finishLoadmore();
               //加载刷新数据
               类.刷新(类.lb,类.refreshLayout,vv);

           }
       });

       //上拉加载更多
       refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
           @Override
           public void onLoadmore(RefreshLayout refreshLayout) {
               类.加载();
           }
       });
	}

    //触发界面加载回调
    private void _$_viewAutomaticSettingEvent() {
        // Passes this and a null view on to __layoutIsLoaded.
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        __layoutIsLoaded(activity, view);
    }
}
