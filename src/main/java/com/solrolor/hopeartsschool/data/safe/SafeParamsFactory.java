/*
 * Builds signed request parameters, either as a flat string form map or as an OkHttp multipart
 * body. Both paths turn the payload into a map, pass it through UParamSafe.sort and serialize it
 * with HJson.toDisHtmlJson. They then sign that JSON plus a safe code through SignJobber and pair
 * a "keys" map with a "data" map. MapToFormMap.httpBuildQueryMap then flattens the nested map into
 * string fields.
 */
package com.solrolor.hopeartsschool.data.safe;

import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.tools.HJson;
import com.solrolor.www.lib.tools.SSystem;
import com.solrolor.www.lib.tools.check.Predictor;
import com.solrolor.www.lib.tools.console.UJsonConsole;
import com.solrolor.www.lib.tools.file.FileUtil;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.net.MapToFormMap;
import com.solrolor.www.lib.tools.net.ObjectToMap;
import com.solrolor.www.lib.tools.safe.UParamSafe;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SafeParamsFactory {
    public static Map getParamsMap(Object obj, String safeCode) {//获取表单对象,如Model，字典等，
        Map map = null;
        try {
            // Reflective conversion is tried first; if it throws IllegalAccessException, the map
            // is rebuilt by serializing obj to JSON and parsing it back.
            map = ObjectToMap.dataToMap(obj);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            String json = HJson.toJson(obj);
            map = HJson.toMaps(json, Object.class);
        }
        Map sortMap = UParamSafe.sort(map);
        ULog.o(sortMap);
        // The signature is computed over this exact JSON string, so the key order that sort
        // produces decides the signed text.
        String json = HJson.toDisHtmlJson(sortMap);
        UJsonConsole.printJson(json, "请求：");
        // 未传入safeCode时使用应用默认的安全码签名
        String sign = safeCode == null ? SignJobber.sign(json + AppEnvironmentFactory.getAppModel().getSafeCode())
                : SignJobber.sign(json + safeCode);
        Map keys = key(sign);

        // An empty keys or data map is left out here, so an empty payload gives a result with no
        // "data" field.
        Map<String, Object> keyAndData = getRequestParamsMap(keys, sortMap);
        Map<String, String> keyAndDataStringMap = MapToFormMap.httpBuildQueryMap(keyAndData);
        return keyAndDataStringMap;
    }

    /**
     * Each value is read from the app model and UserInfoManager at call time, so the current token
     * goes with every request.
     */
    static Map<String, Object> key(String dataSign) {
        Map<String, Object> keys = new HashMap<>();
        keys.put("packey", AppEnvironmentFactory.getAppModel().getPacKey());
        keys.put("data_type", AppEnvironmentFactory.getAppModel().getDataType());
        keys.put("token_key", UserInfoManager.getTokenKey());
        keys.put("token_val", UserInfoManager.getTokenValue());
        keys.put("data_sign", dataSign);
        return keys;
    }

    static Map<String, Object> getRequestParamsMap(Map<String, Object> keys, Map<String, Object> data) {//请求签名和加密的主要参数
        Map<String, Object> keyAndData = new HashMap<>();
        if (Predictor.isNotEmpty(keys)) {
            keyAndData.put("keys", keys);
        }
        if (Predictor.isNotEmpty(data)) {
            keyAndData.put("data", data);
        }
        return keyAndData;
    }

    public static MultipartBody getMultipartParamsMap(Map<String, Object> data, String safeCode) {//请求签名和加密的主要参数
        // The caller's map gains "version" before sorting, so the version is part of the signed
        // JSON.
        data.put("version", SSystem.getVersionName(SApplication.getAppContext()));
        Map<String, Object> keysdata = UParamSafe.sort(data);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        //get Multipart
        for (Map.Entry<String, Object> entry : keysdata.entrySet()) {
            if (entry.getValue() instanceof File) {
                File f = (File) entry.getValue();
                // The MIME type is looked up from the file path.
                RequestBody fbody = RequestBody.create(MediaType.parse(FileUtil.getMimeType(f.getPath())), f);
                builder.addFormDataPart(entry.getKey(), f.getName(), fbody);
                // The File value is replaced by its name, so the signed JSON and text fields carry
                // the name while the bytes travel only in the file part.
                entry.setValue(f.getName());//set file name
            }
        }
        ULog.o(keysdata);
        String json = HJson.toDisHtmlJson(keysdata);
        // 未传入safeCode时使用应用默认的安全码签名
        String sign = safeCode == null ? SignJobber.sign(json + AppEnvironmentFactory.getAppModel().getSafeCode())
                : SignJobber.sign(json + safeCode);
        Map keys = key(sign);

        // Unlike getParamsMap, both entries are always added, even when empty.
        Map<String, Object> keyAndData = new HashMap<>();
        keyAndData.put("data", keysdata);
        keyAndData.put("keys", keys);
        Map<String, String> keyAndDataStringMap = MapToFormMap.httpBuildQueryMap(keyAndData);
        //add params
        for (Map.Entry<String, String> entry : keyAndDataStringMap.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }
}
