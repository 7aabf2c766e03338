package com.ralvarex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainTest extends Jichu {

	@Test
	public void 启动页随布局建成() throws Exception {
		main a = Robolectric.buildActivity(main.class).setup().get();
		assertNotNull(a.findViewById(R.id.tx1));
		assertEquals("跳过", wenzi(a.getWindow().getDecorView(), R.id.wb1));
		dengToast("暂无登录信息");
		Intent i = dengQidong();
		assertEquals(logon.class.getName(), i.getComponent().getClassName());
		deng(() -> ((ImageView) a.findViewById(R.id.tx1)).getDrawable() != null);
	}

	@Test
	public void 没有隧道网卡时不算VPN() {
		assertFalse(VPN.isVpnUsed());
	}
}
