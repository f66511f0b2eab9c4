/*
 * Turns ApiClient's raw response callbacks into typed HttpResult<T> objects for subclasses. A
 * concrete subclass fixes T by its generic argument, and onSuccess reads that argument at runtime
 * so JsonUtil can parse the body as wrapper<T>. Both onSuccess and onFail end in onResult, and
 * onResult is always given a non-null result. A failed request carries the server's code and
 * message. A body that is not a JSON object, or that fails to parse, becomes the code -1 error
 * result.
 */
package com.obvadex.renrenplay.android.net.api;

import com.obvadex.renrenplay.android.home.beans.HttpResult;
import com.obvadex.renrenplay.android.util.ApiClient;

import com.google.gson.JsonParser;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

@SuppressWarnings("unchecked")
public abstract class HttpResultCallback<T> implements ApiClient.ResultCallback {
    /**
     * Raw wrapper type, HttpResult or a subclass, used as the outer type when the body is parsed.
     */
    private Class<?> resultClass;

    public HttpResultCallback() {
        this(HttpResult.class);
    }

    public HttpResultCallback(Class<? extends HttpResult> resultClass) {
        // A null argument falls back to HttpResult, so resultClass is never null.
        this.resultClass = resultClass != null ? resultClass : HttpResult.class;
    }

    public HttpResult<T> createErrorResult() {
        // Code -1 with an empty message marks a body that arrived but could not become a result.
        return createResult(-1, "");
    }

    public HttpResult<T> createResult(int _code, String _msg) {
        HttpResult<T> result = new HttpResult();
        result.code = _code;
        result.msg = _msg;
        return result;
    }

    public abstract void onResult(String body, HttpResult<T> result);

    @Override
    public void onFail(int _code, String _msg, String _body) {
        HttpResult<T> result = createResult(_code, _msg);
        onResult(_body, result);
    }

    @Override
    public void onSuccess(Object _tag, String _body) {
        boolean isObject = false;
        try {
            // A parse exception leaves isObject false, so arrays, plain text and malformed bodies
            // skip parsing and go straight to the error result.
            isObject = new JsonParser().parse(_body).isJsonObject();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        HttpResult<T> result = null;

        if (isObject) {
            // Resolve T from the generic superclass of the concrete callback
            Type superClass = getClass().getGenericSuperclass();
            ParameterizedType parameterizedType;
            Type type = null;
            // For an anonymous new HttpResultCallback<GameHomeBean>() {} the superclass is
            // HttpResultCallback<GameHomeBean>, so type is GameHomeBean; a raw subclass gives no
            // ParameterizedType and type stays null.
            if (superClass instanceof ParameterizedType &&
                (parameterizedType = (ParameterizedType) superClass).getActualTypeArguments() != null
                    && parameterizedType.getActualTypeArguments()[0] != null) {
                type = parameterizedType.getActualTypeArguments()[0];
            }

            try {
                if (type != null) {
                    result = JsonUtil.getInstance().parseHttpResult(_body, resultClass, type);
                } else {
                    // Without a type argument only the wrapper class is bound, so the data part is
                    // not parsed into T.
                    result = JsonUtil.getInstance().fromJson(_body, resultClass);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // JsonUtil.fromJson returns null rather than throwing on bad JSON, so this null check is
        // what catches a failed parse.
        result = result != null ? result : createErrorResult();
        onResult(_body, result);
    }
}
