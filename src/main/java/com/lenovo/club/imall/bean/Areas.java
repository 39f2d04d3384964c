/*
 * Parses an area lookup response into an Areas wrapper that carries the top-level status and time,
 * plus an Area with a flag and a City list taken from res.data. format checks status first, then
 * returns early with data still null when res.code is not the string "100000". Otherwise it
 * attaches a new Area before filling its flag and list. main runs format on a sample response and
 * prints how many cities it parsed.
 */
package com.lenovo.club.imall.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import org.codehaus.jackson.map.JsonNode;

public class Areas extends BaseInfo {
	private static final long serialVersionUID = 7017390405911376062L;
	private int status;
	private Long time;
	private Area data;
	

    /**
     * Returns null for a null input and throws the service error for a non-zero or missing status;
     * only a status of 0 reaches the res checks.
     */
    public static Areas format(String jsonStr) throws MatrixException {
        Areas areas = null;
        if (jsonStr == null) {
            return null;
        }
        areas = new Areas();
        JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);
        // The defaulted read drives the check below, while the stored status comes from the plain
        // getInt on the next line.
        int status = jsonWrapper.getInt("status", -1);
        areas.setStatus(jsonWrapper.getInt("status"));
        // Status and time are set before the check, but when the check throws this object is
        // dropped.
        areas.setTime(jsonWrapper.getLong("time"));

        // Status 0 passes; a missing status becomes -1 and throws like any other non-zero value.
        if (status != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
        }
        JsonWrapper jsonWrapper2 = new JsonWrapper(jsonWrapper.getJsonNode("res"));
        // Compared as the string "100000"; any other or missing code returns the wrapper with data
        // still null.
        if (!"100000".equals(jsonWrapper2.getString("code"))) {
        	return areas;
		}
        JsonWrapper jsonWrapper3 = new JsonWrapper(jsonWrapper2.getJsonNode("data"));
        Area area = new Area();
        // Attached before its fields are filled, so the early return on a null iterator still
        // yields a non-null data with its flag set.
        areas.setData(area);
        area.setFlag(jsonWrapper3.getString("flag"));
        // The list is read from res.data, one level deeper than the flag's parent res.
        JsonNode jsonNode = jsonWrapper3.getRootNode().getPath("list");
        Iterator<JsonNode> items = jsonNode.getElements();
        // When the iterator is null, data keeps a null list rather than an empty one.
        if(items == null){
        	return areas;
        }
        // Created only after the null check, then filled with one City per array element in array
        // order.
        area.setList(new ArrayList<City>());
        while (items.hasNext()) {
            JsonNode tempNode = items.next();
            area.getList().add(City.formatTOObject(tempNode));
        }
        return areas;
    }
    
	/**
	 * Status and time are kept in this class's own fields through these overrides.
	 */
	@Override
	public int getStatus() {
		return status;
	}

	@Override
	public void setStatus(int status) {
		this.status = status;
	}
	
	@Override
	public Long getTime() {
		return time;
	}

	@Override
	public void setTime(Long time) {
		this.time = time;
	}

	public Area getData() {
		return data;
	}

	public void setData(Area data) {
		this.data = data;
	}
	
	/**
	 * Parses a sample with status 0, code "100000" and eighteen list entries, so it prints 18.
	 */
	public static void main(String[] args) throws MatrixException {
		String test = "{\n" +
                "    \"res\": {\n" +
                "        \"code\": \"100000\",\n" +
                "        \"data\": {\n" +
                "            \"flag\": 0,\n" +
                "            \"list\": [\n" +
                "                {\n" +
                "                    \"id\": 100101,\n" +
                "                    \"name\": \"东城区\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 100102,\n" +
                "                    \"name\": \"西城区\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 100103,\n" +
                "                    \"name\": \"崇文区\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 100104,\n" +
                "                    \"name\": \"宣武区\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 100105,\n" +
                "                    \"name\": \"朝阳区\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 100106,\n" +
                "                    \"name\": \"丰台区\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 100107,\n" +
                "                    \"name\": \"石景山区\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 100108,\n" +
                "                    \"name\": \"海淀区\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 100109,\n" +
                "                    \"name\": \"门头沟区\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 100110,\n" +
                "                    \"name\": \"房山区\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 100111,\n" +
                "                    \"name\": \"通州区\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 100112,\n" +
                "                    \"name\": \"顺义区\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 100113,\n" +
                "                    \"name\": \"昌平区\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 100114,\n" +
                "                    \"name\": \"大兴区\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 100115,\n" +
                "                    \"name\": \"怀柔区\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 100116,\n" +
                "                    \"name\": \"平谷区\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 100117,\n" +
                "                    \"name\": \"密云县\"\n" +
                "                },\n" +
                "                {\n" +
                "                    \"id\": 100118,\n" +
                "                    \"name\": \"延庆县\"\n" +
                "                }\n" +
                "            ]\n" +
                "        },\n" +
                "        \"msg\": \"ok\"\n" +
                "    },\n" +
                "    \"status\": 0,\n" +
                "    \"time\": 1458822057211\n" +
                "}";
		Areas res = format(test);
		// Reads the private data field directly; it relies on format having filled data, which
		// happens only for code "100000".
		System.out.println(res.data.getList().size());
	}
}
