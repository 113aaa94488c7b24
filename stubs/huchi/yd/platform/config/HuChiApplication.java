// Stand-in for the platform SDK's (sign-in and billing service's) Application: a plain Application.
package huchi.yd.platform.config;

import android.app.Application;

public class HuChiApplication extends Application {
}
