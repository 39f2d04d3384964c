/*
 * Fetches an activity's channel information over HTTP and, from it, either a live playback address
 * or a video list for the configured activity ID. getInstance lazily creates one shared instance,
 * which keeps the activity ID it reads from MDConfig when it is built. getLiveAddress chains the
 * calls. It runs activityInfo first, reads act_info from the result, then calls either the
 * list-live address request or the video list request, and reports through one
 * LiveAddressCallback. Results arrive only through callbacks that RequestHttp delivers from its
 * handler, not as return values.
 */
package tv.ixtavik.commentlib;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.ixtavik.commentlib.entity.LiveEntity;
import tv.ixtavik.commentlib.listener.LiveAddressCallback;
import tv.ixtavik.commentlib.listener.MDCallback;

public class MDActivityManager extends MDBaseManager {

    /**
     * Shared instance; destroy sets it back to null so the next getInstance builds a fresh one.
     */
    private static volatile MDActivityManager instance;
    /**
     * Empty array used only as the monitor for creating and clearing the instance.
     */
    private static final byte[] lock = new byte[0];

    /**
     * Read once when the instance is built, so a later MDConfig.setActivityId takes effect only
     * after destroy and a new getInstance.
     */
    private String activityId;
    /**
     * Data object from the last successful activityInfo call; stays null until one succeeds.
     */
    private JSONObject activityData;

    private MDActivityManager() {
        this.activityId = MDConfig.getActivityId();
    }

    private interface MDLiveAddressListener {
        void onSuccess(Object data, String type);
        void onError(Exception e);
    }

    /**
     * Reports the failure only when a callback was given, so a null listener is ignored without
     * error.
     */
    private void emitError(LiveAddressCallback l, String msg) {
        if (l != null) {
            l.onError(new Exception(msg));
        }
    }

    /**
     * Only errcode 1000 counts as success; it passes the data object's address string to the
     * callback, or an empty string if address is absent. Other codes pass on the server's msg. A
     * response without errcode or data fails through the JSONException branch.
     */
    private void requestLiveAddress(final MDCallback l) {
        String path = String.format(RequestHttp.LIST_LIVE_PATH, this.activityId);
        RequestHttp.getHttpRequest(path, new RequestHttp.HttpRequestCallback() {
            @Override
            public void requestSuccess(JSONObject jsonObject) {
                try {
                    int errcode = jsonObject.getInt("errcode");
                    if (errcode == 1000) {
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        String data = dataObj.optString("address");
                        if (l != null) {
                            l.onSuccess(data);
                        }
                    } else {
                        String msg = jsonObject.optString("msg", "");
                        if (l != null) {
                            l.onError(new Exception("获取拉流地址失败：" + msg));
                        }
                    }
                } catch (JSONException e) {
                    if (l != null) {
                        l.onError(new Exception("获取拉流地址失败：" + e.getMessage()));
                    }
                }
            }

            @Override
            public void requestFailed(Exception e) {
                if (l != null) {
                    l.onError(new Exception("获取拉流地址失败：" + e.getMessage()));
                }
            }
        });
    }

    /**
     * Fetches the videos for the given video ID and converts the data array with
     * LiveEntity.jsonToEntityList. As with the address request, only errcode 1000 succeeds; other
     * codes and parse failures reach onError with a prefixed message.
     */
    private void requestVideoList(final MDCallback l, String videoId) {
        String path = String.format(RequestHttp.LIVE_PATH, videoId);
        RequestHttp.getHttpRequest(path, new RequestHttp.HttpRequestCallback() {
            @Override
            public void requestSuccess(JSONObject jsonObject) {
                try {
                    int errcode = jsonObject.getInt("errcode");
                    if (errcode == 1000) {
                        JSONArray dataObj = jsonObject.optJSONArray("data");
                        List<LiveEntity> data = LiveEntity.jsonToEntityList(dataObj);
                        if (l != null) {
                            l.onSuccess(data);
                        }
                    } else {
                        String msg = jsonObject.optString("msg", "");
                        if (l != null) {
                            l.onError(new Exception("获取拉流地址失败：" + msg));
                        }
                    }
                } catch (JSONException e) {
                    if (l != null) {
                        l.onError(new Exception("获取拉流地址失败：" + e.getMessage()));
                    }
                }
            }

            @Override
            public void requestFailed(Exception e) {
                l.onError(new Exception("获取拉流地址失败：" + e.getMessage()));
            }
        });
    }

    /**
     * Builds the instance on the first call, or on the first call after destroy, and returns that
     * same instance until destroy clears it.
     */
    public static MDActivityManager getInstance() {
        synchronized (lock) {
            if (instance == null) {
                synchronized (lock) {
                    instance = new MDActivityManager();
                }
            }
            return instance;
        }
    }

    /**
     * An empty activity ID is rejected before any request, and onError is called synchronously. On
     * errcode 1000 the data object is stored in activityData and passed on as a JSON string, which
     * getLiveAddress parses again.
     */
    public void activityInfo(final MDCallback l) {
        if (isActIdIllegal(this.activityId)) {
            throwException(l, MDExceptionConstant.ACTIVITY_ID_ILLEGAL);
            return;
        }
        String path = String.format(RequestHttp.CHANNEL_INFO, this.activityId);
        RequestHttp.getHttpRequest(path, new RequestHttp.HttpRequestCallback() {
            @Override
            public void requestSuccess(JSONObject jsonObject) {
                try {
                    int errCode = jsonObject.getInt("errcode");
                    if (errCode == 1000) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        MDActivityManager.this.activityData = data;
                        if (l != null) {
                            l.onSuccess(data.toString());
                        }
                    } else {
                        // getString throws when msg is missing, so that case ends in the catch
                        // branch's generic failure message.
                        String msg = jsonObject.getString("msg");
                        if (l != null) {
                            l.onError(new Exception("获取频道信息失败：" + msg));
                        }
                    }
                } catch (JSONException e) {
                    if (l != null) {
                        l.onError(new Exception("获取频道信息失败！"));
                    }
                }
            }

            @Override
            public void requestFailed(Exception e) {
                if (l != null) {
                    l.onError(new Exception("获取频道信息失败：" + e.getMessage()));
                }
            }
        });
    }

    /**
     * Only drops the shared reference; requests already handed to RequestHttp still run and
     * deliver to their callbacks.
     */
    public void destroy() {
        synchronized (lock) {
            instance = null;
        }
    }

    public void getLiveAddress(final LiveAddressCallback l) {
        if (isActIdIllegal(this.activityId)) {
            emitError(l, MDExceptionConstant.ACTIVITY_ID_ILLEGAL);
            return;
        }

        // Channel info is fetched first because act_info decides which address request follows.
        this.activityInfo(new MDCallback() {
            @Override
            public void onSuccess(Object data) {
                try {
                    JSONObject obj = new JSONObject(data.toString());
                    JSONObject actInfo = obj.getJSONObject("act_info");
                    // A missing status reads as 0 and a missing id as "0". For example, act_info
                    // {"list_live_status":2,"id":57} takes the video list branch with videoId
                    // "57".
                    int listLiveStatus = actInfo.optInt("list_live_status", 0);
                    String videoId = String.valueOf(actInfo.optInt("id", 0));
                    // Status 1 yields one address string through onListLiveAddress; any other
                    // value yields a video list through onLiveAddress.
                    if (listLiveStatus == 1) {
                        MDActivityManager.this.requestLiveAddress(new MDCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                if (l != null) {
                                    l.onListLiveAddress(data.toString());
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                if (l != null) {
                                    l.onError(new Exception("获取频道信息失败："+e.getMessage()));
                                }
                            }
                        });
                    } else {
                        MDActivityManager.this.requestVideoList(new MDCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                if (l != null) {
                                    l.onLiveAddress((List)data);
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                if (l != null) {
                                    l.onError(new Exception("获取频道信息失败："+e.getMessage()));
                                }
                            }
                        }, videoId);
                    }
                } catch (JSONException e) {
                    if (l != null) {
                        l.onError(new Exception("获取频道信息失败："+e.getMessage()));
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // Errors from activityInfo, including the empty-ID check, pass through unwrapped,
                // unlike errors from the second request.
                if (l != null) {
                    l.onError(e);
                }
            }
        });
    }

}
