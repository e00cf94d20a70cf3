/*
 * Routerlog service bean over the store, keyed by routerlogId. As a Spring singleton it holds one
 * record map for all requests, and that map is lost when the application stops.
 */
package cn.com.qj.bff.service.log;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.log.LogRouterlogDomain;
import cn.com.qj.bff.domain.log.LogRouterlogReDomain;
import cn.com.qj.bff.service.RecordStore;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class LogRouterlogService extends RecordStore<LogRouterlogReDomain> {
    public LogRouterlogService() {
        super(LogRouterlogReDomain.class, "routerlogId");
    }

    /**
     * The new routerlogId comes back in dataObj.
     */
    public HtmlJsonReBean saveRouterlog(LogRouterlogDomain logRouterlogDomain) {
        return save(logRouterlogDomain);
    }

    public LogRouterlogReDomain getRouterlog(Integer routerlogId) {
        return get(routerlogId);
    }

    /**
     * Needs routerlogId to be set; only its non-null fields are written.
     */
    public HtmlJsonReBean updateRouterlog(LogRouterlogDomain logRouterlogDomain) {
        return update(logRouterlogDomain);
    }

    public HtmlJsonReBean deleteRouterlog(Integer routerlogId) {
        return delete(routerlogId);
    }

    /**
     * Filters on any routerlog property named in param; fuzzy, order, startRow and rows control
     * matching and paging.
     */
    public SupQueryResult<LogRouterlogReDomain> queryRouterlogPage(Map<String, Object> param) {
        return queryPage(param);
    }

    public HtmlJsonReBean updateRouterlogState(Integer routerlogId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        return updateState(routerlogId, dataState, oldDataState);
    }
}
