/*
 * Base for controllers. It turns request parameters into query maps and reads the signed-in user
 * from the session.
 */
package cn.com.qj.bff.springmvc;

import cn.com.qj.bff.controller.log.LogRouterlogCon;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.util.HtmlUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

public abstract class SpringmvcController {
    /**
     * Looks up the logger of the runtime subclass on each call and logs the code and message at
     * error level.
     */
    protected final CodeLogger logger = (code, message) -> LoggerFactory.getLogger(getClass()).error("{} {}", code, message);

    @Value("${tenantCode}")
    private String tenantCode;

    protected abstract String getContext();

    /**
     * Returns the configured tenantCode property, whatever the request holds.
     */
    protected String getTenantCode(HttpServletRequest request) {
        return this.tenantCode;
    }

    protected UserSession getUserSession(HttpServletRequest request) {
        // getSession(false) creates no session, so a caller who never signed in gets null.
        HttpSession session = request.getSession(false);
        return null == session ? null : (UserSession) session.getAttribute(UserSession.class.getName());
    }

    protected Map<String, Object> makeMapParam(HttpServletRequest request) {
        Map<String, Object> map = HtmlUtil.tranMap(request.getParameterMap());
        // Put after the parameters are copied, so a tenantCode sent in the request is replaced by
        // the configured one.
        map.put("tenantCode", getTenantCode(request));
        return map;
    }

    protected Map<String, Object> assemMapParam(HttpServletRequest request) {
        Map<String, Object> map = makeMapParam(request);
        LogRouterlogCon.makePage(map);
        return map;
    }

    protected interface CodeLogger {
        void error(String code, String message);
    }
}
