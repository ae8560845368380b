package com.xy.common.xysdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The appeal screen that BlacklistHandler opens for a banned account. Its view is built in code.
 */
public class XYBlackListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView notice = new TextView(this);
        notice.setGravity(Gravity.CENTER);
        notice.setText("\u8d26\u53f7\u5c01\u7981\u4e2d");
        setContentView(notice);
    }
}
