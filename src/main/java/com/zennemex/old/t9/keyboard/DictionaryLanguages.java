package com.zennemex.old.t9.keyboard;

import java.util.ArrayList;

/**
 * The keyboard languages and the letters each one puts on the phone keys 2 to 9.
 */
public final class DictionaryLanguages {

    /**
     * The order matters: ordinal n stands for the mask bit 1 << (n - 1), as SettingsValues'
     * disableLanguage and reloadSettings assume. Each language's letters are given as the eight
     * groups of keys 2 to 9, separated by spaces, lower case only.
     */
    public enum Language {
        NONE(-1, ""),
        EN(1, "abc def ghi jkl mno pqrs tuv wxyz"),
        RU(2, "абвг деёжз ийкл мноп рсту фхцч шщъы ьэюя"),
        DE(4, "abcä def ghi jkl mnoö pqrsß tuvü wxyz"),
        FR(8, "abcàâæç defèéêë ghiîï jkl mnoôœ pqrs tuvùûü wxyzÿ"),
        IT(16, "abcà defèé ghiìí jkl mnoòó pqrs tuvùú wxyz"),
        UK(32, "абвгґ деєжз иіїйкл мноп рсту фхцч шщ ьюя"),
        ES(64, "abcá defé ghií jkl mnoñó pqrs tuvúü wxyz"),
        TR(128, "abcç def ghiğı jkl mnoö pqrsş tuvü wxyz"),
        PT(256, "abcáàâãç deféê ghií jkl mnoóôõ pqrs tuvúü wxyz"),
        HU(512, "abcá defé ghií jkl mnoóöő pqrs tuvúüű wxyz"),
        CS(1024, "abcáč defďéě ghií jkl mnoňó pqrsřš tuvťúů wxyzýž"),
        AR(2048, "بتثة اأإآءؤئ سشصض دذرز جحخ نهويى فقكلم طظعغ"),
        FIL(4096, "abc def ghi jkl mnoñ pqrs tuv wxyz"),
        PL(8192, "abcąć defę ghi jklł mnońó pqrsś tuv wxyzźż"),
        NL(16384, "abc defëé ghiï jkl mnoö pqrs tuvü wxyz"),
        DA(32768, "abcæå def ghi jkl mnoø pqrs tuv wxyz"),
        ID(65536, "abc def ghi jkl mno pqrs tuv wxyz"),
        FI(131072, "abcäå def ghi jkl mnoö pqrs tuv wxyz"),
        SV(262144, "abcåä def ghi jkl mnoö pqrs tuv wxyz"),
        IW(524288, "דהו אבג מםנן יכךל זחט רשת צץק סעפף"),
        VN(1048576, "abcàáảãạăằắẳẵặâầấẩẫậ defđèéẻẽẹêềếểễệ ghiìíỉĩị jkl mnoòóỏõọôồốổỗộơờớởỡợ pqrs tuvùúủũụưừứửữự wxyzỳýỷỹỵ"),
        EL(2097152, "αβγά δεζέ ηθιήίϊΐ κλμ νξοό πρσς τυφύϋΰ χψωώ"),
        MS(4194304, "abc def ghi jkl mno pqrs tuv wxyz"),
        NO(8388608, "abcæå def ghi jkl mnoø pqrs tuv wxyz"),
        HIN(16777216, "abc def ghi jkl mno pqrs tuv wxyz");

        public final int id;
        private final String[] keyLetters;

        Language(int id, String keyLetters) {
            this.id = id;
            this.keyLetters = keyLetters.isEmpty() ? new String[0] : keyLetters.split(" ");
        }

        // Unknown ids give NONE
        public static Language fromId(int id) {
            for (Language language : values()) {
                if (language.id == id) {
                    return language;
                }
            }
            return NONE;
        }

        /**
         * The lower-case letters on phone key 2 to 9, accented forms included; "" for any other
         * key.
         */
        public String getKeyLetters(int key) {
            if (key < 2 || key - 2 >= this.keyLetters.length) {
                return "";
            }
            return this.keyLetters[key - 2];
        }

        /**
         * The digits a word is typed with, ignoring case; an apostrophe is on key 1. Returns null
         * when a character is on none of this language's keys, e.g. "good" gives "4663" in EN and
         * null in RU.
         */
        public String toKeySequence(String word) {
            StringBuilder sequence = new StringBuilder(word.length());
            for (int i = 0; i < word.length(); i++) {
                char c = Character.toLowerCase(word.charAt(i));
                if (c == '\'') {
                    sequence.append('1');
                    continue;
                }
                int key = 2;
                while (key <= 9 && getKeyLetters(key).indexOf(c) < 0) {
                    key++;
                }
                if (key > 9) {
                    return null;
                }
                sequence.append((char) ('0' + key));
            }
            return sequence.toString();
        }
    }

    /**
     * The languages whose bits are set in mask, in ordinal order; NONE is never included.
     */
    public static Language[] fromMask(int mask) {
        ArrayList<Language> languages = new ArrayList<>();
        for (Language language : Language.values()) {
            if (language.id > 0 && (mask & language.id) != 0) {
                languages.add(language);
            }
        }
        return languages.toArray(new Language[0]);
    }
}
