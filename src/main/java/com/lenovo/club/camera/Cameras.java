/*
 * Parses a full service response into a page of camera posts. The top-level "status" must be 0.
 * The "res" object then supplies a "camera" array, each element turned into PicInfos, plus the
 * paging fields. A null input string returns null instead of throwing, so callers must check the
 * result.
 */
package com.lenovo.club.camera;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class Cameras implements Serializable {

	private static final long serialVersionUID = 277128273971648419L;
	private long maxId;
	private int totalNumber;
	private List<PicInfos> cameras;

	public long getMaxId() {
		return maxId;
	}

	public void setMaxId(long maxId) {
		this.maxId = maxId;
	}

	public int getTotalNumber() {
		return totalNumber;
	}

	public void setTotalNumber(int totalNumber) {
		this.totalNumber = totalNumber;
	}

	public List<PicInfos> getCameras() {
		return cameras;
	}

	public void setCameras(List<PicInfos> cameras) {
		this.cameras = cameras;
	}

	public static Cameras format(String jsonString) throws MatrixException {
		if (jsonString != null) {
			JsonWrapper jsonWrapper = new JsonWrapper(jsonString);
			// A missing status defaults to -1, so a response without one is rejected like any
			// non-zero status. The exception is built from the whole raw string.
			if (jsonWrapper.getInt("status", -1) != 0)
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonString));
			jsonWrapper = new JsonWrapper(jsonWrapper.getJsonNode("res"));
			Cameras cameras = new Cameras();
			JsonNode addressesNode = jsonWrapper.getRootNode().getPath("camera");
			Iterator<JsonNode> addressIterator = addressesNode.getElements();
			cameras.cameras = new ArrayList<PicInfos>();
			while (addressIterator.hasNext()) {
				JsonNode address = addressIterator.next();
				cameras.cameras.add(PicInfos.formatTOObject(address));
			}
			// Each paging field is optional and is copied only when present; otherwise it keeps
			// its default of 0.
			JsonNode maxId = jsonWrapper.getRootNode().getFieldValue("max_id");
			JsonNode total_number = jsonWrapper.getRootNode().getFieldValue("total_number");
			JsonNode max_time = jsonWrapper.getRootNode().getFieldValue("max_time");
			if (maxId != null) {
				cameras.maxId = maxId.getLongValue();
			}
			if (max_time != null) {
				long maxTime = max_time.getLongValue();
				// A positive max_time overrides max_id. With max_id 120 and max_time 1500 the
				// result is 1500, while a max_time of 0 or below keeps 120.
				cameras.maxId = maxTime <= 0 ? cameras.maxId : maxTime; // 最新时间

			}

			if (total_number != null)
				cameras.totalNumber = total_number.getIntValue();
			return cameras;
		}
		return null;
	}

	@Override
	public String toString() {
		return "Cameras [maxId=" + maxId + ", totalNumber=" + totalNumber + ", cameras=" + cameras + "]";
	}
}
