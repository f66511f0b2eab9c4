/*
 * Builds HTTP POST tasks (JSON body, form or file upload) whose reply is a JSON envelope with a
 * "code" field, and turns it into a typed result through a JsonParser. The setters store url,
 * args, file and flags in mutable fields. A build method then wraps the request in an
 * HttpCallback, which the caller receives as the Task; the request starts only when that task's
 * execute runs. For JSON and form calls, a code of 200 passes either the whole body or its "data"
 * field to the parser, while any other code or a transport error goes to invokeFail. Uploads run
 * in a coroutine and always parse the whole body.
 */
package app.net.http.callback

import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import net.eltaria.HttpCallback
import net.eltaria.Task
import app.json.JsonUtils
import com.alnedex.android.basics.service.third.network.HttpResponse
import com.alnedex.android.basics.service.third.network.HttpUtil
import com.alnedex.android.basics.service.third.network.ProgressListener
import app.upload.VoiceUploader
import java.io.File
import java.util.LinkedHashMap
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HttpRequestBuilder<T> (responseDataParser: JsonParser<T>) {


    private var url: String? = null
    private var args: LinkedHashMap<String, Any>?=null
    private var file: File? = null
    private var callback: HttpCallback<T>? = null
    private var call: Task<HttpResponse>? = null
    private var rawResponse = false  // 不解析data字段，直接返回完整JSON
    private var dataAsString = true  // data字段是JSONString，需要二次解析
    /**
     * Receives either the full envelope text or the text of "data", depending on rawResponse and
     * the build method used.
     */
    private var parser: JsonParser<T> = responseDataParser

    /**
     * Used by create: wraps a plain Class into a parser backed by JsonUtils.
     */
    private constructor(tClass: Class<T>) : this(ClassResponseParser<T>(tClass))

    // 内部静态类，用于实现JsonParser接口
    private class ClassResponseParser<T>(private val tClass: Class<T>) : JsonParser<T> {
        override fun parse(jsonString: String): T {
            // Throws if the parse returns null.
            return JsonUtils.companion.fromJson(jsonString, tClass)!!
        }
    }

    // 伴生对象用于工厂方法
    companion object {
        fun <T> create(cls: Class<T>): HttpRequestBuilder<T> {
            return HttpRequestBuilder(cls)
        }


        /**
         * JvmStatic lets Java call createWithParser on the class itself, while create is reached
         * through Companion from Java.
         */
        @JvmStatic
        fun <T> createWithParser(responseDataParser: JsonParser<T>): HttpRequestBuilder<T> {
            return HttpRequestBuilder(responseDataParser)
        }
    }

    // 设置请求地址
    fun withUrl(url: String): HttpRequestBuilder<T> {
        this.url = url
        return this
    }

    // 设置请求参数
    fun withArgs(args: LinkedHashMap<String, Any>): HttpRequestBuilder<T> {
        this.args = args
        return this
    }
    /**
     * 设置文件（用于文件上传）
     */
    fun withFile(file: File): HttpRequestBuilder<T> {
        this.file = file
        return this
    }

    /**
     * 设置原始响应（不解析data字段）
     */
    fun withRawResponse(): HttpRequestBuilder<T> {
        this.rawResponse = true
        return this
    }

    /**
     * 设置data字段为JSONString（需要二次解析）
     */
    fun withDataString(): HttpRequestBuilder<T> {
        this.dataAsString = true
        return this
    }

    /**
     * 构建JSON请求调用
     */
    fun buildJsonCall(): Task<T> {
        // url!! and args!! throw NullPointerException unless withUrl and withArgs were called
        // before building.
        call = HttpUtil.postJson(url!!, args!!)
        // Stored in the field so that the handlers and parseBodyOrFail report to the same task
        // that is returned.
        callback = object : HttpCallback<T>() {
            override fun execute() {
                call!!.execute()
            }

        }
        call!!.onSuccess { httpResponse ->
            var json=String(httpResponse.data, Charsets.UTF_8)
            // A null result means parseBodyOrFail has already reported the failure, so the handler
            // stops here.
            var jsonObject=parseBodyOrFail(json) ?: return@onSuccess
            // fastjson's getIntValue yields 0 for a missing "code", so such a body takes the
            // failure path with code 0.
            if (jsonObject.getIntValue("code")==200){
                // With rawResponse false, a body of {"code":200,"data":"{\"id\":1}"} gives the
                // parser {"id":1}; with rawResponse true, it gets the whole body.
                callback!!.invokeSuccess(parser.parse(
                    if (rawResponse){
                        jsonObject.toJSONString()
                    }else {
                        parseResponseData(jsonObject)
                    }
                ))
            }else{
                    callback!!.invokeFail(jsonObject.getIntValue("code"),jsonObject.getString("message")    )
            }
        }
        // Transport-level failures are forwarded unchanged; a null code or message throws at the
        // !!.
        call!!.onFail{ code, message ->
            callback!!.invokeFail(code!!,message!!)
        }
        return callback!!
    }

    /**
     * 构建文件上传调用
     */
    fun buildUploadCall( progressCallback: ProgressListener): Task<T> {
        callback=object : HttpCallback<T>() {
            override fun execute() {
                // GlobalScope.launch without a dispatcher runs on Dispatchers.Default, is tied to
                // no lifecycle, and invokes the callbacks from that worker thread.
                GlobalScope.launch {
                val jsonObject: JSONObject
                val data: T?
                try {
                Log.i("httputil",args.toString())
                var s=VoiceUploader.postVoiceFile(url,file,args,progressCallback)
                    // Upload, JSON-parse and parser exceptions all land in the catch and are
                    // reported as code -1.
                    jsonObject=JSON.parseObject(s)
                            Log.i("httputil",s)
                    // rawResponse and dataAsString are not consulted here; the parser always gets
                    // the full envelope.
                    data = if (jsonObject.getIntValue("code")==200) parser.parse(
                                   jsonObject.toJSONString()
                          ) else null
                } catch (e: Exception) {
                    callback!!.invokeFail(-1, e.message ?: e.toString())
                    return@launch
                }
                    // Reported once: success for a body code of 200, else failure.
                    if (jsonObject.getIntValue("code")==200){
                        // data is set from the parser whenever the code is 200, so the cast only
                        // runs on that path.
                        @Suppress("UNCHECKED_CAST")
                        callback!!.invokeSuccess(data as T)
                       }else{
                          callback!!.invokeFail(jsonObject.getIntValue("code"),jsonObject.getString("message")    )
                         }



            }
            }
    }


        return callback!!

    }


    /**
     * 构建表单请求调用
     */
    fun buildFormCall(): Task<T> {
        // Same flow as buildJsonCall, except that args are sent form-encoded.
        call = HttpUtil.postForm(url!!, args!!)
        callback = object : HttpCallback<T>() {
            override fun execute() {
                call!!.execute()
            }
        }
        call!!.onSuccess { httpResponse ->
            var json=String(httpResponse.data, Charsets.UTF_8)
            var jsonObject=parseBodyOrFail(json) ?: return@onSuccess
            if (jsonObject.getIntValue("code")==200){
                callback!!.invokeSuccess(parser.parse(
                    if (rawResponse){
                        jsonObject.toJSONString()
                    }else {
                        parseResponseData(jsonObject)
                    }
                ))
            }else{
                callback!!.invokeFail(jsonObject.getIntValue("code"),jsonObject.getString("message")    )
            }
        }
        call!!.onFail{ code, message ->
            callback!!.invokeFail(code!!,message!!)
        }
        return callback!!
    }

    /**
     * Parses a response body. A body that is not JSON is reported as a failure, as in
     * buildUploadCall, and gives null.
     */
    private fun parseBodyOrFail(json: String): JSONObject? {
        return try {
            // The !! turns a null from parseObject into an exception, so that case is reported as
            // a failure too.
            JSON.parseObject(json)!!
        } catch (e: Exception) {
            callback!!.invokeFail(-1, e.message ?: e.toString())
            null
        }
    }

    /**
     * 解析响应中的data字段
     */
    private fun parseResponseData(jsonObject: JSONObject): String {
        // In object mode, a missing "data" makes getJSONObject return null; toJSONString then
        // throws, and the parser receives "{}".
        return try {
            if (dataAsString) {
                // data是JSON字符串，需要二次解析
                jsonObject.getString("data")
            } else {
                // data是JSON对象
                jsonObject.getJSONObject("data").toJSONString()
            }
        } catch (e: Exception) {
            "{}"
        }
    }
}
