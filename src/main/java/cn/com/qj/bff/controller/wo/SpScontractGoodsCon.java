/*
 * Spring MVC controller under /web/sp/scontractGoods whose JSON endpoints handle sales contract
 * goods records through SpScontractGoodsService. Save and update stamp the request's tenant code
 * first, and the id-based endpoints log and refuse a blank id. checkSpScontractGoodsNum parses a
 * JSON list of requested goods and checks the required fields of each. For items that carry a
 * ginfoCode and have pricesetCurrency1 equal to "2", it looks up the stored contract goods row and
 * compares its supply number with the requested amount. The first failing item ends the check with
 * an error bean; an empty bean means every item passed.
 */
package cn.com.qj.bff.controller.wo;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.sp.SpScontractGoodsDomain;
import cn.com.qj.bff.domain.sp.SpScontractGoodsReDomain;
import cn.com.qj.bff.service.sp.SpScontractGoodsService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/sp/scontractGoods", name = "销售合同商品")
public class SpScontractGoodsCon extends SpringmvcController {
    /**
     * Prefix for the logger keys used by every endpoint here.
     */
    private static String CODE = "sp.scontractGoods.con";

    @Autowired
    private SpScontractGoodsService spScontractGoodsService;

    @Override
    protected String getContext() {
        // Context name handed back to the SpringmvcController base class.
        return "scontractGoods";
    }

    @RequestMapping(value = "saveScontractGoods.json", name = "增加销售合同商品")
    @ResponseBody
    public HtmlJsonReBean saveScontractGoods(HttpServletRequest request, SpScontractGoodsDomain spScontractGoodsDomain) {
        if (null == spScontractGoodsDomain) {
            this.logger.error(CODE + ".saveScontractGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The bound tenant code is replaced with the one resolved from the request.
        spScontractGoodsDomain.setTenantCode(getTenantCode(request));
        return this.spScontractGoodsService.saveScontractGoods(spScontractGoodsDomain);
    }

    @RequestMapping(value = "getScontractGoods.json", name = "获取销售合同商品信息")
    @ResponseBody
    public SpScontractGoodsReDomain getScontractGoods(Integer scontractGoodsId) {
        // A missing id gives a null body instead of an error bean.
        if (StringUtils.isBlank(scontractGoodsId)) {
            this.logger.error(CODE + ".getScontractGoods", "param is null");
            return null;
        }
        return this.spScontractGoodsService.getScontractGoods(scontractGoodsId);
    }

    @RequestMapping(value = "updateScontractGoods.json", name = "更新销售合同商品")
    @ResponseBody
    public HtmlJsonReBean updateScontractGoods(HttpServletRequest request, SpScontractGoodsDomain spScontractGoodsDomain) {
        if (null == spScontractGoodsDomain) {
            this.logger.error(CODE + ".updateScontractGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        spScontractGoodsDomain.setTenantCode(getTenantCode(request));
        return this.spScontractGoodsService.updateScontractGoods(spScontractGoodsDomain);
    }

    @RequestMapping(value = "deleteScontractGoods.json", name = "删除销售合同商品")
    @ResponseBody
    public HtmlJsonReBean deleteScontractGoods(Integer scontractGoodsId) {
        if (StringUtils.isBlank(scontractGoodsId)) {
            this.logger.error(CODE + ".deleteScontractGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.spScontractGoodsService.deleteScontractGoods(scontractGoodsId);
    }

    @RequestMapping(value = "queryScontractGoodsPage.json", name = "查询销售合同商品分页列表")
    @ResponseBody
    public SupQueryResult<SpScontractGoodsReDomain> queryScontractGoodsPage(HttpServletRequest request) {
        // assemMapParam builds the filter map from the request; order and fuzzy are only added
        // when it returns a map.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return this.spScontractGoodsService.queryScontractGoodsPage(param);
    }

    @RequestMapping(value = "updateScontractGoodsState.json", name = "更新销售合同商品状态")
    @ResponseBody
    public HtmlJsonReBean updateScontractGoodsState(String scontractGoodsId, Integer dataState, Integer oldDataState) {
        // The id comes in as a String here, unlike the other endpoints, so blank text is caught
        // before it is parsed.
        if (StringUtils.isBlank(scontractGoodsId)) {
            this.logger.error(CODE + ".updateScontractGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Integer.valueOf throws NumberFormatException for text that is not numeric, and the extra
        // map argument is passed as null.
        return this.spScontractGoodsService.updateScontractGoodsState(Integer.valueOf(scontractGoodsId), dataState, oldDataState, null);
    }

    @RequestMapping(value = "checkSpScontractGoodsNum.json", name = "校验项目订单商品申请数量")
    @ResponseBody
    public HtmlJsonReBean checkSpScontractGoodsNum(HttpServletRequest request, String goodsStr) {
        // No session means no tenant context for the lookups below, so the check stops at once.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".checkSpScontractGoodsNum", "未登录");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
        }
        if (StringUtils.isBlank(goodsStr)) {
            this.logger.error(CODE + ".checkSpScontractGoodsNum.goodsStr", goodsStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        // goodsStr is expected to be a JSON array of SpScontractGoodsDomain objects.
        List<SpScontractGoodsDomain> scontractGoodsDomainList = JsonUtil.buildNonDefaultBinder().getJsonToList(goodsStr, SpScontractGoodsDomain.class);
        // An empty list after parsing is reported as a type error, whether the JSON was an empty
        // array or did not bind.
        if (ListUtil.isEmpty(scontractGoodsDomainList)) {
            this.logger.error(CODE + ".checkSpScontractGoodsNum.goodsStr", JsonUtil.buildNormalBinder().toJson(goodsStr));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数类型错误");
        }
        for (SpScontractGoodsDomain spScontractGood : scontractGoodsDomainList) {
            // Contract code, SKU code and requested amount are required on every item, even on
            // items that skip the stock comparison below.
            if (StringUtils.isBlank(spScontractGood.getGoodsContract()) || StringUtils.isBlank(spScontractGood.getSkuCode()) || EmptyUtil.isEmpty(spScontractGood.getGoodsCamount())) {
                this.logger.error(CODE + ".checkSpScontractGoodsNum.goodsStr", JsonUtil.buildNormalBinder().toJson(spScontractGood));
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数不全");
            }
            // The stock comparison runs only when ginfoCode is present and pricesetCurrency1 is
            // exactly "2"; other items pass once their fields are present.
            if (!StringUtils.isBlank(spScontractGood.getGinfoCode()) && StringUtils.equals("2",spScontractGood.getPricesetCurrency1())) {
                //查询合同商品信息
                Map<String, Object> queryMap = new HashMap<>();
                queryMap.put("skuCode", spScontractGood.getSkuCode());
                queryMap.put("ginfoCode", spScontractGood.getGinfoCode());
                queryMap.put("scontractCode", spScontractGood.getGoodsContract());
                // Tenant comes from the session request, so the lookup cannot reach another
                // tenant's contract goods through goodsStr.
                queryMap.put("tenantCode", getTenantCode(request));
                SupQueryResult<SpScontractGoodsReDomain> queryResult = spScontractGoodsService.queryScontractGoodsPage(queryMap);
                if (queryResult == null || ListUtil.isEmpty(queryResult.getList())) {
                    this.logger.error(CODE + ".checkSpScontractGoodsNum.queryResult", JsonUtil.buildNormalBinder().toJson(goodsStr));
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数数据错误");
                }
                // Only the first matching row is used, even when several rows match the same SKU,
                // ginfo and contract.
                SpScontractGoodsReDomain scontractGoods = queryResult.getList().get(0);
                // A missing supply number counts as zero, so any positive requested amount then
                // fails the check.
                if (EmptyUtil.isEmpty(scontractGoods.getGoodsSupplynum())){
                    scontractGoods.setGoodsSupplynum(BigDecimal.ZERO);
                }
                // With a supply of 5 and goodsCamount 8, compareTo gives a negative value and the
                // item is rejected with its skuNo in the message; equal amounts pass.
                if (scontractGoods.getGoodsSupplynum().compareTo(spScontractGood.getGoodsCamount())<0){
                    this.logger.error(CODE + ".checkSpScontractGoodsNum.goodsSupplynum", "goodsSupplynum"+scontractGoods.getGoodsSupplynum()+"goodsCamount"+spScontractGood.getGoodsCamount());
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,  spScontractGood.getSkuNo()+"申请数量不足");
                }
            }

        }
        // A default HtmlJsonReBean is returned only after every item has passed.
        return new HtmlJsonReBean();
    }
}
