/*
 * Runs one round of a picture quiz: a spoken question names one of four cards laid out in a 2 by 2
 * grid, and the child taps until finding it. onCreate builds the round through initGame, which
 * asks the card game for a card map, loads the selected card's voice and optional sound into the
 * sound service and writes the question text. The grid stays dimmed and ignores taps until the
 * question audio passes its second clip. A right tap plays a sound and then opens CardActivity
 * with request code 2, and onActivityResult starts a fresh round on return. The flags
 * isCardOpened, isQuestionCompleted and isActivityStopped gate taps and the card opening across
 * these steps.
 */
package com.gartetra.dongwujiaosheng.cards;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.gartetra.dongwujiaosheng.Application;
import com.gartetra.dongwujiaosheng.R;
import com.gartetra.dongwujiaosheng.sound.GameSoundCategory;
import com.gartetra.dongwujiaosheng.sound.GameSoundService;
import com.gartetra.dongwujiaosheng.sound.ISoundService;
import com.valmetor.princess.cake.ad.AdManager;

import java.util.ArrayList;

public class CardGameActivity extends BaseActivity {
    private CardAdapter _adapter = null;
    private int _cardType;
    private ICardGame _cardGame = null;
    private GridView _cardGameGridView = null;
    private CardMap _cardMap = null;
    private PositionManager _posMgr = null;
    private String _questionText = null;
    private ISoundService _soundService = null;
    private TextView _textQuestionView = null;
    private boolean isActivityStopped = false;
    private boolean isCardOpened = false;
    private boolean isQuestionCompleted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewHelper.FullScreen(getWindow());

        Application appState = (Application) getApplication();

        setContentView(R.layout.activity_card_game);

        // The intent must carry an Integer under "cardType"; a missing extra is null and throws
        // when unboxed into the int field.
        _cardType = (Integer) getIntent().getSerializableExtra("cardType");

        _cardGameGridView = findViewById(R.id.cardGameGrid);
        // Taps are handled by the touch listener handed to CardAdapter in initCardsGrid, which
        // calls pictureTap.
        _cardGameGridView.setEnabled(false);
        _textQuestionView = findViewById(R.id.textQuestion);
        _questionText = this.getResources().getString(R.string.question_where);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The full screen size is kept here; initCardsGrid subtracts the top bar height from it
        // when sizing cards.
        _posMgr = new PositionManager(metrics.widthPixels,
                metrics.heightPixels, metrics.densityDpi);
        final ImageView back = findViewById(R.id.btnBack);
        if(back !=null)
        back.setOnTouchListener((view, motionEvent) -> {
            backTap(view);
            isActivityStopped = true;
            return false;
        });
        _cardGame = new CardGame(CardGroupsRepository.getInstance());

        //set image lib max size
        Glide.get(this).setMemoryCategory(MemoryCategory.HIGH);

        // Reuses the application's sound service when it has one, otherwise creates one for this
        // activity.
        _soundService = appState.getGameSoundService();
        if (_soundService == null){
            _soundService = new GameSoundService(this);
        }
        // The question is first played from this callback, not directly from onCreate.
        _soundService.setInitComplatedListener(()->{
            playQuestion();
        });

        initGame(true);

        AdManager.InitTTSdk(this);
        AdManager.addBannerAndAdView(this,(RelativeLayout) findViewById(R.id.cardAdView));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // On rotation only the stored size and item sizes change; the current card map and round
        // are kept.
        _posMgr.setHeight(metrics.heightPixels);
        _posMgr.setWidth(metrics.widthPixels);

        // Passes false to setClearSelected before resizing, whereas initGame passes true when a
        // new round replaces the cards.
        _adapter.setClearSelected(false);

        initCardsGrid(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the one used by openCardActivity; coming back from the card view
        // resets the tap flags and starts a new round with init false.
        if (requestCode == 2) {
            isCardOpened = false;
            isActivityStopped = false;
            initGame(false);
        }
    }

    /**
     * Builds a round of four cards for _cardType. With init false the previous round's CardName
     * and CardSound clips are removed first and the existing adapter is refilled in place; with
     * init true initCardsGrid creates the adapter. A selected card whose getSoundId is -1 gets no
     * CardSound clip.
     */
    private void initGame(boolean init) {
        if(!init) {
            _soundService.remove(GameSoundCategory.CardName.ordinal());
            _soundService.remove(GameSoundCategory.CardSound.ordinal());
        }

        _cardMap = _cardGame.createCardMap(_cardType, 4);

        _soundService.load(GameSoundCategory.CardName.ordinal(),_cardMap.getSelectedCard().getVoiceId(""));
        if(_cardMap.getSelectedCard().getSoundId()!= -1) {
            _soundService.load(GameSoundCategory.CardSound.ordinal(),_cardMap.getSelectedCard().getSoundId());
        }

        String name =  this.getResources().getString(_cardMap.getSelectedCard().getTextId());
        // Joins the localized prefix with the lower-cased card name: a prefix "Where is" and a
        // name "Cat" give "Where is cat?".
        String questionText = String.format("%s %s?", _questionText, name.toLowerCase());
        _textQuestionView.setText(questionText);

        // Half opacity until playQuestion's callback restores full opacity.
        _cardGameGridView.setAlpha(0.5f);

        if (init)
            initCardsGrid(getResources().getConfiguration());
        else {
            _adapter.setClearSelected(true);
            _adapter.clear();
            _adapter.addAll(_cardMap.getCards());
        }
    }

    private void initCardsGrid(Configuration newConfig) {
        // Cards are sized against the area below the top bar: a copy of the position manager with
        // the top bar height subtracted is asked for a cell size in a 2 by 2 layout, with 20
        // passed as its last argument.
        PositionManager posMgr = new PositionManager(_posMgr.getWidth(),
                _posMgr.getHeight() - (int) getResources().getDimension(R.dimen.card_game_top_height), _posMgr.getDensityDpi());
        // Dynamically find width here
        Point size = posMgr.getRectSize(2, 2, 20);
        // The adapter is created once; later calls, such as from a configuration change, only
        // change item width and height.
        if (_adapter == null) {
            // initialize and create the image adapter
            _adapter = new CardAdapter(this, _cardMap.getCards(), size.x, size.y, new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    pictureTap(view);
                    return false;
                }
            });
            _adapter.setNotifyOnChange(true);
            // set the adapter
            _cardGameGridView.setAdapter(_adapter);
        } else {
            _adapter.setWidth(size.x);
            _adapter.setHeight(size.y);
        }
    }

    private void clearGrid() {
    }

    private void playQuestion() {
        isQuestionCompleted = false;
        // Plays Question, CardName and, if the selected card has a sound, CardSound as one group.
        _soundService.playGroup(new ArrayList<Integer>(){{
            add(GameSoundCategory.Question.ordinal());
            add(GameSoundCategory.CardName.ordinal());
            if(_cardMap.getSelectedCard() != null && _cardMap.getSelectedCard().getSoundId() != -1)
                add(GameSoundCategory.CardSound.ordinal());
        }}, 0,0, new ISoundService.OnPlayCompleteListener() {
            @Override
            public void onPlayComplete() {}

            @Override
            public void onAfterSoundPlay(int position) {
                // Position 1 is the index of CardName in the list above, so taps unlock once the
                // name has played, without waiting for the optional card sound.
                if(position == 1){
                    _cardGameGridView.setAlpha(1f);
                    isQuestionCompleted = true;
                }
            }
        });
    }

    /**
     * Ignores taps while a right card is being opened or before the question's name clip has
     * played. The view must be a RoundedImageView whose data is a Card; taps with null data or on
     * cards the game reports as answered are dropped.
     */
    public void pictureTap(View view) {
        if(isCardOpened || !isQuestionCompleted)
            return;

        RoundedImageView image = (RoundedImageView) view;
        Card card = (Card) image.getData();

        if (card == null)
            return;

        if (_cardGame.isAnswered(card))
            return;

        RelativeLayout rl = (RelativeLayout) view.getParent();
        if (_cardGame.isSelected(card)) {
            if (rl != null) {
                ImageView iv = rl.findViewById(R.id.imageRight);
                if (iv != null)
                    iv.setVisibility(View.VISIBLE);
            }
            // Opens the card only if the activity wasn't stopped while the success sound played.
            _soundService.play(GameSoundCategory.Right.ordinal(), 0, new ISoundService.OnPlayCompleteListener() {
                @Override
                public void onPlayComplete() {
                    if(!isActivityStopped )
                        openCardActivity(card);
                    else {
                        // Left before the sound ended: the right card can be tapped again on return.
                        isCardOpened = false;
                        isQuestionCompleted = true;
                    }
                }
                @Override
                public void onAfterSoundPlay(int position) {
                }
            });
            // Set right after starting the sound so further taps are ignored until the callback or
            // onActivityResult resets them.
            isCardOpened= true;
            isQuestionCompleted = false;
        } else {
            // A wrong card shows its cross mark, plays the Wrong clip and is recorded through
            // addAnswer, so later taps on it return early.
            if (rl != null) {
                ImageView iv = rl.findViewById(R.id.imageWrong);
                if (iv != null)
                    iv.setVisibility(View.VISIBLE);
            }
            _soundService.play(GameSoundCategory.Wrong.ordinal());
            _cardGame.addAnswer(card);
        }
    }

    private void openCardActivity(Card card) {
        Intent myIntent = new Intent(this, CardActivity.class);
        myIntent.putExtra("card", card);
        myIntent.putExtra("delay", 0);
        // Request code 2 is what onActivityResult checks to start the next round.
        startActivityForResult(myIntent, 2);
    }

    public void backTap(View view) {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Read by the right-answer sound callback so the card view isn't opened after leaving.
        isActivityStopped = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        isActivityStopped = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdManager.OnActivityPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on return so a later right answer opens the card again.
        isActivityStopped = false;
        AdManager.OnActivityResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdManager.OnActivityDestory(this);

        try {
            // Failures while clearing the image cache are swallowed so the rest of the cleanup
            // still runs.
            Glide.get(this).clearMemory();
        }catch (Exception ee){
        }
            if (_adapter != null) {
                _adapter.clear();
                _adapter = null;
            }
            if(_cardGameGridView != null){
                _cardGameGridView.removeAllViewsInLayout();
                _cardGameGridView = null;
            }

            // Stops playback and removes only this round's CardName and CardSound clips.
            if(_soundService != null){
                _soundService.stop();
                _soundService.remove(GameSoundCategory.CardName.ordinal());
                _soundService.remove(GameSoundCategory.CardSound.ordinal());
            }

            System.gc();

    }
}
