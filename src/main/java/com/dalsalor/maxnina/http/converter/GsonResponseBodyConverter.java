/*
 * Turns each response body into the requested type by parsing it as a BaseJsonBean envelope. A
 * non-zero code becomes a MyException carrying code and msg, and a zero code returns info.data. A
 * missing payload is replaced by an empty object or list instead of null. Malformed JSON is
 * rethrown as MyException, and the body is closed on every path.
 */
package com.dalsalor.maxnina.http.converter;

import android.support.annotation.NonNull;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.dalsalor.maxnina.app.GlobalStore;
import com.dalsalor.maxnina.http.BaseInfoBean;
import com.dalsalor.maxnina.http.BaseJsonBean;
import com.dalsalor.maxnina.http.MyException;
import com.dalsalor.maxnina.tools.LogUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private Type type;

    GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(@NonNull ResponseBody value) throws IOException {
        try {
            //Json的解析类对象
            BaseJsonBean httpResult = gson.fromJson(value.string(), newParameterizedType(BaseJsonBean.class, type));

            //拿到业务数据
            int code = httpResult.code;
            if (code != 0) {
                LogUtils.logDebug("解析111。。code。。。。code！=0。。。。。JsonParseException。。。。");
                //返回错误对象异常
                throw new MyException(httpResult.code, httpResult.msg);
            }
            // On success the msg field is stored as the last server message.
            GlobalStore.lastServerMessage = httpResult.msg;
            BaseInfoBean info = httpResult.info;
            if (info != null && info.data != null) {
                return (T) info.data;
            } else {
                try {
                    //取得原始类型的类名
                    return (T) Class.forName(TypeToken.get(type).getRawType().getName()).newInstance();
                } catch (ClassNotFoundException e) {
                    ThrowableExtension.printStackTrace(e);
                } catch (IllegalAccessException e) {
                    ThrowableExtension.printStackTrace(e);
                } catch (InstantiationException e) {
                    ThrowableExtension.printStackTrace(e);
                }
                //无法直接创建时（如 List 接口、无无参构造的类）由 Gson 构造空结果；RxJava 不接受 null
                return gson.fromJson(Collection.class.isAssignableFrom(TypeToken.get(type).getRawType()) ? "[]" : "{}", type);
            }
        } catch (JsonParseException e) {
            //异常。  对象转换异常
            LogUtils.logDebug("解析框架333。。。。解析异常。。。。。JsonParseException。。。。" + e);
            throw new MyException(e);
        } finally {
            value.close();
        }
    }

    /**
     * A minimal ParameterizedType with no owner, enough for Gson to read the raw class and the
     * type arguments.
     */
    private static ParameterizedType newParameterizedType(final Class rawType, final Type... typeArguments) {
        return new ParameterizedType() {
            @Override
            public Type getRawType() {
                return rawType;
            }

            @Override
            public Type[] getActualTypeArguments() {
                return typeArguments;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
    }
}
