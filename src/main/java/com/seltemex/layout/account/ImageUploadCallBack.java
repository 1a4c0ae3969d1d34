/*
 * Turns an ImageUploader result into an image URL for ImageUploadTask. For a real file name it
 * builds the URL and passes it to the task's callback; for the failure marker it shows a toast and
 * reports failure instead.
 */
package com.seltemex.layout.account;

import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

class ImageUploadCallBack implements ActionCallBack {

    final ImageUploadTask loader;

    ImageUploadCallBack(ImageUploadTask paramCity) {
        this.loader = paramCity;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onActionResult(int code, Object message) {
        // Only code 1 is handled, and any other code leads to no callback call at all.
        if (code == 1) {
            String fileName = (String) message;
            // The uploader puts the string Upload Fail in place of a file name on failure. That
            // case shows a busy toast and reports code 2 with no data.
            if ("Upload Fail".equals(fileName)) {
                ToastUtils.show(loader.mContext, "(星禾)系统繁忙", 0);
                if (loader.callBack != null) {
                    loader.callBack.onActionResult(2, null);
                }
            } else {
                // The file name is placed between a fixed storage prefix and a .jpeg suffix; for
                // example, a name abc yields an address ending in image_abc.jpeg.
                String url = "http://storage.example/CloudPhoto/image_" + fileName + ".jpeg";
                if (loader.callBack != null) {
                    loader.callBack.onActionResult(1, url);
                }
            }
        }
    }
}
