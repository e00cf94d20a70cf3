/*
 * Adds nothing; the store creates and returns this subtype for routerlogs.
 */
package cn.com.qj.bff.domain.log;

public class LogRouterlogReDomain extends LogRouterlogDomain {
}
