/*
 * Presenter bound to a ContentView through BasePresenter, which receives the context, view and tag
 * from the constructor; requestData starts the request that ApiRequest.send issues, handing it an
 * anonymous ResponseCallback for the success and failure results.
 */
package com.obvadex.renrenplay.android.presenter2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obvadex.renren.android.lib.base.presenters.BasePresenter;
import com.obvadex.renrenplay.android.request.ApiRequest;
import com.obvadex.renrenplay.android.view.ContentView;

import app.net.callback.ResponseCallback;

public class RequestPresenter extends BasePresenter<ContentView> {


    public RequestPresenter(@NonNull Context context, ContentView view, String TAG) {
        super(context, view, TAG);
    }

    public void requestData() {

        ApiRequest.send(new ResponseCallback() {
            @Override
            public void onSuccess(Object data, String permission) {

            }

            @Override
            public void onFailure(Object errorObj) {

            }
        });
    }

    public void detach() {

    }
}
