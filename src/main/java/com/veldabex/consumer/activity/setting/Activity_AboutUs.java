/*
 * Shows the about-us screen with a back title bar and a hidden tap counter on the painted-eggshell
 * text view. Each tap increments touchTime and prints it. From the eleventh tap onward, every tap
 * shows a toast with a contact address. The title bar's left item finishes the activity.
 */
package com.veldabex.consumer.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.veldabex.consumer.R;
import com.veldabex.consumer.activity.BaseActivity;

public class Activity_AboutUs extends BaseActivity {
    int touchTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        ButterKnife.bind(this);
        setListner();
        init();
        // Reset here, so the count starts from zero each time the activity is created.
        touchTime = 0;
        TextView painted_eggshell = (TextView) findViewById(R.id.id_painted_eggshell);
        TextView view = (TextView) findViewById(R.id.ban_ben);

        // 点击超过10次后弹出联系邮箱
        painted_eggshell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                touchTime++;
                System.out.println(touchTime);
                // With "> 10", taps one to ten show nothing, and tap eleven and every later tap
                // toast, because the counter keeps rising until the next onCreate.
                if (touchTime > 10) {
                    Toast.makeText(Activity_AboutUs.this, "contact@mail.example", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    @Override
    protected void init() {
        initTitle(getString(R.string.titlebar_back), "关于我们", null);
    }

    /**
     * Nothing is registered here; the only tap listener is attached inline in onCreate.
     */
    @Override
    protected void setListner() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_titlebar_left:
                finish();
                break;

        }
    }

    @Override
    public void onResponse(String response) {

    }
}
