/*
 * Gives the rest of the program one static entry point to each API service. init only passes the
 * context on to DeviceInfoHolder. Every other method asks the ComponentManager singleton for the
 * component registered under a service class and returns it. Whether a call builds a new object or
 * returns a shared one depends on ComponentManager, not on this class.
 */
package com.alnedex.android.api.context;

import android.content.Context;

import com.alnedex.android.api.basic_data.BacicParamService;
import com.alnedex.android.api.service.DramaDetail.DramaDetailService;
import com.alnedex.android.api.service.category.CategoryService;
import com.alnedex.android.api.service.collect.CollectService;
import com.alnedex.android.api.service.collect.ICollectService;
import com.alnedex.android.api.service.comment.PlayCommentService;
import com.alnedex.android.api.service.dramalist.DramaListService;
import com.alnedex.android.api.service.message.IMessageDataService;
import com.alnedex.android.api.service.message.MessageDataService;
import com.alnedex.android.api.service.message.MessageRedDotService;
import com.alnedex.android.api.service.playdetail.PlayDetailService;
import com.alnedex.android.api.service.product.IProductService;
import com.alnedex.android.api.service.product.ProductService;
import com.alnedex.android.api.service.reason.ReasonService;
import com.alnedex.android.api.service.sameplay.SamePlayService;
import com.alnedex.android.api.service.ureport.UreportService;
import com.alnedex.android.api.service.usercenter.UserCenterDramaListService;
import com.alnedex.android.api.service.usercenter.UserCenterListService;
import com.alnedex.android.api.service.works.IWorksListService;
import com.alnedex.android.api.service.works.WorksListService;
import com.alnedex.android.api.service.zan.ZanService;

import app.component.ComponentManager;
import sdk.core.device.DeviceInfoHolder;

/**
 * service管理
 */

public class AlnedexServiceContext {

    /**
     * 初始化
     */
    public static void init(Context context) {
        // This is the only setup the class does, and the accessors below never call it themselves,
        // so callers must invoke init separately.
        DeviceInfoHolder.init(context);
    }


    /**
     * The component is looked up by the concrete ProductService class but returned as
     * IProductService, so callers see only the interface methods.
     */
    public static IProductService product() {
        return ComponentManager.getInstance().getComponent(ProductService.class);
    }


    /**
     * No field stores the result, so each call repeats the ComponentManager lookup; any reuse of
     * instances is left to ComponentManager.
     */
    public static PlayDetailService playDetailService() {
        return ComponentManager.getInstance().getComponent(PlayDetailService.class);
    }

    public static DramaDetailService dramaDetailService() {
        return ComponentManager.getInstance().getComponent(DramaDetailService.class);
    }
    public static CategoryService categoryService() {
        return ComponentManager.getInstance().getComponent(CategoryService.class);
    }

    /**
     * @return 点赞的service
     */
    public static ZanService zanService() {
        return ComponentManager.getInstance().getComponent(ZanService.class);
    }

    public static IWorksListService worksListService() {
        // This follows the same pattern as product(): the lookup key is WorksListService, while
        // the return type is the IWorksListService interface.
        return ComponentManager.getInstance().getComponent(WorksListService.class);
    }

    public static SamePlayService samePlayService() {
        return ComponentManager.getInstance().getComponent(SamePlayService.class);
    }

    public static BacicParamService bacicParamService() {
        return ComponentManager.getInstance().getComponent(BacicParamService.class);
    }

    public static PlayCommentService playCommentService() {
        return ComponentManager.getInstance().getComponent(PlayCommentService.class);
    }

    public static ReasonService reasonService() {
        return ComponentManager.getInstance().getComponent(ReasonService.class);
    }
    public static UreportService ureportService() {
        return ComponentManager.getInstance().getComponent(UreportService.class);
    }

    public static IMessageDataService messageDataService() {
        // The lookup is keyed by MessageDataService and the result returned as
        // IMessageDataService; messageRedDotService below is a separate component with its own
        // class key.
        return ComponentManager.getInstance().getComponent(MessageDataService.class);
    }

    public static MessageRedDotService messageRedDotService() {
        return ComponentManager.getInstance().getComponent(MessageRedDotService.class);
    }

    public static UserCenterListService userCenterListService() {
        return ComponentManager.getInstance().getComponent(UserCenterListService.class);
    }

    public static UserCenterDramaListService userCenterDramaListService() {
        return ComponentManager.getInstance().getComponent(UserCenterDramaListService.class);
    }

    /**
     * Unlike the other accessors this one has a get prefix; it looks up CollectService and returns
     * it as ICollectService.
     */
    public static ICollectService getCollectService() {
        return ComponentManager.getInstance().getComponent(CollectService.class);
    }

    public static DramaListService dramaListService() {
        return ComponentManager.getInstance().getComponent(DramaListService.class);
    }


}
