/*
 * Parses a sign-in list response into Signins, whose signs list gets one Signin per element of the
 * "userSignins" array under "res". Null input gives null. A status other than 0, with -1 used when
 * none can be read, throws the exception derived from the body.
 */
package com.lenovo.club.general.signin;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class Signins implements Serializable {

    private static final long serialVersionUID = 1L;

    //"userSignins"
    private List<Signin> signs;

    public static Signins format(String json) throws MatrixException {
        if (json != null) {
            JsonWrapper response = new JsonWrapper(json);
            int rs = response.getInt("status", -1);
            if (rs != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
            JsonWrapper jsonResponse = new JsonWrapper(response.getJsonNode("res"));

            Signins signins = new Signins();
            // getPath returns a missing node rather than null, so this branch always runs and
            // signs is set to a list, which is empty when the array is absent.
            if (jsonResponse.getRootNode().getPath("userSignins") != null) {
                Iterator<JsonNode> data = jsonResponse.getRootNode().getPath("userSignins").getElements();
                signins.signs = new ArrayList<Signin>();
                if (data != null) {
                    while (data.hasNext()) {
                        JsonNode preProductNode = data.next();
                        // Each element is turned back into JSON text with toString and passed to
                        // Signin.format4Signs, which takes a string rather than a node.
                        signins.signs.add(Signin.format4Signs(preProductNode.toString()));
                    }
                }
            }
            return signins;
        } else {
            return null;
        }
    }

    public List<Signin> getSigns() {
        return signs;
    }

    public void setSigns(List<Signin> signs) {
        this.signs = signs;
    }

}
