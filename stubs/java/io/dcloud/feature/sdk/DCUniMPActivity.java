// Stand-in for the DCloud uni-MP host SDK (not served): the host's screen for a mini-program page.
// It can't run the page; it shows which mini-program and page it was asked for, and closes on back.
package io.dcloud.feature.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class DCUniMPActivity extends Activity {
    static final String APPID = "appid";
    static final String PAGE = "page";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("小程序 " + getIntent().getStringExtra(APPID) + "\n" + getIntent().getStringExtra(PAGE));
        setContentView(text);
    }
}
