package com.lenovo.club.activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lenovo.club.activity.LotteryResult;
import com.lenovo.club.app.service.config.HeaderParamsImpl;
import com.lenovo.club.common.NeedResult;
import com.lenovo.club.common.service.PreService;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.user.LoginInfo;
import com.lenovo.club.user.service.AccountService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubserver.StubServer;

/** An SDK service call against a server on 127.0.0.1, reached through the SDK's host setting. */
public class ActivityServiceTest {

    private static final String MOBILE = "13800000000";

    private StubServer server;

    @Before
    public void pointTheSdkAtALocalServer() {
        server = StubServer.start(0);
        LenovoHttpClientFactory.SDKProperties.host.key();
        System.setProperty(LenovoHttpClientFactory.SDKProperties.host.key(), server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The request key that the SDK encrypts its parameters with, as the server hands it out. */
    private HeaderParamsImpl keyedHeader() throws MatrixException {
        HeaderParamsImpl header = new HeaderParamsImpl();
        NeedResult key = new PreService().getSecret(header, "sn", header.getAppId(),
                String.valueOf(System.currentTimeMillis()), "");
        header.getHttpHeaderParams().setSecret(key.getPkey());
        header.getHttpHeaderParams().setIv(key.getIv());
        return header;
    }

    @Test
    public void signedInUserDrawsAndTheAnswerIsParsedIntoTheBean() throws Exception {
        HeaderParamsImpl header = keyedHeader();
        AccountService account = new AccountService();
        assertTrue(account.sendSms(header, MOBILE, (byte) 0, ""));
        LoginInfo login = account.loginVerCode(header, MOBILE, server.lastCodeFor(MOBILE), "");
        assertNotNull(login.getSessionid());
        header.getHttpHeaderParams().setAuthSession(login.getSessionid());

        LotteryResult result = new ActivityService().lotteryDraw(header, "default");

        assertNotNull(result);
        assertFalse(result.getMsg().isEmpty());
        assertEquals(result.getMsg(), result.getToast());
        assertNotNull(result.getData());
    }

    @Test
    public void drawWithoutSignInFailsWithTheServersError() {
        try {
            new ActivityService().lotteryDraw(new HeaderParamsImpl(), "default");
            fail("a draw needs a signed-in user");
        } catch (MatrixException expected) {
            assertNotNull(expected.getFactor());
        }
    }

    @Test
    public void signInWithAWrongCodeFails() throws Exception {
        HeaderParamsImpl header = keyedHeader();
        AccountService account = new AccountService();
        account.sendSms(header, MOBILE, (byte) 0, "");
        try {
            account.loginVerCode(header, MOBILE, "000000".equals(server.lastCodeFor(MOBILE)) ? "111111" : "000000", "");
            fail("only the code that was sent signs in");
        } catch (MatrixException expected) {
            assertNotNull(expected.getFactor());
        }
    }
}
