package com.gartetra.dongwujiaosheng.cards;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartetra.dongwujiaosheng.R;
import com.gartetra.dongwujiaosheng.sound.GameSoundCategory;
import com.gartetra.dongwujiaosheng.sound.GameSoundService;
import com.gartetra.dongwujiaosheng.sound.ISoundService;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the card of the "card" extra and, after "delay" ms, speaks its name and plays its own
 * sound when it has one.
 */
public class CardActivity extends BaseActivity {
    private ISoundService _soundService = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewHelper.FullScreen(getWindow());
        setContentView(R.layout.activity_card);

        Card card = (Card) getIntent().getSerializableExtra("card");
        int delay = getIntent().getIntExtra("delay", 0);

        ((ImageView) findViewById(R.id.cardPicture)).setImageResource(card.getPictureId());
        ((TextView) findViewById(R.id.cardName)).setText(card.getTextId());
        findViewById(R.id.btnBack).setOnClickListener(view -> finish());

        // A service of its own: loads into the Application's one would restart the game's question.
        _soundService = new GameSoundService(this);
        List<Integer> sounds = new ArrayList<>();
        sounds.add(GameSoundCategory.CardName.ordinal());
        _soundService.load(GameSoundCategory.CardName.ordinal(), card.getVoiceId(""));
        if (card.getSoundId() != -1) {
            sounds.add(GameSoundCategory.CardSound.ordinal());
            _soundService.load(GameSoundCategory.CardSound.ordinal(), card.getSoundId());
        }
        _soundService.setInitComplatedListener(() -> _soundService.playGroup(sounds, delay, 0, null));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        _soundService.stop();
    }
}
