/*
 * Hosts a web game in a WebView and connects it to the TMSDK game SDK. onCreate loads JSON
 * settings from an asset into static fields, builds the WebView with a JavaScript object named
 * "android", then calls initSdk. A successful auth registers a logout listener and, after a 1.5
 * second delay, starts login. A successful login stores token and username and loads the game URL,
 * and the page's pay calls read that stored username. Each lifecycle callback calls the superclass
 * first and then forwards to the matching TMSDK method.
 */
package com.seltemex.supersdkdemo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import com.seltemex.gamesdk.api.TMSDK;
import com.seltemex.gamesdk.callback.TMExitCallBack;
import com.seltemex.gamesdk.callback.TMInitCallBack;
import com.seltemex.gamesdk.callback.TMLoginCallBack;
import com.seltemex.gamesdk.callback.TMLogoutCallBack;
import com.seltemex.gamesdk.callback.TMPayCallBack;
import com.seltemex.gamesdk.model.params.TMPayParams;
import com.seltemex.gamesdk.model.params.TMScreenType;
import com.seltemex.gamesdk.model.params.TMUserInfo;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

public class MainActivity extends Activity {
    private Activity activity = MainActivity.this;
	private static String TAG = "MainActivity";
	/**
	 * Static, so the values are shared by every instance of this activity and outlive it. They are
	 * filled from the asset config in onCreate, and pid is later placed in the game URL.
	 */
	public static String gameName,gameId,pKey,pid,channelKey,deepChannel,param;
	/**
	 * These defaults remain only if the config read throws before its FullScreen or ScreenType key
	 * is assigned.
	 */
	public static boolean fullScreen=true;
	public static int screentype=TMScreenType.SCREEN_LAND;
	/**
	 * appVersion comes from the config, while introduction, sourceId and other are copied from the
	 * SDK in onAuthSuccess.
	 */
	public static String appVersion,introduction,sourceId,other;

    private WebView webView;
    private ImageView gameBgImageView;
    /**
     * Set only by onLoginSuccess. loadGame needs a non-empty token, and the pay bridge sends
     * username as the paying user.
     */
    private String token,username;
    private TMUserInfo TMUserInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(TAG, "onCreate");
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
		// The SDK gets onCreate before the config is read or any view exists.
		TMSDK.onCreate(this);
		try {
			// 打开文件输入流
		   InputStream inputStream = getAssets().open( "seltemex_config.info");
		    // The buffer is sized from available() and filled by a single read, so the whole asset
		    // is treated as one UTF-8 JSON object.
		    int size = inputStream.available();
		    byte[] buffer = new byte[size];

	    	inputStream.read(buffer);
	    	inputStream.close();

		    String str = new String(buffer, "UTF-8");
            // A missing key or a value of the wrong type throws at that key. Fields assigned
            // before it keep their new values, and later fields keep their previous values, which
            // are null for the strings on first launch.
            JSONObject jsonObject = new JSONObject(str);
            fullScreen=jsonObject.getBoolean("FullScreen");
            screentype=jsonObject.getInt("ScreenType");
            deepChannel=jsonObject.getString("DeepChannel");
            channelKey=jsonObject.getString("ChannelKey");
            pid=jsonObject.getString("Pid");
            pKey=jsonObject.getString("PKey");
            appVersion=jsonObject.getString("AppVersion");
    	    gameName=jsonObject.getString("GameName");
            gameId=jsonObject.getString("GameId");
            param=jsonObject.getString("Param");

        } catch (Exception e) {
            // Any failure is only printed, so startup goes on with whatever fields were set.
            e.printStackTrace();
        }

		// The layout must be set before initView looks up views. initSdk runs last so the WebView
		// exists by the time login calls loadGame.
		setContentView(R.layout.my_activity_main);
		initView();
		initSdk();
	}

	private void initView() {
        gameBgImageView = (ImageView)findViewById(R.id.gameBg);
		webView = (WebView) findViewById(R.id.root_web_view);
        webView = (WebView) this.findViewById(R.id.root_web_view);
        // 获得webview中的设置,默认不写也行
        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// SDK大于等于4.4版本关闭Chrome调试
            webView.setWebContentsDebuggingEnabled(false);
        }

        // 设置支持DOM storage API
        webSettings.setDomStorageEnabled(true);
        // 是否支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setTextZoom(100);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        if (Build.VERSION.SDK_INT >= 21) {
            // 允许加载http与https混合内容(兼容模式)
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 开启硬件加速
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		// Exposed to the page as window.android. The @JavascriptInterface methods are invoked on a
		// WebView background thread, so each one posts its work to the UI thread.
		webView.addJavascriptInterface(new Object() {
			@JavascriptInterface
			public void pay(final String goods_name,final String money,final String order,final String cproleid,final String nickname,final String server,final String level) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // goods_name fills both product name and description, and server fills
                        // both server id and name. The extra is the same "an" tag that loadGame
                        // sends as type.
                        TMPayParams mTMPayParams = new TMPayParams();
                        mTMPayParams.setUsername(username);
                        // money must be a decimal string, for example "6.00" gives 6.0. A null or
                        // non-numeric value throws NumberFormatException on the UI thread, and
                        // this method does not catch it.
                        mTMPayParams.setAmount(Double.parseDouble(money));
                        mTMPayParams.setOrderid(order);
                        mTMPayParams.setRolename(nickname);
                        mTMPayParams.setRolenid(cproleid);
                        mTMPayParams.setProductname(goods_name);
                        mTMPayParams.setProductDesc(goods_name);
                        mTMPayParams.setGameServerId(server);
                        mTMPayParams.setGameServerName(server);
                        mTMPayParams.setExtra("an");
                        // Every outcome only shows a toast and prints, and the page receives no
                        // result.
                        TMSDK.pay(MainActivity.this, mTMPayParams, new TMPayCallBack() {
                            @Override
                            public void onPaySuccess() {
                                Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                System.out.println("支付成功");
                            }

                            @Override
                            public void onPayFailed() {
                                Toast.makeText(MainActivity.this, "支付失败",Toast.LENGTH_SHORT).show();
                                System.out.println("支付失败");
                            }

                            @Override
                            public void onPayCancel() {
                                Toast.makeText(MainActivity.this, "退出支付",Toast.LENGTH_SHORT).show();
                                System.out.println("退出支付");
                            }

                            @Override
                            public void onPayChecking() {
                                Toast.makeText(MainActivity.this, "支付检查中",Toast.LENGTH_SHORT).show();
                                System.out.println("支付检查中");
                            }
                        });
                    }
                });
			}
            @JavascriptInterface
            public void upload(String type, final String level, final String player_id, final String nickname, final String server) {
                Log.w(TAG,"upload-->"+nickname+"-->"+level);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A role is reported only while the SDK reports a login, and the user name
                        // comes from the SDK rather than the stored field.
                        if (TMSDK.isLogin()) {
                            String userName = TMSDK.getUserName();
                            String roleId = player_id;
                            String rolename  = nickname;
                            String serviceid = server;
                            String serviceName = server;
                            // level must be an integer string, for example "12" gives 12. Any
                            // other value throws here.
                            int roleLevel =Integer.parseInt(level);
                            TMSDK.setUserGameRole(MainActivity.this,userName,serviceid,serviceName,rolename,roleId,roleLevel);

                        }else {
                            Toast.makeText(MainActivity.this,"请先登录",Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
            @JavascriptInterface
            public void  logout() {
                Log.w(TAG,"logout--------------->");

                // The dialog cannot be cancelled, so confirming it is the only way out. Confirming
                // finishes the activity and ends the process without calling any TMSDK logout.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //设置对话框
                        new AlertDialog.Builder(MainActivity.this).setCancelable(false).setTitle("温馨提示").setMessage("您的账号在其他设备上登录,点击确定退出游戏").setPositiveButton("确定",new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                finish();
                                System.exit(0);

                            }
                        }).show();
                    }
                });

            }

		}, "android");
	}

	// 初始化SDK
	private void initSdk() {
		// onAuthSuccess is the only path that leads to login. On auth failure the user sees a
		// toast and nothing else happens.
		TMSDK.auth(this, null, new TMInitCallBack() {
			@Override
			public void onAuthSuccess() {
				introduction = TMSDK.getIntroduction();
				sourceId = TMSDK.getSourceId();
				other = TMSDK.getOther();
				// Registering the logout listener and starting login are posted to the UI thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						TMSDK.registerLogoutCallBack(new TMLogoutCallBack() {
							@Override
							public void onSwitch() {

							}

							@Override
							public void onLogoutSuccess() {
								// After a logout, login starts again at once, and its success
								// reloads the game through loadGame. The switch and failure
								// callbacks do nothing.
								MainActivity.this.sdkLogin();
							}

							@Override
							public void onLogoutFail() {
							}
						});
						startLogin();
					}
				});
			}

			@Override
			public void onAuthFailed() {
				Toast.makeText(MainActivity.this, "初始化失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void startLogin() {
		// The Handler is bound to the main looper, so sdkLogin runs on the UI thread 1500 ms after
		// auth succeeds.
		Handler handler = new Handler(getMainLooper());
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				sdkLogin();
			}
		}, 1500);
	}

	private void sdkLogin() {
		// On failure or cancel the result is only printed, so no game loads and the background
		// image stays visible.
		TMSDK.login(this, new TMLoginCallBack() {
			@Override
			public void onLoginSuccess(TMUserInfo userInfo) {
				System.out.println("登录成功");
				token=userInfo.getToken();
				username=userInfo.getUserName();
				loadGame();
			}

			@Override
			public void onLoginFailed() {
				System.out.println("登录失败");

			}

			@Override
			public void onLoginCanceled() {
				System.out.println("退出登录");

			}
		});
	}

	private void loadGame() {
	    // The background is hidden before the token check, so an empty token leaves a blank
	    // WebView on screen.
	    gameBgImageView.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(token)){
            String url = getString(R.string.zy_app_url);
            // For a token "a b" and username "x", the URL becomes
            // base?token=a+b&pid=<pid>&username=x&type=an. This form assumes the resource URL has
            // no query string of its own.
            url+="?token="+enc(token)+"&pid="+enc(pid)+"&username="+enc(username)+"&type="+"an";
            // The encoded token is masked as *** so it does not appear in the log.
            Log.w(TAG,"url-->"+url.replace(enc(token), "***"));
            webView.loadUrl(url);
        }
	}

	private static String enc(String s) {
		try {
			// String.valueOf turns null into "null", so a null pid or username is sent as that
			// literal text. UTF-8 is always supported, so the catch only wraps the checked
			// exception.
			return URLEncoder.encode(String.valueOf(s), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Logs out through the SDK only when logged in, and the registered logout listener then logs
	 * in again. Otherwise it shows a long toast, since duration 1 is LENGTH_LONG.
	 */
	private void sdkLogout() {
		if (TMSDK.isLogin()) {
			TMSDK.logoutAccount();

		} else {
			Toast.makeText(this, "请先登录", 1).show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is taken over only after SDK auth. The SDK's exit callback then finishes
		// the activity and kills the process.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && TMSDK.isAuth()) {

			TMSDK.exit(this, new TMExitCallBack() {

				@Override
				public void onExit() {
					System.out.println("游戏退出了");
					// 游戏退出完毕.此处只需要关掉游戏即可.
					MainActivity.this.finish();
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(0);

				}
			});
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/** 生命周期方法 */
	@Override
	protected void onPause() {
		super.onPause();
		Log.i(TAG, "onPause");
		TMSDK.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i(TAG, "onResume");

		TMSDK.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.i(TAG, "onStart");
		TMSDK.onStart(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.i(TAG, "onRestart");
		TMSDK.onRestart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.i(TAG, "onStop");
		TMSDK.onStop(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		Log.i(TAG, "onNewIntent");
		super.onNewIntent(intent);
		TMSDK.onNewIntent(this, intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult");
		super.onActivityResult(requestCode, resultCode, data);
		TMSDK.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i(TAG, "onDestroy");
		TMSDK.onDestroy(this);
	}

	@Override
	public void onBackPressed() {
		Log.i(TAG, "onBackPressed");
		// Back presses after auth are consumed in onKeyDown, so this path serves presses made
		// before auth.
		super.onBackPressed();
		TMSDK.onBackPressed();
	}
	
}
