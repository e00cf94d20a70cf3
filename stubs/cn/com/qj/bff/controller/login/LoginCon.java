/* Stand-in for the platform's sign-in service: signs in the given userCode, with no password check. */
package cn.com.qj.bff.controller.login;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class LoginCon {
    @RequestMapping("/web/login.json")
    @ResponseBody
    public HtmlJsonReBean login(HttpServletRequest request, String userCode) {
        UserSession userSession = new UserSession();
        userSession.setUserCode(userCode);
        request.getSession().setAttribute(UserSession.class.getName(), userSession);
        return new HtmlJsonReBean();
    }
}
