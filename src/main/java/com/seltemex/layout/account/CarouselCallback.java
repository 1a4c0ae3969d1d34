/*
 * Loads the carousel list off the main thread and hands it to whatever callback the presenter
 * holds. CarouselPresenter creates one instance per load, passing the id it was given.
 * doInBackground asks ApiClient for a response parsed to the type from CarouselTypeToken.
 * onResponse turns the result into code 1 with the wrapped data, or code 2 with null.
 */
package com.seltemex.layout.account;

import com.seltemex.layout.api.ApiClient;
import com.seltemex.layout.base.ErrorCodeException;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

import java.lang.reflect.Type;

class CarouselCallback implements RequestCallBack {

    final CarouselPresenter presenter;
    /**
     * Passed unchanged as the request parameter to ApiClient.fetchCarousel.
     */
    final String param;

    CarouselCallback(CarouselPresenter presenter, String param) {
        this.presenter = presenter;
        this.param = param;
        // never executed; only keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public Object doInBackground() throws ErrorCodeException {
        try {
            Type type = new CarouselTypeToken(this).getType();
            return ApiClient.fetchCarousel(type, param);
        } catch (Exception e) {
            // Any failure, parsing included, becomes one ErrorCodeException with a fixed message,
            // and the original exception is dropped.
            throw new ErrorCodeException("获取广告失败，请稍后重试！");
        }
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onResponse(int flag, String msg, Object object) {
        // Success needs a flag of 1 plus a non-null wrapper whose state is "1"; every other case
        // reports code 2 with null, so no error text reaches the UI.
        if (flag == 1) {
            ResultWrapper resultWrapper = (ResultWrapper) object;
            if (resultWrapper != null && resultWrapper.getState().equals("1")) {
                if (presenter.callback != null) {
                    presenter.callback.onActionResult(1, resultWrapper.getData());
                }
            } else {
                if (presenter.callback != null) {
                    presenter.callback.onActionResult(2, null);
                }
            }
        } else {
            if (presenter.callback != null) {
                presenter.callback.onActionResult(2, null);
            }
        }
    }
}
