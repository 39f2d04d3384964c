/*
 * Describes one playback line of a live stream: the stream name, the line's name and its list of
 * resolution/address pairs. jsonToEntityList flattens the server JSON so that each entry of a
 * stream's internal sign_list becomes its own LiveEntity, with a nested ResolutionEntity parsed
 * per resolution. Both classes are Parcelable and write and read their fields in matching order.
 * LiveEntity parcels its resolutions as a typed list through ResolutionEntity.CREATOR.
 */
package tv.ixtavik.commentlib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveEntity implements Parcelable {

    private String lineName; // 线路名称

    private List<ResolutionEntity> resolutions; // 分辨率列表

    private String stream; // 流名称

    public LiveEntity() {
    }

    protected LiveEntity(Parcel in) {
        readFromParcel(in);
    }

    /**
     * 解析直播地址的json列表数据
     */
    public static List<LiveEntity> jsonToEntityList(JSONArray jsonLiveArray) {
        // The result has one element per sign_list entry across all streams, not one per stream.
        // For example, two streams with three and two lines give five entities, the first three
        // sharing one stream name.
        List<LiveEntity> entities = new ArrayList<>();

        // A null or empty array gives an empty list, whereas a stream without a usable sign_list
        // makes the method return null, so callers must handle both.
        if (null == jsonLiveArray || jsonLiveArray.length() == 0) {
            return entities;
        }

        for (int i = 0; i < jsonLiveArray.length(); i++) {
            JSONObject liveJson = jsonLiveArray.optJSONObject(i);

            String stream = liveJson.optString("stream");

            JSONObject internalJson = liveJson.optJSONObject("internal");
            JSONArray signListJson = null == internalJson ? null : internalJson.optJSONArray("sign_list");
            // Returning here discards entities already collected for earlier streams, so the whole
            // parse yields null, not a partial list.
            if (null == signListJson || signListJson.length() == 0) {
                return null;
            }

            for (int j = 0; j < signListJson.length(); j++) {
                // Each sign entry supplies a line name and its own resolutions, which are copied
                // onto a fresh entity together with the outer stream name.
                JSONObject signJson = signListJson.optJSONObject(j);
                JSONArray resolutionsJson = signJson.optJSONArray("resolutions");

                LiveEntity entity = new LiveEntity();
                entity.setStream(stream);
                entity.setLineName(signJson.optString("line_name"));
                List<ResolutionEntity> resolutions = new ArrayList<>();
                // A missing or empty "resolutions" array leaves the line with an empty, non-null
                // list.
                if (null != resolutionsJson && resolutionsJson.length() > 0) {
                    for (int k = 0; k < resolutionsJson.length(); k++) {
                        JSONObject resolutionJson = resolutionsJson.optJSONObject(k);
                        ResolutionEntity resolution = ResolutionEntity.jsonToEntity(resolutionJson);
                        resolutions.add(resolution);
                    }
                }
                entity.setResolutions(resolutions);
                entities.add(entity);
            }
        }

        return entities;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLineName() {
        return this.lineName;
    }

    public List<ResolutionEntity> getResolutions() {
        return this.resolutions;
    }

    public String getStream() {
        return this.stream;
    }

    /**
     * Reads in the same order writeToParcel writes: line name, typed resolution list, then stream.
     */
    public void readFromParcel(Parcel in) {
        this.lineName = in.readString();
        this.resolutions = in.createTypedArrayList(ResolutionEntity.CREATOR);
        this.stream = in.readString();
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setResolutions(List<ResolutionEntity> resolutions) {
        this.resolutions = resolutions;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    @Override
    public String toString() {
        return "LiveEntity{" +
                "stream=" + stream +
                "', lineName='" + lineName + '\'' +
                ", resolutions=" + resolutions +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lineName);
        dest.writeTypedList(this.resolutions);
        dest.writeString(this.stream);
    }

    /**
     * Required by Parcelable; rebuilds through the constructor that calls readFromParcel.
     */
    public static final Parcelable.Creator<LiveEntity> CREATOR = new Parcelable.Creator<LiveEntity>() {
        @Override
        public LiveEntity createFromParcel(Parcel in) {
            return new LiveEntity(in);
        }

        @Override
        public LiveEntity[] newArray(int size) {
            return new LiveEntity[size];
        }
    };

    // 分辨率
    public static class ResolutionEntity implements Parcelable {

        // 分辨率
        private String resolution;

        // 地址
        private String pullAddress;

        public ResolutionEntity() {
        }

        protected ResolutionEntity(Parcel in) {
            readFromParcel(in);
        }

        /**
         * The argument must not be null. Missing keys become empty strings through optString
         * rather than null.
         */
        public static ResolutionEntity jsonToEntity(JSONObject jsonResolutionObject) {
            ResolutionEntity entity = new ResolutionEntity();
            entity.setResolution(jsonResolutionObject.optString("resolution"));
            entity.setPullAddress(jsonResolutionObject.optString("pull_address"));

            return entity;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getPullAddress() {
            return this.pullAddress;
        }

        public String getResolution() {
            return this.resolution;
        }

        /**
         * Field order must match writeToParcel: resolution first, then pull address.
         */
        public void readFromParcel(Parcel in) {
            this.resolution = in.readString();
            this.pullAddress = in.readString();
        }

        public void setPullAddress(String pullAddress) {
            this.pullAddress = pullAddress;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        @Override
        public String toString() {
            return "ResolutionEntity{" +
                    "resolution='" + resolution + '\'' +
                    ", pullAddress='" + pullAddress + '\'' +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.resolution);
            dest.writeString(this.pullAddress);
        }

        /**
         * Used both by Parcelable and by LiveEntity's createTypedArrayList to rebuild each
         * element.
         */
        public static final Parcelable.Creator<ResolutionEntity> CREATOR = new Parcelable.Creator<ResolutionEntity>() {
            @Override
            public ResolutionEntity createFromParcel(Parcel in) {
                return new ResolutionEntity(in);
            }

            @Override
            public ResolutionEntity[] newArray(int size) {
                return new ResolutionEntity[size];
            }
        };
    }
}
