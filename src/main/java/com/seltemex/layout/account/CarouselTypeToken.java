/*
 * Gives Gson the full type ResultWrapper<List<Carousel>>: a TypeToken subclass keeps its type
 * argument in its superclass signature, where getType reads it.
 */
package com.seltemex.layout.account;

import com.google.gson.reflect.TypeToken;
import com.seltemex.layout.bean.Carousel;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.List;

class CarouselTypeToken extends TypeToken<ResultWrapper<List<Carousel>>> {

    final CarouselCallback owner;

    CarouselTypeToken(CarouselCallback owner) {
        this.owner = owner;
        // never executed; only keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
