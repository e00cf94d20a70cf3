/*
 * Tests the contract goods record endpoints, then checkSpScontractGoodsNum. That check is expected
 * to need a signed-in session and to compare each item's goodsCamount with the goodsSupplynum
 * saved for its contract code.
 */
package cn.com.qj.bff.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import org.junit.jupiter.api.Test;

class SpScontractGoodsConTest extends JobTest {
    /**
     * A JSON array holding one item, with goodsContract and goodsCamount left open; check turns
     * the single quotes into double quotes to make valid JSON.
     */
    private static final String ITEM = "[{'goodsContract':'%s','skuCode':'S1','skuNo':'N1','ginfoCode':'G1','pricesetCurrency1':'2','goodsCamount':%s}]";

    SpScontractGoodsConTest() {
        super("/web/sp/scontractGoods/");
    }

    private String check(String goodsStr, Object... item) throws Exception {
        return read("checkSpScontractGoodsNum", "$.msg", "goodsStr", String.format(goodsStr, item).replace('\'', '"'));
    }

    @Test
    void recordJobs() throws Exception {
        String id = read("saveScontractGoods", "$.dataObj", "skuCode", "crud");
        call("updateScontractGoods", "scontractGoodsId", id, "skuNo", "N");
        call("updateScontractGoodsState", "scontractGoodsId", id, "dataState", 1, "oldDataState", 0);
        assertEquals("{skuCode=crud, skuNo=N, dataState=1}", read("getScontractGoods", "$['skuCode','skuNo','dataState']", "scontractGoodsId", id));
        // cru, a part of the skuCode, still finds the line.
        assertEquals("1", read("queryScontractGoodsPage", "$.total", "skuCode", "cru"));
        call("deleteScontractGoods", "scontractGoodsId", id);
        assertEquals("0", read("queryScontractGoodsPage", "$.total", "skuCode", "cru"));
    }

    @Test
    void checkWantsSignInAndSupply() throws Exception {
        // The test's session has no sign-in yet, so the check is refused.
        assertEquals("未登录", check(ITEM, "C1", 1));
        this.mockMvc.perform(post("/web/login.json").session(this.session).param("userCode", "u1"));
        call("saveScontractGoods", "scontractCode", "C1", "skuCode", "S1", "ginfoCode", "G1", "goodsSupplynum", 2);
        // C0 gets no goodsSupplynum, unlike C1, which has 2.
        call("saveScontractGoods", "scontractCode", "C0", "skuCode", "S1", "ginfoCode", "G1");
        // An amount equal to the supply passes; the null msg reads back as the text null.
        assertEquals("null", check(ITEM, "C1", 2));
        // 3 exceeds the supply of 2, so the refusal begins with the item's skuNo, N1.
        assertEquals("N1申请数量不足", check(ITEM, "C1", 3));
        assertEquals("参数为空", check(" "));
        assertEquals("参数类型错误", check("x"));
        assertEquals("参数不全", check("[{}]"));
        assertEquals("参数数据错误", check(ITEM, "C9", 1));
        // With no supply saved, even an amount of 1 is refused.
        assertEquals("N1申请数量不足", check(ITEM, "C0", 1));
    }
}
