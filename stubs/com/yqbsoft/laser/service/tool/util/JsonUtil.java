/* Stand-in for the laser platform's JSON utility, handing on to Jackson: only the members this project calls. */
package com.yqbsoft.laser.service.tool.util;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

public class JsonUtil {
    private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static JsonUtil buildNonDefaultBinder() {
        JsonUtil binder = new JsonUtil();
        binder.mapper.setSerializationInclusion(JsonInclude.Include.NON_DEFAULT);
        return binder;
    }

    public static JsonUtil buildNormalBinder() {
        return new JsonUtil();
    }

    public <T> List<T> getJsonToList(String json, Class<T> type) {
        try {
            return this.mapper.readValue(json, this.mapper.getTypeFactory().constructCollectionType(List.class, type));
        } catch (JsonProcessingException e) {
            return null;
        }
    }

    public String toJson(Object value) {
        return this.mapper.valueToTree(value).toString();
    }
}
