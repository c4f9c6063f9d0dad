// Stand-in for the aggregation framework that loads this adapter (not available here).
package com.belsanex.cn.ganga.base;

import android.app.Activity;
import android.content.Intent;

public interface IActivityStub {
    void applicationInit(Activity activity);

    void applicationDestroy(Activity activity);

    void onCreate(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);
}
