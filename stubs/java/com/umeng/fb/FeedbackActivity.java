/*
 * Stand-in for the feedback SDK's screen, written from the app's callers: a text box whose sent
 * text is added to the "feedback" entry of the "umeng_fb" preferences (one message a line).
 */

package com.umeng.fb;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

public class FeedbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText input = new EditText(this);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (text.length() == 0)
                    return;
                SharedPreferences prefs = getSharedPreferences("umeng_fb", MODE_PRIVATE);
                String sent = prefs.getString("feedback", "");
                prefs.edit().putString("feedback", sent + text.replace('\n', ' ') + "\n").commit();
                input.setText("");
                Toast.makeText(FeedbackActivity.this, "已发送", Toast.LENGTH_SHORT).show();
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(input);
        layout.addView(send);
        setContentView(layout);
    }
}
