/*
 * Runs one HTTP request on its own thread and reports the outcome as Android messages. run calls
 * getNetData, which picks a direct or proxied route from the active network and executes a GET
 * (also used for images) or a POST through NetHttpClient's shared client. On status 200 it either
 * reads text, parsed by the param's SAX handler or wrapped raw in a BaseBean, or decodes a bitmap.
 * The fields response, content and resultStream carry data between these steps. notifyUI sends the
 * result to the param's handler and a what=1 message to the parent handler; cancelConnect, called
 * from another thread, sets isCancel so nothing further is sent.
 */
package com.velteren.http;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import com.velteren.basedata.BaseBean;
import com.velteren.basexml.BaseHandler;
import com.velteren.commontool.DebugLog;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * 网络联接类
 *
 */
public class NetHttpCon extends Thread {

    // 父线程回传句柄，这样就可以发送消息了
    private Handler parentHandler;

    /**
     * The system default proxy, read by getNetType on a non-Wi-Fi network; get and post use it
     * only when the route is WAP.
     */
    private String proxyHost;
    private int proxyPort;

    private String content;
    private ByteArrayInputStream resultStream;

    private HttpResponse response;
    private BaseBean bean;

    /**
     * Route codes stored in the param by getNetData: no network, direct, or through the system
     * proxy.
     */
    private final int NONET = 0;
    private final int WIFIOrNET = 1;
    private final int WAP = 2;

    private NetHttpParam netHttpParam;//外部网络参数

    private final String TAG = "Net";

    /**
     * Volatile because cancelConnect writes it from another thread while run reads it.
     */
    private volatile boolean isCancel = false;

    public NetHttpCon(NetHttpParam param) {
        netHttpParam = param;
    }

    @Override
    public void run() {
        try {
            getNetData();
        } catch (Exception e) {
            DebugLog.logToTxt(e, netHttpParam.getUrl());
            notifyUI(NetHttpClient.NET_ERROR, null);
        }
    }


    public void getNetData() {
        // The route is stored in the param, and get and post read it back from there.
        netHttpParam.setNetType(getNetType());
        if (netHttpParam.getNetType() == NONET) {
            notifyUI(NetHttpClient.NET_ERROR, null);
        } else {
            // A channel type other than GET, IMG or POST executes nothing, so response stays null
            // and the error branch below runs.
            if (netHttpParam.getChanneltype() == NetHttpClient.TYPE_GET
                    || netHttpParam.getChanneltype() == NetHttpClient.TYPE_IMG) {
                get();
            } else if (netHttpParam.getChanneltype() == NetHttpClient.TYPE_POST) {
                post();
            }

            //请求成功
            if (response != null
                    && response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                if (netHttpParam.getChanneltype() == NetHttpClient.TYPE_GET
                        || netHttpParam.getChanneltype() == NetHttpClient.TYPE_POST) {
                    // Cancellation is checked after the body is read, so a request cancelled
                    // during the download reports nothing.
                    if (getNetContent() && !isCancel) {
                        if (netHttpParam.beanHandler != null) {
                            // If parsing fails, parser returns null, and the message then carries
                            // the result code with no obj.
                            bean = parser(resultStream, netHttpParam.getBeanHandler());
                            closeBais();
                        } else {
                            bean = new BaseBean();
                            bean.setRespMesg(content);
                        }
                        notifyUI(netHttpParam.getResult(), bean);
                    } else {
                        notifyUI(NetHttpClient.NET_ERROR, null);
                    }
                } else if (netHttpParam.getChanneltype() == NetHttpClient.TYPE_IMG) {
                    bean = new BaseBean();
                    bean.setObj(getNetImage());
                    if (bean.getObj() != null) {
                        DebugLog.logOnFile(TAG, "%s", netHttpParam.getUrl() + "|"
                                + netHttpParam.getNetType() + "\r\n" + "---IMG OK--");
                        notifyUI(netHttpParam.getResult(), bean);
                    } else {
                        DebugLog.logOnFile(TAG, "%s", netHttpParam.getUrl() + "|"
                                + netHttpParam.getNetType() + "\r\n" + "---IMG fail--");
                        notifyUI(NetHttpClient.NET_ERROR, null);
                    }
                }
            } else {
                // Releases the response on a non-200 status; for a null response this does
                // nothing.
                closeConnection();
                notifyUI(NetHttpClient.NET_ERROR, null);
            }
        }
    }

    /**
     * 解析xml
     */
    public BaseBean parser(InputStream is, BaseHandler handler) {
        SAXParserFactory spf = SAXParserFactory.newInstance();
        spf.setNamespaceAware(true);

        try {
            SAXParser parser = spf.newSAXParser();
            // The handler gathers data during parsing, and its bean is read only after parse
            // returns. Any parser error yields null instead.
            parser.parse(is, handler);
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.logOnFile(TAG, "%s", "---parser fail--");
            return null;
        }
        return handler.getDataBean();
    }

    /**
     * 检测网络
     *
     * @return NONET--WIFIOrNET--WAP
     */
    private int getNetType() {
        int type = NONET;
        try {
            ConnectivityManager conMgr = (ConnectivityManager) netHttpParam.getContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo infor = conMgr.getActiveNetworkInfo();
            if (infor != null && infor.isConnected()) { // 有网络
                if (infor.getType() == ConnectivityManager.TYPE_WIFI) {
                    type = WIFIOrNET;
                } else {
                    // On a mobile network the system default proxy decides the route: no host or
                    // port -1 means direct, otherwise requests go through that proxy.
                    proxyHost = android.net.Proxy.getDefaultHost();
                    proxyPort = android.net.Proxy.getDefaultPort();
                    if (proxyHost == null || proxyPort == -1) {
                        type = WIFIOrNET;
                    } else {
                        type = WAP;
                    }
                }
            } else {
                type = NONET;
            }
        } catch (Exception e) {
            DebugLog.logToTxt(e, netHttpParam.getUrl());
            // If the connectivity check itself throws, the request is still tried directly rather
            // than reported as offline.
            type = WIFIOrNET;
        }
        return type;
    }

    /**
     * 通知界面
     */
    public void notifyUI(int what, BaseBean bean) {
        // After cancellation neither handler hears from this thread, so the NetHttpClient map
        // entry is left for cancelAllConnect to clear.
        if (!isCancel) {
            Message msg = new Message();
            msg.what = what;
            if (bean != null) {
                msg.obj = bean;
            }
            netHttpParam.getNetHandler().sendMessage(msg);

            if (parentHandler != null) {
                // A what=1 message tells NetHttpClient.handler to drop this param from its request
                // map. It is sent only when addNet has set the parent handler.
                Message rmsg = new Message();
                rmsg.what = 1;
                rmsg.obj = netHttpParam;
                parentHandler.sendMessage(rmsg);
            }
        }
    }

    /**
     * 执行get请求
     */
    private void get() {
        // The route follows the type getNetType stored. A type other than direct or WAP executes
        // nothing and leaves response null.
        HttpGet hGet = new HttpGet(netHttpParam.getUrl());
        hGet.addHeader("charset", HTTP.UTF_8);
        try {
            if (netHttpParam.getNetType() == WIFIOrNET) {
                response = NetHttpClient.httpClient.execute(hGet);
            } else if (netHttpParam.getNetType() == WAP) {
                HttpHost proxy = new HttpHost(proxyHost, proxyPort);
                response = NetHttpClient.httpClient.execute(proxy, hGet);
            }
        } catch (Exception e) {
            // Failures are only logged; getNetData then sees the null response and reports
            // NET_ERROR.
            DebugLog.logToTxt(e, netHttpParam.getUrl());
        }
    }

    /**
     * 执行http post请求
     */
    private void post() {
        try {
            HttpPost httppost = new HttpPost(netHttpParam.getUrl());
            httppost.addHeader("charset", HTTP.UTF_8);
            httppost.addHeader("Content-Type", "application/x-www-form-urlencoded");

            // Null or empty postParams send the POST with no body. Otherwise each entry becomes a
            // UTF-8 form field in map iteration order; for example, {a=1, b=x y} becomes
            // a=1&b=x+y.
            if (netHttpParam.postParams != null && !netHttpParam.postParams.isEmpty()) {
                List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
                Iterator<Map.Entry<String, String>> iter = netHttpParam.postParams.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, String> entry = iter.next();
                    params.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
                }
                httppost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            }
            if (netHttpParam.getNetType() == WIFIOrNET) {
                response = NetHttpClient.httpClient.execute(httppost);
            } else if (netHttpParam.getNetType() == WAP) {
                HttpHost proxy = new HttpHost(proxyHost, proxyPort);
                response = NetHttpClient.httpClient.execute(proxy, httppost);
            }
        } catch (Exception e) {
            DebugLog.logToTxt(e, netHttpParam.getUrl());
        }

    }

    /**
     * 获取网络字符串
     *
     * @return 是否取得可用内容
     */
    private boolean getNetContent() {
        boolean result = false;
        try {
            content = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
            if (netHttpParam.beanHandler != null) {
                // With a bean handler, the cleaned body must contain "<rss version". Otherwise
                // false is returned and the caller reports NET_ERROR.
                content = replaceHtmls(content);
                int start = content.indexOf("<rss version");
                if (start >= 0) {
                    resultStream = new ByteArrayInputStream(content.getBytes());
                    result = true;
                }
            } else {
                // Returning here still runs the finally block, which releases the connection, but
                // it skips the log below.
                return true;
            }
        } catch (Exception e) {
            DebugLog.logToTxt(e, netHttpParam.getUrl());
        } finally {
            // The entity has been fully read by this point, so releasing it here lets the
            // connection return to the pool.
            closeConnection();
        }
        DebugLog.logOnFile(TAG, "%s", netHttpParam.getUrl() + "|"
                + netHttpParam.getNetType() + "\r\n" + content);
        return result;
    }

    /**
     * 替换连接字符
     */
    private String replaceHtmls(String r) {
        // Line-break tags become newlines, and non-breaking-space entities and p tags are removed.
        // For example, "<p>a<br/>b&nbsp;c</p>" becomes "<p>a\nb&nbsp;c</p>", then "<p>a\nbc</p>",
        // then "a\nbc".
        if (r.indexOf("<br/>") > 0) {
            r = r.replaceAll("<br/>", "\n");
        }
        if (r.indexOf("<br />") > 0) {
            r = r.replaceAll("<br />", "\n");
        }
        if (r.indexOf("&nbsp") > 0) {
            r = r.replaceAll("&nbsp;?", "");
        }
        //去除p标签
        r = r.replaceAll("</?[p|P]/?>", "");
        return r;
    }

    private Object getNetImage() {
        Object result = null;
        try {
            if (response.getEntity() != null) {
                byte[] data = EntityUtils.toByteArray(response.getEntity());
                // decodeByteArray yields null for data it cannot decode, which getNetData reports
                // as NET_ERROR.
                result = BitmapFactory.decodeByteArray(data, 0, data.length);
            }

        } catch (Exception e) {
            DebugLog.logToTxt(e, netHttpParam.getUrl());
        } finally {
            closeConnection();
        }
        return result;
    }

    public void setParentHandler(Handler parentHandler) {
        this.parentHandler = parentHandler;
    }

    /**
     * 关闭网络连接
     */
    private synchronized void closeConnection() {
        try {
            if (response != null) {
                response.getEntity().consumeContent();
                response = null;
            }
        } catch (Exception e) {
            DebugLog.logToTxt(e, netHttpParam.getUrl());
        }
    }

    /**
     * 关闭net读取流
     */
    private synchronized void closeBais() {
        try {
            if (resultStream != null) {
                resultStream.close();
                resultStream = null;
                content = null;
            }
        } catch (Exception e) {
            DebugLog.logToTxt(e, netHttpParam.getUrl());
        }
    }

    /**
     * cancel实体方法
     */
    public void cancelConnect() {
        // The flag is set first so that any notifyUI after this point sends nothing. The thread is
        // not interrupted and keeps running until its current step returns.
        isCancel = true;
        closeBais();
        closeConnection();
    }
}
