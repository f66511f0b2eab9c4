/*
 * Bottom sheet dialog with two linked wheel pickers, province and city, that reports the chosen
 * pair to a listener. Data comes either as a province tree, which is given or fetched from the
 * server when null, or as two flat name lists with no linkage. In tree mode each province's
 * children fill the city wheel, and changing the province rebuilds the cities. The finish button
 * reads both selected indexes back against the tree, or only the city index in flat mode, and the
 * dialog then closes and releases both pickers.
 */
package com.obvadex.renrenplay.android.login.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.utils.L;
import com.obvadex.renren.android.lib.base.utils.ListUtils;
import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.PlayApplication;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.account.UserApi;
import com.obvadex.renrenplay.android.login.bean.CitysBean;
import com.obvadex.renrenplay.android.util.ApiClient;
import com.obvadex.renrenplay.android.views.PickerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressSelectorDialog extends BaseDialog {

    @BindView(R.id.pickerview_province)
    PickerView pickerview_province;

    @BindView(R.id.pickerview_city)
    PickerView pickerview_city;

    private OnAddressSelectedListener listener;

    /**
     * Province tree. It stays empty in the flat-list constructor, which is what sends the finish
     * handler and the province listener down their name-only paths.
     */
    private List<CitysBean> citys=new ArrayList<>();
    /**
     * Filled only by the flat-list constructor; the finish handler checks it when no tree is
     * present.
     */
    private List<String> cityNames=new ArrayList<>();

    public interface OnAddressSelectedListener{
        /**
         * 选择
         * @param provinceBean 省
         * @param cityBean 市
         * @param cityIndex 当前市的索引
         */
        void onAddressSelected(CitysBean provinceBean, CitysBean cityBean, int cityIndex);
    }

    @Override
    public int getContentLayout() {
        return R.layout.dlg_address_selector;
    }


    public AddressSelectorDialog(@NonNull Context context,List<CitysBean> citysBeanList) {
        super(context, R.style.shareBottomDialog);
        // The pickers are used right here, so the bound views must exist once super returns. A
        // null list starts an asynchronous fetch, and the wheels stay empty until it arrives.
        if (citysBeanList!=null){
            citys=citysBeanList;
            setProvinceData(citysBeanList);
            refreshCities(citysBeanList);
        }else {
            loadCitys();
        }
    }

    public AddressSelectorDialog(@NonNull Context context,List<String> provinceBeanList,List<String> cityBeanList) {
        super(context, R.style.shareBottomDialog);
        setProvinceNames(provinceBeanList);
        cityNames=cityBeanList;
        setCityNames(cityBeanList);
    }

    private void loadCitys(){
        UserApi.getCityList(new ApiClient.ResultCallback() {
            @Override
            public void onSuccess(Object data, String json) {
                try {
                    JSONObject jsonObject=new JSONObject(json);
                    JSONArray jsonArray=jsonObject.optJSONArray("data");
                    // A missing or empty data array, or an empty parsed list, leaves the wheels
                    // unchanged and shows no message.
                    if (jsonArray!=null&&jsonArray.length()>0){
                        Gson gson=new Gson();
                        List<CitysBean> citysList=gson.fromJson(jsonArray.toString(),new TypeToken<List<CitysBean>>(){}.getType());
                        if (!ListUtils.isEmpty(citysList)){
                            // The field swap and the wheel updates are posted to the main handler
                            // so they run on the UI thread's queue.
                            PlayApplication.getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    citys=citysList;
                                    setProvinceData(citysList);
                                    refreshCities(citysList);
                                }
                            });
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int errCode, String msg, String json) {
                L.e(json);
            }
        });
    }


    /**
     * Builds the city wheel from the children of whichever province is selected now. For example,
     * with provinces [A, B, C] and index 1 selected, B's child names are shown. If the index is
     * past the end of the list, the province entry is null, or it has no children, the city wheel
     * gets an empty list. The local citys shadows the field.
     */
    private void refreshCities(List<CitysBean> citysBeanList){
        List<String> citys=new ArrayList<>();
        int selectedIndex=pickerview_province.getSelectedIndex();
        if (citysBeanList!=null && citysBeanList.size()>selectedIndex){
            CitysBean provinceBean=citysBeanList.get(selectedIndex);
            if (provinceBean!=null){
                List<CitysBean> children=provinceBean.children;
                if (children!=null){
                    for (CitysBean cityBean:children){
                        citys.add(cityBean.name);
                    }
                }
            }
        }
        setCityNames(citys);
    }

    private void setProvinceNames(List<String> provinceList){
        pickerview_province.reset();
        pickerview_province.setDataList(provinceList);
        // Every reload resets the selection to the first entry, and the callers then rebuild the
        // city list against that index.
        pickerview_province.setSelected(0);
    }

    private void setProvinceData(List<CitysBean> provinceBeans){
        List<String> provinceNames=new ArrayList<>();
        if (provinceBeans!=null&&provinceBeans.size()>0){
            for (CitysBean province:provinceBeans){
                provinceNames.add(province.name);
            }
        }
        setProvinceNames(provinceNames);
    }

    private void setCityNames(List<String> cityNames){
        pickerview_city.reset();
        pickerview_city.setDataList(cityNames);
        // Each province change snaps the city wheel back to its first entry.
        pickerview_city.setSelected(0);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener){
        this.listener=listener;
    }

    @Override
    protected void initData() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window=getWindow();
        if (window!=null){
            window.setGravity(Gravity.BOTTOM);
            LayoutParams params = window.getAttributes();
            // Full width and as tall as its content, anchored to the bottom, with a light 0.3
            // background dim.
            params.height = LayoutParams.WRAP_CONTENT;
            params.width = LayoutParams.MATCH_PARENT;
            params.dimAmount=0.3f;
            window.setAttributes(params);
        }
    }

    @Override
    protected void initListener() {
        // Only the province wheel reacts to changes. The city wheel's listener does nothing,
        // because its value is read only when finish is pressed.
        pickerview_province.setOnPickerChangeListener(new ItemSelectedListener(), 7);
        pickerview_city.setOnPickerChangeListener(new PickerView.OnPickerChangeListener() {
            @Override
            public void onPickerChange(View view, String selected, int selectImageIndex, int oldSelectedImageIndex) {

            }
        }, 9);
    }

    @Override
    protected void initView(View content) {
        pickerview_province.setCanScroll(true);
        pickerview_province.setCanScrollLoop(false);
        pickerview_province.setCanShowAnim(true);
        pickerview_province.setTextLeanAngel(0.2f);

        pickerview_city.setCanScroll(true);
        pickerview_city.setCanScrollLoop(false);
        pickerview_city.setCanShowAnim(true);
        pickerview_city.setTextLeanAngel(-0.2f);
    }

    class ItemSelectedListener implements  PickerView.OnPickerChangeListener{
        @Override
        public void onPickerChange(View view, String selected, int selectImageIndex, int oldSelectedImageIndex) {
            // In flat-list mode the tree is empty, so the city wheel is never rebuilt.
            if (!ListUtils.isEmpty(citys)){
                refreshCities(citys);
            }
        }
    }

    @OnClick({R.id.tv_addressselector_cancel, R.id.tv_addressselector_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel falls through to dismiss without notifying the listener.
            case R.id.tv_addressselector_cancel:
                break;
            case R.id.tv_addressselector_finish:
                if (listener!=null) {
                    if (!ListUtils.isEmpty(citys)) {
                        int provinceIndex = pickerview_province.getSelectedIndex();
                        // If the province index is past the tree, or the province entry is null,
                        // nothing is reported but the dialog still closes.
                        if (citys.size()>provinceIndex){
                            CitysBean provinceBean = citys.get(provinceIndex);
                            int cityIndex = pickerview_city.getSelectedIndex();
                            if (provinceBean!=null) {
                                List<CitysBean> children = provinceBean.children;
                                CitysBean cityBean = null;
                                // A city index past the children list gives a null cityBean, but
                                // the province is still reported.
                                if (children != null && children.size() > cityIndex) {
                                    cityBean = provinceBean.children.get(cityIndex);
                                }
                                listener.onAddressSelected(provinceBean, cityBean, cityIndex);
                            }
                        }
                    } else if (!ListUtils.isEmpty(cityNames)) {
                        // Flat-list mode: only the city index means anything, so both beans are
                        // passed as null.
                        listener.onAddressSelected(null,null,pickerview_city.getSelectedIndex());
                    }
                }
                break;
            default:
                // Any other id returns before dismiss, leaving the dialog open.
                return;
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        // The null checks cover a dismiss after unbind has cleared the picker fields. The pickers
        // are released before the window is dismissed.
        if (pickerview_city!=null){
            pickerview_city.release();
        }
        if (pickerview_province!=null){
            pickerview_province.release();
        }
        super.dismiss();
    }
}
