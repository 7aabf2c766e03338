/*
 * Lets the user pick one of six options, shows figures loaded for them, and opens a payment page
 * for the choice. onCreate hands gj.xc four Thread objects. Each one calls wl.hq on an address
 * built from main.url or main.url2, then passes gj.jmxc a Runnable that parses the text with
 * zf.json and hands values to st.wb(id).zf. The value field carries the chosen key, "one" to
 * "six": onCreate sets "one", each option handler sets its own key and swaps six images, and
 * onPayClick reads the key when a payment row is tapped. _$_viewAutomaticSettingEvent runs right
 * after setContentView and links the clickable rows to the listener fields declared at the end.
 */
package com.ralvarex.app;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.zf;

import org.json.JSONObject;

public class Open extends iActivity {
    /**
     * Self-references; lei is passed to the BottomSheetDialog constructor in onPayClick.
     */
    public final Open lei = this;
    public final Open 类 = this;
    //页面启动时触发
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.Open);
        _$_viewAutomaticSettingEvent();
        
        // Here the field is read before the ztl("#2a2a32",0) call below; Browser makes that call
        // before reading.
        int ztl = xt.pm().ztl;
        int statusBarHeight = sj.zh(ztl).pxzdp();
        st.xxbj(R.id.xxbj1).g((statusBarHeight)+"dp");

        xt.pm().ztl("#2a2a32",0);
        tx tx0 = st.tx(R.id.tx1);
        //将颜色添加到Drawable上，Java代码动态更改图标颜色
        
        tx0.st.setColorFilter(Color.parseColor("#ffffffff"));
        // Matches the first option's default; the keys "one" to "six" are also the JSON keys read
        // for prices just below and the value= sent in the pay address.
        value = "one";
        // Uses the same zf.th(main.url,"/api/","/pay/") base as onPayClick, followed by
        // "index.php?type=get".
        gj.xc(new Thread(){public void run(){                final String wz = wl.hq(zf.th(main.url,"/api/","/pay/")+"index.php?type=get","utf-8");gj.jmxc(new Runnable(){public void run() {
                            
                            // Unlike the next three blocks, this one has no try/catch and reads
                            // keys through json1.hq instead of getString.
                            final zf.json json1 = zf.json(wz);
                            JSONObject json = json1.json;

                            // Each text is "￥ " plus the value under one key: "one" goes to wb2,
                            // "two" to wb4, and so on up to "six" in wb13.
                            st.wb(R.id.wb2).zf("￥ "+json1.hq(json,"one"));
                            st.wb(R.id.wb4).zf("￥ "+json1.hq(json,"two"));
                            st.wb(R.id.wb6).zf("￥ "+json1.hq(json,"three"));
                            st.wb(R.id.wb9).zf("￥ "+json1.hq(json,"four"));
                            st.wb(R.id.wb11).zf("￥ "+json1.hq(json,"five"));
                            st.wb(R.id.wb13).zf("￥ "+json1.hq(json,"six"));
                            
                        }});}});
        
        // Same pattern against main.url2 with "typee=get", writing keys "1" to "6" directly into
        // wb3, wb5, wb7, wb10, wb12 and wb14.
        gj.xc(new Thread(){public void run(){                final String wz = wl.hq(main.url2+"index.php?typee=get","utf-8");gj.jmxc(new Runnable(){public void run() {try {
                            
                            final zf.json json1 = zf.json(wz);
                            JSONObject json = json1.json;

                            // getString throws JSONException when a key is missing, which jumps to
                            // the catch and leaves the views after that key unchanged.
                            st.wb(R.id.wb3).zf(json.getString("1"));
                            st.wb(R.id.wb5).zf(json.getString("2"));
                            st.wb(R.id.wb7).zf(json.getString("3"));
                            st.wb(R.id.wb10).zf(json.getString("4"));
                            st.wb(R.id.wb12).zf(json.getString("5"));
                            st.wb(R.id.wb14).zf(json.getString("6"));
                            
                        } catch (Throwable e) {gj.sc(e);
                        }}});}});
        // Keys "1" to "6" from the "yuan=get" request go to wb15 and to wb17 through wb21.
        gj.xc(new Thread(){public void run(){                final String wz = wl.hq(main.url2+"index.php?yuan=get","utf-8");gj.jmxc(new Runnable(){public void run() {try {
                            
                            final zf.json json1 = zf.json(wz);
                            JSONObject json = json1.json;

                            st.wb(R.id.wb15).zf(json.getString("1"));
                            st.wb(R.id.wb17).zf(json.getString("2"));
                            st.wb(R.id.wb18).zf(json.getString("3"));
                            st.wb(R.id.wb19).zf(json.getString("4"));
                            st.wb(R.id.wb20).zf(json.getString("5"));
                            st.wb(R.id.wb21).zf(json.getString("6"));
                            
                        } catch (Throwable e) {gj.sc(e);
                        }}});}});
        // Reads only key "one" from main.url plus "ex.php?ktvip=get", into wb16.
        gj.xc(new Thread(){public void run(){                final String wz = wl.hq(main.url+"ex.php?ktvip=get","utf-8");gj.jmxc(new Runnable(){public void run() {try {
                            
                            final zf.json json1 = zf.json(wz);
                            JSONObject json = json1.json;
                            
                            st.wb(R.id.wb16).zf(json.getString("one"));
                            
                        } catch (Throwable e) {gj.sc(e);
                        }}});}});
        
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Nothing is inflated, so the menu this accepts stays empty.
        return true;
    }
    
    /**
     * Chosen option key, "one" to "six"; onCreate and the option handlers set it on the UI thread,
     * and it is read when a pay row is tapped.
     */
    public String value;

    private void onBackClick (View v) {
         gj.gb();
    }

    /**
     * Option n marks image tx(n+1) with R.mipmap.xz and the other five with R.mipmap.wxz, so only
     * one shows xz at a time; option one uses tx2 and stores "one".
     */
    private void onOptionOneClick (View v) {
         st.tx(R.id.tx2).tx(R.mipmap.xz);
                    st.tx(R.id.tx3).tx(R.mipmap.wxz);
                    st.tx(R.id.tx4).tx(R.mipmap.wxz);
                    st.tx(R.id.tx5).tx(R.mipmap.wxz);
                    st.tx(R.id.tx6).tx(R.mipmap.wxz);
                    st.tx(R.id.tx7).tx(R.mipmap.wxz);
					
				value="one";
    }

    /**
     * For example, for option two tx3 gets xz, tx2 and tx4 to tx7 get wxz, and value becomes
     * "two".
     */
    private void onOptionTwoClick (View v) {
         st.tx(R.id.tx3).tx(R.mipmap.xz);
                    st.tx(R.id.tx2).tx(R.mipmap.wxz);
                    st.tx(R.id.tx4).tx(R.mipmap.wxz);
                    st.tx(R.id.tx5).tx(R.mipmap.wxz);
                    st.tx(R.id.tx6).tx(R.mipmap.wxz);
                    st.tx(R.id.tx7).tx(R.mipmap.wxz);
					
				value="two";
    }

    private void onOptionThreeClick (View v) {
         st.tx(R.id.tx4).tx(R.mipmap.xz);
                    st.tx(R.id.tx2).tx(R.mipmap.wxz);
                    st.tx(R.id.tx3).tx(R.mipmap.wxz);
                    st.tx(R.id.tx5).tx(R.mipmap.wxz);
                    st.tx(R.id.tx6).tx(R.mipmap.wxz);
                    st.tx(R.id.tx7).tx(R.mipmap.wxz);
					
				value="three";
    }

    private void onOptionFourClick (View v) {
         st.tx(R.id.tx5).tx(R.mipmap.xz);
                    st.tx(R.id.tx2).tx(R.mipmap.wxz);
                    st.tx(R.id.tx3).tx(R.mipmap.wxz);
                    st.tx(R.id.tx4).tx(R.mipmap.wxz);
                    st.tx(R.id.tx6).tx(R.mipmap.wxz);
                    st.tx(R.id.tx7).tx(R.mipmap.wxz);
					
				value="four";
    }

    private void onOptionFiveClick (View v) {
         st.tx(R.id.tx6).tx(R.mipmap.xz);
                    st.tx(R.id.tx2).tx(R.mipmap.wxz);
                    st.tx(R.id.tx3).tx(R.mipmap.wxz);
                    st.tx(R.id.tx4).tx(R.mipmap.wxz);
                    st.tx(R.id.tx5).tx(R.mipmap.wxz);
                    st.tx(R.id.tx7).tx(R.mipmap.wxz);
					
				value="five";
    }

    /**
     * Last option: tx7 gets xz and value becomes "six", the key the pay rows then send.
     */
    private void onOptionSixClick (View v) {
         st.tx(R.id.tx7).tx(R.mipmap.xz);
                    st.tx(R.id.tx2).tx(R.mipmap.wxz);
                    st.tx(R.id.tx3).tx(R.mipmap.wxz);
                    st.tx(R.id.tx4).tx(R.mipmap.wxz);
                    st.tx(R.id.tx5).tx(R.mipmap.wxz);
                    st.tx(R.id.tx6).tx(R.mipmap.wxz);
					
				value="six";
    }

    // Shows the payment sheet; each option opens the pay page in Browser
    private void onPayClick (View v) {
         // Each tap builds a new dialog from R.layout.pay_pupo; xxbj4 closes it, and the qq, wx
         // and zfb rows each open Browser and then close it.
         final BottomSheetDialog dialog = new BottomSheetDialog(lei);
                    
                    View view = dialog.getLayoutInflater().inflate(R.layout.pay_pupo,null);
                    dialog.setContentView(view);
                    
                    dialog.show();
                    
                    // Clears the background of the sheet's design_bottom_sheet container so only
                    // the inflated layout's own background is drawn.
                    dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
                    
                    st.xxbj(view,R.id.xxbj4).sj.dj(new View.OnClickListener() {public void onClick(View v)
                            {
                                dialog.dismiss();
                            }});
                    
                    // Computed once when the sheet opens; the query parts are added at tap time.
                    final String url = zf.th(main.url,"/api/","/pay/");
					
					st.xxbj(view,R.id.qq).sj.dj(new View.OnClickListener() {public void onClick(View v)
                            {
                                // Built when tapped, so it carries the current value; after option
                                // three it ends in "&value=three&type=qqpay", with zhuye.email and
                                // zhuye.token placed before that exactly as they stand.
                                final String lj = url+"?email="+zhuye.email+"&token="+zhuye.token+"&value="+value+"&type=qqpay";
                                // The key "lj" is the one Browser reads in onCreate for its first
                                // page.
                                gj.tz(Browser.class,new String[]{"lj"},new String[]{lj});
                                dialog.dismiss();
                            }});
                    
                    st.xxbj(view,R.id.wx).sj.dj(new View.OnClickListener() {public void onClick(View v)
                            {
                                // Same as the qq row except that the type is "wxpay".
                                final String lj = url+"?email="+zhuye.email+"&token="+zhuye.token+"&value="+value+"&type=wxpay";
                                gj.tz(Browser.class,new String[]{"lj"},new String[]{lj});
                                dialog.dismiss();
                            }});
                    
                    st.xxbj(view,R.id.zfb).sj.dj(new View.OnClickListener() {public void onClick(View v)
                            {
                                // Same again with type "alipay".
                                final String lj = url+"?email="+zhuye.email+"&token="+zhuye.token+"&value="+value+"&type=alipay";
                                gj.tz(Browser.class,new String[]{"lj"},new String[]{lj});
                                dialog.dismiss();
                            }});
    }

    
    
    
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this,null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity,View rootView) {

        // Rows and handlers: xxbj3 goes to back; xxbj5, xxbj9, xxbj13, xxbj19, xxbj23 and xxbj27
        // go to options one to six; xxbj17 goes to the pay sheet.
        LinearLayout xxbj3 = (LinearLayout)findViewById(activity,rootView,R.id.xxbj3);
        xxbj3.setOnClickListener(backClickListener);

            LinearLayout xxbj5 = (LinearLayout)findViewById(activity,rootView,R.id.xxbj5);
            xxbj5.setOnClickListener(optionOneClickListener);

            LinearLayout xxbj9 = (LinearLayout)findViewById(activity,rootView,R.id.xxbj9);
            xxbj9.setOnClickListener(optionTwoClickListener);

            LinearLayout xxbj13 = (LinearLayout)findViewById(activity,rootView,R.id.xxbj13);
            xxbj13.setOnClickListener(optionThreeClickListener);


            LinearLayout xxbj19 = (LinearLayout)findViewById(activity,rootView,R.id.xxbj19);
            xxbj19.setOnClickListener(optionFourClickListener);

            LinearLayout xxbj23 = (LinearLayout)findViewById(activity,rootView,R.id.xxbj23);
            xxbj23.setOnClickListener(optionFiveClickListener);

            LinearLayout xxbj27 = (LinearLayout)findViewById(activity,rootView,R.id.xxbj27);
            xxbj27.setOnClickListener(optionSixClickListener);

            LinearLayout xxbj17 = (LinearLayout)findViewById(activity,rootView,R.id.xxbj17);
            xxbj17.setOnClickListener(payClickListener);
        
        __layoutIsLoaded(activity,rootView);
    }

    /**
     * These listener fields are set during construction, before onCreate, so none is null when the
     * binding method above runs.
     */
    private View.OnClickListener payClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            onPayClick(v);
        }
    };

    private View.OnClickListener optionSixClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            onOptionSixClick(v);
        }
    };

    private View.OnClickListener optionFiveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            onOptionFiveClick(v);
        }
    };

    private View.OnClickListener optionFourClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            onOptionFourClick(v);
        }
    };

    private View.OnClickListener optionThreeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            onOptionThreeClick(v);
        }
    };

    private View.OnClickListener optionTwoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            onOptionTwoClick(v);
        }
    };

    private View.OnClickListener optionOneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            onOptionOneClick(v);
        }
    };

    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            onBackClick(v);
        }
    };
}
