/*
 * Loads a remote image into tx1, hands downurl.so to wj.xrwb when wj.cz rejects it, then sends the
 * app version to update.php. The reply's code picks one path: a non-cancelable update dialog with
 * the server's link, a login at logon.php with the saved email and token, or a gj.ts message.
 * After a successful login, a five-step countdown runs on wb1. The zhuye screen is reached through
 * gj.tz either by a tap on xxbj2 or at the end of the countdown, and the 状态 flag lets only the
 * first of them through. Any Throwable while handling the reply shows the fixed 弹窗 dialog.
 */
package com.ralvarex.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.qt.box.tool;

import i.app.iActivity;
import i.runlibrary.app.zf;

import org.json.JSONObject;

public class main extends iActivity {
	/**
	 * Base for update.php and logon.php; main1 builds its requests from this field too, so a
	 * change here affects both activities.
	 */
	public static String url = "https://api.sample.example/api/";
	public static String url2 = "https://api.sample.example/pay/";
	public static String 卡密购买 = "/";
	public static String 微信客服 = "https://work.weixin.qq.com/kfid/YOUR_KFID";
	public static String 留言区 = "https://support.qq.com/embed/phone/YOUR_PRODUCT_ID?";
	public static String 官方 = "https://www.site.example/425.html";
	/**
	 * Prefix for the downurl.so, email.so and token.so paths, shared with main1.
	 */
	public static String file = "%Android/data/midirjk/files/";
	public static String 分享文本 = "样例工具箱-免费的应用破解市场\n\n样例工具箱是2022最新版本，拥有超多小工具和免费软件，属于工具箱合集类app。样例盒子每周都会更新大量资源，保证你永远有内容可用，当然你也可以在这里分享你的资源。\n\n下载地址https://downloads.example/app\n\n备用下载https://www.123pan.com/s/SHARE_ID\n\n备用②http://gw.site.example";
	public static String QQ客服 = "https://wpa.qq.com/msgrd?v=3&uin=12345678&site=qq&menu=yes";
	public static String 联系作者 = "12345678";
	public static String 官方群聊 = "87654321";
	/**
	 * Starts true and is only ever set to false, by whichever of the xxbj2 tap or the countdown
	 * end checks it first, so the later one returns before gj.tz.
	 */
	public boolean 状态 = true;
	/**
	 * Title, text, button label and link of the dialog shown when handling the update.php reply
	 * throws.
	 */
	public String 弹窗标题 = "软件异常";
	public String 弹窗文本 = "等待软件发布新版本\n\n当前版本6.9\n\n请下载6.9以上版本\n\n没有以上版本请联系客服\n\n感谢您的使用\n\nPs:如有问题请联系客服\n\nQQ:12345678";
	public String 弹窗按钮 = "下载新版本";
	public String 弹窗链接 = "https://downloads.example/app";
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		_$_viewAutomaticSettingEvent();
		//重写初始代码-----------------------------------
		xt.pm().ztl("#00000000",1);
				gj.xc(new Thread(){

					@Override
					public void run() {
						// Fetched inside the Thread body and kept final so the Runnable given to
						// gj.jmxc can put it on tx1.
						final Bitmap tupian=Loadingpictures.getHttpBitmap("http://jx.site.example");
						gj.jmxc(new Runnable(){

								@Override
								public void run() {
									((ImageView)findViewById(R.id.tx1)).setImageBitmap(tupian);
								}
							});
					}
				});
		String downloadFile=file+"downurl.so";
		// Only when wj.cz returns false for downurl.so is the default path text passed to wj.xrwb;
		// otherwise the empty branch leaves it alone.
		if(wj.cz(downloadFile)){

		}
		else{
			wj.xrwb(downloadFile,"内部存储/样例工具箱/");
		}
		//检查更新，随后用保存的邮箱和令牌自动登录
		gj.xc(new Thread(){

				@Override
				public void run() {
					String dizhi=url + "update.php";
					String[] canshu=new String[]{"edition=" + tool.获取软件版本号()};
					final String edwz= wl.hq(dizhi,canshu,"utf-8");
					gj.sc(edwz);
					gj.jmxc(new Runnable(){

							@Override
							public void run() {
								try {
									final zf.json ed=zf.json(edwz);
						                    final JSONObject ejo=ed.json;
									gj.sc(ejo);
									final Object code=ed.hq(ejo,"code");
									// A code matching update shows a dialog from the reply's
									// content and link and tries no login; since it cannot be
									// cancelled, its one button, which passes link to wl.fw, is
									// the only way out.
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
											String emailFile=file + "email.so";
											String tokenFile=file + "token.so";
											boolean email=wj.cz(emailFile);
											boolean token=wj.cz(tokenFile);
											// Login is tried only when both email.so and token.so
											// pass wj.cz; if either fails, the else branch sends
											// logon.class to gj.tz and calls gj.gb.
											if(email && token){
												gj.xc(new Thread(){

														@Override
														public void run() {
															String tj=file + "token.so";
															String ej=file + "email.so";
															String email=wj.dqwb(ej);
															String token=wj.dqwb(tj);
															String dizhi=url + "logon.php";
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
																			// The reply's token and email go back to wj.xrwb
																			// under the same tj and ej paths that wj.dqwb read,
																			// so the server's values replace the ones just sent.
																			wj.xrwb(tj,token);
																			final Object email=ed.hq(ejo,"email");
																			wj.xrwb(ej,email);
																			final Object notice=ed.hq(ejo,"notice");
																			// keys and values line up by index, email, token,
																			// user, time, notice, so reordering one array
																			// without the other mismatches what gj.tz receives.
																			final String[] keys= new String[]{"email","token","user","time","notice"};
																			final Object[] values = new Object[]{email,token,user,time,notice};
																			// A tap skips the countdown; the 状态 check turns it
																			// into a no-op once the countdown has already fired.
																			st.xxbj(R.id.xxbj2).sj.dj(new View.OnClickListener(){

																					@Override
																					public void onClick(View view) {
																						if(!状态)return;
																						状态=false;
																						ed.hq(ejo,"msg");
																						gj.tz("zhuye",keys,values);
																						gj.gb();
																					}
																				});
																			st.wb(R.id.wb1).zf("5  |  跳过");
																			final int mc=5;
																			gj.xc(new Thread(){

																					@Override
																					public void run() {
																						// With mc=5, nxh=(mc-1)-i runs from 4 at i=0 down to
																						// 0 at i=4, so after each gj.zt(1000) the label
																						// reads 4, 3, 2, 1, then 0.
																						for(int i=0;i<mc;i++){
																							gj.zt(1000);
																							final int nxh=(mc-1)-i;
																							gj.jmxc(new Runnable(){

																									@Override
																									public void run() {
																										st.wb(R.id.wb1).zf(nxh + "  |  跳过");}
																								});
																						}
																						// Skips posting the final Runnable when a tap has
																						// already cleared 状态.
																						if(状态){
																							gj.jmxc(new Runnable(){

																									@Override
																									public void run() {
																										// Checked again because a tap can clear 状态 between
																										// the check above and this Runnable running.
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
																			// A refused login shows the reply's msg through
																			// gj.ts, then passes logon.class to gj.tz and calls
																			// gj.gb.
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
										// Codes other than update and true end here with no login
										// attempt.
										gj.ts("检测更新失败");
										}
									}
								} catch (Throwable tr) {
									// Any Throwable from parsing or branching on the reply lands
									// here; the dialog cannot be cancelled, so its button, which
									// passes 弹窗链接 to wl.fw, is the only way out.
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
		//初始代码结束-------------------------------

	}

	/**
	 * Returns false without calling the superclass, so the base Activity's key-up handling does
	 * not run for any key.
	 */
	@Override
	public boolean onKeyUp(final int keyCode, KeyEvent event)
	{
		return false;
	}



	/**
	 * The tx1 tap sends this fixed png.php?type=get address to wl.fw, independent of the image
	 * that was loaded.
	 */
	private void onImageClick(View view){
	wl.fw("https://api.sample.example/png.php?type=get");
		}
	/**
	 * Held as a field, initialised when the object is constructed, so it already exists when
	 * onCreate attaches it to tx1.
	 */
	private View.OnClickListener imageClickListener= new View.OnClickListener(){

		@Override
		public void onClick(View view) {
			onImageClick(view);
		}
	};
	/**
	 * Passes this activity and a null layout to the overload below.
	 */
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View layout) {
		ImageView tx1= (ImageView) findViewById(activity, layout, R.id.tx1);
		tx1.setOnClickListener(imageClickListener);
		__layoutIsLoaded(activity, layout);
	}
	/**
	 * lei and 类 both refer to this activity itself.
	 */
	public final main lei = this;
	public final main 类 = this;
}
