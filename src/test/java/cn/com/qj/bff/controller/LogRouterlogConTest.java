/*
 * Drives the routerlog endpoints over HTTP. The store bean lives in the shared application
 * context, so records saved by other tests stay, and each test filters on its own codes.
 */
package cn.com.qj.bff.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LogRouterlogConTest extends JobTest {
    LogRouterlogConTest() {
        super("/web/log/logRouterlog/");
    }

    @Test
    void saveGetDelete() throws Exception {
        String id = read("saveLogRouterlog", "$.dataObj", "routerlogCode", "get");
        // Saving only routerlogCode still yields dataState 0 and the tenantCode 00000000.
        assertEquals("{routerlogCode=get, dataState=0, tenantCode=00000000}",
                read("getLogRouterlog", "$['routerlogCode','dataState','tenantCode']", "routerlogId", id));
        // Without a routerlogId, the reply body is expected to be empty.
        assertEquals("", call("getLogRouterlog"));
        assertEquals("success", read("deleteLogRouterlog", "$.sysRecode", "routerlogId", id));
        // The second delete finds nothing, since the first one removed the record.
        assertEquals("error", read("deleteLogRouterlog", "$.sysRecode", "routerlogId", id));
    }

    @Test
    void updateKeepsFieldsNotGiven() throws Exception {
        String id = read("saveLogRouterlog", "$.dataObj", "routerlogCode", "update", "apiCode", "a");
        assertEquals("success", read("updateLogRouterlog", "$.sysRecode", "routerlogId", id, "apiCode", "b"));
        // routerlogCode survives because update skips fields left null.
        assertEquals("{routerlogCode=update, apiCode=b}", read("getLogRouterlog", "$['routerlogCode','apiCode']", "routerlogId", id));
        // Id 0 is never issued, since ids start at 1.
        assertEquals("error", read("updateLogRouterlog", "$.sysRecode", "routerlogId", 0));
    }

    @Test
    void updateStateOnlyFromOldState() throws Exception {
        String id = read("saveLogRouterlog", "$.dataObj");
        assertEquals("success", read("updateLogRouterlogState", "$.sysRecode", "routerlogId", id, "dataState", 1, "oldDataState", 0));
        // Fails because the state is now 1, not 0, so the state stays 1.
        assertEquals("error", read("updateLogRouterlogState", "$.sysRecode", "routerlogId", id, "dataState", 2, "oldDataState", 0));
        assertEquals("1", read("getLogRouterlog", "$.dataState", "routerlogId", id));
    }

    @Test
    void queryPagesFuzzyNewestFirstInTenant() throws Exception {
        for (int i = 1; i <= 3; i++) {
            call("saveLogRouterlog", "routerlogCode", "page-" + i);
        }
        // Newest first, the matches are page-3, page-2 and page-1; page 2 of size 2 holds only
        // page-1, while the total counts all 3.
        assertEquals("3", read("queryLogRouterlogPage", "$.total", "routerlogCode", "page", "page", 2, "rows", 2));
        assertEquals("[\"page-1\"]", read("queryLogRouterlogPage", "$.list[*].routerlogCode", "routerlogCode", "page", "page", 2, "rows", 2));
        // A tenantCode of 0000 in the request does not exclude the records saved under 00000000.
        assertEquals("3", read("queryLogRouterlogPage", "$.total", "routerlogCode", "page", "tenantCode", "0000"));
    }
}
