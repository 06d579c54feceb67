/*
 * Lists the offered languages, checks whether a language code is offered and gives the default
 * code.
 */
package com.gartetra.dongwujiaosheng.cards;

import java.util.List;

public interface ILangsRepository {
    List<LangModel> getLangs();
    boolean exists(String langCode);
    String getDefaultCode();
}
