/*
 * Moves the customer-service scroll view back to its top when run.
 */
package com.seltemex.layout.account2;

class ScrollToTopTask implements Runnable {
    final CustomerServiceFragment fragment;

    ScrollToTopTask(CustomerServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.scrollView.scrollTo(0, 0);
    }
}
