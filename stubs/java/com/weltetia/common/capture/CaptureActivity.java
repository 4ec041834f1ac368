package com.weltetia.common.capture;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the app's capture (scan) page. There is no camera: the code it would read is typed
 * into its field, and "OK" keeps it as the result, which the page that opened it takes on return.
 */
public class CaptureActivity extends Activity {

    private static String result;

    /** The code read last, or null; taking it clears it. */
    public static String takeResult() {
        String taken = result;
        result = null;
        return taken;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText code = new EditText(this);
        code.setId(android.R.id.edit);
        code.setHint("Code");
        layout.addView(code);
        Button ok = new Button(this);
        ok.setId(android.R.id.button1);
        ok.setText("OK");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                result = code.getText().toString();
                finish();
            }
        });
        layout.addView(ok);
        setContentView(layout);
    }
}
