/*
 * Keeps the list of web hosts the app treats as its own. A presenter fetch started by domain()
 * delivers a Domain whose names are filtered by a hostname pattern and saved as JSON under
 * "KEY_WEB_DOMAIN" in AppContext. getDomain reads that list back and uses a built-in list when
 * nothing is stored. isAllowUrlAddUA checks a URL's host against it.
 */
package com.lenovo.club.app.util;

import android.net.Uri;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.core.domain.DomainContract;
import com.lenovo.club.app.core.domain.impl.DomainPresenterImpl;
import com.lenovo.club.app.core.util.GsonTools;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.common.Domain;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DomainHelper {
    /**
     * Returned by getDomain whenever no list has been stored yet.
     */
    private final static String[] defaultDomain = {"site-one.example","site-two.example","site-three.example",
            "site-four.example","site-five.example", "site-six.example","site-seven.example"};

    private DomainContract.Presenter mPresenter;

    public DomainHelper(){
        init();
    }

    private void init(){
        mPresenter = new DomainPresenterImpl();
        // Only showResult does anything, so a failed fetch leaves whatever list was stored before,
        // or the fallback, in use.
        mPresenter.attachView(new DomainContract.View() {
            @Override
            public void showWaitDailog() {
            }

            @Override
            public void hideWaitDailog() {
            }

            @Override
            public void showError(ClubError error, int eventType) {
            }

            @Override
            public void showResult(Domain domain) {
                String[] domains = domain.getDomains();
                AppContext.set("KEY_WEB_DOMAIN",
                        GsonTools.createGsonString(valideDomain(domains)));
            }
        });
    }

    private String[] valideDomain(String[] domain) {
        List<String> domains = new ArrayList<>();

        // Whole string 3 to 255 characters, labels of 1 to 63 letters, digits or hyphens not
        // starting with a hyphen, at least one dot: "a.example" passes, "localhost" and
        // "-x.example" fail.
        String pStr = "^(?=^.{3,255}$)[a-zA-Z0-9][-a-zA-Z0-9]{0,62}(\\.[a-zA-Z0-9][-a-zA-Z0-9]{0,62})+$";
        Pattern pattern = Pattern.compile(pStr);

        for (String s : domain) {
            Matcher matcher = pattern.matcher(s);
            if (matcher.find()) {
                // The pattern is anchored at both ends, so the match is always the entire input
                // string.
                domains.add(matcher.group());
            }
        }

        return domains.toArray(new String[domains.size()]);
    }

    /**
     * The list is stored only when the presenter calls back showResult.
     */
    public void domain(){
        mPresenter.domain();
    }

    public static String[] getDomain(){
        // An empty string here means no list has been stored.
        String domains = AppContext.get("KEY_WEB_DOMAIN","");
        if(StringUtils.isEmpty(domains)){
            return defaultDomain;
        }
        return GsonTools.changeGsonToBean(domains,String[].class);
    }

    /**
     * True when the url's host is one of {@link #getDomain()} or a subdomain of one.
     */
    public static boolean isAllowUrlAddUA(String url) {
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        // A relative URL has no host, so getHost returns null.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String domain : getDomain()) {
            // The leading dot makes "m.site-one.example" match while "xsite-one.example" does not.
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }
}
