/*
 * Stand-in for the app's base framework (com.cn.ql.frame), which no registry serves.
 * Runs a request on the io scheduler and reports to the listener on the main thread; onEnd always follows.
 */
package com.cn.ql.frame.net;

import com.google.gson.JsonElement;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RetrofitTool {

    @SuppressWarnings("unchecked")
    public static void POST(int urlId, Observable<JsonElement> observable, LifecycleProvider<?> provider,
                            HttpResultListener listener) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((LifecycleProvider<Object>) provider).<JsonElement>bindToLifecycle())
                .subscribe(new Observer<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.onStart(urlId);
                    }

                    @Override
                    public void onNext(JsonElement value) {
                        listener.onSuccess(urlId, value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof IOException) {
                            listener.onNetWorkError(urlId);
                        } else {
                            listener.onError(urlId, e);
                        }
                        listener.onEnd(urlId);
                    }

                    @Override
                    public void onComplete() {
                        listener.onEnd(urlId);
                    }
                });
    }
}
