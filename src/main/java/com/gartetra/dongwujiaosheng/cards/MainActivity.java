/*
 * Start screen: a grid of card types in the upper two thirds of the screen, each opening
 * CardGroupsActivity with its type id, and a list of languages below. Picking a language stores
 * its code under "lang" in the shared preferences and recreates the screen, so BaseActivity
 * applies it on the next attach.
 */
package com.gartetra.dongwujiaosheng.cards;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListView;

import com.gartetra.dongwujiaosheng.R;

/**
 * The start: the card types, which open their groups, and the choice of language.
 */
public class MainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewHelper.FullScreen(getWindow());
        setContentView(R.layout.activity_main);

        DisplayMetrics metrics = new DisplayMetrics();
        // Worked example: on a 1080x1920 screen the area is 1080x1280, and getRectSize(3,2,20)
        // gives cells of (1080-40)/3=346 by (1280-20)/2=630 px.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Two rows of three types over two thirds of the screen; the languages take the rest.
        Point size = new PositionManager(metrics.widthPixels, metrics.heightPixels * 2 / 3,
                metrics.densityDpi).getRectSize(3, 2, 20);

        GridView grid = findViewById(R.id.cardTypesGrid);
        grid.setAdapter(new CardSwitchAdapter(this, CardTypesRepository.getInstance().getCardTypes(),
                size.x, size.y, (view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                Intent intent = new Intent(this, CardGroupsActivity.class);
                intent.putExtra("cardType", ((CardType) view.getTag()).getTypeId());
                startActivity(intent);
            }
            return true;
        }));

        ListView langs = findViewById(R.id.langList);
        langs.setAdapter(new LangsAdapter(this, LangsRepository.getInstance().getLangs(), (view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // apply updates the in-memory preferences at once, so the recreate call, which
                // runs attachBaseContext again, already reads the new code.
                getSharedPreferences(CardGroup.Global.PREFS_NAME, MODE_PRIVATE).edit()
                        .putString("lang", ((LangModel) view.getTag()).getCode()).apply();
                recreate();
            }
            // Consuming every event keeps the list row receiving the gesture until ACTION_UP.
            return true;
        }));
    }
}
