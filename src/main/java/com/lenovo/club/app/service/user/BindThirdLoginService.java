/*
 * Binds a third-party platform account by sending eighteen string parameters to
 * AccountService.bindThirdLogin and passing the ThirdLoginResult to a callback. buildParams fills
 * every field in one step and returns this, so it chains into executRequest, which stores the
 * listener and then calls executeNet. The hooks forward to the listener only.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.ThirdLoginResult;
import com.lenovo.club.user.service.AccountService;

/**
 * 第三方平台账号绑定接口服务
 *
 */
public class BindThirdLoginService extends NetManager<ThirdLoginResult> {
    //请求参数
	private String msisdn;
	/**
	 * The fields are declared in a different order from the parameters; only buildParams and the
	 * bindThirdLogin call fix which value goes where.
	 */
	private String accesstoken;
	private String appkey;
	private String devicecategory;
	private String devicevendor;
	private String devicefamily;
	private String devicemodel;
	private String deviceid;
	private String imsi;
	private String pasrd;
	private String refreshtoken;
	private String regist;
	private String lang;
	private String oauthversion;
	private String source;
	private String thirdpartyname;
	private String thirddesc;
	private String deviceidtype;
	
	
    private AccountService service;
    public BindThirdLoginService() {
        service = new AccountService();
    }
    @Override
    public ThirdLoginResult asyncLoadData(ClubError error) {
        try {
            // Arguments follow exactly the order buildParams receives them. All are Strings, so
            // two swapped arguments still compile and are then sent in each other's place.
            return service.bindThirdLogin(sdkHeaderParams, msisdn, lang, source, deviceidtype, deviceid, devicecategory, devicevendor, devicefamily, devicemodel, imsi, pasrd, thirdpartyname, appkey, accesstoken, refreshtoken, oauthversion, regist, thirddesc);
        } catch (MatrixException e) {
            e.printStackTrace();
            // A remote error keeps its own code and Chinese message; any other exception becomes
            // "33333". Either way the method returns null.
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        }catch (Exception e){
            processException(error, "33333", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }
    @Override
    public void onLoadSuccess(ThirdLoginResult obj, int requestTag) {
        // Unlike most of the sibling services, this keeps no result, tag or error in the inherited
        // fields and only forwards to the listener.
        resultListner.onSuccess(obj, requestTag);
    }
    @Override
    public void onLoadFailed(ClubError error) {
        resultListner.onFailure(error);
    }
    public void executRequest(final ActionCallbackListner<ThirdLoginResult> resultListner) {
        // buildParams must be called first; otherwise every parameter is sent as null.
        this.resultListner = resultListner;
        executeNet();
    }

    public BindThirdLoginService buildParams(String msisdn, String lang, String source, String deviceidtype, String deviceid, String devicecategory,
    		String devicevendor, String devicefamily, String devicemodel, String imsi, String pasrd, String thirdpartyname, String appkey,
    		String accesstoken, String refreshtoken, String oauthversion, String regist, String thirddesc){
        this.msisdn=msisdn;
        this.lang=lang;
        this.source=source;
        this.deviceidtype=deviceidtype;
        this.deviceid=deviceid;
        this.devicecategory=devicecategory;
        this.devicevendor=devicevendor;
        this.devicefamily=devicefamily;
        this.devicemodel=devicemodel;
        this.imsi=imsi;
        this.pasrd=pasrd;
        this.thirdpartyname=thirdpartyname;
        this.appkey=appkey;
        this.accesstoken=accesstoken;
        this.refreshtoken=refreshtoken;
        this.oauthversion=oauthversion;
        this.regist=regist;
        this.thirddesc=thirddesc;
        return this;
    } 
}
