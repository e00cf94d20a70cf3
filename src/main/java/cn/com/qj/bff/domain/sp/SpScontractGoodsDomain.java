/*
 * Contract goods line bean that the in-memory store copies, updates and filters by property name.
 */
package cn.com.qj.bff.domain.sp;

import java.math.BigDecimal;

public class SpScontractGoodsDomain {
    /**
     * The store sets this on save to the next counter value, so callers cannot choose it.
     */
    private Integer scontractGoodsId;
    /**
     * The tests expect a checked item's goodsContract to be matched against this code, and an item
     * naming a code that no line has to be refused.
     */
    private String scontractCode;
    private String goodsContract;
    private String skuCode;
    private String skuNo;
    private String ginfoCode;
    /**
     * Query filters compare BigDecimal values by their text, so a stored 2.00 does not match a
     * query value of 2, and fuzzy queries never use substring matching here.
     */
    private BigDecimal goodsCamount;
    /**
     * The tests expect a check whose goodsCamount exceeds this value to be refused: with 2 saved,
     * an amount of 2 passes and 3 fails, and a line without a supply refuses even 1.
     */
    private BigDecimal goodsSupplynum;
    private String pricesetCurrency1;
    /**
     * Defaults to 0 on save when not given.
     */
    private Integer dataState;
    private String tenantCode;

    public Integer getScontractGoodsId() {
        return this.scontractGoodsId;
    }

    public void setScontractGoodsId(Integer scontractGoodsId) {
        this.scontractGoodsId = scontractGoodsId;
    }

    public String getScontractCode() {
        return this.scontractCode;
    }

    public void setScontractCode(String scontractCode) {
        this.scontractCode = scontractCode;
    }

    public String getGoodsContract() {
        return this.goodsContract;
    }

    public void setGoodsContract(String goodsContract) {
        this.goodsContract = goodsContract;
    }

    public String getSkuCode() {
        return this.skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuNo() {
        return this.skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getGinfoCode() {
        return this.ginfoCode;
    }

    public void setGinfoCode(String ginfoCode) {
        this.ginfoCode = ginfoCode;
    }

    public BigDecimal getGoodsCamount() {
        return this.goodsCamount;
    }

    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount;
    }

    public BigDecimal getGoodsSupplynum() {
        return this.goodsSupplynum;
    }

    public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
        this.goodsSupplynum = goodsSupplynum;
    }

    public String getPricesetCurrency1() {
        return this.pricesetCurrency1;
    }

    public void setPricesetCurrency1(String pricesetCurrency1) {
        this.pricesetCurrency1 = pricesetCurrency1;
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
