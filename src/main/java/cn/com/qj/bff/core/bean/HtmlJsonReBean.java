/*
 * Builds the uniform JSON reply body. sysRecode stays "success" unless the error constructor sets
 * it to ERRORCODE along with an errorCode and msg. On success, dataObj can carry a payload such as
 * a newly issued record id. The class has only getters, so a reply cannot change once it is built.
 */
package cn.com.qj.bff.core.bean;

public class HtmlJsonReBean {
    public static final String ERRORCODE = "error";

    private String sysRecode = "success";
    private String errorCode;
    private String msg;
    private Object dataObj;

    public HtmlJsonReBean() {
    }

    public HtmlJsonReBean(Object dataObj) {
        this.dataObj = dataObj;
    }

    public HtmlJsonReBean(String errorCode, String msg) {
        this.sysRecode = ERRORCODE;
        this.errorCode = errorCode;
        this.msg = msg;
    }

    public String getSysRecode() {
        return this.sysRecode;
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public String getMsg() {
        return this.msg;
    }

    public Object getDataObj() {
        return this.dataObj;
    }
}
