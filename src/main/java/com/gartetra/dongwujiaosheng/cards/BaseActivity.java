package com.gartetra.dongwujiaosheng.cards;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * The base of the app's screens: applies the language stored under "lang", or the device's
 * language when none is stored, and English when LangsRepository does not offer it.
 */
public class BaseActivity extends Activity {
    @Override
    protected void attachBaseContext(Context base) {
        String code = base.getSharedPreferences(CardGroup.Global.PREFS_NAME, MODE_PRIVATE)
                .getString("lang", Locale.getDefault().getLanguage());
        if (!LangsRepository.getInstance().exists(code))
            code = LangsRepository.getInstance().getDefaultCode();

        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(new Locale(code));
        super.attachBaseContext(base.createConfigurationContext(config));
    }
}
