/*
 * Sets up the main screen: after the layout loads it attaches the wb5 click handler, fires that
 * click, and reads email and token from sj.hqtz into static fields. It builds an outer pager of
 * four pages, keeps the bottom bar containers, animations and labels in static lists handed to
 * Auxiliary with the pager, then fills two inner pagers with indicators and title arrays and the
 * fourth page with account details. The avatar loads through Glide in onCreate, while the nickname
 * is fetched inside a Thread and written back through a Runnable given to gj.jmxc. Back presses
 * share the static zaian flag, and onViewClicked builds the notice dialog.
 */
package com.ralvarex.app;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.qt.box.tool;

import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.json.JSONArray;
import org.json.JSONObject;

import xg.db;

public class zhuye extends i.app.iActivity
{

    public boolean useThemestatusBarColor = false;
    public boolean useStatusBarColor = true;
    /**
     * Every click it receives goes to onViewClicked; _$_viewAutomaticSettingEvent attaches it to
     * R.id.wb5.
     */
    private android.view.View.OnClickListener clickListener = new android.view.View.OnClickListener (){
            @Override
            public void onClick(android.view.View v) {
                onViewClicked(v);
            }
        };

    
    @Override
    public void onCreate(android.os.Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhuye);
        _$_viewAutomaticSettingEvent();
                    // The ztl value read back from xt.pm() is passed through sj.zh(...).pxzdp()
                    // and given to xxbj6 as a dp string, so a result of 24 becomes "24dp".
                    xt.pm().ztl("#00000000",1);
    int ztl = xt.pm().ztl;
    int pxzdp=sj.zh(ztl).pxzdp();
    st.xxbj(R.id.xxbj6).g(pxzdp+"dp");
    

    // The listener for R.id.wb5 is attached by _$_viewAutomaticSettingEvent before this
    // performClick, so the order of these calls matters.
    st.wb(R.id.wb5).v.performClick();
    email=sj.hqtz("email");
    token=sj.hqtz("token");

    // jm receives four page classes and four layouts paired by index, and the returned array is
    // read by the same indices: 0 home, 1 appe, 2 wrie, 3 the my page filled in below.
    View[] jm = st.hdct(R.id.hdct1).jm(new Class[]{home.class, appe.class, wrie.class, my.class}, new int[]{R.layout.home, R.layout.appe, R.layout.wrie, R.layout.my});

    View zhuyekongjian = jm[0];
    View appekongjian = jm[1];
    View wriekongjian = jm[2];
    View gdwode = jm[3];
    
    // lei is this activity, so these lookups search the activity's own layout rather than the
    // pages returned by jm.
    vp = (ViewPager) lei.findViewById(R.id.hdct1);
    lin1 = (LinearLayout) lei.findViewById(R.id.xxbj2);
    lin2 = (LinearLayout) lei.findViewById(R.id.xxbj3);
    lin3 = (LinearLayout) lei.findViewById(R.id.xxbj4);
    lin4 = (LinearLayout) lei.findViewById(R.id.xxbj5);

    lottie1 = (LottieAnimationView) lei.findViewById(R.id.v1);
    lottie2 = (LottieAnimationView) lei.findViewById(R.id.v2);
    lottie3 = (LottieAnimationView) lei.findViewById(R.id.v3);
    lottie4 = (LottieAnimationView) lei.findViewById(R.id.v4);

    t1 = (TextView) lei.findViewById(R.id.wb1);
    t2 = (TextView) lei.findViewById(R.id.wb2);
    t3 = (TextView) lei.findViewById(R.id.wb3);
    t4 = (TextView) lei.findViewById(R.id.wb4);

    // The three lists are filled in the same tab order, so index i in each refers to the same
    // bottom tab when Auxiliary receives them with vp.
    tolinearlayout = new ArrayList<>();
    tolinearlayout.add(lin1);
    tolinearlayout.add(lin2);
    tolinearlayout.add(lin3);
    tolinearlayout.add(lin4);

    tolottie=new ArrayList<>();
    tolottie.add(lottie1);
    tolottie.add(lottie2);
    tolottie.add(lottie3);
    tolottie.add(lottie4);

    totextview = new ArrayList<>();
    totextview.add(t1);
    totextview.add(t2);
    totextview.add(t3);
    totextview.add(t4);

    new Auxiliary(lei,tolinearlayout,totextview,tolottie,vp);

    hdct appe1 = st.hdct(appekongjian, R.id.hdct1);
    // There are fifteen page classes and fifteen layouts, paired by position. Keep them matched
    // with the fifteen titles in appebiaoti.
    appe1.jm(new Class[]{app_1.class, app_2.class, app_3.class, app_4.class, app_5.class, app_6.class, app_7.class, app_8.class, app_9.class, app_10.class, app_11.class, app_12.class, app_13.class, app_14.class, app_15.class}, new int[]{R.layout.app_1, R.layout.app_2, R.layout.app_3, R.layout.app_4, R.layout.app_5, R.layout.app_6, R.layout.app_7, R.layout.app_8, R.layout.app_9, R.layout.app_10, R.layout.app_11, R.layout.app_12, R.layout.app_13, R.layout.app_14, R.layout.app_15});

    // Each inner page layout reuses the ids hdct1 and v1, so these lookups are scoped to
    // appekongjian or wriekongjian instead of the activity.
    MagicIndicator appezhishiqi = (MagicIndicator) appekongjian.findViewById(R.id.v1);
    String[] appebiaoti = new String[]{"全部软件", "福利软件", "实用软件", "影视音乐", "资讯阅读", "漫画娱乐", "办公软件", "拍摄剪辑", "音频语音", "手机壁纸", "系统优化", "科学上网", "教育学习", "福利游戏", "安卓游戏"};
    db.xg7(appezhishiqi, appe1.st, appebiaoti, this);

    hdct wrie1 = st.hdct(wriekongjian, R.id.hdct1);
    // Six pages and six layouts, paired by position and matched with the six titles in wriebiaoti.
    wrie1.jm(new Class[]{wrie_1.class, wrie_2.class, wrie_3.class, wrie_4.class, wrie_5.class, wrie_6.class}, new int[]{R.layout.wrie_1, R.layout.wrie_2, R.layout.wrie_3, R.layout.wrie_4, R.layout.wrie_5, R.layout.wrie_6});

    MagicIndicator wriezhishiqi = (MagicIndicator) wriekongjian.findViewById(R.id.v1);
    String[] wriebiaoti = new String[]{"全部线报", "官方公告", "红包专区", "福利专区", "网红瓜瓜", "热闻瓜瓜"};
    db.xg7(wriezhishiqi, wrie1.st, wriebiaoti, this);

    // Every account field below is looked up inside gdwode, the fourth outer page.
    st.wb(gdwode, R.id.wb2).zf(email);
    wb wb3=st.wb(gdwode, R.id.wb3);
    String user = sj.hqtz("user");
    wb wb4=st.wb(gdwode, R.id.wb4);
    wb wb6=st.wb(gdwode, R.id.wb6);
    String time = sj.hqtz("time");
    wb wb5=st.wb(gdwode, R.id.wb5);

    // When zf.dy matches user against "true", the labels show the premium status and time followed
    // by the expiry text; otherwise only wb3 changes, and wb4, wb5 and wb6 keep their layout text.
    if (zf.dy(user,"true")){
        wb3.zf("高级用户");
        wb4.zf("续费会员");
        wb6.zf("续费会员");
        wb5.zf(time+",会员到期");
    }else{
        wb3.zf("普通用户");
    }

    tx kgg=st.tx(gdwode, R.id.tx8);
    // tx8 switches to the kaiguanguan image only when down.so under main.file exists and its
    // content matches "true" by zf.dy; in every other case the layout image stays.
    if(wj.cz(main.file+"down.so")){
        String apk= wj.dqwb(main.file+"down.so");
        if (zf.dy(apk,"true")){
            kgg.tx(R.mipmap.kaiguanguan);
        }
    }

    //QQ头像
    String qq = zf.qc(email, null, "@qq.com");
    String qqurl="http://q1.qlogo.cn/g?b=qq&nk="+qq+"&s=640";
    final ImageView image = (ImageView) zhuyekongjian.findViewById(R.id.tx1);
    final ImageView image2 = (ImageView) gdwode.findViewById(R.id.tx2);
    // Both image views load the same address through Glide bound to this activity.
    Glide.with(lei).load(qqurl).into(image);
    Glide.with(lei).load(qqurl).into(image2);
    //QQ昵称
    gj.xc(new Thread(){

            @Override
            public void run()
            {
                String url="https://r.qzone.qq.com/fcg-bin/cgi_get_portrait.fcg?uins="+qq;
                // The response is read with gb2312 as its charset.
                String hq = wl.hq(url, "gb2312");
                String nicheng="获取失败";
                try {
                    // The response is handled as a callback wrapper: its last character is cut off
                    // and the portraitCallBack( prefix removed, leaving a JSON object keyed by the
                    // qq number. A null or short response throws here, the catch passes it to
                    // gj.sc, and nicheng keeps its default.
                    String quwei = hq.substring(0, hq.length() - 1);
                    String jsonwenben = zf.th(quwei, "portraitCallBack(", "");
                    JSONObject xinxi=zf.json(jsonwenben).json;
                    JSONArray jArray = xinxi.getJSONArray(qq);
                    // This takes the second-to-last element of the array stored under the qq key.
                    // If the request or parsing fails, the label keeps "获取失败".
                    nicheng = jArray.getString(jArray.length() - 2);
                } catch (Throwable e) {gj.sc(e);}
                
                // Copied into a final local so the inner Runnable can capture it.
                final String xiaoyu=nicheng;

                // wb16 is set inside the Runnable handed to gj.jmxc rather than directly in this
                // Thread.
                gj.jmxc(new Runnable(){

                        @Override
                        public void run()
                        {
                            st.wb(gdwode, R.id.wb16).zf(xiaoyu);
                        }



                    });


            }
        });

    
    }


    public static hdct shouyeye;
    public static LinearLayout lin1;
    public static LinearLayout lin2;
    public static LinearLayout lin3;
    public static LinearLayout lin4;
    public static LottieAnimationView lottie1;
    public static LottieAnimationView lottie2;
    public static LottieAnimationView lottie3;
    public static LottieAnimationView lottie4;
    public static TextView t1;
    public static TextView t2;
    public static TextView t3;
    public static TextView t4;
    public static ViewPager vp;
    public static List<LinearLayout> tolinearlayout;
    public static List<LottieAnimationView> tolottie;
    public static List<TextView> totextview;

    /**
     * Static and filled in onCreate from sj.hqtz, so other classes can read them; they stay empty
     * strings until onCreate runs.
     */
    public static String email = "";
    public static String token = "";

    /**
     * lei and 类 both refer to this activity; lei is the Context used for view lookups, Glide and
     * inflation.
     */
    public final zhuye lei = this;
    public final zhuye 类 = this;
    /**
     * Static, so one flag is shared by every instance of this activity.
     */
    public static int zaian = 0;

    /**
     * Back is handled as press twice to exit. The first press sets zaian to 1 and shows the
     * prompt. A second press while zaian is still 1 calls gj.gb().
     */
    @Override
    public boolean onKeyUp(int keyC, KeyEvent keyE)
    {
        if (keyC == KeyEvent.KEYCODE_BACK) {
            gj.xc(new Thread() {
                    @Override
                    public void run() {
                        if (zaian == 1) {
                            gj.gb();
                        } else {
                            zaian = 1;
                            gj.jmxc(new Runnable() {
                                    @Override
                                    public void run() {
                                        gj.ts("再按一次退出软件", 2);
                                    }
                                });
                        }
                        // zaian is cleared only after gj.zt(2000) returns, and this sets how long
                        // the second press counts.
                        gj.zt(2000);
                        zaian = 0;
                    }
                });
        }
        // Returning false reports the key as not handled by this method, so the back press is
        // always left to any further handling.
        return false;
    }



    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
    }
    
    private void onViewClicked(View view){
    // gg is inflated with no parent and passed to st.tc, which returns the dialog configured
    // below.
    View gonggao = android.view.View.inflate(lei, R.layout.gg, null);
    final android.app.AlertDialog tc = st.tc(null, gonggao);
    
    // A new ColorDrawable has color 0, fully transparent, so the window behind the gg layout draws
    // nothing; with outside touches not cancelling, only the three buttons close the dialog.
    android.graphics.drawable.ColorDrawable dw = new android.graphics.drawable.ColorDrawable();
	tc.getWindow().setBackgroundDrawable(dw);
	tc.setCanceledOnTouchOutside(false);
    
    st.wb(gonggao, R.id.wb2).zf(sj.hqtz("notice"));
    // Each of the three buttons dismisses the dialog and writes xt.sj(2) to gg.so under main.file;
    // xxbj5 first calls tool.QQ加群 with main.官方群聊.
    final String wblj = main.file + "gg.so";
    
    st.xxbj(gonggao, R.id.xxbj5).sj.dj(new android.view.View.OnClickListener(){public void onClick(android.view.View p1){
                tool.QQ加群(main.官方群聊);
                tc.dismiss();
                wj.xrwb(wblj, xt.sj(2));
            }});
    
    st.xxbj(gonggao, R.id.xxbj4).sj.dj(new android.view.View.OnClickListener(){public void onClick(android.view.View p1){
                tc.dismiss();
                wj.xrwb(wblj, xt.sj(2));
            }});
    st.xxbj(gonggao, R.id.xxbj2).sj.dj(new android.view.View.OnClickListener(){public void onClick(android.view.View p1){
                tc.dismiss();
                wj.xrwb(wblj, xt.sj(2));
            }});
    
        }

    //======================底下为自动生成================================//


    

    /**
     * 在super.onCreate(savedInstanceState);方法之后执行
     */
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this, null);
    }

    /**
     * Activity/View的组件设置点击事件
     * @param activity 对应上下文
     * @param view 参数为可选内容，也可为null值
     */
    @Override
    public void _$_viewAutomaticSettingEvent(android.app.Activity activity ,android.view.View view) {
    	// findViewById receives both activity and view, so the same wiring serves an activity or a
    	// view root; __layoutIsLoaded runs only after the listener is set.
    	findViewById(activity,view,R.id.wb5).setOnClickListener(clickListener);
        __layoutIsLoaded(activity,view);
    }
}
