/*
 * Holds a RechargeWebFragment and is registered on its web view as the JavaScript object named
 * obj; it declares no methods of its own.
 */
package com.seltemex.layout.account2;

import com.ylwl.fixpatch.AntilazyLoad;

class RechargeJsInterface {
   final RechargeWebFragment fragment;

   RechargeJsInterface(RechargeWebFragment fragment) {
      this.fragment = fragment;
      if (Boolean.FALSE) {
         System.out.println(AntilazyLoad.class);
      }
   }
}
