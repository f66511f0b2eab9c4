/*
 * Keeps per-play comment lists from the server and lets callers load, add and delete comments.
 * loadData finds or creates a CommentCacheModel for the play id and requests the page it records,
 * sending the stored search time. On success it stores the returned page data, appends the
 * comments, moves to the next page and hands the whole list to the callback. cache and stackCache
 * must change together: stackCache records insertion order so putToCache can evict the oldest play
 * beyond five. addComment and delComment only call the server, so callers update the cache
 * afterwards with addOneCommentModel or delCommentModel.
 */
package com.alnedex.android.api.service.comment;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.TypeReference;
import com.alnedex.android.api.basic_data.BacicParamService;
import com.alnedex.android.api.basic_data.BasicBean;
import com.alnedex.android.api.basic_data.HttpUrl;
import com.alnedex.android.api.bean.playdetail.CommentCacheModel;
import com.alnedex.android.api.bean.playdetail.CommentModel;
import com.alnedex.android.api.bean.playdetail.CommentResp;
import com.alnedex.android.api.bean.playdetail.PageModel;
import com.alnedex.android.api.context.AlnedexServiceContext;
import app.component.LifecycleComponent;
import net.eltaria.Task;
import app.net.http.callback.HttpRequestBuilder;
import app.net.http.callback.JsonTasks;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlayCommentService
        extends LifecycleComponent {
    public static final Companion Companion = new Companion();
    /**
     * Checked after each insertion, so at most five plays stay cached.
     */
    public static final int STACK_CACHE_MAX = 5;
    @NotNull
    private Map<Integer, CommentCacheModel> cache = new LinkedHashMap<Integer, CommentCacheModel>();
    @NotNull
    private List<Integer> stackCache = new ArrayList<Integer>();

    /**
     * Builds form arguments from the base parameters plus pid, play_id and content; an empty
     * replyPid or a replyId of 0 is left out of the request.
     */
    private final Task<BasicBean<CommentModel>> addRequest(String pid, int playId, String content, String replyPid, int replyId) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();
        BacicParamService bacicParamService = AlnedexServiceContext.bacicParamService();
        map.putAll(bacicParamService.getBaseParam());
        map.put("pid", pid);
        map.put("play_id", playId);
        map.put("content", content);
        if (!TextUtils.isEmpty(replyPid)) {
            map.put("reply_pid", replyPid);
        }
        if (replyId != 0) {
            map.put("reply_id", replyId);
        }
        JsonTasks jsonTasks = JsonTasks.INSTANCE;
        // The anonymous TypeReference subclass keeps the full generic type, so fastjson can parse
        // the body into BasicBean<CommentModel> rather than a raw map.
        Type type = new TypeReference<BasicBean<CommentModel>>() {
        }.getType();
        HttpRequestBuilder builder = jsonTasks.create(type);
        String httpUri = HttpUrl.getHttpUri(HttpUrl.COMMENT_ADD);
        // The returned task is not started; callers attach onSuccess and onFail handlers and then
        // call execute.
        return builder.withUrl(httpUri).withRawResponse().withArgs(map).buildFormCall();
    }

    /**
     * Same request shape as addRequest, with only pid and the comment id added to the base
     * parameters.
     */
    private final Task<BasicBean<Object>> delRequest(String pid, int id) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();
        BacicParamService bacicParamService = AlnedexServiceContext.bacicParamService();
        map.putAll(bacicParamService.getBaseParam());
        map.put("pid", pid);
        map.put("id", id);
        JsonTasks jsonTasks = JsonTasks.INSTANCE;
        Type type = new TypeReference<BasicBean<Object>>() {
        }.getType();
        HttpRequestBuilder builder = jsonTasks.create(type);
        String httpUri = HttpUrl.getHttpUri(HttpUrl.COMMENT_DELETE);
        return builder.withUrl(httpUri).withRawResponse().withArgs(map).buildFormCall();
    }

    /**
     * For example, with five plays cached, adding a sixth makes the size 6, so index 0 is removed
     * from stackCache and that id's entry is dropped from cache.
     */
    private final void putToCache(int playId, CommentCacheModel model) {
        this.cache.put(playId, model);
        this.stackCache.add(playId);
        // Drop the oldest cached play once more than five are kept
        if (this.stackCache.size() > STACK_CACHE_MAX) {
            this.cache.remove(this.stackCache.remove(0));
        }
    }

    /**
     * The search_time sent is the value loadData stored from the server's previous page response.
     */
    private final Task<BasicBean<CommentResp>> request(int playId, int pageNum, long searchTime) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();
        BacicParamService bacicParamService = AlnedexServiceContext.bacicParamService();
        map.putAll(bacicParamService.getBaseParam());
        map.put("play_id", playId);
        map.put("page_num", pageNum);
        // The search time is only sent for pages after the first one
        if (pageNum > 1) {
            map.put("search_time", searchTime);
        }
        JsonTasks jsonTasks = JsonTasks.INSTANCE;
        Type type = new TypeReference<BasicBean<CommentResp>>() {
        }.getType();
        HttpRequestBuilder builder = jsonTasks.create(type);
        String httpUri = HttpUrl.getHttpUri(HttpUrl.PLAY_COMMENT);
        return builder.withUrl(httpUri).withRawResponse().withArgs(map).buildFormCall();
    }

    /**
     * A 200 response passes its data to onSuccess; any other code passes the server's code and
     * message to onFail, and a request failure passes the task's code and message.
     */
    public final void addComment(@NotNull String pid, int playId, @NotNull String content, @NotNull String replyPid, int replyId, @NotNull final AddCommentCallBack callBack) {
        this.addRequest(pid, playId, content, replyPid, replyId).onSuccess(new Function1<BasicBean<CommentModel>, Unit>() {
            private final void handleAddResult(@NotNull BasicBean<CommentModel> it) {
                if (it.getCode() == 200) {
                    CommentModel commentModel = it.getData();
                    callBack.onSuccess(commentModel);
                    return;
                }
                int code = it.getCode();
                String message = it.getMessage();
                callBack.onFail(code, message);
            }

            @Override
            public Unit invoke(BasicBean<CommentModel> basicBean) {
                this.handleAddResult(basicBean);
                return Unit.INSTANCE;
            }
        }).onFail(new Function2<Integer, String, Unit>() {
            private final void handleFail(int code, @NotNull String message) {
                callBack.onFail(code, message);
            }

            @Override
            public Unit invoke(Integer code, String message) {
                this.handleFail(code, message);
                return Unit.INSTANCE;
            }
        }).execute();
    }

    /**
     * Puts the new comment at the front of the cached list; if the play is not cached, for example
     * after eviction, nothing happens. The page number is left unchanged.
     */
    public final void addOneCommentModel(int playId, @NotNull CommentModel commentModel) {
        CommentCacheModel commentCacheModel = this.cache.get(playId);
        if (commentCacheModel != null) {
            commentCacheModel.addOne(0, commentModel);
        }
    }

    /**
     * Unlike addComment, a non-200 response is reported as code 201 with the message "error", so
     * the server's own code and message are not passed on.
     */
    public final void delComment(@NotNull String pid, int id, @NotNull final DelCallBack callBack) {
        this.delRequest(pid, id).onSuccess(new Function1<BasicBean<Object>, Unit>() {
            private final void handleDelResult(@NotNull BasicBean<Object> it) {
                if (it.getCode() == 200) {
                    callBack.onSuccess();
                    return;
                }
                callBack.onFail(201, "error");
            }

            @Override
            public Unit invoke(BasicBean<Object> basicBean) {
                this.handleDelResult(basicBean);
                return Unit.INSTANCE;
            }
        }).onFail(new Function2<Integer, String, Unit>() {
            private final void handleFail(int code, @NotNull String message) {
                callBack.onFail(code, message);
            }

            @Override
            public Unit invoke(Integer code, String message) {
                this.handleFail(code, message);
                return Unit.INSTANCE;
            }
        }).execute();
    }

    /**
     * Removes only the first cached comment with the given id; does nothing if the play is not
     * cached.
     */
    public final void delCommentModel(int playId, int id) {
        CommentCacheModel commentCacheModel = this.cache.get(playId);
        List<CommentModel> dataList;
        if (commentCacheModel != null) {
            dataList = commentCacheModel.getDataList();
        } else {
            dataList = null;
        }
        if (dataList != null) {
            for (CommentModel commentModel : dataList) {
                if (commentModel.getId() != id) continue;
                // The loop breaks right after removing, so iteration does not go on over the list
                // it just changed, which would raise ConcurrentModificationException.
                dataList.remove(commentModel);
                break;
            }
            if (dataList.isEmpty()) {
                // Nothing left for this play: restart paging from the first page
                CommentCacheModel pageModel = this.cache.get(playId);
                if (pageModel != null) {
                    pageModel.setPage_num(1);
                }
                CommentCacheModel timeModel = this.cache.get(playId);
                if (timeModel != null) {
                    timeModel.setSearch_time(0L);
                    return;
                }
                return;
            }
        }
    }

    @NotNull
    public final Map<Integer, CommentCacheModel> getCache() {
        return this.cache;
    }

    @Nullable
    public final List<CommentModel> getDataList(int playId) {
        CommentCacheModel commentCacheModel = this.cache.get(playId);
        if (commentCacheModel != null) {
            return commentCacheModel.getDataList();
        }
        return null;
    }

    @NotNull
    public final List<Integer> getStackCache() {
        return this.stackCache;
    }

    /**
     * Each call fetches the next page for the play. The page number is read before the request, so
     * two overlapping calls for the same play ask for the same page and both set the page number
     * to that page plus one.
     */
    public final void loadData(final int playId, @Nullable final CallBack callBack) {
        CommentCacheModel cached = this.cache.get(playId);
        if (cached == null) {
            cached = new CommentCacheModel();
            // The entry is created before the request, so a failed load still leaves an empty
            // entry, and it counts toward the five-play limit.
            this.putToCache(playId, cached);
        }
        final CommentCacheModel cacheModel = cached;
        final int pageNum = cacheModel.getPage_num();
        this.request(playId, pageNum, cacheModel.getSearch_time()).onSuccess(new Function1<BasicBean<CommentResp>, Unit>() {
            private final void handleLoadResult(@NotNull BasicBean<CommentResp> it) {
                PageModel pageModel = it.getData().getPage();
                if (pageModel != null) {
                    cacheModel.setPage_size(pageModel.getPage_size());
                    cacheModel.setSearch_time(pageModel.getSearch_time());
                }
                List<CommentModel> commentList = it.getData().getComment_list();
                // For example, if page 2 returns 10 comments, the list grows by 10 and the page
                // becomes 3. An empty page keeps the page number, so the next call asks for the
                // same page again, while page size and search time are still updated.
                if (commentList != null && commentList.size() > 0) {
                    cacheModel.addAll(commentList);
                    cacheModel.setPage_num(pageNum + 1);
                }
                if (callBack != null) {
                    // The callback receives the whole accumulated list for the play, not only the
                    // page just loaded.
                    callBack.onSuccess(cacheModel.getDataList(), playId);
                }
            }

            @Override
            public Unit invoke(BasicBean<CommentResp> basicBean) {
                this.handleLoadResult(basicBean);
                return Unit.INSTANCE;
            }
        }).onFail(new Function2<Integer, String, Unit>() {
            private final void handleFail(int code, @NotNull String msg) {
                Log.i("test", "code:" + code + "  msg:" + msg);
                if (callBack != null) {
                    callBack.onFail(code, msg, playId);
                }
            }

            @Override
            public Unit invoke(Integer code, String msg) {
                this.handleFail(code, msg);
                return Unit.INSTANCE;
            }
        }).execute();
    }

    /**
     * Clears both collections together, so the eviction order stays in step with the map.
     */
    public final void release() {
        this.cache.clear();
        this.stackCache.clear();
    }

    /**
     * Replaces only the map; stackCache is untouched, so eviction removes whatever ids stackCache
     * lists whether or not they are keys of the new map.
     */
    public final void setCache(@NotNull Map<Integer, CommentCacheModel> map) {
        this.cache = map;
    }

    /**
     * Replaces the eviction order without changing cache, so both must be set consistently.
     */
    public final void setStackCache(@NotNull List<Integer> list) {
        this.stackCache = list;
    }

    public static interface AddCommentCallBack {
        public void onFail(int code, @NotNull String msg);

        public void onSuccess(@NotNull CommentModel commentModel);
    }

    /**
     * The playId argument lets a listener shared by several plays tell which play a result belongs
     * to.
     */
    public static interface CallBack {
        public void onFail(int code, @NotNull String msg, int playId);

        public void onSuccess(@NotNull List<CommentModel> data, int playId);
    }

    public static interface DelCallBack {
        public void onFail(int code, @NotNull String msg);

        public void onSuccess();
    }

    /**
     * Has no members beyond a private constructor; the static Companion field holds its only
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }

    }

}
