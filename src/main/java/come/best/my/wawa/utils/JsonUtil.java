package come.best.my.wawa.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson helpers for the search history, which is kept as a JSON array in ACache.
 */
public class JsonUtil {
    private static final Gson gson = new Gson();

    public static <T> List<T> toList(String json, Class<T> clazz) {
        // getParameterized keeps the element type. Without it, Gson would fill the list with maps
        // instead of T.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    public static String toString(List<String> list) {
        return gson.toJson(list);
    }
}
