/*
 * Adds nothing; the store creates and returns this subtype for contract goods.
 */
package cn.com.qj.bff.domain.sp;

public class SpScontractGoodsReDomain extends SpScontractGoodsDomain {
}
