/*
 * Routerlog record bean held by the in-memory store. The store reads and writes it only by
 * property name through Spring bean wrappers, so renaming an accessor changes which parameters
 * fill it and which query keys filter it.
 */
package cn.com.qj.bff.domain.log;

public class LogRouterlogDomain {
    /**
     * The store assigns this on save and overwrites any value given; update and delete find the
     * record by it.
     */
    private Integer routerlogId;
    private String routerlogCode;
    private String apiCode;
    private String routerlogContent;
    /**
     * Set to 0 on save when null; updateState changes it only when the caller's old value matches.
     */
    private Integer dataState;
    /**
     * Query filters compare this whole, never as a substring, even in fuzzy queries.
     */
    private String tenantCode;

    public Integer getRouterlogId() {
        return this.routerlogId;
    }

    public void setRouterlogId(Integer routerlogId) {
        this.routerlogId = routerlogId;
    }

    public String getRouterlogCode() {
        return this.routerlogCode;
    }

    public void setRouterlogCode(String routerlogCode) {
        this.routerlogCode = routerlogCode;
    }

    public String getApiCode() {
        return this.apiCode;
    }

    public void setApiCode(String apiCode) {
        this.apiCode = apiCode;
    }

    public String getRouterlogContent() {
        return this.routerlogContent;
    }

    public void setRouterlogContent(String routerlogContent) {
        this.routerlogContent = routerlogContent;
    }

    public Integer getDataState() {
        return this.dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return this.tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
