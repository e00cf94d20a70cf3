/*
 * Contract goods service bean over the store, keyed by scontractGoodsId, with one shared record
 * map that lasts for the application's life.
 */
package cn.com.qj.bff.service.sp;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.sp.SpScontractGoodsDomain;
import cn.com.qj.bff.domain.sp.SpScontractGoodsReDomain;
import cn.com.qj.bff.service.RecordStore;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class SpScontractGoodsService extends RecordStore<SpScontractGoodsReDomain> {
    public SpScontractGoodsService() {
        super(SpScontractGoodsReDomain.class, "scontractGoodsId");
    }

    /**
     * Returns the new scontractGoodsId in dataObj; a dataState left null starts at 0.
     */
    public HtmlJsonReBean saveScontractGoods(SpScontractGoodsDomain spScontractGoodsDomain) {
        return save(spScontractGoodsDomain);
    }

    /**
     * Returns null when no line has that id.
     */
    public SpScontractGoodsReDomain getScontractGoods(Integer scontractGoodsId) {
        return get(scontractGoodsId);
    }

    public HtmlJsonReBean updateScontractGoods(SpScontractGoodsDomain spScontractGoodsDomain) {
        return update(spScontractGoodsDomain);
    }

    public HtmlJsonReBean deleteScontractGoods(Integer scontractGoodsId) {
        return delete(scontractGoodsId);
    }

    /**
     * Even with fuzzy on, BigDecimal fields such as goodsSupplynum match only by exact text.
     */
    public SupQueryResult<SpScontractGoodsReDomain> queryScontractGoodsPage(Map<String, Object> param) {
        return queryPage(param);
    }

    /**
     * Fails unless the stored dataState equals oldDataState.
     */
    public HtmlJsonReBean updateScontractGoodsState(Integer scontractGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        return updateState(scontractGoodsId, dataState, oldDataState);
    }
}
