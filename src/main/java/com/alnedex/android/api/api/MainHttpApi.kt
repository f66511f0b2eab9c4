/*
 * Builds the request tasks for the app's HTTP endpoints. Each method first reads the shared base
 * parameters from the service context. It then puts its own endpoint fields into an
 * insertion-ordered map and merges the base parameters in last. JsonTasks turns that map into a
 * task typed by a fastjson TypeReference, aimed at the URL that HttpUrl resolves, asking for the
 * raw response and built as a form call, except voiceUpload, which attaches a file and builds an
 * upload call with a progress listener. When MODULE_DEBUG is true, every method returns null
 * instead of a task, so callers must handle a null result.
 */
package com.alnedex.android.api.api

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.alnedex.android.api.basic_data.BasicBean
import com.alnedex.android.api.basic_data.HttpUrl
import com.alnedex.android.api.bean.BannerListBean
import com.alnedex.android.api.bean.LoginUserBean
import com.alnedex.android.api.bean.bgm.BgmCategoryList
import com.alnedex.android.api.bean.bgm.BgmListBean
import com.alnedex.android.api.bean.collect.PiaXiCollectBean
import com.alnedex.android.api.bean.dramalist.DramaListResp
import com.alnedex.android.api.bean.message.MessageBean
import com.alnedex.android.api.bean.message.NewMessageListBean
import com.alnedex.android.api.bean.script.DramaListBean
import com.alnedex.android.api.bean.script.VoiceUploadBean
import com.alnedex.android.api.bean.script.WorksUploadBackBean
import com.alnedex.android.api.bean.script.WorksUploadDataBean
import com.alnedex.android.api.bean.subject.PiaxiSubjectBean
import com.alnedex.android.api.bean.usercenter.PiaXiBaseUserTopListBean
import com.alnedex.android.api.bean.works.RecommendListBean
import com.alnedex.android.api.context.AlnedexServiceContext
import com.alnedex.android.api.util.MD5Utils
import app.component.LifecycleComponent
import net.eltaria.Task
import app.net.http.callback.JsonTasks
import com.alnedex.android.basics.service.third.network.ProgressListener
import java.io.File
import java.util.LinkedHashMap

/**
 * Holds no state besides the MODULE_DEBUG flag. Every request map and task is built fresh on each
 * call, so one call's parameters never carry into another.
 */
class MainHttpApi  : LifecycleComponent() {

    /**
     * When true, each method still gathers its parameters, and voiceUpload still hashes its file,
     * but the method returns null just before creating a task.
     */
    protected  val MODULE_DEBUG = false


    /**
     * 获取Banner接口
     */
    fun getBannerRequest(): Task<BasicBean<BannerListBean>>? {
        // The banner request sends only the base parameters, passed directly to withArgs with no
        // endpoint map of its own.
        val baseParam = AlnedexServiceContext.bacicParamService().baseParam
        if (MODULE_DEBUG) {
            return null
        }
        // The anonymous TypeReference subclass keeps the full generic type
        // BasicBean<BannerListBean> at runtime, so the parser can build the nested bean. A plain
        // class literal would lose the type argument.
        return JsonTasks.INSTANCE.create<BasicBean<BannerListBean>>(object:
            TypeReference<BasicBean<BannerListBean>?>() {}.type
        ).withUrl(HttpUrl.getHttpUri(HttpUrl.GET_BANNER))
            .withRawResponse()
            .withArgs(baseParam)
            .buildFormCall()
    }

    /**
     * 添加收藏
     */
    fun collectAdd(type: Int, resource_id: Int, resource_pid: String): Task<String>? {
        val baseParam = AlnedexServiceContext.bacicParamService().baseParam
        // LinkedHashMap keeps insertion order, so the endpoint fields come before the base
        // parameters when the map is iterated.
        val params: LinkedHashMap<String, Any> = LinkedHashMap()
        params["type"] = type
        params["resource_id"] = resource_id
        params["resource_pid"] = resource_pid

        // Merged last: if the base parameters hold a key also set above, such as type, the base
        // value replaces the endpoint value.
        params.putAll(baseParam)

        if (MODULE_DEBUG) {
            return null
        }
        // The result type is String rather than a BasicBean, so no bean mapping is requested for
        // this endpoint.
        return JsonTasks.INSTANCE.create<String>(object :
            TypeReference<String?>() {}.type
        ).withUrl(HttpUrl.getHttpUri(HttpUrl.COLLECT_ADD))
            .withRawResponse()
            .withArgs(params)
            .buildFormCall()
    }

    /**
     * 取消收藏
     */
    fun collectCancel(type: Int, resource_id: Int, resource_pid: String): Task<String>? {
        // Same fields and ordering as collectAdd, and only the target URL differs, so the two
        // methods should be changed together.
        val baseParam = AlnedexServiceContext.bacicParamService().baseParam
        val params: LinkedHashMap<String, Any> = LinkedHashMap()
        params["type"] = type
        params["resource_id"] = resource_id
        params["resource_pid"] = resource_pid
        params.putAll(baseParam)

        if (MODULE_DEBUG) {
            return null
        }
        return JsonTasks.INSTANCE.create<String>(object :
            TypeReference<String?>() {}.type
        ).withUrl(HttpUrl.getHttpUri(HttpUrl.COLLECT_CANCEL))
            .withRawResponse()
            .withArgs(params)
            .buildFormCall()
    }

    /**
     * 获取收藏列表
     */
    fun getTypeCollectList(type: Int): Task<BasicBean<PiaXiCollectBean>>? {
        val baseParam = AlnedexServiceContext.bacicParamService().baseParam
        val params: LinkedHashMap<String, Any> = LinkedHashMap()
        // type selects which collection list is fetched, and no paging fields are sent.
        params["type"] = type
        params.putAll(baseParam)

        if (MODULE_DEBUG) {
            return null
        }
        return JsonTasks.INSTANCE.create<BasicBean<PiaXiCollectBean>>(
            object : TypeReference<BasicBean<PiaXiCollectBean>?>() {}.type
        ).withUrl(HttpUrl.getHttpUri(HttpUrl.COLLECT_LIST))
            .withRawResponse()
            .withArgs(params)
            .buildFormCall()
    }


    /**
     * 获取专题
     */
    fun getSubject(id: Int): Task<BasicBean<PiaxiSubjectBean>>? {
        val baseParam = AlnedexServiceContext.bacicParamService().baseParam
        val params: LinkedHashMap<String, Any> = LinkedHashMap()
        // The subject is looked up by id alone, plus the base parameters.
        params["id"] = id
        params.putAll(baseParam)

        if (MODULE_DEBUG) {
            return null
        }
        return JsonTasks.INSTANCE.create<BasicBean<PiaxiSubjectBean>>(object :
            TypeReference<BasicBean<PiaxiSubjectBean>>() {}.type
        ).withUrl(HttpUrl.getHttpUri(HttpUrl.GET_SUBJECT))
            .withRawResponse()
            .withArgs(params)
            .buildFormCall()
    }

    /**
     * 获取BGM列表
     * @param category 分类ID
     * @param drama_id 剧本ID;大于0时才传
     * @param page_num 页码;1-N
     * @param search_time 查询时间;页码大于1时才传
     */
    fun getBgmList(category: Int, drama_id: Int=-1, page_num: Int, search_time: Long): Task<BasicBean<BgmListBean>>? {
        val baseParam = AlnedexServiceContext.bacicParamService().baseParam
        val params: LinkedHashMap<String, Any> = LinkedHashMap()
        if (category != null)
            params["category"] = category
        if (page_num != null)
            params["page_num"] = page_num
        // drama_id defaults to -1, so the field is omitted unless a positive id is passed. An
        // explicit 0 is omitted as well.
        if (drama_id > 0)
            params["drama_id"] = drama_id

        // search_time is tied to the page number, not to its own value. For example, page_num 1
        // omits it even if search_time is nonzero, while page_num 3 sends it as given, even 0.
        if (page_num > 1) {
            params["search_time"] = search_time
        }
        params.putAll(baseParam)

        if (MODULE_DEBUG) {
            return null
        }
        // The response is typed as BasicBean<BgmListBean>, so paging callers read each page
        // through the same wrapper.
        return JsonTasks.INSTANCE.create<BasicBean<BgmListBean>>(object :
            TypeReference<BasicBean<BgmListBean>?>() {}.type
        ).withUrl(HttpUrl.getHttpUri(HttpUrl.BGM_LIST))
            .withRawResponse()
            .withArgs(params)
            .buildFormCall()
    }

    /**
     * 获取剧本列表
     * @param category 分类ID
     * @param drama_sex 剧本性别
     * @param drama_role_count 剧本角色数
     * @param page_num 页码;1-N
     * @param search_time 查询时间;页码大于1时才传
     */
    fun getDramaList(category: Int, drama_sex: Int=0, drama_role_count: Int=0, page_num: Int, search_time: Long): Task<BasicBean<DramaListBean>>? {
        val baseParam = AlnedexServiceContext.bacicParamService().baseParam
        val params: LinkedHashMap<String, Any> = LinkedHashMap()
        if (category != null)
            params["category"] = category

        // drama_sex and drama_role_count are always sent, carrying 0 when the caller keeps the
        // defaults.
        params["drama_sex"] = drama_sex

        params["drama_role_count"] = drama_role_count

        if (page_num != null)
            params["page_num"] = page_num

        // Same paging rule as getBgmList: search_time is sent only for page 2 onward.
        if (page_num > 1) {
            params["search_time"] = search_time
        }
        params.putAll(baseParam)

        if (MODULE_DEBUG) {
            return null
        }
        return JsonTasks.INSTANCE.create<BasicBean<DramaListBean>>(object :
            TypeReference<BasicBean<DramaListBean>?>() {}.type
        ).withUrl(HttpUrl.getHttpUri(HttpUrl.DRAMA_LIST))
            .withRawResponse()
            .withArgs(params)
            .buildFormCall()
    }


    /**
     * 获取BGM分类列表
     */
    fun getBgmCategory(): Task<BasicBean<BgmCategoryList>>? {
        val baseParam = AlnedexServiceContext.bacicParamService().baseParam
        val params: LinkedHashMap<String, Any> = LinkedHashMap()
        // The type value is fixed at 2 here, so callers cannot ask this method for another
        // category type.
        params["type"] = 2
        params.putAll(baseParam)

        if (MODULE_DEBUG) {
            return null
        }
        return JsonTasks.INSTANCE.create<BasicBean<BgmCategoryList>>(object :
            TypeReference<BasicBean<BgmCategoryList>?>() {}.type
        ).withUrl(HttpUrl.getHttpUri(HttpUrl.CATEGORY_LIST))
            .withRawResponse()
            .withArgs(params)
            .buildFormCall()
    }



    /**
     * 获取验证码
     */
    fun getPhoneCode(phone_num: String): Task<String>? {
        val baseParam = AlnedexServiceContext.bacicParamService().baseParam
        val params: LinkedHashMap<String, Any> = LinkedHashMap()
        // Only the phone number is sent, and the response comes back as a String with no bean
        // mapping.
        params["phone_num"] = phone_num
        params.putAll(baseParam)

        if (MODULE_DEBUG) {
            return null
        }
        return JsonTasks.INSTANCE.create<String>(object :
            TypeReference<String>() {}.type
        ).withUrl(HttpUrl.getHttpUri(HttpUrl.USER_CODE))
            .withRawResponse()
            .withArgs(params)
            .buildFormCall()
    }

    /**
     * 手机号登陆
     */
    fun phoneLogin(phone_num: String, code: Int): Task<BasicBean<LoginUserBean>>? {
        val baseParam = AlnedexServiceContext.bacicParamService().baseParam
        val params: LinkedHashMap<String, Any> = LinkedHashMap()
        params["phone_num"] = phone_num
        // The code returned by getPhoneCode is sent together with the same phone number, so both
        // requests must use the same phone_num.
        params["code"] = code
        params.putAll(baseParam)
        if (MODULE_DEBUG) {
            return null
        }
        return JsonTasks.INSTANCE.create<BasicBean<LoginUserBean>>(object :
            TypeReference<BasicBean<LoginUserBean>>() {}.type
        ).withUrl(HttpUrl.getHttpUri(HttpUrl.USER_LOGIN))
            .withRawResponse()
            .withArgs(params)
            .buildFormCall()
    }

    /**
     * 获取作品列表
     * 类型:2时取最新作品列表,其他取推荐列表
     * page_num 页码;1-N
     * search_time 查询时间;页码大于1时才传
     */
    fun getWorksList(temp_pid: String, type: Int, page_num: Int, search_time: Long): Task<BasicBean<RecommendListBean>>? {
        // Type 1, and any value other than 2, goes to the recommended list with temp_pid. Only
        // type 2 goes to the newest list. For example, type 3 calls getRecommendList with type 3
        // unchanged.
        if (type == 1)
            return getRecommendList(temp_pid, type, page_num, search_time)
        else if (type == 2)
            return getNewWorksList(type, page_num, search_time)
        else
            return getRecommendList(temp_pid, type, page_num, search_time)
    }

    /**
     * 获取推荐的作品列表
     * page_num 页码;1-N
     * search_time 查询时间;页码大于1时才传
     */
    fun getRecommendList(temp_pid: String, type: Int, page_num: Int, search_time: Long): Task<BasicBean<RecommendListBean>>? {
        val baseParam = AlnedexServiceContext.bacicParamService().baseParam
        val params: LinkedHashMap<String, Any> = LinkedHashMap()
        // temp_pid is sent as given, even when empty, because there is no check on it.
        params["temp_pid"] = temp_pid
        params["type"] = type
        params["page_num"] = page_num
        // Same paging rule: search_time only accompanies page 2 and later.
        if (page_num > 1) {
            params["search_time"] = search_time
        }
        params.putAll(baseParam)
        if (MODULE_DEBUG) {
            return null
        }
        return JsonTasks.INSTANCE.create<BasicBean<RecommendListBean>>(object :
            TypeReference<BasicBean<RecommendListBean>?>() {}.type
        ).withUrl(HttpUrl.getHttpUri(HttpUrl.GET_RECOMMEND_LIS))
            .withRawResponse()
            .withArgs(params)
            .buildFormCall()
    }

    /**
     * 获取最新的作品列表
     * page_num 页码;1-N
     * search_time 查询时间;页码大于1时才传
     */
    fun getNewWorksList( type: Int, page_num: Int, search_time: Long): Task<BasicBean<RecommendListBean>>? {
        val baseParam = AlnedexServiceContext.bacicParamService().baseParam
        val params: LinkedHashMap<String, Any> = LinkedHashMap()
        // No temp_pid is sent here, so the temp_pid given to getWorksList is dropped when type is
        // 2.
        params["type"] = type
        params["page_num"] = page_num
        if (page_num > 1) {
            params["search_time"] = search_time
        }
        params.putAll(baseParam)
        if (MODULE_DEBUG) {
            return null
        }
        return JsonTasks.INSTANCE.create<BasicBean<RecommendListBean>>(object :
            TypeReference<BasicBean<RecommendListBean>?>() {}.type
        ).withUrl(HttpUrl.getHttpUri(HttpUrl.GET_NEW_LIS))
            .withRawResponse()
            .withArgs(params)
            .buildFormCall()
    }

    /**
     *搜索作品
     * content 搜索内容
     * page_num 页码;1-N
     * search_time 查询时间;大于0时才传
     */
    fun searchWorks(content: String, page_num: Int, search_time: Long): Task<BasicBean<RecommendListBean>>? {
        val baseParam = AlnedexServiceContext.bacicParamService().baseParam
        val params: LinkedHashMap<String, Any> = LinkedHashMap()
        params["content"] = content
        params["page_num"] = page_num
        // Unlike the list methods, search checks search_time's own value, not page_num. Page 2
        // with search_time 0 sends none, and page 1 with a positive time sends it.
        if(search_time > 0)
            params["search_time"] = search_time
        params.putAll(baseParam)
        if (MODULE_DEBUG) {
            return null
        }
        return JsonTasks.INSTANCE.create<BasicBean<RecommendListBean>>(object :
            TypeReference<BasicBean<RecommendListBean>>() {}.type
        ).withUrl(HttpUrl.getHttpUri(HttpUrl.SEARCH_WORKS))
            .withRawResponse()
            .withArgs(params)
            .buildFormCall()
    }

    /**
     *搜索剧目
     * content 搜索内容
     * page_num 页码;1-N
     * search_time 查询时间;大于0时才传
     */
    fun searchDrama(content: String, page_num: Int, search_time: Long): Task<BasicBean<DramaListResp>>? {
        val baseParam = AlnedexServiceContext.bacicParamService().baseParam
        val params: LinkedHashMap<String, Any> = LinkedHashMap()
        params["content"] = content
        params["page_num"] = page_num
        // Same rule as searchWorks: search_time is sent only when positive, whatever the page. The
        // result is a drama list rather than a works list.
        if(search_time > 0)
            params["search_time"] = search_time
        params.putAll(baseParam)
        if (MODULE_DEBUG) {
            return null
        }
        return JsonTasks.INSTANCE.create<BasicBean<DramaListResp>>(object :
            TypeReference<BasicBean<DramaListResp>>() {}.type
        ).withUrl(HttpUrl.getHttpUri(HttpUrl.SEARCH_DRAMA))
            .withRawResponse()
            .withArgs(params)
            .buildFormCall()
    }

    /**
     * 获取用户排行榜用户信息接口
     */
    fun getUserTopList(): Task<BasicBean<PiaXiBaseUserTopListBean>>? {
        val baseParam = AlnedexServiceContext.bacicParamService().baseParam
        val params: LinkedHashMap<String, Any> = LinkedHashMap()
        // The type value is fixed at 1 for this ranking request, and no paging is offered.
        params["type"] = 1
        params.putAll(baseParam)
        if (MODULE_DEBUG) {
            return null
        }
        return JsonTasks.INSTANCE.create<BasicBean<PiaXiBaseUserTopListBean>>(object :
            TypeReference<BasicBean<PiaXiBaseUserTopListBean>>() {}.type
        ).withUrl(HttpUrl.getHttpUri(HttpUrl.USER_TOPN_LIST))
            .withRawResponse()
            .withArgs(params)
            .buildFormCall()
    }

    /**
     * 获取消息列表
     * 各 last_time 参数大于0时才传
     */
    fun getMessageList(type: Int, zan_last_time: Long =-1 , comment_last_time: Long =-1, fan_last_time: Long = -1, system_last_time: Long = -1, semi_play_last_time: Long = -1): Task<BasicBean<MessageBean>>? {
        val baseParam = AlnedexServiceContext.bacicParamService().baseParam
        val params: LinkedHashMap<String, Any> = LinkedHashMap()
        params["type"] = type
        // Each *_last_time defaults to -1 and is sent only when positive, so a caller passes just
        // the cursors it has. For example, zan_last_time 1700 with the rest defaulted sends type,
        // zan_last_time and the base parameters.
        if (zan_last_time > 0)
            params["zan_last_time"] = zan_last_time
        if (comment_last_time > 0)
            params["comment_last_time"] = comment_last_time
        if (fan_last_time > 0)
            params["fan_last_time"] = fan_last_time
        if (system_last_time > 0)
            params["system_last_time"] = system_last_time
        if (semi_play_last_time > 0)
            params["semi_play_last_time"] = semi_play_last_time
        params.putAll(baseParam)

        if (MODULE_DEBUG) {
            return null
        }
        return JsonTasks.INSTANCE.create<BasicBean<MessageBean>>(object :
            TypeReference<BasicBean<MessageBean>>() {}.type
        ).withUrl(HttpUrl.getHttpUri(HttpUrl.MESSAGE_LIST))
            .withRawResponse()
            .withArgs(params)
            .buildFormCall()
    }


    /**
     * 获取新消息
     */
    fun getNewMessage( count: Int): Task<BasicBean<NewMessageListBean>>? {
        val baseParam = AlnedexServiceContext.bacicParamService().baseParam
        val params: LinkedHashMap<String, Any> = LinkedHashMap()
        // type is one literal string holding a bracketed list, not separate values. The string
        // goes out exactly as written.
        params["type"] = "[1, 2, 4, 5]"
        // count is sent as given, with no range check here.
        params["count"] = count
        params.putAll(baseParam)

        if (MODULE_DEBUG) {
            return null
        }
        return JsonTasks.INSTANCE.create<BasicBean<NewMessageListBean>>(object :
            TypeReference<BasicBean<NewMessageListBean>>() {}.type
        ).withUrl(HttpUrl.getHttpUri(HttpUrl.GET_NEW_MESSAGE))
            .withRawResponse()
            .withArgs(params)
            .buildFormCall()
    }

    /**
     * 语音上传
     * file_md5 文件MD5,不足32字符时前面补0
     * force_keep 是否强制保留
     */
    fun voiceUpload(voice_file_path:String, force_keep:Int=0, progressCallback: ProgressListener): Task<BasicBean<VoiceUploadBean>>? {
        val file = File(voice_file_path)
        // The hash is read from the file right here on the calling thread, before the debug check,
        // so a large file delays the return.
        var file_md5 = MD5Utils.getFileMD5(file)
        // Left-pads the hash with zeros to 32 characters. For example, a 30-character hash becomes
        // "00" followed by the hash, and a hash of 32 characters or more is left unchanged.
        if(file_md5.length < 32) {
            val size = 32 - file_md5.length
            // The range 0..size-1 runs exactly size times, and each pass prepends one zero.
            for(i in 0.. size -1) {
                file_md5 = "0" + file_md5
            }
        }
        val baseParam = AlnedexServiceContext.bacicParamService().baseParam
        val params: LinkedHashMap<String, Any> = LinkedHashMap()
        params["file_md5"] = file_md5
        // force_keep defaults to 0 and is always sent.
        params["force_keep"] = force_keep
        params.putAll(baseParam)

        if (MODULE_DEBUG) {
            return null
        }
        // The file that was hashed is the one attached. The call is built as an upload, so
        // progressCallback receives transfer progress instead of a plain form call being made.
        return JsonTasks.INSTANCE.create<BasicBean<VoiceUploadBean>>(object :
            TypeReference<BasicBean<VoiceUploadBean>?>() {}.type
        ).withUrl(HttpUrl.getHttpUri(HttpUrl.VOICE_UPLOAD))
            .withRawResponse()
            .withArgs(params)
            .withFile(file)
            .buildUploadCall(progressCallback)
    }


    /**
     * 提交作品
     * @param worksUploadDataBean
     * @return
     */
    fun workUpload(worksUploadDataBean: WorksUploadDataBean): Task<BasicBean<WorksUploadBackBean>>? {
        val baseParam = AlnedexServiceContext.bacicParamService().baseParam
        val params: LinkedHashMap<String, Any> = LinkedHashMap()
        // Every field copied from the data bean lands in the same insertion-ordered map, with the
        // base parameters merged after all of them.
        params["drama_id"] = worksUploadDataBean.drama_id
        var work_name = worksUploadDataBean.work_name
        params["work_name"] = work_name
        var work_intro = worksUploadDataBean.work_intro
        params["work_intro"] = work_intro
        var cover_image = worksUploadDataBean.cover_image
        params["cover_image"] = cover_image
        // tag_list is serialised to JSON, parsed back into a JSONArray and serialised again, so
        // the field is sent as a JSON array string. parseArray expects the serialised value to be
        // an array.
        var tag_list = JSON.toJSONString(worksUploadDataBean.tag_list)
        var tag_jsonArray = JSON.parseArray(tag_list)
        params["tag_list"] = tag_jsonArray.toJSONString()
        var role_ids = worksUploadDataBean.role_ids
        params["role_ids"] = role_ids
        params["property"] = worksUploadDataBean.property
        params["pia"] = worksUploadDataBean.pia
        params["record_type"] = worksUploadDataBean.record_type
        // voice_file_name_json goes through the same array round trip, so the voice files travel
        // only as names inside this string.
        var voice_file_name_json = JSON.toJSONString(worksUploadDataBean.voice_file_name_json)
        var voice_file_name_jsonArray = JSON.parseArray(voice_file_name_json)
        params["voice_file_name_json"] = voice_file_name_jsonArray.toJSONString()
        // cooperate_list is optional: when it is null, the key is left out entirely rather than
        // sent empty.
        if(worksUploadDataBean.cooperate_list != null) {
            var cooperate_list_json = JSON.toJSONString(worksUploadDataBean.cooperate_list)
            var cooperate_list_jsonArray = JSON.parseArray(cooperate_list_json)
            params["cooperate_list"] = cooperate_list_jsonArray.toJSONString()
        }
        // A bgm_id of 0 or higher counts as a chosen BGM. A negative id skips bgm_id, bgm_volume
        // and duration altogether.
        if(worksUploadDataBean.bgm_id >= 0) {
            params["bgm_id"] = worksUploadDataBean.bgm_id
            // bgm_volume is sent only when above 0, so a volume of 0 is omitted even when a BGM is
            // chosen.
            if(worksUploadDataBean.bgm_volume > 0) {
                params["bgm_volume"] = worksUploadDataBean.bgm_volume
            }
            // duration goes with a BGM unless record_type is 2. For example, bgm_id 5 with
            // record_type 2 sends bgm_id but no duration, while record_type 1 sends both.
            if(worksUploadDataBean.record_type != 2) {
                params["duration"] = worksUploadDataBean.duration
            }
        }
        // These three fields are always sent, whatever the BGM choice.
        params["voice_volume"] = worksUploadDataBean.voice_volume
        params["move_seconds"] = worksUploadDataBean.move_seconds
        params["input_type"] = worksUploadDataBean.input_type
        // The base parameters are merged last, as in every other request here, so they win on any
        // shared key.
        params.putAll(baseParam)

        if (MODULE_DEBUG) {
            return null
        }
        // Built as a form call, not an upload: no file is attached, and cover_image and the voice
        // names travel only as parameter values.
        return JsonTasks.INSTANCE.create<BasicBean<WorksUploadBackBean>>(object :
            TypeReference<BasicBean<WorksUploadBackBean>?>() {}.type
        ).withUrl(HttpUrl.getHttpUri(HttpUrl.WORKS_UPLOAD))
            .withRawResponse()
            .withArgs(params)
            .buildFormCall()
    }

}
