package com.gartetra.dongwujiaosheng.cards;

/**
 * toString gives the short code, which is the form LangsRepository stores.
 */
public enum LangCodes {
    English("en"),
    Russian("ru"),
    Spanish("es"),
    Hindi("hi");

    private final String code;

    LangCodes(final String code) {
        this.code = code;
    }

    public boolean equalsCode(String otherCode){
        // (otherCode == null) check is not needed because code.equals(null) returns false
        return code.equals(otherCode);
    }

    @Override
    public String toString() {
        return this.code;
    }
}
