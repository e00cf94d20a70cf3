/*
 * Generic store behind the service beans. Subclasses pass in the record class and the name of its
 * id property. Every operation reaches properties by name through Spring's BeanWrapper, so the
 * record class needs a no-arg constructor and writable properties named idName and dataState.
 * Saves and reads work on fresh copies, while update and updateState write into the stored
 * instance. Each operation is synchronized on the store, so the counter and the map change under
 * one lock.
 */
package cn.com.qj.bff.service;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/** Keeps a service's records in memory, under ids counted from 1. */
public abstract class RecordStore<R> {
    /**
     * Insertion order equals id order, which gives queryPage its oldest-first results; order=true
     * reverses them.
     */
    private final Map<Integer, R> records = new LinkedHashMap<>();
    private final Class<R> recordClass;
    private final String idName;
    /**
     * This counter is only ever incremented, so the ids of deleted records are never issued again.
     */
    private int lastId;

    protected RecordStore(Class<R> recordClass, String idName) {
        this.recordClass = recordClass;
        this.idName = idName;
    }

    protected synchronized HtmlJsonReBean save(Object domain) {
        // Copying first means the caller's object is never stored, and any id it carries is
        // replaced below.
        R record = copy(domain);
        BeanWrapper bean = new BeanWrapperImpl(record);
        bean.setPropertyValue(this.idName, ++this.lastId);
        if (null == bean.getPropertyValue("dataState")) {
            bean.setPropertyValue("dataState", 0);
        }
        this.records.put(this.lastId, record);
        return new HtmlJsonReBean(this.lastId);
    }

    protected synchronized R get(Integer id) {
        R record = this.records.get(id);
        // Returns null for an unknown id, and otherwise a copy, so setting properties on the
        // result does not change the stored record.
        return null == record ? null : copy(record);
    }

    protected synchronized HtmlJsonReBean update(Object domain) {
        BeanWrapper source = new BeanWrapperImpl(domain);
        // If the id property is null, the lookup finds nothing and the no-record error is
        // returned.
        Object id = source.getPropertyValue(this.idName);
        R record = this.records.get(id);
        if (null == record) {
            return notFound(id);
        }
        BeanWrapper target = new BeanWrapperImpl(record);
        for (PropertyDescriptor property : source.getPropertyDescriptors()) {
            Object value = source.getPropertyValue(property.getName());
            // Null values are skipped, so omitted fields keep their stored values and no field can
            // be cleared this way; read-only properties such as class are skipped too.
            if (null != value && target.isWritableProperty(property.getName())) {
                target.setPropertyValue(property.getName(), value);
            }
        }
        return new HtmlJsonReBean();
    }

    protected synchronized HtmlJsonReBean delete(Integer id) {
        return null == this.records.remove(id) ? notFound(id) : new HtmlJsonReBean();
    }

    protected synchronized HtmlJsonReBean updateState(Integer id, Integer dataState, Integer oldDataState) {
        R record = this.records.get(id);
        if (null == record) {
            return notFound(id);
        }
        BeanWrapper bean = new BeanWrapperImpl(record);
        // Compare-and-set example: from dataState 0, the request (1, old 0) succeeds, and a repeat
        // of (2, old 0) fails with "dataState is not 0", leaving 1.
        if (!Objects.equals(oldDataState, bean.getPropertyValue("dataState"))) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "dataState is not " + oldDataState);
        }
        bean.setPropertyValue("dataState", dataState);
        return new HtmlJsonReBean();
    }

    protected synchronized SupQueryResult<R> queryPage(Map<String, Object> param) {
        // fuzzy and order apply only when the map holds Boolean.TRUE; the string "true" leaves
        // them off.
        boolean fuzzy = Boolean.TRUE.equals(param.get("fuzzy"));
        List<R> list = new ArrayList<>();
        for (R record : this.records.values()) {
            if (matches(new BeanWrapperImpl(record), param, fuzzy)) {
                list.add(copy(record));
            }
        }
        if (Boolean.TRUE.equals(param.get("order"))) {
            Collections.reverse(list);
        }
        SupQueryResult<R> result = new SupQueryResult<>();
        // The total counts every match before paging: with 3 matches, startRow 2 and rows 2, the
        // page is subList(2, 3), which is one row, while the total stays 3.
        result.setTotal(list.size());
        if (null != param.get("startRow")) {
            // startRow is clamped to the match count, so a start past the end gives an empty page;
            // rows must then be present as well, or parseInt throws.
            int startRow = Math.min(Integer.parseInt(String.valueOf(param.get("startRow"))), list.size());
            int rows = Integer.parseInt(String.valueOf(param.get("rows")));
            list = list.subList(startRow, Math.min(startRow + rows, list.size()));
        }
        result.setList(list);
        return result;
    }

    private boolean matches(BeanWrapper bean, Map<String, Object> param, boolean fuzzy) {
        for (Map.Entry<String, Object> entry : param.entrySet()) {
            String name = entry.getKey();
            // Keys that are not record properties, such as the paging keys, and blank values never
            // filter.
            if (!bean.isWritableProperty(name) || StringUtils.isBlank(entry.getValue())) {
                continue;
            }
            Object value = bean.getPropertyValue(name);
            String wanted = String.valueOf(entry.getValue());
            // tenantCode is always compared whole; other String properties match by substring when
            // fuzzy is on, and all other values by their text, so Integer 0 matches "0".
            boolean contains = fuzzy && value instanceof String && !"tenantCode".equals(name);
            // A record whose property is null fails any non-blank filter on that property.
            if (null == value || !(contains ? ((String) value).contains(wanted) : String.valueOf(value).equals(wanted))) {
                return false;
            }
        }
        return true;
    }

    private HtmlJsonReBean notFound(Object id) {
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "no record " + id);
    }

    private R copy(Object source) {
        R record = BeanUtils.instantiateClass(this.recordClass);
        BeanUtils.copyProperties(source, record);
        return record;
    }
}
