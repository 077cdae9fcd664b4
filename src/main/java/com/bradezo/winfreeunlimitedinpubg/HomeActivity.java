/*
 * Shows a home screen with two buttons: one opens SpinActivity and the other opens
 * WithdrawActivity. Neither click finishes this activity, so it stays on the back stack and Back
 * returns to it.
 */
package com.bradezo.winfreeunlimitedinpubg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class HomeActivity extends AppCompatActivity {
    Button spinBtn, withdrawBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below. Otherwise both lookups
        // return null and setOnClickListener throws.
        setContentView(R.layout.activity_home);

        spinBtn = findViewById(R.id.spinBtn);
        withdrawBtn = findViewById(R.id.withdrawBtn);

        spinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, SpinActivity.class));
            }
        });

        withdrawBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, WithdrawActivity.class));
            }
        });
    }
}
