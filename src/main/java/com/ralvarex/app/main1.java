/*
 * Runs the same update check and saved email/token login as main, but with its own layout and with
 * requests built from main.url and main.file. The update.php reply can lead to one of three
 * results: a non-cancelable update dialog, a logon.php attempt when email.so and token.so both
 * pass wj.cz, or a gj.ts message. A successful login sets the dtt1 image and starts a three-step
 * countdown on wb3. Only the first of a tap on xxbj4 or the countdown end gets past 状态 to
 * gj.tz("zhuye", ...). A Throwable while handling the reply shows the fixed 弹窗 dialog.
 */
package com.ralvarex.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.qt.box.tool;

import i.app.iActivity;
import i.runlibrary.app.zf;

import org.json.JSONObject;

public class main1 extends iActivity {
	public static String url = "https://api.other.example/api/";
	public static String 卡密购买 = "/";
	public static String 留言区 = "https://support.qq.com/embed/phone/YOUR_PRODUCT_ID?";
	public static String file = "%Android/data/midirjk/files/";
	public static String 分享文本 = "分享一款好用的软件库APP。\n\n链接:http://www.site-mirror.example/";
	public static String 联系作者 = "12345678";
	public static String 官方群聊 = "11223344";
	/**
	 * Starts true and is only set to false, by the first of the xxbj4 tap or the countdown end, so
	 * the other returns before gj.tz.
	 */
	public boolean 状态 = true;
	/**
	 * Title, text, button label and link of the dialog shown when handling the reply throws.
	 */
	public String 弹窗标题 = "软件异常";
	public String 弹窗文本 = "等待软件发布新版本\n\n当前版本5.4\n\n请下载5.4以上版本\n\n没有以上版本请联系客服\n\n感谢您的使用\n\nPs:如有问题请联系客服\n\nQQ:12345678";
	public String 弹窗按钮 = "下载新版本";
	public String 弹窗链接 = "https://downloads.example/app";
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main1);
		_$_viewAutomaticSettingEvent();
		//重写初始代码-----------------------------------
		xt.pm().ztl("#00000000",1);
		//初始代码结束-------------------------------
		String downloadFile=main.file+"downurl.so";
		if(wj.cz(downloadFile)){

		}
		else{
			wj.xrwb(downloadFile,"内部存储/样例工具箱/");
		}
		//检查更新，随后用保存的邮箱和令牌自动登录
		gj.xc(new Thread(){

				@Override
				public void run() {
					String dizhi=main.url + "update.php";
					String[] canshu=new String[]{"edition=" + tool.获取软件版本号()};
					final String edwz=wl.hq(dizhi,canshu,"utf-8");
					gj.sc(edwz);
					gj.jmxc(new Runnable(){

							@Override
							public void run() {
								try {
									final zf.json ed=zf.json(edwz);
						                    final JSONObject ejo=ed.json;
									gj.sc(ejo);
									final Object code=ed.hq(ejo,"code");
									// A code matching update shows the non-cancelable update
									// dialog and tries no login.
									if (zf.dy(code,"update")){
										gj.jmxc(new Runnable(){

												@Override
												public void run() {
													Object content = ed.hq(ejo, "content");
													String zfczs=zf.th(content,"<br>","\n");
													final Object link = ed.hq(ejo, "link");
													AlertDialog dialog = st.tc(null, "本次更新", zfczs, "马上更新", new DialogInterface.OnClickListener() {

															@Override
															public void onClick(DialogInterface dialogInterface, int which) {
																wl.fw(link); }
														});
													dialog.setCancelable(false);
													dialog.getWindow().setBackgroundDrawableResource(R.drawable.tmtc);
												}
											});
									}
									else{
										if(zf.dy(code,"true")){
											String emailFile=main.file + "email.so";
											String tokenFile=main.file + "token.so";
											boolean email=wj.cz(emailFile);
											boolean token=wj.cz(tokenFile);
											// Both files must pass wj.cz; otherwise the else
											// branch passes logon.class to gj.tz and calls gj.gb.
											if(email && token){
												gj.xc(new Thread(){

														@Override
														public void run() {
															String tj=main.file + "token.so";
															String ej=main.file + "email.so";
															String email=wj.dqwb(ej);
															String token=wj.dqwb(tj);
															String dizhi=main.url + "logon.php";
															String[] canshu=new String[]{"email=" + email,"token=" + token};
															final String edwz=wl.hq(dizhi,canshu,"utf-8");


															gj.jmxc(new Runnable(){

																	@Override
																	public void run() {
																		zf.json ed=zf.json(edwz);
																		JSONObject ejo=ed.json;
																		Object code=ed.hq(ejo,"code");
																		if(zf.dy(code,"true")){
																			final Object user=ed.hq(ejo,"user");
																			final Object time=ed.hq(ejo,"time");
																			final Object token=ed.hq(ejo,"token");
																			// The server's token and email go back to wj.xrwb
																			// under the tj and ej paths that wj.dqwb read.
																			wj.xrwb(tj,token);
																			final Object email=ed.hq(ejo,"email");
																			wj.xrwb(ej,email);
																			final Object notice=ed.hq(ejo,"notice");
																			// keys and values must stay aligned by index for
																			// gj.tz("zhuye", ...).
																			final String[] keys= new String[]{"email","token","user","time","notice"};
																			final Object[] values = new Object[]{email,token,user,time,notice};
																			// The dtt1 image is set only after a successful
																			// login.
																			st.dtt(R.id.dtt1).tx(R.mipmap.FssgFhVT_mwPYilKDaqFQcoS73Ql);
																			// A tap skips the countdown and does nothing once 状态
																			// is already false.
																			st.xxbj(R.id.xxbj4).sj.dj(new View.OnClickListener(){

																					@Override
																					public void onClick(View view) {
																						if(!状态)return;
																						状态=false;
																						ed.hq(ejo,"msg");
																						gj.tz("zhuye",keys,values);
																						gj.gb();
																					}
																				});
																			st.wb(R.id.wb3).zf("3  |  跳过");
																			final int mc=3;
																			gj.xc(new Thread(){

																					@Override
																					public void run() {
																						// With mc=3, nxh runs 2, 1, 0, so after each
																						// gj.zt(1000) the label follows the initial "3  |
																						// 跳过" with 2, 1 and 0.
																						for(int i=0;i<mc;i++){
																							gj.zt(1000);
																							final int nxh=(mc-1)-i;
																							gj.jmxc(new Runnable(){

																									@Override
																									public void run() {
																										st.wb(R.id.wb3).zf(nxh + "  |  跳过");}
																								});
																						}
																						if(状态){
																							gj.jmxc(new Runnable(){

																									@Override
																									public void run() {
																										// Re-checked because a tap can clear 状态 between the
																										// check above and this Runnable running.
																										if(!状态)return;
																										状态=false;
																										ed.hq(ejo,"msg");
																										gj.tz("zhuye",keys,values);
																										gj.gb();
																									}
																								});
																						}
																					}
																				});
																		}
																		else{
																			// A refused login shows msg through gj.ts, then goes
																			// to gj.tz with logon.class and calls gj.gb.
																			Object msg=ed.hq(ejo,"msg");
																			gj.ts(msg);
																			gj.tz(logon.class);
																			gj.gb();
																		}
																	}

																});
														}
													});
												}
											else{
											gj.ts("暂无登录信息");
											gj.tz(logon.class);
											gj.gb();
										}
									}
										else{
										// Any code other than update or true ends here without a
										// login.
										gj.ts("检测更新失败");
										}
									}
								} catch (Throwable tr) {
									// Any Throwable while handling the reply shows this dialog; it
									// cannot be cancelled, so its button, which passes 弹窗链接 to
									// wl.fw, is the only way out.
									AlertDialog errorDialog = st.tc(null, 弹窗标题, 弹窗文本, 弹窗按钮, new DialogInterface.OnClickListener() {

												@Override
												public void onClick(DialogInterface dialogInterface, int which) {
													wl.fw(弹窗链接);
												}
											});
										errorDialog.setCancelable(false);
										errorDialog.getWindow().setBackgroundDrawableResource(R.drawable.tmtc);
								}
							}
						});

				}
			});
	}
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View layout) {
		// Unlike main, no click listener is attached; only __layoutIsLoaded is called.
		__layoutIsLoaded(activity, layout);
	}
	/**
	 * lei and 类 both refer to this activity itself.
	 */
	public final main1 lei = this;
	public final main1 类 = this;
}
