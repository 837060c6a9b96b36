/*
 * Performs one HTTP request on its own thread. run calls getNetData, which first picks direct or
 * proxy access from the active network. It then opens a GET (also used for images) or a POST. Text
 * bodies are read whole, must contain an RSS marker, and are parsed by SAX into a BaseBean. Image
 * bodies are decoded to a Bitmap. Every outcome goes through notifyUI, which messages the caller's
 * handler and then the parent handler. cancelConnect can run on another thread: it sets a volatile
 * flag that mutes notifyUI and closes the shared connection and result stream.
 */
package com.velteren.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Handler;
import android.os.Message;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;
import com.velteren.commontool.DebugLog;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.SAXParserFactory;

public class NetHttp extends Thread {
	private volatile HttpURLConnection httpconnection;
	/**
	 * Network-type codes: 1 connects directly, 2 goes through the system HTTP proxy.
	 */
	private final int WIFIAndCMNET = 1;
	private final int CMWAP = 2;
	private NetParam netParam;
	/**
	 * Set only by getNetTyle when a non-WiFi network reports a proxy, and read by getAgentURL.
	 */
	private String proxyHost;
	private int proxyPort;
	private String content;
	private final String TAG = "Net";
	private BaseBean bean;
	private Handler parentHandler;

	private ByteArrayInputStream resultStream;

	/**
	 * Volatile so a cancel set on another thread is seen by the worker between steps.
	 */
	private volatile boolean isCancel = false;

	public NetHttp(NetParam netParam) {
		this.netParam = netParam;
	}

	@Override
	public void run() {

		try {
			getNetData();
		} catch (Exception e) {
			notifyUI(NetConnect.NET_ERROR, null);
		}
	}

	/** 功能: 获取网络数据 传入参数: 网络数据请求对象,通知界面进行处理 返回结果: 获取网络数据请求状态 */
	public void getNetData() {

		// Must precede get/post, which branch on the type and use the proxy fields filled in here.
		netParam.setNetType(getNetTyle());
		boolean connectflag = false;
		// A channel type other than the three constants leaves connectflag false, so the caller
		// receives NET_ERROR.
		if (netParam.getChanneltype() == NetConnect.TYPE_GET
				|| netParam.getChanneltype() == NetConnect.TYPE_IMG) {
			connectflag = get();
		} else if (netParam.getChanneltype() == NetConnect.TYPE_POST) {
			connectflag = post();
		}

		if (connectflag) {
			if (netParam.getChanneltype() == NetConnect.TYPE_GET
					|| netParam.getChanneltype() == NetConnect.TYPE_POST) {
				boolean isgetFlag = getNetContent();
				if (isgetFlag) {
					// Stops before parsing if cancelled while the body was being read.
					if (isCancel) {
						return;
					}
					bean = parser(resultStream, netParam.getBeanHandler());
					// Releases the buffered body once parsing is done.
					closeBais();
					notifyUI(netParam.getResult(), bean);
				} else {
					notifyUI(NetConnect.NET_ERROR, null);
				}
			} else if (netParam.getChanneltype() == NetConnect.TYPE_IMG) {
				bean = new BaseBean();
				bean.setObj(getNetImage());
				if (bean.getObj() != null) {
					DebugLog.logOnFile(TAG, "%s",
							netParam.getUrl() + "|" + netParam.getNetType()
									+ "\r\n" + "---IMG OK--");
					notifyUI(netParam.getResult(), bean);
				} else {
					DebugLog.logOnFile(TAG, "%s",
							netParam.getUrl() + "|" + netParam.getNetType()
									+ "\r\n" + "---IMG fail--");
					notifyUI(NetConnect.NET_ERROR, null);
				}

			}

		} else {
			notifyUI(NetConnect.NET_ERROR, null);
		}

	}

	/**
	 * 功能: 把网络数据解析成对象 传入参数: 输入流 传入参数 Handler 解析的Handler 返回：解析出的对象
	 * */
	public BaseBean parser(InputStream is, BaseHandler handler) {
		SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setNamespaceAware(true);
		// 禁止解析外部实体，解析器不支持时忽略
		try {
			// Turns off external entity loading; a parser that rejects these features throws, and
			// that is ignored.
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (Exception e) {
		}
		try {
			spf.newSAXParser().parse(is, handler);
		} catch (Exception e) {
			DebugLog.logOnFile(TAG, "%s", "---parser fail--");
		}
		// The handler's bean is returned even when parsing failed, so the caller can get a partial
		// bean with the success code.
		return handler.getDataBean();
	}

	/**
	 * notifyUI:网络数据读取完成后，交给Handler处理<br>
	 * 参数：<br>
	 * netResult: 设值成功还是失败的结果<br>
	 * bean: 结果<br>
	 * */
	public void notifyUI(int netResult, BaseBean bean) {
		// Once cancelled, neither the caller nor NetConnect is messaged; cancelAllConnect clears
		// the table itself.
		if (!isCancel) {
			Message msg = new Message();
			msg.what = netResult;
			if (bean != null) {
				msg.obj = bean;
			}
			netParam.getNetHandler().sendMessage(msg);

			// NetConnect's handler uses this what=1 message, with the NetParam as obj, to drop the
			// finished request.
			if (parentHandler != null) {
				Message msg4parent = new Message();
				msg4parent.what = 1;
				msg4parent.obj = netParam;
				parentHandler.sendMessage(msg4parent);
			}
		}
	}

	/**
	 * get:网络http连接,并判断当前网络环境<br>
	 * 
	 * 返回：true/false 连接成功/失败 <br>
	 */
	private boolean get() {
		boolean connectflag = false;
		try {
			if (netParam.getNetType() == WIFIAndCMNET) {
				URL getUrl = new URL(netParam.getUrl());
				try {
					httpconnection = (HttpURLConnection) getUrl.openConnection();
				} catch (Exception e) {
					return connectflag;
				}
			} else {
				// Proxy path: the URL is rewritten to the proxy host and port, and the real host
				// is sent in X-Online-Host.
				URL getUrl = new URL(getAgentURL(netParam.getUrl()));
				try {
					httpconnection = (HttpURLConnection) getUrl.openConnection();
					httpconnection.setRequestProperty("X-Online-Host",
							getDomain(netParam.getUrl()));
				} catch (Exception e) {
					return connectflag;
				}

			}
			httpconnection.setUseCaches(false);
			httpconnection.setRequestMethod("GET");
			httpconnection
					.setConnectTimeout(NetConnect.CONNNET_TIMEOUT * 1000);
			// Only opens the connection; the response is read later by getNetContent or
			// getNetImage. Only a connect timeout is set.
			httpconnection.connect();
			connectflag = true;
		} catch (Exception e) {

		}
		return connectflag;
	}

	/**
	 * getNetContent:读取网络数据转换成输入流，便于解析数据<br>
	 * 
	 * 返回：true/false 连接成功/失败 <br>
	 * */
	private boolean getNetContent() {
		boolean getNetDataFlag = false;
		StringBuffer conbuffer = new StringBuffer();
		BufferedReader buffer = null;
		try {
			buffer = new BufferedReader(new InputStreamReader(
					httpconnection.getInputStream()));
			String inputLine = null;
			// readLine drops line terminators, so lines are joined with no separator.
			while ((inputLine = buffer.readLine()) != null) {
				conbuffer.append(inputLine);
			}
			content = conbuffer.toString();
			content = replaceHtmls(content);
			// The body counts as a success only if it still contains this RSS marker after
			// cleanup; otherwise the caller gets NET_ERROR.
			if (content.indexOf("<rss version") >= 0) {
				ByteArrayInputStream bais = new ByteArrayInputStream(
						content.getBytes());
				resultStream = bais;
				getNetDataFlag = true;
			} else {
				getNetDataFlag = false;
			}

		} catch (Exception Err) {
			getNetDataFlag = false;

		} finally {
			try {
				if (buffer != null) {
					buffer.close();
				}
			} catch (IOException ioe) {
			}
			// The connection is closed whether or not reading succeeded.
			closeConnection();
		}
		// Logs on failure too, when content may be null or hold an earlier value.
		DebugLog.logOnFile(TAG, "%s", netParam.getUrl() + "|"
				+ netParam.getNetType() + "\r\n" + content);
		return getNetDataFlag;
	}

	private String replaceHtmls(String agstr) {
		if (agstr.indexOf("<br/>") > 0) {
			agstr = agstr.replaceAll("<br/>", "\n");
		}
		if (agstr.indexOf("<br />") > 0) {
			agstr = agstr.replaceAll("<br />", "\n");
		}
		if (agstr.indexOf("&nbsp") > 0) {
			agstr = agstr.replaceAll("&nbsp", "");
		}
		// Strips paragraph tags such as <p>, </P> and <p/>.
		agstr = agstr.replaceAll("</?[p|P]/?>", "");

		return agstr;
	}

	/**
	 * getAgentURL:判断网络链接，把正常的URL转换成代理URL<br>
	 * 
	 * 参数：String iURL 正常URL <br>
	 * 返回：String 代理URL <br>
	 * */
	private String getAgentURL(String iURL) {
		int start = "http://".length() + 1;
		int end = iURL.indexOf("/", start) + 1;
		if (end == 0) {
			end = iURL.length();
		}
		String agentURL = "http://" + proxyHost + ":" + proxyPort + "/"
				+ iURL.substring(end);
		return agentURL;
	}

	/**
	 * getDomain:解析出域名<br>
	 * 
	 * 参数：String iURL 正常URL <br>
	 * 返回：String 域名 <br>
	 * */
	private String getDomain(String iURL) {
		int start = iURL.indexOf("://") + 3;
		int end = iURL.indexOf("/", start);
		if (end < 0) {
			end = iURL.length();
		}
		String domain = iURL.substring(start, end);
		return domain;
	}

	/**
	 * post:网络http连接,并判断当前网络环境<br>
	 * 
	 * 返回：true/false 连接成功/失败 <br>
	 * */
	private boolean post() {
		boolean postFlag = false;
		try {
			if (netParam.getNetType() == WIFIAndCMNET) {
				URL postUrl = new URL(netParam.getUrl());
				try {
					httpconnection = (HttpURLConnection) postUrl.openConnection();
				} catch (Exception e) {
					return postFlag;
				}
			} else {
				URL postUrl = new URL(getAgentURL(netParam.getUrl()));
				try {
					httpconnection = (HttpURLConnection) postUrl.openConnection();
					httpconnection.setRequestProperty("X-Online-Host",
							getDomain(netParam.getUrl()));
				} catch (Exception e) {
					return postFlag;
				}

			}
			httpconnection.setRequestProperty("connection", "keep-alive"); // 连接状态为保持
			httpconnection.setRequestMethod("POST"); // 设置请求类型
			httpconnection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded"); // 内容类型
			// The length comes from the same default-charset bytes that are written below.
			httpconnection.setRequestProperty("Content-Length",
					Integer.toString(netParam.getPostCon().getBytes().length)); // 内容长度
			httpconnection.setDoInput(true);
			httpconnection.setDoOutput(true);
			httpconnection.setUseCaches(false);
			httpconnection
					.setConnectTimeout(NetConnect.CONNNET_TIMEOUT * 1000);

			// getOutputStream opens the connection itself, so the body is sent before the explicit
			// connect call.
			OutputStream outstream = httpconnection.getOutputStream();
			DataOutputStream out = new DataOutputStream(outstream);
			out.write(netParam.getPostCon().getBytes()); // 输入数据
			out.flush();

			out.close();
			outstream.close();
			httpconnection.connect();
			postFlag = true;
		} catch (Exception e) {
			// Closes on any failure; postFlag stays false and the caller gets NET_ERROR.
			closeConnection();
		}
		return postFlag;
	}

	private Object getNetImage() {
		Bitmap bitmap = null;
		try {
			InputStream inputstream = httpconnection.getInputStream();
			// Returns -1 when the server sends no Content-Length.
			int totalLen = httpconnection.getContentLength();

			// Without a Content-Length, the stream is read to its end.
			if (totalLen != 0) {
				ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
				byte[] b = new byte[512];
				int len;
				// Caps reads at the declared length; for 1200 bytes the reads are 512, 512 and
				// 176.
				int remaining = totalLen == -1 ? Integer.MAX_VALUE : totalLen;
				while (remaining > 0
						&& (len = inputstream.read(b, 0,
								Math.min(b.length, remaining))) > 0) {
					dataStream.write(b, 0, len);
					remaining -= len;
				}
				byte data[] = dataStream.toByteArray();
				// decodeByteArray returns null for data it cannot decode, which leads to the
				// failure branch.
				bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

			}

		} catch (Exception e) {

		} finally {
			closeConnection();
		}

		return bitmap;
	}

	/**
	 * 获取网络类型
	 * 
	 * */
	private int getNetTyle() {
		// Stays direct when there is no active network or the lookup throws.
		int backType = WIFIAndCMNET;
		try {
			ConnectivityManager cm = (ConnectivityManager) netParam
					.getContext().getSystemService(
							Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = cm.getActiveNetworkInfo();
			if (netInfo != null) {
				if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
					backType = WIFIAndCMNET;
				} else {
					proxyHost = Proxy.getDefaultHost();
					// { 获取HTTP代理端口 }
					proxyPort = Proxy.getDefaultPort();
					System.out.println("WAP  proxyHost = " + proxyHost
							+ "  proxyPort = " + proxyPort);
					// The proxy is used only when the system reports both a host and a port.
					if (proxyHost != null && proxyPort != -1) {
						// { WAP方式上网 }
						backType = CMWAP;
					} else {
						backType = WIFIAndCMNET;
						// {cmnet}
					}
				}
			}
		} catch (Exception e) {

		}
		return backType;
	}

	/**
	 * @param parentHandler
	 *            <br>
	 *            设值其父Handler，用于当前网络连接完成时，通知主Handler<br>
	 */
	public void setParentHandler(Handler parentHandler) {
		this.parentHandler = parentHandler;
	}

	/**
	 * 关闭HTTP连接
	 */
	private void closeConnection() {
		// Setting the field to null makes repeat calls do nothing, for example a cancel after the
		// worker has already closed the connection.
		try {
			if (httpconnection != null) {
				httpconnection.disconnect();
				httpconnection = null;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 把网络数据转换成字输入流，关闭
	 */
	private void closeBais() {
		try {
			if (resultStream != null) {
				resultStream.close();
				resultStream = null;
				// Also drops the text copy of the body.
				content = null;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 取消当前网络请求
	 */
	public void cancelConnect() {
		// The flag is set before closing, so an exception the worker hits on the closed connection
		// does not reach the caller as NET_ERROR.
		isCancel = true;
		closeBais();
		closeConnection();
	}
}
