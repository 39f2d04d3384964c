/*
 * Runs HTTP GET and POST requests on a cached thread pool. Each parsed JSON response, or the
 * failure, is returned through an HttpRequestCallback posted to a main handler. Session and token
 * cookies live in static fields shared by all requests. saveCookies captures them from successful
 * responses, setToken and clearCookie change them, and synthetizeCookie joins them into the Cookie
 * header of each later request. Every request also carries a User-Agent built from the account key
 * in MDConfig and the build version.
 */
package tv.ixtavik.commentlib;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import tv.ixtavik.commentlib.utils.CommonUtil;

public class RequestHttp {

    /**
     * Endpoint templates filled by callers with String.format: %s takes an activity or video ID,
     * and COMMENT also takes a page index through %d.
     */
    public  static final String LIST_LIVE_PATH = BuildConfig.HOST + "activity/v1/watch/%s/list_live/addr";

    public static final String LIVE_PATH = BuildConfig.HOST + "activity/v1/%s/videos";

    public  static final String CHANNEL_INFO = BuildConfig.HOST_V2 + "v2/micro-act/view/base_info?act_id=%s";

    public static final String KEEP_ALIVE_URL = BuildConfig.HOST + "m/api/visitor-event-tracking/v1/activity/visitor/page_online?act_id=%s";

    public static final String PAGE_EVENT_PATH = BuildConfig.HOST + "m/api/visitor-event-tracking/v1/activity/visitor/page_event?act_id=%s";


    public static final String COMMENT = BuildConfig.HOST + "comments/api/activities/%s/comments?page_index=%d";
    public static final String SEND_COMMENT = BuildConfig.HOST + "comments/api/activities/%s/comment";

    public static final String IM_CONFIG = BuildConfig.HOST_V2 + "v2/admin/view/im_config?act_id=%s";
    public static final String IM_VALIDATE = BuildConfig.HOST_V2 + "v2/admin/view/im_validate";

    public static final String LOGOUT = BuildConfig.HOST + "user/api/logout/%s";

    public static final String START_SESSION = BuildConfig.HOST + "user/api/session/start/%s";
    public static final String ANONYMOUS_LOGIN = BuildConfig.HOST + "user/api/login/anonymous?act_id=%s";
    public static final String THIRD_LOGIN = BuildConfig.HOST + "user/api/login_by_other";

    // 授权登录
    public static final String OAUTH2_LOGIN = BuildConfig.HOST_V2 + "v2/oauth2/authorize";

    /**
     * Whole Set-Cookie header values, attributes included, as last captured or set; null means
     * that cookie is left out of requests.
     */
    private static String sessionCookie = null;
    private static String tokenCookie = null;

    /**
     * Created with the looper of the thread that initializes this class, so callbacks run on that
     * thread rather than on a pool thread.
     */
    private static final Handler mainHandler = new Handler();
    private static final ExecutorService executor = Executors.newCachedThreadPool();


    public interface HttpRequestCallback {
        void requestSuccess(JSONObject jsonObject);
        void requestFailed(Exception e);
    }

    /**
     * Each outcome, whether success, a non-200 status or a caught exception, is posted to
     * mainHandler, so the callback does not run on the worker thread.
     */
    private static void sendRequest(final String method, final String url, final JSONObject data, final HttpRequestCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    URL urlLink = new URL(url);
                    connection = (HttpURLConnection) urlLink.openConnection();
                    connection.setRequestMethod(method);
                    // Connecting gives up after 5000 ms, and the timeout reaches requestFailed
                    // through the IOException branch.
                    connection.setConnectTimeout(5000);

                    // The Cookie header is rebuilt for each request from the shared fields, so a
                    // token set or captured earlier is sent here.
                    String cookie = synthetizeCookie();
                    if (cookie != null) {
                        connection.setRequestProperty("Cookie", cookie);
                    }
                    connection.setRequestProperty("User-Agent", String.format("StreamAndroid Key/%s SDK/comment Version/%s", MDConfig.getAccountKey(), BuildConfig.VERSION_NAME));
                    if ("POST".equals(method)) {
                        connection.setRequestProperty("Content-Type", "application/json");
                        connection.setDoOutput(true);
                        // A POST with null data sends headers only, with no body.
                        if (data != null) {
                            // Content-Length counts UTF-8 bytes, matching the UTF-8 writer below,
                            // so a character such as "é" counts as 2, not 1.
                            byte[] body = data.toString().getBytes("UTF-8");
                            connection.setRequestProperty("Content-Length", String.valueOf(body.length));
                            OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
                            out.write(data.toString());
                            out.flush();
                            out.close();
                        }
                    }

                    // Only status 200 is success; for example, a 404 reaches requestFailed with a
                    // message that starts with "404".
                    final int responseCode = connection.getResponseCode();
                    if (responseCode == 200) {
                        // Cookies are captured before the body is read, so a 200 body that later
                        // fails to parse still updates them.
                        saveCookies(connection);
                        String response = readStream(connection.getInputStream());
                        // A 200 body that is not a JSON object throws JSONException and ends in
                        // requestFailed.
                        final JSONObject json = new JSONObject(response);

                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.requestSuccess(json);
                            }
                        });
                    } else {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Exception e = new Exception(responseCode + ":发送失败");
                                callback.requestFailed(e);
                            }
                        });
                    }
                } catch (final MalformedURLException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.requestFailed(e);
                        }
                    });
                }  catch (final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.requestFailed(e);
                        }
                    });
                }  catch (final JSONException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.requestFailed(e);
                        }
                    });
                } catch (final ArrayIndexOutOfBoundsException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.requestFailed(e);
                        }
                    });
                }  catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.requestFailed(e);
                        }
                    });
                } finally {
                    // Runs after the callback is posted but possibly before it runs; the callback
                    // holds only parsed JSON and does not use the connection.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Reads to end of stream in 1024-byte chunks, then decodes with the platform default charset
     * used by ByteArrayOutputStream.toString().
     */
    private static String readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while((len = inputStream.read(buffer)) != -1){
            bo.write(buffer, 0, len);
        }
        inputStream.close();
        String response = bo.toString();
        bo.close();
        return response;
    }

    /**
     * Matches the header name case-sensitively and keeps the full header value, attributes
     * included. If one response sets the same cookie twice, the later value wins; cookies absent
     * from a response keep their old values.
     */
    private static void saveCookies(HttpURLConnection connection) {
        Map<String, List<String>> headerFields = connection.getHeaderFields();
        Set<String> headerFieldsSet = headerFields.keySet();
        for (String hearderFieldKey : headerFieldsSet) {
            if (hearderFieldKey != null && hearderFieldKey.equals("Set-Cookie")) {
                List<String> headerFieldValue = headerFields.get(hearderFieldKey);
                for (String headerValue : headerFieldValue) {
                    if (headerValue.startsWith("MUDUTVSESSIONID") ) {
                        sessionCookie = headerValue;
                    }
                    if (headerValue.startsWith("Token") ) {
                        tokenCookie = headerValue;
                    }
                }
            }
        }
    }

    /**
     * Forgets both cookies, so later requests carry no Cookie header until new ones are captured
     * or set.
     */
    public static void clearCookie() {
        sessionCookie = null;
        tokenCookie = null;
    }

    /**
     * A key rejected by CommonUtil.checkKey fails immediately on the caller's thread, with no
     * request and no main-handler post.
     */
    public static void getHttpRequest(String url, String accountKey, HttpRequestCallback callback) {
        if (!CommonUtil.checkKey(accountKey)) {
            callback.requestFailed(new Exception("许可证错误！"));
            return;
        }
        sendRequest("GET", url, null, callback);
    }

    public static void getHttpRequest(String url, HttpRequestCallback callback) {
        sendRequest("GET", url, null, callback);
    }

    public static String getSession() {
        return sessionCookie;
    }

    public static void postHttpRequest(String url, JSONObject data, HttpRequestCallback callback) {
        sendRequest("POST", url, data, callback);
    }

    /**
     * Adds the cookie name when it is missing: "abc" becomes "Token=abc", while "Token=abc" is
     * kept as is. The result replaces any token captured from a response.
     */
    public static void setToken(String token) {
        if (!token.startsWith("Token=")) {
            token = "Token=" + token;
        }
        tokenCookie = token;
    }

    /**
     * Joins the stored cookies, each followed by "; ": session value S with token "Token=abc"
     * gives "S; Token=abc; ". Returns null when both are null, so sendRequest sets no Cookie
     * header.
     */
    public static String synthetizeCookie() {
        StringBuilder cookies = new StringBuilder();
        if (sessionCookie != null) {
            cookies.append(sessionCookie).append("; ");
        }
        if (tokenCookie != null) {
            cookies.append(tokenCookie).append("; ");
        }
        if (cookies.length() > 0) {
            return cookies.toString();
        } else {
            return null;
        }
    }
}
