/*
 * Spring MVC controller under /web/log/logRouterlog whose JSON endpoints each check their input
 * and then hand off to LogRouterlogService for one operation on router log records. Save and
 * update stamp the tenant code taken from the request onto the bound domain before delegating. The
 * id-based endpoints log and refuse a blank id without touching the service. The paged query
 * builds a parameter map, may add a tenantCode sent by the page, turns page and rows into row
 * bounds with makePage, and then adds the order and fuzzy flags.
 */
package cn.com.qj.bff.controller.log;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.log.LogRouterlogDomain;
import cn.com.qj.bff.domain.log.LogRouterlogReDomain;
import cn.com.qj.bff.service.log.LogRouterlogService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/log/logRouterlog", name = "路由日志")
public class LogRouterlogCon extends SpringmvcController {
    /**
     * Prefix for the logger keys, giving error messages such as
     * "log.logRouterlog.con.saveLogRouterlog".
     */
    private static String CODE = "log.logRouterlog.con";

    @Autowired
    private LogRouterlogService logRouterlogService;

    @Override
    protected String getContext() {
        // Context name handed back to the SpringmvcController base class.
        return "logRouterlog";
    }

    @RequestMapping(value = "saveLogRouterlog.json", name = "增加路由日志")
    @ResponseBody
    public HtmlJsonReBean saveLogRouterlog(HttpServletRequest request, LogRouterlogDomain logRouterlogDomain) {
        if (null == logRouterlogDomain) {
            this.logger.error(CODE + ".saveLogRouterlog", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Whatever tenant code the client may have bound onto the domain is overwritten with the
        // one resolved from the request.
        logRouterlogDomain.setTenantCode(getTenantCode(request));
        return this.logRouterlogService.saveRouterlog(logRouterlogDomain);
    }

    @RequestMapping(value = "getLogRouterlog.json", name = "获取路由日志信息")
    @ResponseBody
    public LogRouterlogReDomain getLogRouterlog(Integer routerlogId) {
        // A missing id is logged and answered with a null body rather than an error bean.
        if (StringUtils.isBlank(routerlogId)) {
            this.logger.error(CODE + ".getLogRouterlog", "param is null");
            return null;
        }
        return this.logRouterlogService.getRouterlog(routerlogId);
    }

    @RequestMapping(value = "updateLogRouterlog.json", name = "更新路由日志")
    @ResponseBody
    public HtmlJsonReBean updateLogRouterlog(HttpServletRequest request, LogRouterlogDomain logRouterlogDomainBean) {
        if (null == logRouterlogDomainBean) {
            this.logger.error(CODE + ".updateLogRouterlog", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same tenant stamping as the save endpoint, so an update runs under the caller's tenant.
        logRouterlogDomainBean.setTenantCode(getTenantCode(request));
        return this.logRouterlogService.updateRouterlog(logRouterlogDomainBean);
    }

    @RequestMapping(value = "deleteLogRouterlog.json", name = "删除路由日志")
    @ResponseBody
    public HtmlJsonReBean deleteLogRouterlog(Integer routerlogId) {
        // A blank id is turned away with an error bean before any delete reaches the service.
        if (StringUtils.isBlank(routerlogId)) {
            this.logger.error(CODE + ".deleteLogRouterlog", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.logRouterlogService.deleteRouterlog(routerlogId);
    }

    @RequestMapping(value = "queryLogRouterlogPage.json", name = "查询路由日志分页列表")
    @ResponseBody
    public SupQueryResult<LogRouterlogReDomain> queryLogRouterlogPage(HttpServletRequest request) {
        // Base parameters come from makeMapParam, and the steps below add to this map.
        Map<String, Object> param = makeMapParam(request);

        Map<String, Object> requestMap = HtmlUtil.tranMap(request.getParameterMap());
        // String.valueOf turns an absent parameter into the text "null", which the next check
        // screens out.
        String tenantCode = String.valueOf(requestMap.get("tenantCode"));//接收页面传值
        if (!"null".equals(tenantCode) && StringUtils.isNotBlank(tenantCode)) {
            // putIfAbsent means a tenantCode already placed by makeMapParam wins over the value
            // the page sent.
            param.putIfAbsent("tenantCode", tenantCode);
        }

        // Paging must be worked out before the service call so that startRow and endRow are
        // present in the map.
        makePage(param);

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return this.logRouterlogService.queryRouterlogPage(param);
    }

    /**
     * Converts the UI paging keys page and rows into the startRow and endRow keys, rewriting page
     * and rows as ints in the same map.
     */
    public static void makePage(Map<String, Object> map) {
        String ui_page = "page";
        String ui_rows = "rows";
        String dao_startRow = "startRow";
        String dao_endRow = "endRow";

        // A null or empty map is left untouched.
        if (null != map && !map.isEmpty()) {
            String page = String.valueOf(map.get(ui_page));
            // Paging runs only when a page key exists, since String.valueOf of a missing value
            // gives "null"; with no page key, startRow and endRow are never set.
            if (null != page && !"null".equals(page)) {
                if (StringUtils.isBlank(page)) {
                    page = "1";
                }
                String rows = String.valueOf(map.get(ui_rows));
                // A rows value that is blank, "null" or "0" falls back to 10 rows per page.
                if (StringUtils.isBlank(rows) || "null".equals(rows) || "0".equals(rows)) {
                    rows = "10";
                }

                // For page=3 and rows=20, startRow=20*(3-1)=40 and endRow=20*3=60; a non-numeric
                // page or rows throws NumberFormatException from Long.valueOf.
                map.put(dao_startRow, Long.valueOf(rows).intValue() * (Long.valueOf(page).intValue() - 1));
                map.put(dao_endRow, Long.valueOf(rows).intValue() * Long.valueOf(page).intValue());
                map.put(ui_rows, Long.valueOf(rows).intValue());
                map.put(ui_page, Long.valueOf(page).intValue());
            }
        }
    }

    @RequestMapping(value = "updateLogRouterlogState.json", name = "更新路由日志状态")
    @ResponseBody
    public HtmlJsonReBean updateLogRouterlogState(Integer routerlogId, Integer dataState,
                                                  Integer oldDataState, Map<String, Object> map) {
        // Only the id is checked; dataState, oldDataState and map go to the service unchanged.
        if (StringUtils.isBlank(routerlogId)) {
            this.logger.error(CODE + ".updateLogRouterlogState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.logRouterlogService.updateRouterlogState(routerlogId, dataState, oldDataState, map);
    }
}
