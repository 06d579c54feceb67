package com.gartetra.dongwujiaosheng.cards;

/**
 * A language's own name and its short code.
 */
public class LangModel {
    private String _name;
    private String _code;

    public LangModel(String name, String code) {
        _name = name;
        _code = code;
    }

    public String getName() { return _name; }

    public String getCode() { return _code; }
}
