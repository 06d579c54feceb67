/*
 * Maps category ordinals to raw resource ids and plays each sound through a fresh MediaPlayer,
 * chaining a list of sounds on the main-thread handler. The constructor registers the question,
 * right and wrong sounds. Later load calls add or replace entries and, once the current
 * main-thread turn ends, call the init listener once for the whole batch. Players in use are kept
 * until they complete or until stop releases them and drops pending starts.
 */
package com.gartetra.dongwujiaosheng.sound;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.gartetra.dongwujiaosheng.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays raw resources through MediaPlayer, a new player a sound. The end of a sound is the
 * player's own completion.
 */
public class GameSoundService implements ISoundService {
    private final Context _context;
    /**
     * Maps a category ordinal to its raw resource id; loading the same category again replaces the
     * id.
     */
    private final Map<Integer, Integer> _sounds = new HashMap<>();
    private final List<MediaPlayer> _players = new ArrayList<>();
    /**
     * Plays and load notices use separate handlers, so stop's removeCallbacksAndMessages(null)
     * cancels pending plays without dropping a queued load notice.
     */
    private final Handler _playHandler = new Handler(Looper.getMainLooper());
    private final Handler _loadHandler = new Handler(Looper.getMainLooper());
    private OnInitComplatedListener _initListener = null;
    /**
     * True while a listener notice is queued but has not run yet.
     */
    private boolean _loadPending = false;

    public GameSoundService(Context context) {
        _context = context;
        load(GameSoundCategory.Question.ordinal(), R.raw.question_where);
        load(GameSoundCategory.Right.ordinal(), R.raw.right);
        load(GameSoundCategory.Wrong.ordinal(), R.raw.wrong);
    }

    @Override
    public void setInitComplatedListener(OnInitComplatedListener listener) {
        _initListener = listener;
    }

    @Override
    public void load(int category, int resId) {
        _sounds.put(category, resId);
        // The loads of one turn of the main thread make one batch and one call of the listener.
        if (!_loadPending) {
            _loadPending = true;
            _loadHandler.post(() -> {
                // The flag is cleared before the listener runs, so any load made inside the
                // listener queues a fresh batch.
                _loadPending = false;
                // The listener is read when the post runs, not when load is called. A listener set
                // right after the loads in the same turn, as CardActivity does, still hears about
                // that batch.
                if (_initListener != null)
                    _initListener.onInitComplated();
            });
        }
    }

    @Override
    public void remove(int category) {
        _sounds.remove(category);
    }

    @Override
    public void play(int category) {
        play(category, 0, null);
    }

    @Override
    public void play(int category, int delay, OnPlayCompleteListener listener) {
        playGroup(Collections.singletonList(category), delay, 0, listener);
    }

    @Override
    public void playGroup(List<Integer> categories, int delay, int pause, OnPlayCompleteListener listener) {
        // The delay counts from this call, and the first sound starts on the main looper.
        _playHandler.postDelayed(() -> playAt(categories, 0, pause, listener), delay);
    }

    private void playAt(List<Integer> categories, int position, int pause, OnPlayCompleteListener listener) {
        // A category with no loaded id makes get return null, and unboxing that null throws
        // NullPointerException.
        MediaPlayer player = MediaPlayer.create(_context, _sounds.get(categories.get(position)));
        _players.add(player);
        // Example for categories [CardName, CardSound] with pause 0: when the first sound ends,
        // its player is released, onAfterSoundPlay(0) fires and the second sound is posted. When
        // the second ends, onAfterSoundPlay(1) and then onPlayComplete fire.
        player.setOnCompletionListener(mp -> {
            _players.remove(mp);
            mp.release();
            if (listener != null)
                listener.onAfterSoundPlay(position);
            if (position + 1 < categories.size())
                _playHandler.postDelayed(() -> playAt(categories, position + 1, pause, listener), pause);
            else if (listener != null)
                listener.onPlayComplete();
        });
        player.start();
    }

    @Override
    public void stop() {
        // Clearing the handler also drops queued next-in-group starts, so a stopped group never
        // resumes.
        _playHandler.removeCallbacksAndMessages(null);
        for (MediaPlayer player : _players) {
            player.stop();
            player.release();
        }
        _players.clear();
    }
}
