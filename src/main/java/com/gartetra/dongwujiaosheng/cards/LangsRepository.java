/*
 * Keeps the four offered languages, each with a display name and its code from LangCodes, and
 * answers lookups by code, with English as the default. getInstance gives a lazily created shared
 * instance.
 */
package com.gartetra.dongwujiaosheng.cards;

import java.util.ArrayList;
import java.util.List;

public class LangsRepository implements ILangsRepository{
    private List<LangModel> langs = null;
    private static ILangsRepository _instance;

    public LangsRepository(){
        init();
    }

    private void init() {
        langs = new ArrayList<LangModel>(){{
            add(new LangModel("English", LangCodes.English.toString()));
            add(new LangModel("Русский", LangCodes.Russian.toString()));
            add(new LangModel("Español", LangCodes.Spanish.toString()));
            add(new LangModel("हिंदी", LangCodes.Hindi.toString()));
        }};
    }

    @Override
    public List<LangModel> getLangs() {
        return langs;
    }

    @Override
    public boolean exists(String langCode) {
        for (LangModel lm: langs) {
            if(lm.getCode().equalsIgnoreCase(langCode))
                return true;
        }
        return false;
    }


    public static synchronized ILangsRepository getInstance() {
        if (_instance == null)
            _instance = new LangsRepository();

        return _instance;
    }


    public String getDefaultCode() {
        return LangCodes.English.toString();
    }
}
