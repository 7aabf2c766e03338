/*
 * Loads a web page whose first address comes from the launch extra "lj". onCreate sets the layout,
 * lets _$_viewAutomaticSettingEvent attach the webViewClient and downloadListener fields to
 * R.id.llq1, and only then calls llq.zrwz(url). Through those callbacks gjl.bt receives "加载中" when
 * a page starts and llq.bt() when it finishes. Addresses not starting with "http" go to an outside
 * activity, and download addresses go to wl.fw. The options menu and the back key act on the same
 * llq object.
 */
package com.ralvarex.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import i.app.iActivity;
import i.runlibrary.app.v.gjlbj;
import i.runlibrary.app.v.llq;

public class Browser extends iActivity {
    /**
     * Both fields point at this activity; lei is the one used, for getMenuInflater in
     * onCreateOptionsMenu.
     */
    public final Browser lei = this;
    public final Browser 类 = this;
    
    public gjlbj gjl;
    public llq llq;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.Browser);
        // Must follow setContentView because it looks up R.id.llq1 in the inflated layout, and it
        // runs before the load at the end of onCreate, so the first page already reports to
        // webViewClient.
        _$_viewAutomaticSettingEvent();
        
        xt.pm().ztl("#2a2a32",0);
        int ztl = xt.pm().ztl;
        int statusBarHeight = sj.zh(ztl).pxzdp();
        st.xxbj(R.id.xxbj1).g((statusBarHeight)+"dp");
        
        gjl = st.gjlbj(R.id.gjlbj1);
        gjlbj.gjl titleBar_gjl = gjl.gjl();

        gjl.btys("#ffffffff");

        titleBar_gjl.zanxs(true);
        titleBar_gjl.zanxjt(true);
        titleBar_gjl.zanky(true);
        // The arrow's click runs gj.gb(), the same call the back key makes when llq.kht() is
        // false.
        titleBar_gjl.zanjtsj(new View.OnClickListener() {public void onClick(View v)
                {
                    gj.gb();
                }});
        gjl.bt("浏览器");
        
        // "lj" is the key Open pairs with the pay address when it passes Browser.class to gj.tz.
        String url = sj.hqtz("lj");
        
        llq = st.llq(R.id.llq1);
        llq.csh();
        
        WebSettings webSettings = llq.st.getSettings();
        
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        
        llq.zrwz(url);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu mu)
    {
        lei.getMenuInflater().inflate(R.menu.webview, mu);
        return true; 
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == R.id.复制)
        {
            xt.jqbxr(llq.wz());

            gj.ts("已复制");
        }
        if (id == R.id.刷新)
        {
            llq.st.reload();
        }
        if (id == R.id.打开)
        {
            wl.fw(llq.wz());
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent ev){
        // super.onKeyDown is never called, and false comes back for every key; for back,
        // llq.kzqjht(-1) runs when llq.kht() is true, otherwise gj.gb().
        if(keyCode==KeyEvent.KEYCODE_BACK)
        {
            if(llq.kht())
            {
                llq.kzqjht(-1);
            }
            else
            {
                gj.gb();
            }
        }
        return false;
    }

    // Non-http links are handed to an installed app instead of the web view
    private boolean handleUrlLoading (WebView webview, String url) {
        // The check is by prefix, so "http:" and "https:" pages return false and load in the web
        // view; any other scheme, such as a "mailto:" link, becomes an ACTION_VIEW intent, and
        // returning true keeps the web view from loading it.
        if (!url.startsWith("http")) 
        {
            try
            {
                Intent i = new Intent(Intent.ACTION_VIEW , Uri.parse(url));
                i.addCategory(Intent.CATEGORY_BROWSABLE);
                // With component and selector cleared, the intent resolves only through its
                // action, data and the BROWSABLE category.
                i.setComponent(null);
                i.setSelector(null);
                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
            catch (Exception e)
            {
                gj.ts("没有安装该软件");
            }

            return true;
        }
        
        return false;
    }

    private void handlePageFinished (WebView webview, String url) {
        gjl.bt(llq.bt());
    }

    private void handlePageStarted (WebView webview, String url, Bitmap favicon) {
        // 加载开始
        gjl.bt("加载中");
    }

    private void handleDownloadStart (String url, String userAgent, String contentDisposition, String mimetype, long contentLength) 
    {
         // The web view does not keep downloads; the address goes to wl.fw, the same call the "打开"
         // menu item makes.
         wl.fw(url);    
    }
    
    
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this,null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity,View rootView) {

        WebView llq1 = (WebView)findViewById(activity,rootView,R.id.llq1);
        llq1.setWebViewClient(webViewClient);
        llq1.setDownloadListener(downloadListener);
        
        __layoutIsLoaded(activity,rootView);
    }

    /**
     * Created when the activity object is constructed, so it is already set when onCreate binds
     * it; the same holds for downloadListener.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView p1, String p2)
        {
            return handleUrlLoading(p1, p2);
        }
        @Override
        public void onPageFinished(WebView p1, String p2)
        {
            handlePageFinished(p1, p2);
        }
        @Override
        public void onPageStarted(WebView p1, String p2, Bitmap p3)
        {
            handlePageStarted(p1, p2, p3);
        }
    };

    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String p1, String p2, String p3, String p4, long p5)
        {
            handleDownloadStart(p1, p2, p3, p4, p5);
        }
    };
}
