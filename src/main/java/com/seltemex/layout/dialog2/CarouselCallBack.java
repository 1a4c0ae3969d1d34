/*
 * Receives the carousel ad list loaded for ExitGameDialog and, on success, shows its first entry.
 * That entry's link becomes the dialog's url opened on image tap, and its image is loaded into the
 * advert view over a placeholder background.
 */
package com.seltemex.layout.dialog2;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.bean.Carousel;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.ArrayList;

class CarouselCallBack implements ActionCallBack {

    final ExitGameDialog dialog;

    CarouselCallBack(ExitGameDialog exitGameDialog) {
        this.dialog = exitGameDialog;
        // Never runs; keeps a reference to the patch loader class.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override // com.seltemex.layout.callback.function.ActionCallBack
    public void onActionResult(int result, Object object) {
        // Only result 1 is handled; any other code, a null list or an empty list leaves the
        // dialog's default url and image untouched.
        if (result == 1) {
            ArrayList<Carousel> carouselList = (ArrayList) object;
            if (carouselList != null && carouselList.size() > 0) {
                Carousel carousel = carouselList.get(0);
                this.dialog.url = carousel.getCarousel_link();
                this.dialog.advertImage.setBackgroundDrawable(ReflectResource.getInstance(this.dialog.mContext).getDrawable("tianmu_drawable_ic_ad_bg"));
                this.dialog.imageLoader.loadImage(carousel.getCarousel_image(), this.dialog.advertImage, true);
            }
        }
    }
}
