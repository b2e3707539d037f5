package com.camocode.android.ads.gdpr;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.consent.ConsentStatus;

/**
 * Stand-in for the maker's consent screen: Agree and Decline each save a consent status on this
 * device and return RESULT_OK.
 */
public class GdprActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText("May we use your data to personalise ads?");
        layout.addView(text);
        layout.addView(button("Agree", ConsentStatus.PERSONALIZED));
        layout.addView(button("Decline", ConsentStatus.NON_PERSONALIZED));
        setContentView(layout);
    }

    private Button button(String label, final ConsentStatus status) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agree and Decline both return RESULT_OK, so a caller can tell them apart only by
                // the status saved through GdprHelper.
                GdprHelper.saveConsentStatus(GdprActivity.this, status);
                setResult(RESULT_OK);
                finish();
            }
        });
        return button;
    }
}
