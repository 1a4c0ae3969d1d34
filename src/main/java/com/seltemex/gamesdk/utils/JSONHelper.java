/*
 * Builds Java objects from JSON text by reflection, matching each top-level key to a field of the
 * same name on a new instance. Both public entry points parse the text and hand each JSON object
 * to the private parseObject. That method either fills a Map with every key or walks the class's
 * declared fields. Instances come from newInstance, and any creation or access failure is rethrown
 * as JSONException, so callers deal with a single exception type.
 */
package com.seltemex.gamesdk.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * 把 assets 中的 json 转成对象：json 的键对应字段名；目标是 Map 时每个值都按文本存入
 */
public class JSONHelper {

    public static <T> T parseObject(String json, Class<T> clazz) throws JSONException {
        return parseObject(new JSONObject(json), clazz);
    }

    @SuppressWarnings("unchecked")
    public static <T> Collection<T> parseCollection(String json, Class<? extends Collection> collectionClazz,
                                                    Class<T> clazz) throws JSONException {
        // The text must be a JSON array whose elements are objects. getJSONObject throws on any
        // other element, which aborts the whole parse.
        JSONArray jsonArray = new JSONArray(json);
        Collection<T> collection = (Collection<T>) newInstance(collectionClazz);
        for (int i = 0; i < jsonArray.length(); i++) {
            collection.add(parseObject(jsonArray.getJSONObject(i), clazz));
        }
        return collection;
    }

    @SuppressWarnings("unchecked")
    private static <T> T parseObject(JSONObject jsonObject, Class<T> clazz) throws JSONException {
        T object = newInstance(clazz);
        // For {"a":1,"b":true} the map ends up holding "a" -> "1" and "b" -> "true", because
        // getString converts the values to text.
        if (object instanceof Map) {
            Map<String, String> map = (Map<String, String>) object;
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, jsonObject.getString(key));
            }
            return object;
        }
        try {
            // getDeclaredFields returns only the fields clazz declares itself, so fields inherited
            // from a superclass are never filled here.
            for (Field field : clazz.getDeclaredFields()) {
                String name = field.getName();
                // Static fields and fields with no matching key are skipped and keep their initial
                // value. For example, PayVoucher's isSelect stays "0" when the JSON has no
                // isSelect.
                if (Modifier.isStatic(field.getModifiers()) || !jsonObject.has(name)) {
                    continue;
                }
                field.setAccessible(true);
                Class<?> type = field.getType();
                // getInt also accepts numeric strings, so "5" becomes 5. A value that cannot be
                // read as an int makes it throw JSONException.
                if (type == int.class || type == Integer.class) {
                    field.set(object, jsonObject.getInt(name));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(object, jsonObject.getBoolean(name));
                } else {
                    field.set(object, jsonObject.getString(name));
                }
            }
        } catch (IllegalAccessException e) {
            throw new JSONException(e.getMessage());
        }
        return object;
    }

    private static <T> T newInstance(Class<T> clazz) throws JSONException {
        try {
            // Interfaces and abstract classes cannot be created this way, so parseCollection needs
            // a concrete type such as ArrayList rather than List or Collection.
            return clazz.newInstance();
        } catch (Exception e) {
            throw new JSONException("cannot create " + clazz.getName() + ": " + e.getMessage());
        }
    }
}
