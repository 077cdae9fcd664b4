/*
 * Shows a splash screen with bounce-in animations on the image and the text, then after 1500 ms
 * opens HomeActivity and finishes.
 */
package com.bradezo.winfreeunlimitedinpubg;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import render.animations.Bounce;
import render.animations.Render;

public class SplashActivity extends AppCompatActivity {
    ImageView mainImage;
    TextView mainTxt;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        sharedPreferences = getSharedPreferences("PREFS", MODE_PRIVATE);

        mainImage = findViewById(R.id.mainImage);
        mainTxt = findViewById(R.id.mainTxt);

        Render render = new Render(this);
        render.setAnimation(Bounce.InDown(mainImage));
        render.start();

        Render render1 = new Render(this);
        render1.setAnimation(Bounce.In(mainTxt));
        render1.start();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                // NEW_TASK together with CLEAR_TASK starts HomeActivity in a cleared task, so Back
                // from the home screen cannot return to the splash.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

                finish();
            }
        }, 1500);
    }
}
