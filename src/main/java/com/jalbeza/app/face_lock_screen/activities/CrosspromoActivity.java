/*
 * Full-screen list of cross-promoted apps, with a close button that finishes the activity.
 * ButterKnife binds the views after setContentView, and the list is then handed to loadCrossPromo.
 */
package com.jalbeza.app.face_lock_screen.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalbeza.app.face_lock_screen.R;

public class CrosspromoActivity extends BaseActivity {

    @BindView(R.id.listViewFreeApps) ListView listViewFreeApps;
    @BindView(R.id.buttonCloseAds) Button buttonCloseAds;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_crosspromo);
        // Must follow setContentView; otherwise the required views are not found and binding
        // throws.
        ButterKnife.bind(this);

        buttonCloseAds.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                finish();
            }
        });

        loadCrossPromo(listViewFreeApps);
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
    }
}
