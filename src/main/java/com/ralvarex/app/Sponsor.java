/*
 * Shows a back row and three rows that each switch the picture in tx5 to R.mipmap.zf_wx, zf_qq or
 * zf_zfb. onCreate sets the layout, binds the rows through _$_viewAutomaticSettingEvent, and tints
 * tx1 white. The listener fields it binds are created with the object, before onCreate runs.
 */
package com.ralvarex.app;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;
import i.runlibrary.app.v.tx;

public class Sponsor extends iActivity {
    public final Sponsor lei = this;
    public final Sponsor 类 = this;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.Sponsor);
        _$_viewAutomaticSettingEvent();
        
        // As in Open, the field is read before the ztl(...) call below.
        int ztl = xt.pm().ztl;
        int statusBarHeight = sj.zh(ztl).pxzdp();
        st.xxbj(R.id.xxbj1).g((statusBarHeight)+"dp");
        
        xt.pm().ztl("#2a2a32",0);
        tx tx1 = st.tx(R.id.tx1);
        // "#ffffffff" parses to opaque white, applied as a color filter over the image in tx1.
        tx1.st.setColorFilter(Color.parseColor("#ffffffff"));
    }

    private void onBackClick (View v) {
         gj.gb();
    }

    /**
     * The three handlers only swap the image on tx5, so whichever was tapped last stays shown.
     */
    private void onWechatClick (View v) {
         st.tx(R.id.tx5).tx(R.mipmap.zf_wx);
    }

    private void onQqClick (View v) {
                    st.tx(R.id.tx5).tx(R.mipmap.zf_qq);
    }

    private void onAlipayClick (View v) {
                    st.tx(R.id.tx5).tx(R.mipmap.zf_zfb);
    }

    
    
    
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this,null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity,View rootView) {

        // xxbj3 runs gj.gb(); xxbj5, xxbj6 and xxbj7 show the zf_wx, zf_qq and zf_zfb pictures.
        LinearLayout xxbj3 = (LinearLayout)findViewById(activity,rootView,R.id.xxbj3);
        xxbj3.setOnClickListener(backClickListener);

        LinearLayout xxbj5 = (LinearLayout)findViewById(activity,rootView,R.id.xxbj5);
        xxbj5.setOnClickListener(wechatClickListener);

        LinearLayout xxbj6 = (LinearLayout)findViewById(activity,rootView,R.id.xxbj6);
        xxbj6.setOnClickListener(qqClickListener);

        LinearLayout xxbj7 = (LinearLayout)findViewById(activity,rootView,R.id.xxbj7);
        xxbj7.setOnClickListener(alipayClickListener);
        
        __layoutIsLoaded(activity,rootView);
    }

    /**
     * Created with the activity object, so it is set before onCreate binds it to xxbj7.
     */
    private View.OnClickListener alipayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            onAlipayClick(v);
        }
    };

    private View.OnClickListener qqClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            onQqClick(v);
        }
    };

    private View.OnClickListener wechatClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            onWechatClick(v);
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
