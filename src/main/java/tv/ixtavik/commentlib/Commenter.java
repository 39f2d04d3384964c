/*
 * Connects a viewer to a live activity's comment and event stream over a WebSocket, and reports
 * watch time and presence over HTTP. A login call first validates the account key and fetches
 * activity info if needed. It then signs in anonymously, by platform user or by token, opens a
 * session, fetches the IM config and finally opens the socket, whose onOpen reports success on the
 * main thread. The config's version picks the protocol: version 1 uses text lines with SUB and
 * PING, and version 2 uses binary frames with a 16-byte header and a heartbeat. Subscribed topics
 * are recorded so a reconnect can resend them, and a broadcast receiver feeds play-state changes
 * into a 30-second watch-time reporter.
 */
package tv.ixtavik.commentlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.framing.PingFrame;
import org.java_websocket.handshake.ServerHandshake;

import tv.ixtavik.commentlib.entity.CommentListEntity;
import tv.ixtavik.commentlib.entity.IMModuleEntity;
import tv.ixtavik.commentlib.entity.MDErrorCode;
import tv.ixtavik.commentlib.entity.MDPlatformUser;
import tv.ixtavik.commentlib.entity.MessageEntity;
import tv.ixtavik.commentlib.entity.MessageVersion;
import tv.ixtavik.commentlib.entity.V1TopicEntity;
import tv.ixtavik.commentlib.entity.V2TopicEntity;
import tv.ixtavik.commentlib.listener.MDCallback;
import tv.ixtavik.commentlib.utils.CommonUtil;
import tv.ixtavik.commentlib.utils.MDForceCoding;

/**
 * Each instance owns a worker HandlerThread for blocking socket calls and a main-looper Handler
 * for login results and play ticks. destroy() is what stops the thread and releases the shared
 * receiver.
 */
@SuppressWarnings("unused")
public class Commenter extends MDBaseManager {
    public static final String ACTION_COMMENT = "comment";
    private static final String logTag = "Commenter";

    /**
     * Used only through its application context, to register and unregister the play receiver;
     * destroy() nulls it.
     */
    private Context appContext;
    /**
     * Runs socket connect, reconnect and close, so those blocking calls stay off the caller's
     * thread.
     */
    private HandlerThread workThread;
    private Handler workHandler;

    private String nick = "";
    /**
     * Stays empty until a login succeeds, and publish() refuses to send while it is empty.
     */
    private String userId = "";
    private String avatar = "";
    /**
     * Set after a successful license check and sent with the IM config request; together with
     * licenseValidated it lets later checks skip the network.
     */
    private String encryptedLicense;
    /**
     * Activity details loaded once per instance. Its act_info id becomes the version 2 room id and
     * fills the (act_info_id) placeholder, and several reporting calls return early while it is
     * null.
     */
    private JSONObject activityInfo = null;
    /**
     * An empty token sends proceedLogin to anonymous login; a set token goes straight to a session
     * start.
     */
    private String token;
    private String sessionId;
    private JSONObject userInfo;
    private final List<V1TopicEntity> v1Topics = new ArrayList<>();
    private final List<V2TopicEntity> v2Topics = new ArrayList<>();
    /**
     * Holds a version 1 body line whose handling threw, with pendingHeader holding its MSG line.
     * The next line that is neither MSG nor INFO is appended, the joined text is handled again,
     * and then this is reset to empty.
     */
    private String pendingPartial = "";
    private String pendingHeader;
    /**
     * Id for version 1 SUB lines; it is incremented before each use, so the first topic gets 2.
     */
    private int v1Seq = 1;
    /**
     * Sequence written into every version 2 frame header; it is pre-incremented per frame and
     * reset to 0 before topics are resent after a reconnect.
     */
    private int requestSeq;
    /**
     * Null until the IM config arrives; while null, no frames are handled and no connect frame is
     * sent.
     */
    private MessageVersion messageVersion;
    /**
     * Maps a module type such as comment or vote to its topic templates. It is filled from the
     * config before the socket is created.
     */
    private Map<String, IMModuleEntity> moduleMap;
    /**
     * True from a login call until a login failure or closeSocket; onClose only schedules a
     * reconnect while it is true.
     */
    private boolean loginActive;
    /**
     * Set once a session exists; onOpen posts presence only when it is true.
     */
    private boolean sessionReady = false;
    /**
     * Set by reconnect() so the next onOpen resends recorded topics instead of subscribing to
     * comments afresh; closeSocket clears it.
     */
    private boolean reconnecting = false;
    /**
     * Volatile because it is replaced or cleared on the worker thread and read by callers and
     * socket callbacks. onClose compares against it to ignore closes from a replaced client.
     */
    private volatile WebSocketClient webSocketClient;
    /**
     * Each timer is created fresh when started; the matching cancel method cancels and nulls both
     * the timer and its task.
     */
    private Timer heartBeatTimer;
    private TimerTask heartBeatTask;
    private Timer pingTimer;
    private TimerTask pingTask;

    /**
     * Static, so all instances share the key and the validation flag below; an empty key is read
     * again from MDConfig on each validation.
     */
    private static String accountKey = MDConfig.getAccountKey();
    private static boolean licenseValidated = false;
    /**
     * Socket address from the latest IM config, shared by all instances.
     */
    private static String wsAddress = "";

    /**
     * Receives the login outcome on the main thread; close() drops it so a late result is not
     * delivered.
     */
    private LoginCallback loginCallback;
    private MessageCallback messageCallback;
    private OnSessionListener sessionListener;
    private Timer onlineTimer;
    private TimerTask onlineTask;

    /**
     * Action name sent with watch-time reports, replaced by each broadcast's play_label. It is
     * volatile because postPlayTime also reads it when unsubscribe() calls it outside the play
     * lock.
     */
    private volatile String watchTimeAction = "live_watch_time";
    /**
     * When set, proceedLogin and the presence retry use platform login instead of anonymous login.
     */
    private MDPlatformUser platformUser;
    // play states: -3333 stopped, -2222 playing, -1111 paused
    private PlayReceiver.PlayListener playListener=new PlayReceiver.PlayListener() {
        // Adds to playedMillis only the span since the last state change, and only when the
        // previous state was playing. Example: playing at 0 ms and pausing at 10 000 ms adds 10
        // 000; a stop after that adds nothing, but still posts 10 s and resets the total. Every
        // call records the new state, time and action, including unknown states such as -1.
        @Override
        public void onPlayState(int playState,String playAction, String playUrl) {
            synchronized (stateLock){
                long currentTime = System.currentTimeMillis();
                if (playState == -3333) {
                    if (Commenter.this.playState != -2222) {
                        Log.d(logTag, "Time add denied");
                    } else {
                        Commenter.this.playedMillis += currentTime - Commenter.this.lastStateTime;
                    }

                    // The tick is removed on stop so no report runs while nothing plays. It is
                    // scheduled again when playing starts from stopped.
                    if(mainHandler !=null){
                        Commenter.this.mainHandler.removeCallbacks(playTimeTick);
                    }

                    Log.d(logTag, "stop and time = " + Commenter.this.playedMillis);
                    postPlayTime();

                    Commenter.this.playedMillis = 0;
                } else if (playState == -2222) {
                    // Only a start from stopped schedules the first tick 30 s out and takes the
                    // new URL; resuming from paused keeps the running tick and the URL.
                    if (Commenter.this.playState != -2222){
                        if(Commenter.this.playState == -3333){
                            if(mainHandler !=null){
                                mainHandler.postDelayed(playTimeTick,30000L);
                            }
                            Log.d(logTag,"before playUrl = "+Commenter.this.playUrl);
                            Commenter.this.playUrl = playUrl;
                            Log.d(logTag,"new playUrl = "+Commenter.this.playUrl);
                        }
                    }else {
                        // A repeated playing event adds the elapsed span, so time between two
                        // playing broadcasts is kept.
                        Commenter.this.playedMillis += currentTime - Commenter.this.lastStateTime;
                    }
                } else if (playState == -1111) {
                    if (Commenter.this.playState != -2222) {
                        Log.d(logTag, "Time add denied");
                    } else {
                        Commenter.this.playedMillis += currentTime - Commenter.this.lastStateTime;
                    }
                }
                Commenter.this.playState = playState;
                Commenter.this.lastStateTime = currentTime;
                Commenter.this.watchTimeAction = playAction;
            }
        }
    };
    /**
     * Each instance builds its own receiver, but registerPlayReceiver attaches it only when no
     * other instance has registered.
     */
    private final PlayReceiver playReceiver = new PlayReceiver(playListener);

    /**
     * The receiver actually attached to the application context; all instances share it, and it is
     * detached when the last one unregisters.
     */
    private static volatile PlayReceiver sharedPlayReceiver;
    private static AtomicInteger playRegisterCount = new AtomicInteger(0);
    /**
     * Keeps one instance from lowering the shared count twice.
     */
    private boolean playRegistered;
    /**
     * Runs every 30 s on the main looper. While playing, it adds the time since the last change
     * and posts it; while paused, it posts what was gathered before the pause. It then resets the
     * total and the reference time and reschedules itself. Example: playing for the whole interval
     * gives about 30 000 ms, which is sent as 30 s.
     */
    private final Runnable playTimeTick = new Runnable() {
        @Override
        public void run() {
            synchronized (stateLock) {
                long currentTime = System.currentTimeMillis();
                if (playState == -2222) {
                    playedMillis += currentTime - lastStateTime;
                    // Within 200 ms of the limit the value becomes exactly 30 000. Example: 30 100
                    // ms would otherwise round up to 31 s; after clamping it is 30 s.
                    if(playedMillis + 200L > 30000L){
                        playedMillis = 30000L;
                    }
                    postPlayTime();
                } else if (playState == -1111) {
                    if(playedMillis + 200L > 30000L){
                        playedMillis = 30000L;
                    }
                    postPlayTime();
                }
                lastStateTime = currentTime;
                playedMillis = 0;
                if(mainHandler !=null){
                    mainHandler.postDelayed(this, 30000L);
                }
            }
        }
    };
    /**
     * Milliseconds of play gathered since the last report; it is clamped to 30 000 before sending.
     */
    private volatile long playedMillis = 0;
    /**
     * Zero-length array used only as the monitor shared by the play listener and the tick.
     */
    private final byte[] stateLock = new byte[0];
    /**
     * Starts as stopped, so the first playing event schedules the tick.
     */
    private int playState = -3333;
    private long lastStateTime = -1;
    /**
     * Delivers login results and runs the play tick. destroy() clears its queue and nulls it,
     * which also ends further ticks.
     */
    private Handler mainHandler;

    private String playUrl = "";
    /**
     * Read from MDConfig once per instance and used in every URL, page path and topic placeholder.
     */
    private final String activityId = MDConfig.getActivityId();
    /**
     * A client that exists but has not finished opening, or has closed, counts as disconnected, so
     * sends and subscriptions become no-ops.
     */
    public boolean isConnected(){
        return webSocketClient!=null
                && webSocketClient.getConnection().isOpen();
    }

    /**
     * Registers the play receiver at once, so watch time is tracked even before login; the worker
     * thread started here lives until destroy().
     */
    public Commenter(Context context){
        this.appContext = context;
        this.mainHandler = new Handler(Looper.getMainLooper());

        workThread = new HandlerThread("comment_work");
        workThread.start();
        workHandler = new Handler(workThread.getLooper());

        registerPlayReceiver();
    }

    /**
     * Static, so it holds no hidden reference to a Commenter; it reaches one only through the
     * listener, which unregisterPlayReceiver nulls before detaching.
     */
    private static class PlayReceiver extends BroadcastReceiver {
        private PlayListener listener;
        public PlayReceiver(PlayListener playListener) {
            this.listener = playListener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Passes the broadcast to the analytics library's auto-track helper before handling
            // it.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // A missing play_state yields -1, which matches none of the three states, so the
            // listener only records it as the current state.
            int type = intent.getIntExtra("play_state", -1);
            String playAction = intent.getStringExtra("play_label");
            String playUrl = intent.getStringExtra("play_url");
            if(TextUtils.isEmpty(playAction)){
                playAction = "live_watch_time";
            }
            if(listener!=null){
                listener.onPlayState(type,playAction,playUrl);
            }
        }

        interface PlayListener{

            void onPlayState(int playState, String playAction, String playUrl);

        }
    }

    /**
     * Reads the 4-byte big-endian total length that opens every version 2 frame and every message
     * inside a batch.
     */
    private int readInt(byte[] data, int pos){
        return (int) MDForceCoding.decodeIntBigEndian(data, pos, 4);
    }

    /**
     * Looks up the module's topic templates and subscribes each one in the active protocol.
     * Nothing is sent or recorded while disconnected, so such a topic is not resent on reconnect
     * either. The connected check comes first because moduleMap is filled only before a socket
     * exists.
     */
    private void subscribeTopics(String type, String refHash, String stream){
        if (!isConnected()) return;
        IMModuleEntity module = moduleMap.get(type);
        if(module == null || module.getTopics() == null) return;
        if(messageVersion == MessageVersion.VERSION_1){
            for (String topic : module.getTopics()){
                // Version 1 topics are templates: (act_id) and (act_info_id) are always filled,
                // while (redpacket_hash_id) and (stream) are replaced only when given.
                topic = topic.replace("(act_id)", activityId)
                        .replace("(act_info_id)", activityInfo.optJSONObject("act_info").optInt("id") + "");
                if(!TextUtils.isEmpty(refHash)) {
                    topic = topic
                            .replace("(redpacket_hash_id)", refHash);
                }
                if(!TextUtils.isEmpty(stream)){
                    topic = topic.replace("(stream)", stream);
                }
                subscribeV1Topic(topic);
            }
        }else if(messageVersion == MessageVersion.VERSION_2){
            // Version 2 sends the template unchanged and puts the variable part into the room id:
            // the hash if given, else the stream, else the act_info id.
            for(String topic : module.getTopics()){
                if(!TextUtils.isEmpty(refHash)){
                    subscribeV2Topic(topic, refHash);
                }else if(!TextUtils.isEmpty(stream)){
                    subscribeV2Topic(topic, stream);
                } else {
                    subscribeV2Topic(topic, activityInfo.optJSONObject("act_info").optInt("id") + "");
                }
            }
        }
    }

    /**
     * Posts the text to the comment endpoint. Errcode 1000 also logs an interact event and passes
     * the data field on; any other code becomes an error carrying msg. A failure building the body
     * is only reported, and the request still goes out.
     */
    private void sendComment(String text, Callback listener){
        JSONObject body = new JSONObject();
        try {
            body.put("message", text);
        }catch (Exception e){
            MDExceptionHandler.getInstance().handle(e);
        }
        RequestHttp.postHttpRequest(String.format("https://ixtavik.tv/comments/api/activities/%s/comment", activityId),
                body, new RequestHttp.HttpRequestCallback() {
                    @Override
                    public void requestSuccess(JSONObject result) {
                        if(result.optInt("errcode") == 1000){
                            postInteractEvent("comment", text);
                            if(listener != null){
                                listener.onSuccess(result.optString("data"));
                            }
                        } else {
                            if(listener != null) {
                                listener.onError(new Exception(result.optString("msg")));
                            }
                        }
                    }

                    @Override
                    public void requestFailed(Exception exception) {
                        if(listener != null){
                            listener.onError(exception);
                        }
                    }
                });
    }

    /**
     * Replaces the whole module map with the one built from the config's module list.
     */
    private void parseModules(JSONArray moduleInfo){
        moduleMap = IMModuleEntity.jsonToModuleMap(moduleInfo);
    }

    /**
     * Succeeds at once when an earlier check in any instance passed and this instance already
     * holds an encrypted license. Otherwise it posts the key with the activity id and client
     * version. On errcode 1000 it sets the static flag and builds the encrypted license used by
     * the IM config request. The lock covers only starting the request, not its callback.
     */
    private synchronized void validateLicense(Callback listener){
        // An empty key is read again, so a key set in MDConfig after class loading is still found.
        if(TextUtils.isEmpty(accountKey)){
            accountKey = MDConfig.getAccountKey();
        }
        if(TextUtils.isEmpty(accountKey)){
            Log.e(logTag, "未设置License许可证!");
            if(listener != null)
                listener.onError(new Exception("未设置License许可证!"));
            return;
        }
        if(licenseValidated && encryptedLicense != null){
            listener.onSuccess("");
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("act_id", activityId);
            body.put("license", accountKey);
            body.put("client_version", "1.1.168370505");
            body.put("type", 1);
        }catch (JSONException e){
            MDExceptionHandler.getInstance().handle(e);
        }
        RequestHttp.postHttpRequest("https://liveapi.mudu.tv/v2/admin/view/im_validate", body,
                new RequestHttp.HttpRequestCallback() {
                    @Override
                    public void requestSuccess(JSONObject result) {
                        try {
                            if(result.getInt("errcode") == 1000){
                                licenseValidated = true;
                                String message = CommonUtil.getData();
                                encryptedLicense = CommonUtil.encrypt("1.1.168370505", message);
                                if(listener != null){
                                    listener.onSuccess("");
                                }
                            } else {
                                if(listener != null){
                                    listener.onError(new Exception("验证License许可证失败：" + result.optString("msg")));
                                }
                            }
                        }catch (JSONException e){
                            if(listener != null){
                                listener.onError(new Exception("验证License许可证失败！"));
                            }
                        }
                    }

                    @Override
                    public void requestFailed(Exception exception) {
                        if(listener != null){
                            listener.onError(new Exception("验证License许可证失败：" + exception.getMessage()));
                        }
                    }
                });
    }

    /**
     * Drops null entities and those whose content priority is 0; everything else goes to
     * onCommentMessage with the raw text.
     */
    private void dispatchComment(MessageEntity messageEntity, String data){
        if(messageEntity == null) return;
        if(messageEntity.getContent().getPriority() == 0) return;
        messageCallback.onCommentMessage(messageEntity, data);
    }

    /**
     * Walks a buffer that may hold several frames: each header gives the frame length, and pos
     * jumps by that size. Example: a 40-byte frame followed by a 20-byte frame starts at 0 and 40,
     * and the first carries 24 payload bytes. Any exception, such as a short buffer, ends the walk
     * and goes to the exception handler.
     */
    private void handleBinaryFrame(byte[] byteBuffer){
        try {
            int pos = 0;
            int length = byteBuffer.length;
            int size;
            int type;
            while (length > pos) {
                size = readInt(byteBuffer, pos);
                type = readMessageType(byteBuffer, pos);
                // type 8 starts the heartbeat, type 9 carries a batch of messages
                if (type == 8) {
                    startHeartBeat();
                } else if (type == 9) {
                    // The payload is the frame minus its 16-byte header, and is itself a run of
                    // length-prefixed messages.
                    byte[] content = extractPayload(byteBuffer, size, pos);
                    if (content != null) {
                        handleCommentContent(content, size - 16);
                    }
                }
                pos += size;
            }
        }catch (Exception ex){
            MDExceptionHandler.getInstance().handle(ex);
        }
    }

    /**
     * Returns size - 16 bytes starting just past the header that begins at startIndex.
     */
    private byte[] extractPayload(byte[] data, int size, int startIndex){
        return MDForceCoding.tail(data, startIndex + 16, size - 16);
    }

    /**
     * The operation field sits at offset 8, after the 4-byte length and the two 2-byte fields for
     * header length and version.
     */
    private int readMessageType(byte[] buffer, int startIndex) {
        return (int) MDForceCoding.decodeIntBigEndian(buffer, startIndex + 8, 4);
    }

    /**
     * Clears stored cookies, then sends the nickname, avatar and fixed session data. On success it
     * stores user, token, session id and user id, notifies the session listener, marks the session
     * ready, starts presence reports and continues to the IM config.
     */
    private void anonymousLogin(){
        // Fails at once when activity info has not been loaded.
        if (activityInfo == null) {
            notifyLoginFailed(new Exception("未获取到频道信息!"));
            return;
        }

        RequestHttp.clearCookie();
        JSONObject body = new JSONObject();
        try{
            JSONObject sessionData = new JSONObject();
            sessionData.put("screen_resolution", "1920x1080");
            sessionData.put("language", "zh");
            sessionData.put("from_label", "direct");
            sessionData.put("from_value", "");
            sessionData.put("page", "/activity/"+ activityId);
            sessionData.put("source", 6);
            body.put("nick", this.nick);
            body.put("session_data", sessionData);
            // A null avatar is sent as an empty string.
            body.put("avatar", this.avatar != null ? this.avatar : "");
        }catch (JSONException e){
            MDExceptionHandler.getInstance().handle(e);
        }

        RequestHttp.postHttpRequest(String.format("https://ixtavik.tv/user/api/login/anonymous?act_id=%s", activityId),
                body, new RequestHttp.HttpRequestCallback() {
            @Override
            public void requestSuccess(JSONObject result) {
                try{
                    if(result.getInt("errcode") == 1000){
                        userInfo = result.getJSONObject("user");
                        token = result.getString("token");
                        sessionId = result.getString("session_id");
                        userId = result.getJSONObject("user").getString("id");
                        if(sessionListener != null){
                            sessionListener.onSession();
                        }
                        sessionReady = true;
                        startOnlineTimer();
                        fetchImConfig();
                    } else {
                        String msg = result.getString("msg");
                        notifyLoginFailed(new Exception("匿名登录失败：" + msg));
                    }
                }catch (JSONException e){
                    notifyLoginFailed(new Exception("匿名登录数据解析失败！"));
                }
            }

            @Override
            public void requestFailed(Exception exception) {
                notifyLoginFailed(new Exception("匿名登录失败：" + exception.getMessage()));
            }
        });
    }

    /**
     * Clears loginActive, which stops automatic reconnects, and delivers the error on the main
     * thread. Exceptions thrown by the callback are caught and logged, and nothing is delivered
     * once destroy() has nulled mainHandler.
     */
    private void notifyLoginFailed(final Exception exception){
        loginActive = false;
        if(mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (loginCallback != null) {
                            loginCallback.onLoginFailed(exception);
                        }
                    }catch (Exception e){
                        Log.e(logTag, "onLoginFailed:" + e.getMessage());
                    }
                }
            });
        }
    }

    private void sendFrame(String content, int version, int operation, int sequence){
        // Example: content abc gives a full length of 19, so the header holds 19, 16, the version,
        // the operation and the sequence, and 19 bytes go out. The heartbeat sends empty content,
        // which is a bare 16-byte frame.
        int fullLength = content.getBytes(Charset.defaultCharset()).length + 16;

        // 16-byte header: total length, header length, version, operation, sequence
        byte[] header = new byte[16];
        int offset = MDForceCoding.encodeIntBigEndian(header, fullLength, 0, 4);
        offset = MDForceCoding.encodeIntBigEndian(header, 16, offset, 2);
        offset = MDForceCoding.encodeIntBigEndian(header, version, offset, 2);
        offset = MDForceCoding.encodeIntBigEndian(header, operation, offset, 4);
        MDForceCoding.encodeIntBigEndian(header, sequence, offset, 4);

        // Sent through sendBytes, which drops the frame while disconnected.
        sendBytes(MDForceCoding.add(header, content.getBytes()));
    }


    /**
     * Splits a batch payload into messages that use the same 16-byte header layout as outer
     * frames. Each message body becomes trimmed text for the JSON handler.
     */
    private void handleCommentContent(byte[] content, int contentLength){
        int offset = 0;
        while (contentLength > offset) {
            int messageLength  = readInt(content, offset);
            readMessageType(content, offset);
            byte[] body = extractPayload(content, messageLength, offset);
            handleJsonMessage(new String(body).trim());
            offset += messageLength;
        }
    }

    /**
     * Reads action, type, event and action_data from one version 2 message, copies type into
     * action_data as type_v2, and fills per-type fields missing from action_data. Actions
     * containing danmu, comment or highlight are wrapped as a txt_msg and dispatched as comments.
     * All other actions reach onOtherMessage as the raw text, with the event as the action. A
     * missing required key becomes one reported parse error, and the message is skipped.
     */
    private void handleJsonMessage(String messageContent){
        String serviceType = "";
        try{
            JSONObject json = new JSONObject(messageContent);
            String action = json.getString("action");
            String messageType = json.getString("type");
            serviceType = json.getString("event");
            JSONObject content = json.getJSONObject("action_data");
            content.put("type_v2", messageType);

            // Each case copies a top-level field only when action_data lacks it, so values already
            // in action_data win.
            switch (messageType){
                case "MD:TxtMsg": {
                    if(!content.has("message")){
                        content.put("message", json.getString("content"));
                    }
                    break;
                }

                case "MD:ImgMsg": {
                    if(!content.has("message")){
                        content.put("message", json.getString("image_url"));
                    }
                    break;
                }

                case "MD:FileMsg": {
                    if (!content.has("url")){
                        content.put("url", json.getString("url"));
                    }
                    if(!content.has("size")){
                        content.put("size", json.getString("size"));
                    }
                    if(!content.has("name")){
                        content.put("name", json.getString("name"));
                    }
                    break;
                }

                case "MD:VideoMsg": {
                    if(!content.has("video_url")){
                        content.put("video_url", json.getString("video_url"));
                    }
                    if(!content.has("name")){
                        content.put("name", json.getString("name"));
                    }
                    if(!content.has("video_id")){
                        content.put("video_id", json.getString("video_id"));
                    }
                    if(!content.has("duration")){
                        content.put("duration", json.getString("duration"));
                    }
                    if(!content.has("thumb_url")){
                        content.put("thumb_url", json.getString("thumb_url"));
                    }
                    break;
                }

                case "MD:VoiceMsg": {
                    if(!content.has("url")){
                        content.put("url", json.getString("url"));
                    }
                    if(!content.has("second")){
                        content.put("second", json.getString("second"));
                    }
                    if(!content.has("send_at")){
                        content.put("send_at", json.getString("send_at"));
                    }
                    break;
                }

                case "MD:UserNtf": {
                    if(!content.has("user_id")){
                        content.put("user_id", json.getString("user_id"));
                    }

                    if(!content.has("username")){
                        content.put("username", json.getString("username"));
                    }
                    break;
                }

                case "MD:CmdNtf": {
                    if(!content.has("action")) {
                        content.put("action", json.getString("action"));
                    }
                    break;
                }
            }
            JSONObject data = new JSONObject();
            // The substring checks match any action containing these words, so an action name that
            // only includes one of them is still treated as a comment.
            if(action.contains("danmu")
                    || action.contains("comment") || action.contains("highlight")) {
                data.put("msg_type", "txt_msg");
                data.put("service_type", serviceType);
                data.put("action", action);
                data.put("content", content);
                String appendData = data.toString();
                MessageEntity messageEntity = parseMessageEntity(appendData);
                dispatchComment(messageEntity, appendData);
            } else {
                data.put("type", action);
                data.put("data", content);
                if(messageType.equals("MD:CmdNtf")){
                    data.put("type", json.getString("cmd"));
                }
                messageCallback.onOtherMessage(messageContent, serviceType);
            }
        }catch (JSONException e){
            MDExceptionHandler.getInstance().handle(new Exception("解析im数据错误！"));
        }
    }

    /**
     * Sending needs an open socket; a send failure is reported to the message callback as error
     * 3001.
     */
    private void sendBytes(byte[] bytes){
        if (!isConnected()) return;
        try {
            webSocketClient.send(bytes);
        }catch (Exception e){
            MDExceptionHandler.getInstance().handle(e);
            reportError(3001, e.getMessage());
        }
    }

    /**
     * Builds the code's text and adds the detail after a colon when one is given; for example,
     * code 3001 with detail timeout gives the code text, a colon, then timeout. Nothing happens
     * until subscribe() has set a callback.
     */
    private void reportError(int errorCode, String append){
        if(messageCallback == null) return;
        StringBuilder builder = new StringBuilder(MDErrorCode.getCodeString(errorCode));
        if(!TextUtils.isEmpty(append)){
            builder.append(":").append(append);
        }
        messageCallback.onError(errorCode, builder.toString());
    }

    /**
     * A version 1 message is a comment only if its body is JSON with msg_type txt_msg and its MSG
     * header contains the comments subject for this activity id. Unparsable bodies return false.
     */
    private boolean isCommentMessage(String action, String body){
        if(TextUtils.isEmpty(action)) return false;
        try {
            JSONObject bodyJson = new JSONObject(body);
            if(bodyJson.has("msg_type")) {
                if (!bodyJson.optString("msg_type").equals("txt_msg")) return false;
            } else {
                return false;
            }
        }catch (JSONException e){
            e.printStackTrace();
            return false;
        }
        return action.contains("mudu.comments." + activityId);
    }

    /**
     * Clears loginActive and reconnecting before closing, so onClose sees a wanted close and
     * schedules no reconnect. The close itself runs on the worker thread and is skipped once
     * workHandler is gone.
     */
    private void closeSocket(){
        loginActive = false;
        reconnecting = false;
        if(workHandler == null) return;
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if(webSocketClient == null) return;
                    webSocketClient.close();
                    webSocketClient = null;
                }catch (Exception e){
                    MDExceptionHandler.getInstance().handle(e);
                    reportError(3004, e.getMessage());
                }
            }
        });
    }

    /**
     * Parses a version 1 text frame line by line. PING is answered with PONG, and PONG is ignored.
     * A line starting with MSG becomes the header for the next line, which is the body. INFO
     * lines, and other lines when nothing is pending, are skipped.
     */
    private void handleTextFrame(String textBuffer){
        try {
            if ("PONG".equals(textBuffer.trim())) return;

            if ("PING".equals(textBuffer.trim())) {
                sendText("PONG\n");
                return;
            }

            ByteArrayInputStream dataStream = new ByteArrayInputStream(textBuffer.getBytes());
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(dataStream));

            String hubKey = null;

            String body;
            while ((body = bufferedReader.readLine()) != null) {
                if (hubKey == null) {
                    if (body.startsWith("MSG")) {
                        hubKey = body;
                    } else {
                        if (body.startsWith("INFO")) {
                            continue;
                        }
                        if (pendingPartial == null || "".equals(pendingPartial)) {
                            continue;
                        }
                        // a body line that failed before is completed by this line
                        String appendBody = pendingPartial + body.trim();
                        try {
                            // Without a message callback the rest of the frame is dropped.
                            if (messageCallback == null) return;
                            if (isCommentMessage(pendingHeader, appendBody)) {
                                dispatchComment(parseMessageEntity(appendBody), appendBody);
                            } else {
                                handleOtherMessage(appendBody, pendingHeader);
                            }
                        } catch (Exception e){
                            MDExceptionHandler.getInstance().handle(e);
                        }finally {
                            pendingPartial = "";
                        }
                    }
                } else {
                    try {
                        if (messageCallback == null) return;
                        if (isCommentMessage(hubKey, body)) {
                            dispatchComment(parseMessageEntity(body), body);
                        } else {
                            handleOtherMessage(body, hubKey);
                        }
                        hubKey = null;
                    }catch (Exception e){
                        // A body that threw is kept with its header for the next stray line in
                        // this frame or a later one.
                        pendingPartial = body.trim();
                        pendingHeader = hubKey;
                    }finally {
                        // Clearing the header in finally pairs each MSG line with exactly one body
                        // line, even when handling fails.
                        hubKey = null;
                    }
                }
            }
        }catch (IOException e){
            MDExceptionHandler.getInstance().handle(e);
        }
    }

    /**
     * Turns a version 1 non-comment message into an action name and a reshaped body, and drops
     * bodies whose type is comment. Header substrings are checked in order, so a header containing
     * vote counts as a vote even if it would match a later case. Unmatched headers use the second
     * dot-separated part: MSG a.menu.7 1 becomes menu. If reshaping throws, the original body goes
     * out with whatever action had been set.
     */
    private void handleOtherMessage(String body, String action){
        String filterAction = action;
        String newBody = body;
        try{
            JSONObject originJson = new JSONObject(body);
            if(originJson.has("type")){
                if(originJson.optString("type").equals("comment")) return;
            }
            if(action.contains("vote")){
                filterAction = "vote";
                JSONObject newBodyJson = new JSONObject();
                JSONObject data = new JSONObject();
                data.put("vote_id", originJson.getInt("vote_id"));
                data.put("vote_name", originJson.getString("vote_name"));
                newBodyJson.put("type", originJson.getInt("type"));
                newBodyJson.put("data", data);
                newBody = newBodyJson.toString();
            }else if(action.contains("qa_redpack_change")) {
                filterAction = "qa_redpack_change";
                JSONObject newBodyJson = new JSONObject();
                JSONObject data = new JSONObject();
                data.put("display_qa_redpack", originJson.getInt("display_qa_redpack"));
                data.put("qa_redpack_title", originJson.getString("qa_redpack_title"));
                newBodyJson.put("type", "display");
                newBodyJson.put("data", data);
                newBody = newBodyJson.toString();
            }else if(action.contains("qa_redpack_result")){
                filterAction = "qa_redpack_result";
                newBody = originJson.toString();
            }else if(action.contains("qa_redpack_award_result")){
                filterAction = "qa_redpack_award_result";
                newBody = originJson.toString();
            }else if(action.contains("mududoc")){
                filterAction = "doc";
                JSONObject newBodyJson = new JSONObject();
                JSONObject data = new JSONObject();
                data.put("name", originJson.getString("name"));
                data.put("turn", originJson.getBoolean("turn"));
                data.put("open", originJson.getBoolean("open"));
                data.put("download", originJson.getBoolean("download"));
                newBodyJson.put("type", originJson.getString("type"));
                newBodyJson.put("data", data);
                newBody = newBodyJson.toString();
            }else if(action.contains("stream-event")){
                filterAction = "stream-event";
                JSONObject newBodyJson = new JSONObject();
                JSONObject data = new JSONObject();
                data.put("event", originJson.getInt("event"));
                newBodyJson.put("type", "event");
                newBodyJson.put("data", data);
                newBody = newBodyJson.toString();
            }else {
                String stripped = action.replace("MSG ", "");
                String[] actions = stripped.split("\\.");
                if(actions.length > 1){
                    filterAction = actions[1];
                }
                newBody = originJson.toString();
            }

        }catch (JSONException e){
            e.printStackTrace();
        }
        messageCallback.onOtherMessage(newBody, filterAction);
    }

    /**
     * Builds a new client for the configured address, closing any previous client first, then
     * connects on the worker thread.
     */
    private void connectSocket(){
        URI uri = null;
        try{
            uri = new URI(wsAddress);
        }catch (URISyntaxException e){
            MDExceptionHandler.getInstance().handle(e);
        }

        Map<String, String> headers = new HashMap<>();
        // The connection is opened with a fixed Origin header and an explicit Connection: Upgrade
        // header.
        headers.put("Origin","http://ixtavik.tv");
        headers.put("Connection", "Upgrade");

        if (webSocketClient != null) {
            webSocketClient.close();
        }
        webSocketClient = new WebSocketClient(uri, headers) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                // Ignores the callback when the client has since been replaced or closed.
                // Otherwise it marks login active, sends the connect frame, subscribes comment
                // topics (or resends the recorded ones after a reconnect), and reports success on
                // the main thread. It then posts presence if a session exists and starts PING for
                // version 1.
                if (webSocketClient == null || !webSocketClient.isOpen()) return;
                loginActive = true;
                sendConnectFrame();
                if (reconnecting){
                    resubscribeTopics();
                }else{
                    subscribeTopics("comment", "", "");
                }
                if (mainHandler != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (loginCallback != null) {
                                    loginCallback.onLoginSuccess("OK");
                                }
                            } catch (Exception e) {
                                Log.e(logTag, "onLoginSuccess:" + e.getMessage());
                            }
                        }
                    });
                }
                if(sessionReady){
                    Commenter.this.postOnline();
                }
                if (messageVersion == MessageVersion.VERSION_1) {
                    startPingTimer();
                }
            }

            @Override
            public void onMessage(String message) {
                Log.i(logTag,"收到的消息："+ message);
                // Text frames are handled only for version 1, and binary frames only for version
                // 2.
                if (messageVersion == MessageVersion.VERSION_1) {
                    handleTextFrame(message);
                }
            }

            @Override
            public void onMessage(ByteBuffer bytes) {
                super.onMessage(bytes);
                if (messageVersion == MessageVersion.VERSION_2) {
                    // Copies only the bytes between position and limit.
                    byte[] buffer = new byte[bytes.limit() - bytes.position()];
                    bytes.get(buffer);
                    handleBinaryFrame(buffer);
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                Log.e(logTag, "onClosed:" + reason);
                // Only the current client reconnects, and only while login is active; the
                // reconnect is posted to the worker thread with a one-second delay.
                if (loginActive && this == webSocketClient) {
                    if (workHandler != null) {
                        workHandler.postDelayed(new Runnable(){
                            @Override
                            public void run() {
                                Commenter.this.reconnect();
                            }
                        }, 1000);
                    }
                }
            }

            @Override
            public void onError(Exception ex) {
                Log.e(logTag, "onError:" + ex.getMessage());
            }

            @Override
            public void onClosing(int code, String reason, boolean remote) {
                super.onClosing(code, reason, remote);
            }

            @Override
            public PingFrame onPreparePing(WebSocket conn) {
                return super.onPreparePing(conn);
            }
        };
        if(workHandler == null) return;
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if(webSocketClient == null) return;
                    if (!isConnected()) {
                        // A lost-connection timeout of 0 turns off the library's own ping checks;
                        // the timers in this class send PING or heartbeats instead.
                        webSocketClient.setConnectionLostTimeout(0);
                        // connectBlocking waits until the socket opens or fails, which is why it
                        // runs on the worker thread.
                        webSocketClient.connectBlocking();
                    }
                } catch (InterruptedException e) {
                    MDExceptionHandler.getInstance().handle(e);
                    notifyLoginFailed(e);
                }
            }
        });
    }

    @SuppressWarnings("DuplicatedCode")
    private void subscribeV2Topic(String topic, String refId){
        boolean insert = true;
        for (int i = 0; i < v2Topics.size(); i++) {
            V2TopicEntity e = v2Topics.get(i);
            if (e.getTopic().equals(topic) && e.getId().equals(refId)) {
                insert = false;
                break;
            }
        }
        if (insert) {
            v2Topics.add(new V2TopicEntity(topic, refId));
        }
        JSONArray eventList = new JSONArray();
        eventList.put(topic);
        JSONObject body = new JSONObject();
        try {
            body.put("access_token", RequestHttp.synthetizeCookie());
            body.put("room_id", refId);
            body.put("events", eventList);
        }catch (JSONException e){
            MDExceptionHandler.getInstance().handle(e);
        }
        sendFrame(body.toString(), 1, 18, ++requestSeq);
    }

    /**
     * Requests the IM config with the encrypted license. Version 1.0 selects the text protocol and
     * any other value the binary one. The address and modules are stored, then the socket is
     * opened. Any exception while reading the config, including one from connectSocket, reports a
     * login failure.
     */
    private void fetchImConfig(){
        RequestHttp.getHttpRequest(
                String.format("https://liveapi.mudu.tv/v2/admin/view/im_config?act_id=%s", activityId)
                , encryptedLicense, new RequestHttp.HttpRequestCallback() {
                    @Override
                    public void requestSuccess(JSONObject result) {
                        try{
                            if(result.getInt("errcode") == 1000){
                                JSONObject config = result.getJSONObject("config");
                                messageVersion = config.getString("version").equals("1.0") ?
                                        MessageVersion.VERSION_1 : MessageVersion.VERSION_2;
                                wsAddress = config.getString("address");
                                parseModules(config.getJSONArray("modules"));
                                connectSocket();
                            } else{
                                String msg = result.getString("msg");
                                notifyLoginFailed(new Exception("获取im配置数据失败：" + msg));
                            }
                        }catch (Exception e){
                            notifyLoginFailed(new Exception("获取im配置数据解析失败！"));
                        }
                    }

                    @Override
                    public void requestFailed(Exception exception) {
                        notifyLoginFailed(new Exception("获取im配置数据失败："+exception.getMessage()));
                    }
                });
    }

    /**
     * Sending needs an open socket; a failure is reported as error 3001.
     */
    private void sendText(String textBuffer) {
        if(!isConnected()) return;
        try {
            webSocketClient.send(textBuffer);
        }catch (Exception e){
            MDExceptionHandler.getInstance().handle(e);
            reportError(3001, e.getMessage());
        }
    }

    /**
     * A platform user wins; otherwise an empty token means anonymous login and a set token starts
     * a session directly. Activity info is fetched first when missing, and a fetch or parse
     * failure ends the login.
     */
    private void proceedLogin(){
        if(activityInfo != null){
            if(platformUser != null){
                loginByPlatform();
            }else if(token == null || "".equals(token)){
                anonymousLogin();
            }else {
                loginSession();
            }
        }else {
            MDActivityManager.getInstance().activityInfo(new MDCallback() {
                @Override
                public void onSuccess(Object data) {
                    try {
                        activityInfo = new JSONObject(data.toString());
                        if(platformUser != null){
                            loginByPlatform();
                        } else if(token == null || "".equals(token)){
                            anonymousLogin();
                        }else {
                            loginSession();
                        }
                    }catch (JSONException e){
                        notifyLoginFailed(e);
                    }
                }

                @Override
                public void onError(Exception ex) {
                    notifyLoginFailed(ex);
                }
            });
        }
    }

    /**
     * Gives the topic a new id, replacing its stored entry if the topic is already known so it
     * appears once, and sends SUB with the topic and id. Example: with v1Seq at 1, the first topic
     * goes out as SUB topic 2.
     */
    private void subscribeV1Topic(String topic){
        v1Seq += 1;
        int oldIdx = -1;
        for (int i = 0; i < v1Topics.size(); i++) {
            V1TopicEntity t = v1Topics.get(i);
            if (t.getTopic().equals(topic)) {
                oldIdx = i;
                break;
            }
        }

        if (oldIdx != -1) {
            v1Topics.set(oldIdx, new V1TopicEntity(topic, v1Seq));
        } else {
            v1Topics.add(new V1TopicEntity(topic, v1Seq));
        }
        sendText("SUB " + topic + " " + v1Seq + "\n");
    }

    /**
     * Skipped when activity info was never loaded; success clears userInfo, and failure is
     * ignored.
     */
    private void logout(){
        if(activityInfo == null) return;
        RequestHttp.postHttpRequest(String.format("https://ixtavik.tv/user/api/logout/%s", activityId), null,
                new RequestHttp.HttpRequestCallback() {
                    @Override
                    public void requestSuccess(JSONObject result) {
                        userInfo = null;
                    }

                    @Override
                    public void requestFailed(Exception exception) {

                    }
                });
    }

    /**
     * Clears cookies and sends the platform identity. On success it stores the user id and token
     * and continues with loginSession.
     */
    private void loginByPlatform(){
        RequestHttp.clearCookie();
        JSONObject body = new JSONObject();
        try{
            body.put("type", platformUser.getType().getName());
            body.put("user_id", platformUser.getUserOpenId());
            body.put("act_id", activityId);
            body.put("nick", nick);
            body.put("avatar", avatar);
            body.put("phone", platformUser.getPhone());
            // 2 592 000 000 ms is 30 days; dividing the sum by 1000 turns it into Unix seconds.
            body.put("expire", (System.currentTimeMillis() + 2592000000L) / 1000);
        }catch (JSONException e){
            MDExceptionHandler.getInstance().handle(e);
        }

        RequestHttp.postHttpRequest("https://ixtavik.tv/user/api/login_by_other", body,
                new RequestHttp.HttpRequestCallback() {
            @Override
            public void requestSuccess(JSONObject result) {
                try {
                    if(result.getInt("errcode") == 1000){
                        userId = result.getString("user_id");
                        token = result.getString("token");
                        loginSession();
                    }else{
                        String msg = result.getString("msg");
                        notifyLoginFailed(new Exception("第三方登录失败：" + msg));
                    }
                }catch (JSONException e){
                    MDExceptionHandler.getInstance().handle(e);
                    notifyLoginFailed(new Exception("第三方登录数据解析失败！"));
                }
            }

            @Override
            public void requestFailed(Exception exception) {
                notifyLoginFailed(new Exception("第三方登录失败：" + exception.getMessage()));
            }
        });
    }

    /**
     * Reports the gathered time rounded up to whole seconds, so 12 345 ms gives 13; nothing is
     * sent at 0 or below. It does not reset playedMillis; the play listener and the tick do that
     * after it returns.
     */
    private void postPlayTime() {
        if(activityInfo == null) return;
        if(playedMillis + 200L > 30000L){
            playedMillis = 30000L;
        }
        int playTime = (int) Math.ceil(playedMillis * 1.0f / 1000);
        Log.i(logTag, "send play time playState = " + playState + " playTime = " + playTime);

        if (playTime <= 0) {
            Log.i(logTag, "stop post playTime playTime = " + playTime);
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("category", "video");
            body.put("action", watchTimeAction);
            body.put("value", playTime);
            body.put("label", playUrl);
            body.put("session_id", getSessionId());
            body.put("page", "/activity/" + activityId);
        }catch (Exception e){
            MDExceptionHandler.getInstance().handle(e);
        }

        RequestHttp.postHttpRequest(String.format("https://ixtavik.tv/m/api/visitor-event-tracking/v1/activity/visitor/page_event?act_id=%s", activityId),
                body, new RequestHttp.HttpRequestCallback() {
                    @Override
                    public void requestSuccess(JSONObject result) {
                        Log.i(logTag, "post play time result = " + result.toString());
                    }

                    @Override
                    public void requestFailed(Exception exception) {
                        Log.i(logTag, "post play time failed exception");
                    }
                });

    }

    /**
     * Null until anonymous login or a session start succeeds.
     */
    public String getSessionId(){
        return sessionId;
    }

    public JSONObject getUserInfo(){
        return userInfo;
    }

    public String getToken(){
        return token;
    }

    /**
     * Comes from RequestHttp, not from the sessionId field.
     */
    public String getSession(){
        return RequestHttp.getSession();
    }

    /**
     * Stores nick and avatar, validates the license, then continues with proceedLogin; any failure
     * reaches the callback through notifyLoginFailed.
     */
    public void login(String nick,  String avatar, final LoginCallback listener){
        this.nick = nick;
        this.avatar = avatar;
        this.loginCallback = listener;
        loginActive = true;
        validateLicense(new Callback() {
            @Override
            public void onSuccess(String data) {
                proceedLogin();
            }

            @Override
            public void onError(Exception ex) {
                notifyLoginFailed(ex);
            }
        });
    }

    /**
     * Sends a presence ping with the user's id, avatar and nick, every 20 s after a session starts
     * and on each socket open. Errcode 6406 or 6403 starts a new anonymous or platform login;
     * other results and failures are ignored.
     */
    private void postOnline() {
        if(activityInfo == null) return;
        JSONObject send = new JSONObject();
        try {
            send.put("device", "mobile");
            send.put("page", "/activity/"+ activityId);
            send.put("session_id", getSessionId());
            send.put("visitor_id", userInfo.getInt("id") + "");
            send.put("avator", userInfo.getString("avatar"));
            send.put("name", userInfo.getString("nick"));
        }catch (Exception e){
            MDExceptionHandler.getInstance().handle(e);
        }

        RequestHttp.postHttpRequest(
                        String.format("https://ixtavik.tv/m/api/visitor-event-tracking/v1/activity/visitor/page_online?act_id=%s", activityId)
                , send, new RequestHttp.HttpRequestCallback() {
                    @Override
                    public void requestFailed(Exception exception) {
                    }

                    @Override
                    public void requestSuccess(JSONObject result) {
                        int errcode = result.optInt("errcode");
                        if(errcode == 6406 || errcode == 6403){
                            if(platformUser == null) {
                                anonymousLogin();
                            } else {
                                loginByPlatform();
                            }
                        }
                    }
                });
    }

    /**
     * Copies the recorded list, clears it, and subscribes each topic again, because the subscribe
     * methods add to the list. The counters restart first, so version 1 ids begin again at 2 and
     * version 2 sequences at 1.
     */
    private void resubscribeTopics (){
        int len;
        if(messageVersion == MessageVersion.VERSION_1) {
            len = v1Topics.size();
            if (len == 0) return;
            v1Seq = 1;
            List<V1TopicEntity> topics = new ArrayList<>(v1Topics);
            v1Topics.clear();
            for (int i = 0; i < topics.size(); i++) {
                V1TopicEntity t = topics.get(i);
                subscribeV1Topic(t.getTopic());
            }
        } else if(messageVersion == MessageVersion.VERSION_2) {
            len = v2Topics.size();
            if(len == 0) return;
            requestSeq = 0;
            List<V2TopicEntity> tempTopics = new ArrayList<>(v2Topics);
            v2Topics.clear();
            for(int i = 0; i < tempTopics.size(); i++) {
                V2TopicEntity p = tempTopics.get(i);
                subscribeV2Topic(p.getTopic(), p.getId());
            }
        }
    }

    /**
     * Replaces any running heartbeat with one that sends an empty operation-2 frame every 30 s,
     * the first after 30 s; only version 2 sends it.
     */
    private void startHeartBeat() {
        cancelHeartBeat();
        heartBeatTimer = new Timer();
        heartBeatTask = new TimerTask() {
            public void run() {
                if(messageVersion == MessageVersion.VERSION_2) {
                    Log.i(logTag, "send HeartBeat");
                    sendFrame("", 1, 2, ++requestSeq);
                }
            }
        };
        heartBeatTimer.schedule(heartBeatTask, 30000, 30000);
    }

    /**
     * Replaces any running presence timer with one that calls postOnline every 20 s, the first
     * after 20 s.
     */
    private void startOnlineTimer() {
        cancelOnlineTimer();
        onlineTimer = new Timer();
        onlineTask = new TimerTask() {
            public void run() {
                postOnline();
            }
        };
        onlineTimer.schedule(onlineTask, 20000, 20000);
    }

    /**
     * Starts a session for the current token with fixed page data. On success it stores the
     * session id and user and takes hash_id as userId. It then follows the same steps as anonymous
     * login: session listener, ready flag, presence timer and IM config.
     */
    private void loginSession(){
        JSONObject body = new JSONObject();
        try{
            body.put("screen_resolution", "1920x1080");
            body.put("language", "zh");
            body.put("from_label", "direct");
            body.put("from_value","");
            body.put("page", "/activity/"+ activityId);
            body.put("source", 6);
        }catch (JSONException e){
            MDExceptionHandler.getInstance().handle(e);
        }

        RequestHttp.postHttpRequest(String.format("https://ixtavik.tv/user/api/session/start/%s", activityId),
                body, new RequestHttp.HttpRequestCallback() {
                    @Override
                    public void requestSuccess(JSONObject result) {
                        try {
                            if(result.getInt("errcode") == 1000){
                                sessionId = result.getString("session_id");
                                userInfo = result.getJSONObject("user");
                                userId = userInfo.getString("hash_id");
                                if(sessionListener != null) {
                                    sessionListener.onSession();
                                }
                                sessionReady = true;
                                startOnlineTimer();
                                fetchImConfig();
                            } else{
                                String msg = result.getString("msg");
                                notifyLoginFailed(new Exception("Session登录失败：" + msg));
                            }
                        } catch (JSONException e) {
                            notifyLoginFailed(new Exception("Session数据解析失败！"));
                        }
                    }

                    @Override
                    public void requestFailed(Exception exception) {
                        notifyLoginFailed(new Exception("Session登录失败：" + exception.getMessage()));
                    }
                });
    }

    /**
     * Replaces any running ping timer with one that sends a PING line every 30 s, the first after
     * 30 s.
     */
    private void startPingTimer() {
        cancelPingTimer();
        pingTimer = new Timer();
        pingTask = new TimerTask() {
            @Override
            public void run() {
                sendText("PING\n");
            }
        };
        pingTimer.schedule(pingTask, 30000, 30000);
    }

    /**
     * Cancelling the Timer ends its thread; the task is cancelled as well, and both references are
     * dropped so the next start creates new ones.
     */
    private void cancelHeartBeat() {
        if (heartBeatTimer != null) {
            heartBeatTimer.cancel();
            heartBeatTimer = null;
        }
        if (heartBeatTask != null) {
            heartBeatTask.cancel();
            heartBeatTask = null;
        }
    }

    private void cancelOnlineTimer() {
        if (onlineTimer != null) {
            onlineTimer.cancel();
            onlineTimer = null;
        }
        if (onlineTask != null) {
            onlineTask.cancel();
            onlineTask = null;
        }
    }

    private void cancelPingTimer() {
        if (pingTimer != null) {
            pingTimer.cancel();
            pingTimer = null;
        }
        if (pingTask != null) {
            pingTask.cancel();
            pingTask = null;
        }
    }

    /**
     * Version 1 announces the client with a fixed CONNECT line. Version 2 sends a JSON join frame
     * with operation 7 for the activity's room, carrying the cookie token, nickname, avatar and an
     * empty event list.
     */
    private void sendConnectFrame(){
        if(messageVersion == MessageVersion.VERSION_1){
            sendText("CONNECT " + "{\"lang\":\"node\",\"version\":\"0.6.8\",\"verbose\":false,\"pedantic\":false}" + "\n");
        }else if (messageVersion == MessageVersion.VERSION_2) {
            JSONObject body = new JSONObject();
            try {
                body.put("access_token", RequestHttp.synthetizeCookie());
                body.put("room_id", activityInfo.getJSONObject("act_info").getInt("id") + "");
                body.put("platform", "mobile");
                body.put("name", nick);
                body.put("avatar", avatar);
                body.put("events", new JSONArray());
                body.put("extra", "");
            }catch (JSONException e){
                MDExceptionHandler.getInstance().handle(e);
            }
            sendFrame(body.toString(),1, 7, ++requestSeq);
        }
    }

    /**
     * Attaches this instance's receiver only when the shared count is 0; later instances only
     * raise the count. From Android 13 the receiver is registered as not exported, so broadcasts
     * from other apps do not reach it.
     */
    private synchronized void registerPlayReceiver() {
        if (playRegisterCount.get() == 0) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("play_state_action");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                appContext.getApplicationContext().registerReceiver(playReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                appContext.getApplicationContext().registerReceiver(playReceiver, filter);
            }
            sharedPlayReceiver = playReceiver;
            Log.i(logTag, "register playReceiver");
        }else{
            Log.e(logTag,"don't have to register playReceiver because you have registered");
        }
        playRegisterCount.incrementAndGet();
        playRegistered = true;
        Log.i(logTag, "mPlayRegisterNum = " + playRegisterCount.get());
    }

    /**
     * Lowers the count once per instance. The receiver is detached only when the count reaches 0,
     * after its listener is cleared; a detach error is logged, and the shared reference is dropped
     * regardless.
     */
    private synchronized void unregisterPlayReceiver(){
        if(!playRegistered) return;
        playRegistered = false;
        playRegisterCount.decrementAndGet();
        Log.i(logTag,"mPlayRegisterNum = " + playRegisterCount.get());
        if(playRegisterCount.get() == 0 && sharedPlayReceiver != null){
            Log.i(logTag,"unRegister playReceiver");
            try{
                sharedPlayReceiver.listener = null;
                appContext.getApplicationContext().unregisterReceiver(sharedPlayReceiver);
            }catch (Exception e){
                Log.e(logTag, e.getMessage());
            }finally {
                sharedPlayReceiver = null;
            }
        }else{
            Log.e(logTag,"don't have to unRegister playReceiver because you still have commenter");
        }
    }

    /**
     * Rejects the comment while no login has set userId; otherwise posts it over HTTP, independent
     * of the socket.
     */
    public void publish(String text, Callback listener){
        if(TextUtils.isEmpty(this.userId)) {
            if(listener != null){
                listener.onError(new Exception("未登录！"));
            }
        } else {
            sendComment(text, listener);
        }
    }

    /**
     * Each append method subscribes the topics of one config module and needs an open socket.
     */
    public void appendMenuTopic(){
        subscribeTopics("menu","", "");
    }

    public void appendCommodityTopic(){
        subscribeTopics("commodity","", "");
    }

    public void appendVoteTopic(){
        subscribeTopics("vote","", "");
    }

    public void appendQuestionaireTopic(){
        subscribeTopics("questionaire","", "");
    }

    public void appendDocTopic(){
        subscribeTopics("doc","", "");
    }

    public void appendDonateTopic(){
        subscribeTopics("donate","", "");
    }

    public void appendLikeTopic(){
        subscribeTopics("like","", "");
    }

    public void appendDisplayQARedpackTopic(){
        subscribeTopics("init_redpack","", "");
    }

    /**
     * The hash fills (redpacket_hash_id) in version 1 or becomes the room id in version 2.
     */
    public void appendCashQARedpackTopic(String refHash){
        subscribeTopics("cash_redpack", refHash, "");
    }

    public void appendAwardQARedpackTopic(String refHash){
        subscribeTopics("award_redpack", refHash, "");
    }

    /**
     * The stream fills (stream) in version 1 or becomes the room id in version 2.
     */
    public void appendSteamEventTopic(String stream){
        subscribeTopics("steam_event", "", stream);
    }

    /**
     * Records one interaction with value 1; the result and any failure are ignored.
     */
    private void postInteractEvent(String action, String label){
        JSONObject body = new JSONObject();
        try {
            body.put("action", action);
            body.put("category", "interact");
            body.put("label", label);
            body.put("page", "/activity/" + activityId);
            body.put("page_view_id", 0);
            body.put("session_id", getSessionId());
            body.put("value", 1);
        }catch (JSONException e){
            MDExceptionHandler.getInstance().handle(e);
        }

        RequestHttp.postHttpRequest(String.format("https://ixtavik.tv/m/api/visitor-event-tracking/v1/activity/visitor/page_event?act_id=%s", activityId)
                , body, new RequestHttp.HttpRequestCallback() {
                    @Override
                    public void requestSuccess(JSONObject result) {

                    }

                    @Override
                    public void requestFailed(Exception exception) {

                    }
                });
    }

    /**
     * Logs out, stops the presence, heartbeat and ping timers, and forgets topics and the login
     * callback. The socket, receiver and worker thread are left in place.
     */
    public void close(){
        logout();
        cancelOnlineTimer();
        cancelHeartBeat();
        cancelPingTimer();
        v1Topics.clear();
        v2Topics.clear();
        loginCallback = null;
    }

    /**
     * Full teardown: close(), then unsubscribe() closes the socket, releases the receiver and
     * posts the remaining play time, and the handlers and thread follow.
     */
    public void destroy(){
        close();
        unsubscribe();
        encryptedLicense = null;
        closeSocket();
        if(mainHandler != null){
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }

        if(workHandler != null){
            workHandler.removeCallbacksAndMessages(null);
            // Clearing the worker queue also drops the close posted earlier, so closeSocket is
            // called again to queue a fresh close before the handler is nulled; quitSafely then
            // lets that close run.
            closeSocket();
            workHandler = null;
        }

        if(workThread != null){
            workThread.getLooper().quitSafely();
            workThread = null;
        }
        appContext = null;
    }

    /**
     * Marks a reconnect so onOpen resends the recorded topics, then reopens the existing client on
     * the worker thread; a failure is reported as error 3003. Nothing happens when no client
     * exists yet.
     */
    public void reconnect() {
        Log.i(logTag, "reconnect");
        reconnecting = true;
        if (webSocketClient == null) return;
        if(workHandler != null){
            workHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (webSocketClient != null) {
                            webSocketClient.reconnectBlocking();
                        }
                    }catch (Exception e){
                        MDExceptionHandler.getInstance().handle(e);
                        reportError(3003, e.getMessage());
                    }
                }
            });
        }
    }

    public void removeListener(){
        sessionListener = null;
    }

    public void setOnSessionListener(OnSessionListener listener){
        sessionListener = listener;
    }

    /**
     * Stores the token locally and in RequestHttp before validation, so proceedLogin goes straight
     * to a session start unless a platform user is set.
     */
    public void loginByToken(String tk, final LoginCallback callback){
        loginCallback = callback;
        loginActive = true;
        setToken(tk);
        validateLicense(new Callback() {
            @Override
            public void onSuccess(String data) {
                proceedLogin();
            }

            @Override
            public void onError(Exception ex) {
                notifyLoginFailed(ex);
            }
        });
    }

    public void setToken(String tk){
        this.token = tk;
        // RequestHttp also receives the token.
        RequestHttp.setToken(this.token);
    }

    /**
     * Only one message callback is kept; a later call replaces the earlier one.
     */
    public void subscribe(MessageCallback callback){
        messageCallback = callback;
    }

    public void unsubscribe(){
        closeSocket();
        unregisterPlayReceiver();
        postPlayTime();
    }

    /**
     * After license validation, exchanges the ticket for a token, then continues like
     * loginByToken. Errors in the exchange call the callback directly, without the main-thread
     * post that notifyLoginFailed uses.
     */
    public void oauth2Login(final String ticket, final LoginCallback callback) {
        loginCallback = callback;
        loginActive = true;
        validateLicense(new Callback() {
            @Override
            public void onSuccess(String data) {
                RequestHttp.getHttpRequest("https://liveapi.mudu.tv/v2/oauth2/authorize?ticket=" + ticket + "&source=appsdk",
                        new RequestHttp.HttpRequestCallback() {
                            @Override
                            public void requestSuccess(JSONObject result) {
                                try {
                                    String token = result.getString("token");
                                    setToken(token);
                                    proceedLogin();
                                } catch (Exception ex) {
                                    if(callback != null){
                                        callback.onLoginFailed(new Exception("oauth2授权登录失败！"));
                                    }
                                }
                            }

                            @Override
                            public void requestFailed(Exception exception) {
                                if(callback != null){
                                    callback.onLoginFailed(new Exception("oauth2授权登录失败："+exception.getMessage()));
                                }
                            }
                        });
            }

            @Override
            public void onError(Exception ex) {
                notifyLoginFailed(ex);
            }
        });
    }

    /**
     * Takes nick and avatar from the platform user, which also makes proceedLogin choose platform
     * login.
     */
    public void loginByPlatformUser(MDPlatformUser platformUser, final LoginCallback listener){
        this.platformUser = platformUser;
        this.nick = platformUser.getNick();
        this.avatar = platformUser.getAvatarUrl();
        this.loginCallback = listener;
        loginActive = true;
        validateLicense(new Callback() {
            @Override
            public void onSuccess(String data) {
                proceedLogin();
            }

            @Override
            public void onError(Exception ex) {
                notifyLoginFailed(ex);
            }
        });
    }

    /**
     * Returns null for empty text or invalid JSON, which dispatchComment then drops.
     */
    private MessageEntity parseMessageEntity(String data){
        if(TextUtils.isEmpty(data)) return null;
        try {
            return MessageEntity.jsonToMessageEntity(new JSONObject(data));
        }catch (JSONException e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * onLoginSuccess receives OK once the socket opens.
     */
    public interface LoginCallback{
        void onLoginSuccess(String joinInfo);
        void onLoginFailed(Exception ex);
    }

    public interface MessageCallback{
        void onCommentMessage(MessageEntity commentMessage, String originMessage);
        void onOtherMessage(String originMessage, String messageAction);
        void onError(int errorCode, String errorMessage);
    }

    /**
     * Called after a session or anonymous login succeeds, before the IM config is fetched.
     */
    public interface OnSessionListener {
        void onSession();
    }

    public interface Callback{
        void onSuccess(String data);
        void onError(Exception ex);
    }

    /**
     * Fetches one page of past comments. A response without errcode counts as -1 and, like any
     * code other than 1000, is returned as an error whose message is the whole response.
     */
    public void getCommentList(int pageIndex, final MDCallback listener){
        RequestHttp.getHttpRequest(String.format("https://ixtavik.tv/comments/api/activities/%s/comments?page_index=%d", activityId, pageIndex), new RequestHttp.HttpRequestCallback() {
            @Override
            public void requestSuccess(JSONObject result) {
                if(result.optInt("errcode", -1) != 1000) {
                    if (listener != null) {
                        listener.onError(new Exception(result.toString()));
                    }
                    return;
                }
                CommentListEntity entity = CommentListEntity.jsonToEntity(result);
                if(listener != null) {
                    listener.onSuccess(entity);
                }
            }

            @Override
            public void requestFailed(Exception exception) {
                if (listener != null) {
                    listener.onError(exception);
                }
            }
        });
    }
}
