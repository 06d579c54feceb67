/*
 * Shows the groups of the type in the "cardType" extra in a two-by-two grid, sized to the screen
 * below the top bar, on that type's background. Lifting a finger on a group opens CardActivity
 * with that group's next card and no delay. btnPlay starts CardGameActivity with the same type.
 */
package com.gartetra.dongwujiaosheng.cards;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.GridView;

import com.gartetra.dongwujiaosheng.R;

/**
 * The groups of the "cardType" extra: a group opens its card, btnPlay starts the game.
 */
public class CardGroupsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewHelper.FullScreen(getWindow());
        setContentView(R.layout.activity_card_groups);

        Integer cardType = (Integer) getIntent().getSerializableExtra("cardType");
        findViewById(R.id.cardGroupsLayout).setBackgroundResource(
                CardTypesRepository.getInstance().getCardType(cardType).getBackgroundId());

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Worked example: on a 1080x1920 screen with a 200 px top bar, the area is 1080x1720, and
        // getRectSize(2,2,20) gives cells of (1080-20)/2=530 by (1720-20)/2=850 px.
        Point size = new PositionManager(metrics.widthPixels, metrics.heightPixels
                - (int) getResources().getDimension(R.dimen.card_game_top_height), metrics.densityDpi).getRectSize(2, 2, 20);

        GridView grid = findViewById(R.id.cardGroupsGrid);
        // Integer.MAX_VALUE asks for every group of the type, in shuffled order.
        grid.setAdapter(new CardGroupsAdapter(this,
                CardGroupsRepository.getInstance().getCardGroups(cardType, Integer.MAX_VALUE),
                size.x, size.y, (view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                Intent intent = new Intent(this, CardActivity.class);
                // The touched view's tag must hold its CardGroup. getCard(false) moves the group
                // on to its next card, so repeated taps step through the group's cards in turn.
                intent.putExtra("card", ((CardGroup) view.getTag()).getCard(false));
                intent.putExtra("delay", 0);
                startActivity(intent);
            }
            // Returning true consumes every event, ACTION_DOWN included, so the view keeps
            // receiving the gesture until ACTION_UP.
            return true;
        }));

        findViewById(R.id.btnPlay).setOnClickListener(view -> {
            Intent intent = new Intent(this, CardGameActivity.class);
            intent.putExtra("cardType", cardType);
            startActivity(intent);
        });
        findViewById(R.id.btnBack).setOnClickListener(view -> finish());
    }
}
