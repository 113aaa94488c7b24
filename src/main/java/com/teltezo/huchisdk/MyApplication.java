/*
 * Runs HuChiApplication's setup, then initializes the ad channel once with the application
 * context.
 */
package com.teltezo.huchisdk;

import huchi.yd.platform.config.HuChiApplication;

import yd.huchi.ad.HuChiADChannel;

public class MyApplication extends HuChiApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        HuChiADChannel.getInstance().initApplication(this.getApplicationContext());
    }
}
